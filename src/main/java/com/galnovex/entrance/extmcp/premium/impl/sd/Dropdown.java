/*
 * Returns a fixed markdown guide for filling a body field's value down into later rows.
 * executeInternal starts with a newline, appends what buildAdditionalContent returns for the
 * "input" key, and then the sd document read from the jar under the premium prefix. The getters
 * give only metadata.
 */
package com.galnovex.entrance.extmcp.premium.impl.sd;

import com.galnovex.entrance.enums.premium.SDToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;

import org.noear.solon.annotation.Component;

/**
 * 表体字段批量下拉
 */
@Component
public class Dropdown extends AbstractExtensibleTool {
    @Override
    public String getCode() {
        return SDToolName.Dropdown.getCode();
    }

    @Override
    public String getDescription() {
        return "表体字段批量下拉";
    }

    @Override
    public String getCategory() {
        return "前端";
    }

    @Override
    public String getAuthor() {
        return "SD";
    }

    @Override
    public String getUsageExample() {
        return "把表体某字段的值批量下拉填充到后续行";
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException {
        // The text is built in a fixed order: newline, extra content, document.
        StringBuilder docsContent = new StringBuilder("\n");
        docsContent.append(buildAdditionalContent(input, "input"));
        // This path must match a bundled sd resource by its exact name. Reading errors surface as
        // IOException from this method.
        String resourceName = getExtPremiumPrefix() + "sd/表体字段批量下拉.md";
        docsContent.append(readFileContentFromJar(resourceName));
        return docsContent.toString();
    }
}
