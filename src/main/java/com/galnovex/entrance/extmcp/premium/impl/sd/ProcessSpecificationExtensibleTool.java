package com.galnovex.entrance.extmcp.premium.impl.sd;

import com.galnovex.entrance.enums.premium.SDLibinToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;
import com.galnovex.entrance.tool.ext.ToolParameter;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

/**
 * @applicability 审核流执行中指定环节审批人
 * @scenario 用于让AI了解到审核流执行中指定环节审批人项目的处理思路和建议
 */
@Component
public class ProcessSpecificationExtensibleTool extends AbstractExtensibleTool {


    @Override
    public String getCode() {
        // The code comes from SDLibinToolName.ProcessSpecification rather than SDToolName.
        return SDLibinToolName.ProcessSpecification.getCode();
    }

    @Override
    public String getDescription() {
        return "审核流执行中指定环节审批人";
    }



    @Override
    public String getCategory() {
        return "指定环节审批人";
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
        return "提供参数name和age来使用此工具";
    }

    @Override
    protected void defineParameters() {
        // billname is declared as the single required parameter.
        addParameter("billname", ToolParameter.builder().name("billname").description("单据名称").type(String.class).required(true).build());
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // The returned string is a newline plus the document text.
        StringBuilder docsContent = new StringBuilder("\n");
        // The file name includes 对应, which the description text does not, so keep this string in
        // step with the bundled resource under "sd/".
        String resourceName = getExtPremiumPrefix() + "sd/审核流执行中指定对应环节审批人.md";
        docsContent.append(readFileContentFromJar(resourceName));


        return docsContent .toString();
    }

}
