/*
 * Returns a fixed Markdown guide on producing voucher PDF attachments for the tool coded
 * BFToolName.VoucherToPDF, together with category, version, author and an empty usage example.
 */
package com.galnovex.entrance.extmcp.premium.impl.bf;

import com.galnovex.entrance.enums.premium.BFToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

@Component
public class VoucherToPDFExtensibleTool extends AbstractExtensibleTool {


    @Override
    public String getCode() {
        return BFToolName.VoucherToPDF.getCode();
    }

    @Override
    public String getDescription() {
        return "凭证生成PDF附件";
    }

    /**
     * Uses the same category string as the other bf tools that carry metadata.
     */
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

    /**
     * Ignores toolInput, so the result is a newline followed by whatever readFileContentFromJar
     * returns for the prefix plus bf/ plus the file name, and no per-call data enters it.
     */
    @Override
    protected String executeInternal(ToolInput toolInput) throws IOException, SQLException {
        StringBuilder docsContent = new StringBuilder();
        docsContent.append("\n");
        String docName = "凭证生成PDF附件.md";
        String resourceName = getExtPremiumPrefix()+"bf/"+docName;
        docsContent.append(readFileContentFromJar(resourceName));
        return docsContent.toString();
    }
}
