/*
 * Returns OCR-recognition guidance for a tool call. It concatenates a leading newline, the
 * input-derived text from the inherited buildAdditionalContent, and the OCR Markdown document read
 * under getUltimatePrefix(). The bean is registered through Solon's @Component.
 */
package com.galnovex.entrance.tool.impl.ultimate;

import com.galnovex.entrance.enums.ultimate.UltKKToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

/**
 * OCR识别
 */
@Component
public class OcrRecognitionTool extends AbstractExtensibleTool {

    @Override
    public String getCode() {
        return UltKKToolName.OCR_RECOGNITION.getCode();
    }

    @Override
    public String getDescription() {
        return "OCR识别";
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
        return "author_c";
    }

    @Override
    public String execute(ToolInput input) throws IOException, SQLException {
        // 读取相关文档
        StringBuilder docsContent = new StringBuilder("\n");
        // 获取初始化内容
        String additionalContent = buildAdditionalContent(input, "input");
        docsContent.append(additionalContent);
        // Nothing is inserted between the input part and the document, so any spacing depends on
        // their own text.
        docsContent.append(readFileContentFromJar(getUltimatePrefix() + "OCR识别.md"));
        return docsContent.toString();
    }
}
