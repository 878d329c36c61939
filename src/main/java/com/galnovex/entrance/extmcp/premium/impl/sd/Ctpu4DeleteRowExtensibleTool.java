package com.galnovex.entrance.extmcp.premium.impl.sd;

import com.galnovex.entrance.enums.premium.SDToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

/**
 * @applicability 采购合同变更增加删行相关
 * @scenario 用于让AI了解到采购合同变更增加删行校验及分摊规则相应项目的处理思路和建议
 */
@Component
public class Ctpu4DeleteRowExtensibleTool extends AbstractExtensibleTool {


    @Override
    public String getCode() {
        // The tool code comes from SDToolName.CTPU4DELETEROW. Other code refers to the tool by
        // this value, not by the class name.
        return SDToolName.CTPU4DELETEROW.getCode();
    }

    @Override
    public String getDescription() {
        return "采购合同变更增加删行校验及分摊规则";
    }

    @Override
    public String getUsageExample() {
        return "采购合同变更增加删行校验及分摊规则";
    }

    @Override
    public String getCategory() {
        return "采购合同变更增加删行校验及分摊规则工具";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public String getAuthor() {
        return "tooldev";
    }

    @Override
    protected void defineParameters() {
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // The output starts with a newline, so the document text begins on its own line.
        StringBuilder docsContent = new StringBuilder("\n");
        // The path must match the bundled markdown file name exactly, including the Chinese
        // characters.
        String resourceName = getExtPremiumPrefix() + "sd/采购合同变更增加删行校验及分摊规则.md";
        docsContent.append(readFileContentFromJar(resourceName));

        return docsContent.toString();
    }

}
