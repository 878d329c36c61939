/*
 * Returns guidance for pushing item entries to NCC general-ledger vouchers. It appends the
 * input-derived content and then one Markdown document to a builder that starts with a newline,
 * and it returns the concatenation. The bean is registered through Solon's @Component.
 */
package com.galnovex.entrance.tool.impl.ultimate;

import com.galnovex.entrance.enums.ultimate.UltKKToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

@Component
public class ItemEntryPushNccTool extends AbstractExtensibleTool {
    @Override
    public String getCode() {
        return UltKKToolName.ITEM_ENTRY_PUSH_NCC.getCode();
    }

    @Override
    public String getDescription() {
        return "事项分录推ncc总账凭证";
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
        return "author_a";
    }

    @Override
    public String execute(ToolInput input) throws IOException, SQLException {
        // 读取相关文档
        StringBuilder docsContent = new StringBuilder("\n");
        // 获取初始化内容
        String additionalContent = buildAdditionalContent(input, "input");
        docsContent.append(additionalContent);

        // The file name matches the description string, and the document text follows the input
        // part directly with no separator.
        docsContent.append(readFileContentFromJar(getUltimatePrefix() + "事项分录推ncc总账凭证.md"));
        return docsContent.toString();
    }
}
