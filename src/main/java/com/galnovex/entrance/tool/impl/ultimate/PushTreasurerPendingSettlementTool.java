/*
 * Registers a tool, keyed by an enum code, whose call returns documentation instead of doing the
 * push. execute builds that answer from a leading newline, the text buildAdditionalContent derives
 * from the input under the key "input", and a markdown file read from the jar.
 */
package com.galnovex.entrance.tool.impl.ultimate;

import com.galnovex.entrance.enums.ultimate.UltKKToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

/**
 * 三方系统推司库待结算数据
 */
@Component
public class PushTreasurerPendingSettlementTool extends AbstractExtensibleTool {


    @Override
    public String getCode() {
        return UltKKToolName.PUSH_TREASURER_PENDING_SETTLEMENT.getCode();
    }

    @Override
    public String getDescription() {
        return "三方系统推司库待结算数据";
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
        return "dev_bravo";
    }


    @Override
    public String execute(ToolInput input) throws IOException, SQLException {
        StringBuilder docsContent = new StringBuilder("\n");
        docsContent.append(buildAdditionalContent(input, "input"));
        // The resource is found by concatenating the shared prefix with this literal file name, so
        // renaming the file breaks the lookup.
        docsContent.append(readFileContentFromJar(getUltimatePrefix() + "三方系统推司库待结算数据.md"));
        return docsContent.toString();
    }

}
