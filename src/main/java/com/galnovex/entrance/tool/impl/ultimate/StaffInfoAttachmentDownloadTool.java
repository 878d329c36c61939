/*
 * Registers a tool, keyed by an enum code, that returns guidance text. execute joins a leading
 * newline, the block buildAdditionalContent builds from the input under "input", and a markdown
 * document loaded from the jar.
 */
package com.galnovex.entrance.tool.impl.ultimate;

import com.galnovex.entrance.enums.ultimate.UltKKToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

/**
 * 员工信息附件批量下载
 */
@Component
public class StaffInfoAttachmentDownloadTool extends AbstractExtensibleTool {


    @Override
    public String getCode() {
        // The enum constant is named differently from the class, and the returned code is what
        // identifies this tool.
        return UltKKToolName.EMPLOYEE_ATTACHMENT_DOWNLOAD.getCode();
    }

    @Override
    public String getDescription() {
        return "员工信息附件批量下载";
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
        return "dev_delta";
    }


    @Override
    public String execute(ToolInput input) throws IOException, SQLException {
        StringBuilder docsContent = new StringBuilder("\n");
        docsContent.append(buildAdditionalContent(input, "input"));
        // The path is prefix plus literal name, and a read failure declared as IOException
        // propagates out of execute.
        docsContent.append(readFileContentFromJar(getUltimatePrefix() + "员工信息附件批量下载.md"));
        return docsContent.toString();
    }

}
