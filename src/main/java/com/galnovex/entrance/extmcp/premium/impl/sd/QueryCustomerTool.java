/*
 * Provides a component tool, coded by SDToolName.QueryCustomer, that registers no parameters of
 * its own. It answers with a newline, then the output of buildAdditionalContent for the whole
 * input, then the content read for a fixed markdown resource under the premium prefix.
 */
package com.galnovex.entrance.extmcp.premium.impl.sd;

import com.galnovex.entrance.enums.premium.SDToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;

import org.noear.solon.annotation.Component;

@Component
public class QueryCustomerTool extends AbstractExtensibleTool {
    @Override
    public String getCode() {
        return SDToolName.QueryCustomer.getCode();
    }

    @Override
    public String getDescription() {
        return "客户查询OpenApi-自定义";
    }

    @Override
    public String getCategory() {
        return "Openapi";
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
        return "客户查询OpenApi，目前支持编码、创建区间、修改区间批量查询";
    }

    /**
     * No parameters are registered here, yet executeInternal still passes the full input to
     * buildAdditionalContent.
     */
    @Override
    protected void defineParameters() {
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException {
        StringBuilder docsContent = new StringBuilder("\n");
        // 构建返回结果
        docsContent.append(buildAdditionalContent(input));
        // The order of appends decides the output: the text built from the input always comes
        // before the fixed document.
        String resourceName = getExtPremiumPrefix() + "sd/自定义客户查询接口.md";
        docsContent.append(readFileContentFromJar(resourceName));
        return docsContent.toString();
    }
}
