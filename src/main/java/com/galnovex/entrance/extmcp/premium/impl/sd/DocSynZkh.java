/*
 * Returns a fixed markdown guide for syncing base data such as customers, suppliers and materials
 * to a third-party company. executeInternal begins with a newline, appends the
 * buildAdditionalContent output for the "input" key, then appends the sd document read from the
 * jar under the premium prefix. The getters provide registration metadata only.
 */
package com.galnovex.entrance.extmcp.premium.impl.sd;

import com.galnovex.entrance.enums.premium.SDToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;

import org.noear.solon.annotation.Component;

/**
 * 基础数据同步示例公司
 */
@Component
public class DocSynZkh extends AbstractExtensibleTool {
    @Override
    public String getCode() {
        return SDToolName.DocSynZkh.getCode();
    }

    @Override
    public String getDescription() {
        return "基础数据同步示例公司";
    }

    @Override
    public String getCategory() {
        return "基础数据同步";
    }

    @Override
    public String getAuthor() {
        return "SD";
    }

    @Override
    public String getUsageExample() {
        return "向三方公司同步客户、供应商、物料等基础数据";
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException {
        // The leading newline keeps the reply's first line separate from whatever the caller puts
        // before it.
        StringBuilder docsContent = new StringBuilder("\n");
        docsContent.append(buildAdditionalContent(input, "input"));
        // The resource path is fixed, so the bundled file must keep this sd folder and name.
        // IOException from reading is not caught here.
        String resourceName = getExtPremiumPrefix() + "sd/基础数据同步示例公司.md";
        docsContent.append(readFileContentFromJar(resourceName));
        return docsContent.toString();
    }
}
