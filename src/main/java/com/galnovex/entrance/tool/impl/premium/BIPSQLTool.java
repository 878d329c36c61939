/*
 * Solon component that returns SQL reference text for the given input. The injected generator's
 * SQL-specific reader writes into a builder that starts with a newline. No bundled guide file is
 * read, so the output is only that leading newline plus whatever the generator adds.
 */
package com.galnovex.entrance.tool.impl.premium;

import com.galnovex.entrance.enums.premium.ToolName;
import com.galnovex.entrance.tool.AbstractTool;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.metadata.PremiumMetadataDocumentGenerator;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;
import org.noear.solon.annotation.Inject;

/**
 * BIP查询工具
 *
 */
@Component
public class BIPSQLTool extends AbstractTool {
    @Inject
    private PremiumMetadataDocumentGenerator premiumMetadataDocumentGenerator;

    @Override
    public String getCode() {
        // The code is taken from the ToolName enum entry, which is what callers use to select this
        // tool.
        return ToolName.BIP_SQL.getCode();
    }

    @Override
    public String getDescription() {
        // Comma-separated keywords covering the SQL tasks this tool serves.
        return "写SQL，联查SQL，子查询SQL，SQL，数据表结构查询";
    }

    @Override
    public String execute(ToolInput input) throws IOException, SQLException {
        StringBuilder docsContent = new StringBuilder("\n");
        // Uses readDescriptionForSQL rather than readDescriptionForDatabase, passing the shared
        // builder so its text follows the leading newline.
        premiumMetadataDocumentGenerator.readDescriptionForSQL(input, docsContent);
        return docsContent.toString();
    }
}
