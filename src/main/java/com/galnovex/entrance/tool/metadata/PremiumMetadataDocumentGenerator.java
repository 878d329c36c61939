/*
 * Routes a tool request to MetadataDocumentGenerator, which appends to the caller's StringBuilder.
 * The database path runs generateMetadataDocument when either allbillname or billname is
 * non-empty; the SQL path runs generateSQLBaseInfoDocument only for a non-empty allbillname.
 * Otherwise the builder is left untouched.
 */
package com.galnovex.entrance.tool.metadata;

import com.galnovex.entrance.tool.ToolInput;

import java.sql.SQLException;

import org.noear.solon.annotation.Component;
import org.noear.solon.annotation.Inject;

/**
 * 高级元数据文档生成器
 * 根据输入参数生成元数据文档
 */
@Component
public class PremiumMetadataDocumentGenerator {

    @Inject
    private MetadataDocumentGenerator metadataDocumentGenerator;

    public void readDescriptionForDatabase(ToolInput toolInput, StringBuilder documentContent) throws SQLException {
        // The cast throws ClassCastException if the parameter is present but not a String.
        String allbillname = (String) toolInput.getParameter("allbillname");

        // Both branches make the same call; the return stops billname being checked once
        // allbillname is set.
        if (allbillname!= null && !allbillname.isEmpty()) {
            metadataDocumentGenerator.generateMetadataDocument(toolInput, documentContent);
            return;
        }

        String billname = (String) toolInput.getParameter("billname");

        if (billname != null && !billname.isEmpty()) {
            metadataDocumentGenerator.generateMetadataDocument(toolInput, documentContent);
        }
    }

    public void readDescriptionForSQL(ToolInput toolInput, StringBuilder documentContent) throws SQLException {
        String allbillname = (String) toolInput.getParameter("allbillname");

        // A request carrying only billname adds nothing on this path.
        if (allbillname != null && !allbillname.isEmpty()) {
            metadataDocumentGenerator.generateSQLBaseInfoDocument(toolInput, documentContent);
        }
    }
}
