/*
 * Answers a tool call with a Markdown guide bundled in the application jar: the getters return
 * fixed metadata, defineParameters registers one required String parameter named billname, and
 * executeInternal returns the guide behind a leading newline.
 */
package com.galnovex.entrance.extmcp.premium.impl.zb;

import com.galnovex.entrance.enums.premium.ZB1ToolEnum;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;
import com.galnovex.entrance.tool.ext.ToolParameter;
import com.galnovex.entrance.util.JdbcUtil;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;
import org.noear.solon.annotation.Inject;

@Component
public class ZBdemoTeplateTool extends AbstractExtensibleTool {

    @Inject
    private JdbcUtil jdbcUtil;

    @Override
    public String getCode() {
        return ZB1ToolEnum.NC57Voucher.getCode();
    }

    @Override
    public String getDescription() {
        return "开发示例";
    }

    @Override
    public String getCategory() {
        return "数据库工具";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public String getAuthor() {
        return "developer";
    }

    @Override
    public String getUsageExample() {
        return "提供sql参数来执行数据库查询";
    }

    @Override
    protected void defineParameters() {
        // The key passed to addParameter and the builder's name are set separately, so both need
        // changing together if the parameter is renamed.
        addParameter("billname", ToolParameter.builder()
                .name("billname")
                .description("单据名称")
                .type(String.class)
                .required(true)
                .build());
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {

        StringBuilder docsContent = new StringBuilder("\n");
        // The prefix and the relative path are joined with no separator added, so any slash
        // between them has to come from getExtPremiumPrefix(); the result is "\n" followed by the
        // file's content.
        String resourceName = getExtPremiumPrefix()+"zb/开发流程及demo代码模板.md";
        docsContent.append(readFileContentFromJar(resourceName));
        return docsContent.toString();
    }
}
