/*
 * Supplies the Servlet interface guide for the tool coded BFToolName.NCC_SERVLET: a newline, then
 * buildAdditionalContent's text for the four keys, then a bf/ Markdown resource. The resource path
 * does not depend on the input, which reaches only buildAdditionalContent.
 */
package com.galnovex.entrance.extmcp.premium.impl.bf;

import com.galnovex.entrance.enums.premium.BFToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

@Component
public class NCCServletTool extends AbstractExtensibleTool {

    /**
     * Declares no parameters, but the four keys are still handed to buildAdditionalContent.
     */
    @Override
    protected void defineParameters() {

    }
    @Override
    public String getDescription() {
        return "NCC开发Servlet接口";
    }

    @Override
    protected String executeInternal(ToolInput toolInput) throws IOException, SQLException {
        StringBuilder docsContent = new StringBuilder();
        docsContent.append("\n");
        /* 查询id并附加说明 */
        docsContent.append(buildAdditionalContent(toolInput, "billname", "modulecode", "componentcode","entitycode"));
        String resourceName = getExtPremiumPrefix()+"bf/Servlet接口开发.md";
        docsContent.append(readFileContentFromJar(resourceName));
        return docsContent.toString();
    }

    @Override
    public String getCode(){
        return BFToolName.NCC_SERVLET.getCode();
    }
}
