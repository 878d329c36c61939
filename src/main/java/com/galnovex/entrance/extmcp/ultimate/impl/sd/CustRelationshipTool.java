/*
 * A Solon component registered under the CUSTRELATIONSHIP code. It takes no parameters. Each call
 * returns the same output: a heading line followed by the text that readFileContentFromJar returns
 * for a resource path built from getUltimatePrefix_KK().
 */
package com.galnovex.entrance.extmcp.ultimate.impl.sd;

import com.galnovex.entrance.enums.ultimate.SDLizh6ToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;
import com.galnovex.entrance.util.JdbcUtil;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;
import org.noear.solon.annotation.Inject;

@Component
public class CustRelationshipTool extends AbstractExtensibleTool {

    @Inject
    private JdbcUtil jdbcUtil;

    @Override
    public String getCode() {
        return SDLizh6ToolName.CUSTRELATIONSHIP.getCode();
    }

    @Override
    public String getDescription() {
        return "客户维护上级客户时维护处理客户关系";
    }

    @Override
    public String getCategory() {
        return "客户维护上级客户时维护处理客户关系";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public String getAuthor() {
        return "SD";
    }

    @Override
    public String getUsageExample() {
        return "客户维护上级客户时维护处理客户关系";
    }

    /**
     * The method is left empty, so no parameters are declared. The controller's custRelationship
     * sends only "input".
     */
    @Override
    protected void defineParameters() {

    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // The resource name must match the stored file name exactly. The name reuses the
        // description string with ".md" added.
        String resourceName = getUltimatePrefix_KK()+"sd/客户维护上级客户时维护处理客户关系.md";
        StringBuilder result = new StringBuilder();
        result.append("客户维护上级客户时维护处理客户关系\n");
        result.append(readFileContentFromJar(resourceName));
        return result.toString();
    }
}
