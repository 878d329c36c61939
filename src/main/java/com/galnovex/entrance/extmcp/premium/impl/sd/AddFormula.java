/*
 * Returns a fixed markdown guide for adding an information set to attendance formulas.
 * executeInternal begins with a newline, appends what buildAdditionalContent yields for the
 * "input" key, then appends the sd document read from the jar under the premium prefix. The
 * remaining getters provide only registration metadata.
 */
package com.galnovex.entrance.extmcp.premium.impl.sd;

import com.galnovex.entrance.enums.premium.SDToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;

import org.noear.solon.annotation.Component;

/**
 * 考勤公式增加信息集
 */
@Component
public class AddFormula extends AbstractExtensibleTool {
    @Override
    public String getCode() {
        return SDToolName.AddFormula.getCode();
    }

    @Override
    public String getDescription() {
        return "考勤公式增加信息集";
    }

    @Override
    public String getCategory() {
        return "公式";
    }

    @Override
    public String getAuthor() {
        return "SD";
    }

    @Override
    public String getUsageExample() {
        return "在考勤公式中增加可引用的信息集";
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException {
        // The newline goes first so that the extra content and the document start on a fresh line.
        StringBuilder docsContent = new StringBuilder("\n");
        docsContent.append(buildAdditionalContent(input, "input"));
        // The folder here is sd rather than scbu, and the file name must match the bundled
        // resource. Any IOException from reading it escapes to the caller.
        String resourceName = getExtPremiumPrefix() + "sd/考勤公式增加信息集.md";
        docsContent.append(readFileContentFromJar(resourceName));
        return docsContent.toString();
    }
}
