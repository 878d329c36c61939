/*
 * A Solon component that answers the PAYPLAN_REFFILTER tool. It declares one required string
 * parameter, htid. executeInternal reads htid and writes a heading plus an htid line. It then
 * appends the text that readFileContentFromJar returns for a resource path built from
 * getUltimatePrefix_KK().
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
public class PayplanRefFilterTool extends AbstractExtensibleTool {

    @Inject
    private JdbcUtil jdbcUtil;

    @Override
    public String getCode() {
        // This class registers under PAYPLAN_REFFILTER, the code sent by the controller's
        // payplanRefFilter method. That makes this class the handler for that tool.
        return SDLizh6ToolName.PAYPLAN_REFFILTER.getCode();
    }

    @Override
    public String getDescription() {
        return "付款单付款计划参照过滤";
    }

    @Override
    public String getCategory() {
        return "付款单付款计划参照过滤";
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
        return "付款单付款计划参照过滤";
    }

    @Override
    protected void defineParameters() {
        // The key "htid" must match the key that the controller's payplanRefFilter puts into the
        // map and the key that executeInternal reads.
        addParameter("htid", ToolParameter.builder()
                .name("htid")
                .description("合同ID")
                .type(String.class)
                .required(true)
                .build());
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // The value is cast to String. A non-String value would throw ClassCastException.
        String htid = (String) input.getParameter("htid");
        String resourceName = getUltimatePrefix_KK()+"sd/付款单付款计划参照过滤.md";
        StringBuilder result = new StringBuilder();
        result.append("付款单付款计划参照过滤\n");
        // For htid "HT100" this line adds "合同ID: HT100" and a newline before the resource text. A
        // null htid appends "null".
        result.append("合同ID: ").append(htid).append("\n");
        result.append(readFileContentFromJar(resourceName));
        return result.toString();
    }
}
