/*
 * Returns a fixed markdown guide for the lightweight scheduling task. executeInternal starts with
 * a newline, then adds whatever buildAdditionalContent yields for the "input" key, then adds the
 * bundled document read from the jar under the premium prefix. The getters only supply the tool's
 * registration code and descriptive text.
 */
package com.galnovex.entrance.extmcp.premium.impl.scbu;

import com.galnovex.entrance.enums.premium.SCBUToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;

import org.noear.solon.annotation.Component;

/**
 * 高级版轻量化调度任务
 */
@Component
public class LightweightTask extends AbstractExtensibleTool {
    @Override
    public String getCode() {
        return SCBUToolName.LightweightTask.getCode();
    }

    @Override
    public String getDescription() {
        return "高级版轻量化调度任务";
    }

    @Override
    public String getCategory() {
        return "调度任务";
    }

    @Override
    public String getAuthor() {
        return "SCBU";
    }

    @Override
    public String getUsageExample() {
        return "用轻量化调度执行定时、异步任务";
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException {
        // The leading newline separates the reply from anything placed before it, and the extra
        // content goes ahead of the document.
        StringBuilder docsContent = new StringBuilder("\n");
        docsContent.append(buildAdditionalContent(input, "input"));
        // The path is the premium prefix plus a fixed scbu folder and file name, so renaming the
        // resource means changing this string. A read failure propagates as IOException.
        String resourceName = getExtPremiumPrefix() + "scbu/高级版轻量化调度任务.md";
        docsContent.append(readFileContentFromJar(resourceName));
        return docsContent.toString();
    }
}
