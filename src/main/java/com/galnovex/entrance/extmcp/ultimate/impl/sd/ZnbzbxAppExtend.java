/*
 * A Solon component registered under the ZNBZBXAPPEXTEND code. It takes no parameters. It returns
 * a heading line followed by the text that readFileContentFromJar returns for a resource path
 * built from getUltimatePrefix_KK().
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
public class ZnbzbxAppExtend extends AbstractExtensibleTool {

    @Inject
    private JdbcUtil jdbcUtil;

    @Override
    public String getCode() {
        return SDLizh6ToolName.ZNBZBXAPPEXTEND.getCode();
    }

    @Override
    public String getDescription() {
        return "友费控移动端扩展说明";
    }

    @Override
    public String getCategory() {
        return "友费控移动端扩展说明";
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
        return "友费控移动端扩展说明";
    }

    @Override
    protected void defineParameters() {

    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // The file name repeats the description string with ".md" added. It must match the stored
        // resource name exactly.
        String resourceName = getUltimatePrefix_KK()+"sd/友费控移动端扩展说明.md";
        StringBuilder result = new StringBuilder();
        // The heading ends with a newline, so the appended resource text starts on its own line.
        result.append("友费控移动端扩展说明\n");
        result.append(readFileContentFromJar(resourceName));
        return result.toString();
    }
}
