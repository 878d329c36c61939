/*
 * Returns a fixed markdown guide for replacing login-page and desktop resources. executeInternal
 * starts with a newline, appends the content buildAdditionalContent returns for the "input" key,
 * then appends the scbu document read from the jar under the premium prefix. The getters only
 * supply the registration code and descriptive text.
 */
package com.galnovex.entrance.extmcp.premium.impl.scbu;

import com.galnovex.entrance.enums.premium.SCBUToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;

import org.noear.solon.annotation.Component;

/**
 * 登录页及桌面资源替换
 */
@Component
public class ReplaceResource extends AbstractExtensibleTool {
    @Override
    public String getCode() {
        return SCBUToolName.ReplaceResource.getCode();
    }

    @Override
    public String getDescription() {
        return "登录页及桌面资源替换";
    }

    @Override
    public String getCategory() {
        return "资源替换";
    }

    @Override
    public String getAuthor() {
        return "SCBU";
    }

    @Override
    public String getUsageExample() {
        return "替换登录页、桌面的logo与图片资源";
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException {
        // Order matters for the reply: a blank line comes first, then the extra content, then the
        // document itself.
        StringBuilder docsContent = new StringBuilder("\n");
        docsContent.append(buildAdditionalContent(input, "input"));
        // This path must match the bundled resource exactly, including the Chinese file name. If
        // reading fails, the IOException is passed on to the caller.
        String resourceName = getExtPremiumPrefix() + "scbu/登录页及桌面资源替换.md";
        docsContent.append(readFileContentFromJar(resourceName));
        return docsContent.toString();
    }
}
