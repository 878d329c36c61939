/*
 * Returns a packaged Markdown template on controlling settlement of expense claims by settlement
 * method, keyed by an enum constant and declaring no parameters.
 */
package com.galnovex.entrance.extmcp.premium.impl.zlhy;

import com.galnovex.entrance.enums.premium.ZLHYToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

@Component
public class ControlSettleTool extends AbstractExtensibleTool {
    @Override
    public String getCode() {
        return ZLHYToolName.ControlSettle.getCode();
    }



    @Override
    protected void defineParameters() {

    }

    @Override
    public String getDescription() {
        return "报销单通过结算方式控制传结算";
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // The content is returned without a leading newline; the subpath is joined directly to the
        // prefix.
        String resourceName = getExtPremiumPrefix() + "zlhy/报销单通过结算方式控制传结算_开发方案及demo代码模板.md";
        return  readFileContentFromJar(resourceName);
    }
}
