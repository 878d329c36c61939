/*
 * A Solon component registered under the SET_CELL_STYLE code. It takes no parameters. It returns
 * only the text that readFileContentFromJar gives for one resource, with no heading added.
 */
package com.galnovex.entrance.extmcp.ultimate.impl.sd;

import com.galnovex.entrance.enums.ultimate.SDUltToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;
import com.galnovex.entrance.util.JdbcUtil;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;
import org.noear.solon.annotation.Inject;

@Component
public class SetCellStyleTool extends AbstractExtensibleTool {

    @Inject
    private JdbcUtil jdbcUtil;

    @Override
    public String getCode() {
        return SDUltToolName.SET_CELL_STYLE.getCode();
    }

    @Override
    public String getDescription() {
        return "询价定标单调价百分比字段超过50%是显示为红色";
    }

    @Override
    public String getCategory() {
        // The category is a shorter label and differs from the description.
        return "页面字段加底色";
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
        return "询价定标单调价百分比字段超过50%是显示为红色";
    }

    @Override
    protected void defineParameters() {
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // The "%" in the file name is part of the resource path string and must match the stored
        // file name character for character.
        String resourceName = getUltimatePrefix_KK()+"sd/询价定标单调价百分比字段超过50%是显示为红色.md";
        // The resource text is returned as is. Unlike the tools that use a StringBuilder, this one
        // adds no heading line.
        return readFileContentFromJar(resourceName);
    }
}
