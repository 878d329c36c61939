/*
 * Serves a packaged Markdown template on adding domain authentication to a login flow, with its
 * code taken from an enum constant and no declared parameters, so every call returns the same
 * resource.
 */
package com.galnovex.entrance.extmcp.premium.impl.zlhy;

import com.galnovex.entrance.enums.premium.ZLHYToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Component
public class CheckADTool extends AbstractExtensibleTool {
    private static final Logger logger = LoggerFactory.getLogger(CheckADTool.class);

    @Override
    public String getCode() {
        return ZLHYToolName.CheckAD.getCode();
    }

    @Override
    public String getDescription() {
        return "BIP登录集成AD域认证";
    }

    @Override
    protected void defineParameters() {

    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {

        // The result is a newline followed by the resource text, and the subpath is appended to
        // the prefix without a separator in between.
        StringBuilder docsContent = new StringBuilder("\n");
        String resourceName = getExtPremiumPrefix() + "zlhy/BIP登录集成AD域认证模板.md";
        docsContent.append(readFileContentFromJar(resourceName));

        return docsContent.toString();
    }
}
