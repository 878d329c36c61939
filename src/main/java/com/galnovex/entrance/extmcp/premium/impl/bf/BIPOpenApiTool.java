/*
 * Serves the guide for the tool coded BFToolName.BIP_OPEN_API. Each call appends a newline, then
 * the text buildAdditionalContent returns for the keys billname, modulecode, componentcode and
 * entitycode, then the content of a bf/ Markdown resource. It returns the joined string.
 */
package com.galnovex.entrance.extmcp.premium.impl.bf;

import com.galnovex.entrance.enums.premium.BFToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

@Component
public class BIPOpenApiTool extends AbstractExtensibleTool {

    @Override
    protected void defineParameters() {

    }
    /**
     * Fixed text, and defineParameters adds nothing, so this tool declares no parameters.
     */
    @Override
    public String getDescription() {
        return "高级版调用旗舰版OpenApi接口";
    }

    @Override
    protected String executeInternal(ToolInput toolInput) throws IOException, SQLException {
        StringBuilder docsContent = new StringBuilder();
        docsContent.append("\n");
        /* 查询id并附加说明 */
        docsContent.append(buildAdditionalContent(toolInput, "billname", "modulecode", "componentcode","entitycode"));
        String resourceName = getExtPremiumPrefix()+"bf/高级版调用旗舰版OpenApi接口.md";
        docsContent.append(readFileContentFromJar(resourceName));
        return docsContent.toString();
    }

    @Override
    public String getCode(){
        return BFToolName.BIP_OPEN_API.getCode();
    }
}
