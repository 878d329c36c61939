/*
 * Exposes a tool, identified by an enum code, that answers with reference text. execute builds
 * that text from a newline, the input-derived block from buildAdditionalContent keyed "input", and
 * a markdown guide read from the jar.
 */
package com.galnovex.entrance.tool.impl.ultimate;

import com.galnovex.entrance.enums.ultimate.UltKKToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

/**
 * 调度任务开发
 */
@Component
public class ScheduleTaskTool extends AbstractExtensibleTool {


    @Override
    public String getCode() {
        return UltKKToolName.SCHEDULE_TASK.getCode();
    }

    @Override
    public String getDescription() {
        return "调度任务开发";
    }


    @Override
    protected void defineParameters() {

    }


    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        return null;
    }

    @Override
    public String getAuthor() {
        return "dev_charlie";
    }


    @Override
    public String execute(ToolInput input) throws IOException, SQLException {
        StringBuilder docsContent = new StringBuilder("\n");
        docsContent.append(buildAdditionalContent(input, "input"));
        // The file name read here is not the same string that getDescription returns, so each has
        // to be edited on its own.
        docsContent.append(readFileContentFromJar(getUltimatePrefix() + "调度任务开发流程.md"));
        return docsContent.toString();
    }

}
