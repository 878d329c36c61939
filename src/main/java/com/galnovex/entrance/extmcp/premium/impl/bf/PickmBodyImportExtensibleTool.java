/*
 * Returns a fixed Markdown guide on importing plan body rows for the tool coded
 * BFToolName.PickmBodyImport, with category, version, author and an empty usage example.
 * executeInternal never reads toolInput, so the output is a newline plus the resource text.
 */
package com.galnovex.entrance.extmcp.premium.impl.bf;

import com.galnovex.entrance.enums.premium.BFToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

@Component
public class PickmBodyImportExtensibleTool extends AbstractExtensibleTool {


    /**
     * Taken from the BFToolName enum rather than written as a literal here.
     */
    @Override
    public String getCode() {
        return BFToolName.PickmBodyImport.getCode();
    }

    @Override
    public String getDescription() {
        return "备料计划子表导入";
    }

    @Override
    public String getCategory() {
        return "扩展开发";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public String getAuthor() {
        return "devuser";
    }

    @Override
    public String getUsageExample() {
        return "";
    }

    @Override
    protected void defineParameters() {
    }

    @Override
    protected String executeInternal(ToolInput toolInput) throws IOException, SQLException {
        StringBuilder docsContent = new StringBuilder();
        docsContent.append("\n");
        String docName = "备料计划子表导入.md";
        // With a prefix of "ext/", the path becomes "ext/bf/" plus the file name above.
        String resourceName = getExtPremiumPrefix()+"bf/"+docName;
        docsContent.append(readFileContentFromJar(resourceName));
        return docsContent.toString();
    }
}
