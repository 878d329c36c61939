/*
 * A Solon component tool, coded by SDToolName.AtachmentSyn, that declares one required String
 * parameter, billid. When executed, it returns the text of one markdown resource under the sd
 * folder. The container injects a JdbcUtil into it, and the remaining getters return fixed
 * metadata.
 */
package com.galnovex.entrance.extmcp.premium.impl.sd;

import com.galnovex.entrance.enums.premium.SDToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;
import com.galnovex.entrance.tool.ext.ToolParameter;
import com.galnovex.entrance.util.JdbcUtil;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;
import org.noear.solon.annotation.Inject;

@Component
public class AttachmentSynTool extends AbstractExtensibleTool {

    @Inject
    private JdbcUtil jdbcUtil;

    @Override
    public String getCode() {
        return SDToolName.AtachmentSyn.getCode();
    }

    @Override
    public String getDescription() {
        return "单据附件同步三方工具类";
    }

    @Override
    public String getCategory() {
        return "附件接口请求";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public String getAuthor() {
        return "SD";
    }

    @Override
    public String getUsageExample() {
        return "通过pk获取单据附件调用接口同步三方";
    }

    @Override
    protected void defineParameters() {
        // The billid parameter is the only declared parameter. It is typed String and marked
        // required.
        addParameter("billid", ToolParameter.builder()
                .name("billid")
                .description("单据主键")
                .type(String.class)
                .required(true)
                .build());
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // The result is exactly the resource text, without the leading newline that the
        // StringBuilder-based tools add. Read failures propagate as IOException or SQLException.
        String resourceName = getExtPremiumPrefix() + "sd/单据附件同步三方工具类.md";
        return readFileContentFromJar(resourceName);
    }

}
