/*
 * Returns a fixed markdown guide for jumping from an application page to a third-party system in
 * one step. executeInternal begins with a newline, appends buildAdditionalContent's result for the
 * "input" key, then the sd document read from the jar under the premium prefix. The getters only
 * describe the tool.
 */
package com.galnovex.entrance.extmcp.premium.impl.sd;

import com.galnovex.entrance.enums.premium.SDToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;

import org.noear.solon.annotation.Component;

/**
 * NCC功能应用一键跳转三方
 */
@Component
public class HomepageJump extends AbstractExtensibleTool {
    @Override
    public String getCode() {
        return SDToolName.HomepageJump.getCode();
    }

    @Override
    public String getDescription() {
        return "NCC功能应用一键跳转三方";
    }

    @Override
    public String getCategory() {
        return "单点跳转";
    }

    @Override
    public String getAuthor() {
        return "SD";
    }

    @Override
    public String getUsageExample() {
        return "在NCC首页一键跳转到三方系统";
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException {
        // The document always comes after the extra content, so the guide closes the reply.
        StringBuilder docsContent = new StringBuilder("\n");
        docsContent.append(buildAdditionalContent(input, "input"));
        // The file name is matched literally against the jar contents, and a missing or unreadable
        // file ends the call with IOException.
        String resourceName = getExtPremiumPrefix() + "sd/NCC功能应用一键跳转三方.md";
        docsContent.append(readFileContentFromJar(resourceName));
        return docsContent.toString();
    }
}
