/*
 * Returns a fixed Markdown guide for the tool coded BFToolName.NC65Https, plus category, version
 * and author metadata. The input is not read, so each call returns a newline followed by the text
 * of a resource under the premium prefix and bf/.
 */
package com.galnovex.entrance.extmcp.premium.impl.bf;

import com.galnovex.entrance.enums.premium.BFToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

@Component
public class NC65HttpsExtensibleTool extends AbstractExtensibleTool {


    @Override
    public String getCode() {
        return BFToolName.NC65Https.getCode();
    }

    @Override
    public String getDescription() {
        return "NC65访问https";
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
        // Returns an empty string, so the tool offers no usage sentence.
        return "";
    }

    @Override
    protected void defineParameters() {
    }

    @Override
    protected String executeInternal(ToolInput toolInput) throws IOException, SQLException {
        StringBuilder docsContent = new StringBuilder();
        docsContent.append("\n");
        // The file name is kept separate, and the path is built as prefix, then bf/, then this
        // name.
        String docName = "解决NC65无法访问https问题.md";
        String resourceName = getExtPremiumPrefix()+"bf/"+docName;
        docsContent.append(readFileContentFromJar(resourceName));
        return docsContent.toString();
    }
}
