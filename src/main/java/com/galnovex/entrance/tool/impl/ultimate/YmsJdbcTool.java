/*
 * Registers an ultimate-tier tool that returns example material for the YMS-JDBC database
 * middleware. Its execute builds the reply itself without calling executeInternal: a leading
 * newline, the extra content derived from the input, then a manual read from the jar.
 */
package com.galnovex.entrance.tool.impl.ultimate;

import com.galnovex.entrance.enums.ultimate.UltKKToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

@Component
public class YmsJdbcTool extends AbstractExtensibleTool {
    @Override
    public String getCode() {
        return UltKKToolName.YMS_JDBC.getCode();
    }

    @Override
    public String getDescription() {
        return "YMS-JDBS数据库中间件示例代码";
    }


    @Override
    protected void defineParameters() {

    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        return null;
    }

    @Override
    public String getAuthor() {
        return "tooldev";
    }

    @Override
    public String execute(ToolInput input) throws IOException, SQLException {
        StringBuilder docsContent = new StringBuilder("\n");
        // The extra content comes first, labelled with the key "input", so it precedes the manual
        // in the reply.
        docsContent.append(buildAdditionalContent(input,"input"));
        // The manual path is the ultimate prefix joined with a fixed file name.
        docsContent.append(readFileContentFromJar(getUltimatePrefix() + "YMS-JDBC使用手册.md"));


        return docsContent.toString();
    }
}
