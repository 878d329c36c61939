/*
 * Provides a component tool, coded by ZB1ToolEnum.Socheck, with constant metadata returned by its
 * getters. It declares a single required string parameter, billname. When executed, it returns a
 * newline followed by the text that readFileContentFromJar gives for a fixed zb/ markdown path
 * prefixed by getExtPremiumPrefix. Since the path is a literal, every call produces the same
 * output regardless of input.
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

/**
 * 数据库工具
 */
@Component
public class ZBSocheckTeplateTool extends AbstractExtensibleTool {
    @Inject
    private JdbcUtil jdbcUtil;

    @Override
    public String getCode() {
        return ZB1ToolEnum.Socheck.getCode();
    }

    @Override
    public String getDescription() {
        return "销售合同审批校验";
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
        // Both the key and the builder name are billname; keep them equal, since the key
        // identifies the parameter and the builder name describes it.
        addParameter("billname", ToolParameter.builder()
                .name("billname")
                .description("单据名称")
                .type(String.class)
                .required(true)
                .build());
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // The result always leads with a newline, and the fixed document follows directly after
        // it.
        StringBuilder docsContent = new  StringBuilder("\n");
        // 构建返回结果
        String resourceName = getExtPremiumPrefix() + "zb/销售合同审批校验.md";
        docsContent.append(readFileContentFromJar(resourceName));

        return docsContent.toString();

    }
}
