/*
 * Returns a fixed markdown guide for filtering referenced applications on expense claims by user
 * role and proxy settings. executeInternal starts with a newline, adds the content
 * buildAdditionalContent gives for the "input" key, and adds the sd document read from the jar
 * under the premium prefix. The getters supply only metadata.
 */
package com.galnovex.entrance.extmcp.premium.impl.sd;

import com.galnovex.entrance.enums.premium.SDToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;

import org.noear.solon.annotation.Component;

/**
 * 报销单根据用户角色代理设置查询申请数据
 */
@Component
public class BxApplyFilter extends AbstractExtensibleTool {
    @Override
    public String getCode() {
        return SDToolName.BxApplyFilter.getCode();
    }

    @Override
    public String getDescription() {
        return "报销单根据用户角色代理设置查询申请数据";
    }

    @Override
    public String getCategory() {
        return "参照过滤";
    }

    @Override
    public String getAuthor() {
        return "SD";
    }

    @Override
    public String getUsageExample() {
        return "报销单按用户角色与代理设置过滤可引用的申请单";
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException {
        // The extra content is appended before the document, so any input-related text precedes
        // the guide.
        StringBuilder docsContent = new StringBuilder("\n");
        docsContent.append(buildAdditionalContent(input, "input"));
        // Only the file name differs from the sibling sd tools, and it must match the bundled
        // resource exactly. A failed read propagates as IOException.
        String resourceName = getExtPremiumPrefix() + "sd/报销单根据用户角色代理设置查询申请数据.md";
        docsContent.append(readFileContentFromJar(resourceName));
        return docsContent.toString();
    }
}
