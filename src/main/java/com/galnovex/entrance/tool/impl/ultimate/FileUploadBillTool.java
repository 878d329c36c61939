/*
 * Serves the tool for attaching files to a bill by returning a text bundle. The bundle is a
 * leading newline, then what buildAdditionalContent derives from the input with the label "input",
 * then one Markdown document from readFileContentFromJar. That document covers downloading
 * third-party attachments and uploading them.
 */
package com.galnovex.entrance.tool.impl.ultimate;

import com.galnovex.entrance.enums.ultimate.UltKKToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

/**
 * 附件上传到单据
 */
@Component
public class FileUploadBillTool extends AbstractExtensibleTool {

    @Override
    public String getCode() {
        return UltKKToolName.FILE_UPLOAD_BILL.getCode();
    }

    @Override
    public String getDescription() {
        return "附件上传到单据";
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
        return "author_b";
    }

    @Override
    public String execute(ToolInput input) throws IOException, SQLException {
        // 读取相关文档
        StringBuilder docsContent = new StringBuilder("\n");
        // 获取初始化内容
        String additionalContent = buildAdditionalContent(input, "input");
        docsContent.append(additionalContent);
        // The document name is resolved under the inherited getUltimatePrefix(), so renaming the
        // resource file means changing this literal too.
        docsContent.append(readFileContentFromJar(getUltimatePrefix() + "三方附件下载并上传.md"));
        return docsContent.toString();
    }
}
