/*
 * Registers a tool, identified by an enum code, whose result is documentation text. execute
 * concatenates a newline, the content buildAdditionalContent derives from the input keyed "input",
 * and a markdown file read from the jar.
 */
package com.galnovex.entrance.tool.impl.ultimate;

import com.galnovex.entrance.enums.ultimate.UltKKToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

/**
 * 三方系统单点到BIP
 */
@Component
public class ThirdPartySinglePointsBipTool extends AbstractExtensibleTool {


    @Override
    public String getCode() {
        return UltKKToolName.THIRD_PARTY_SINGLE_POINTS_BIP.getCode();
    }

    @Override
    public String getDescription() {
        return "三方系统单点到BIP";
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
        return "dev_alpha";
    }


    @Override
    public String execute(ToolInput input) throws IOException, SQLException {
        StringBuilder docsContent = new StringBuilder("\n");
        docsContent.append(buildAdditionalContent(input, "input"));
        // This file name differs from the description string, so renaming one does not update the
        // other.
        docsContent.append(readFileContentFromJar(getUltimatePrefix() + "三方单点到旗舰版.md"));
        return docsContent.toString();
    }

}
