/*
 * Returns a guide for the tool whose code is BFToolName.BIP_LISTENER and keeps no state between
 * calls. executeInternal joins three parts in order: a newline, the text buildAdditionalContent
 * derives from the input, and a Markdown resource read by readFileContentFromJar.
 */
package com.galnovex.entrance.extmcp.premium.impl.bf;

import com.galnovex.entrance.enums.premium.BFToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

@Component
public class BIPListenerTool extends AbstractExtensibleTool {

    @Override
    protected void defineParameters() {

    }
    @Override
    public String getDescription() {
        return "在高级版开发BIP旗舰版事件订阅";
    }

    @Override
    protected String executeInternal(ToolInput toolInput) throws IOException, SQLException {
        StringBuilder docsContent = new StringBuilder();
        docsContent.append("\n");
        docsContent.append(buildAdditionalContent(toolInput, "billname", "modulecode", "componentcode","entitycode"));
        // The path is the premium prefix plus a fixed bf/ file name, so a prefix of "ext/" gives
        // "ext/bf/" followed by that name.
        String resourceName = getExtPremiumPrefix()+"bf/在高级版开发BIP旗舰版事件订阅.md";
        docsContent.append(readFileContentFromJar(resourceName));
        return docsContent.toString();
    }

    @Override
    public String getCode(){
        return BFToolName.BIP_LISTENER.getCode();
    }
}
