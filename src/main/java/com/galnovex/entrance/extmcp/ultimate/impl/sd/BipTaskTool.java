/*
 * A Solon component registered under the BIPTASK code. It declares no parameters and ignores the
 * input. executeInternal returns a fixed heading line followed by the text that
 * readFileContentFromJar returns for the scheduled-task example resource. The resource path is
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
public class BipTaskTool extends AbstractExtensibleTool {

    @Inject
    private JdbcUtil jdbcUtil;

    @Override
    public String getCode() {
        return SDLizh6ToolName.BIPTASK.getCode();
    }

    @Override
    public String getDescription() {
        return "BIP调度任务";
    }

    @Override
    public String getCategory() {
        return "BIP调度任务";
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
        return "BIP调度任务";
    }

    /**
     * The method is left empty, so this tool declares no parameters. The controller's bipTask
     * sends only "input".
     */
    @Override
    protected void defineParameters() {
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // The file name is appended directly to getUltimatePrefix_KK(). The prefix must therefore
        // supply any separator that is needed before "sd/".
        String resourceName = getUltimatePrefix_KK()+"sd/调度任务示例.md";
        StringBuilder result = new StringBuilder();
        // The heading goes first and is followed by a newline, so the resource text starts on a
        // new line.
        result.append("BIP调度任务\n");
        result.append(readFileContentFromJar(resourceName));
        return result.toString();
    }
}
