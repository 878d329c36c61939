/*
 * Returns a fixed markdown guide for opening a bill card directly in edit mode. executeInternal
 * starts with a newline, appends the content buildAdditionalContent returns for the "input" key,
 * then the sd document read from the jar under the premium prefix. The getters only provide
 * registration details.
 */
package com.galnovex.entrance.extmcp.premium.impl.sd;

import com.galnovex.entrance.enums.premium.SDToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;

import org.noear.solon.annotation.Component;

/**
 * 页面跳转编辑态
 */
@Component
public class OpentoEdit extends AbstractExtensibleTool {
    @Override
    public String getCode() {
        return SDToolName.OpentoEdit.getCode();
    }

    @Override
    public String getDescription() {
        return "页面跳转编辑态";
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
        return "从列表或其他节点跳转到单据卡片并直接进入编辑态";
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException {
        // The newline, extra content and document are joined in that order with no separators
        // between the last two.
        StringBuilder docsContent = new StringBuilder("\n");
        docsContent.append(buildAdditionalContent(input, "input"));
        // The resource name is fixed text under the sd folder, and any IOException while reading
        // it propagates unchanged.
        String resourceName = getExtPremiumPrefix() + "sd/页面跳转编辑态.md";
        docsContent.append(readFileContentFromJar(resourceName));
        return docsContent.toString();
    }
}
