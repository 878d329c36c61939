/*
 * A Solon component that serves a fixed text resource as a tool result. getCode links it to the
 * BIPSSOLOAD code that the controller's BIPSSOLoad method sends. defineParameters declares one
 * required string, usercode. executeInternal writes a heading, echoes usercode, and then appends
 * the text that readFileContentFromJar returns for a path built from getUltimatePrefix_KK().
 */
package com.galnovex.entrance.extmcp.ultimate.impl.sd;

import com.galnovex.entrance.enums.ultimate.SDLizh6ToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;
import com.galnovex.entrance.tool.ext.ToolParameter;
import com.galnovex.entrance.util.JdbcUtil;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;
import org.noear.solon.annotation.Inject;

@Component
public class BipSSOLoadTool extends AbstractExtensibleTool {

    @Inject
    private JdbcUtil jdbcUtil;

    @Override
    public String getCode() {
        // This value must equal the code the controller passes for this tool. Otherwise the
        // controller call is not routed here.
        return SDLizh6ToolName.BIPSSOLOAD.getCode();
    }

    @Override
    public String getDescription() {
        return "BIP单点登录";
    }

    @Override
    public String getCategory() {
        return "BIP单点登录";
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
        return "BIP单点登录";
    }

    @Override
    protected void defineParameters() {
        // The map key and the builder name are both "usercode". The key must match the string the
        // controller puts and the string executeInternal reads.
        addParameter("usercode", ToolParameter.builder()
                .name("usercode")
                .description("员工编码/工号")
                .type(String.class)
                .required(true)
                .build());
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // The value is cast to String. A non-String value in the map would throw
        // ClassCastException here.
        String usercode = (String) input.getParameter("usercode");
        String resourceName = getUltimatePrefix_KK()+"sd/单点登录.md";
        StringBuilder result = new StringBuilder();
        result.append("BIP单点登录\n");
        // For usercode "E001" this line adds "员工编码/工号: E001" and a newline. A null usercode
        // appends the text "null".
        result.append("员工编码/工号: ").append(usercode).append("\n");
        result.append(readFileContentFromJar(resourceName));
        return result.toString();
    }
}
