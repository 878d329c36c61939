/*
 * Returns a fixed markdown guide on hyperlinking character fields and jumping to bills as the tool
 * result, and defines no parameters. The result depends only on the configured path prefix and the
 * bundled file, read through the base class and preceded by a title line.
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
public class fieldJumpTool extends AbstractExtensibleTool {

    @Inject
    private JdbcUtil jdbcUtil;

    @Override
    public String getCode() {
        return SDLizh6ToolName.FIELDJUMP.getCode();
    }

    @Override
    public String getDescription() {
        return "字符字段超链接及单据跳转";
    }

    @Override
    public String getCategory() {
        return "字符字段超链接及单据跳转";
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
        return "字符字段超链接及单据跳转";
    }

    @Override
    protected void defineParameters() {
        // 此工具不定义任何参数
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // With tool.isLocal at its default true and default prefixes, this resolves to
        // doc/ultimate/sd/字符字段超链接及单据跳转.md. In jar mode it resolves to
        // BOOT-INF/classes/doc/ultimate/platform/sd/字符字段超链接及单据跳转.md.
        String resourceName = getUltimatePrefix_KK() + "sd/字符字段超链接及单据跳转.md";

        StringBuilder result = new StringBuilder();

        result.append("字符字段超链接及单据跳转\n");
        result.append(readFileContentFromJar(resourceName));

        return result.toString();
    }

}
