/*
 * Returns a bundled markdown document about SM4 encryption as the tool result, and defines no
 * parameters. The description ties it to encrypting account and password for an API invoicing
 * interface, and the text is read through the base class after a title line.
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
public class sm4EncryptTool extends AbstractExtensibleTool {

    @Inject
    private JdbcUtil jdbcUtil;

    @Override
    public String getCode() {
        return SDLizh6ToolName.SM4ENCRYPT.getCode();
    }

    @Override
    public String getDescription() {
        return "sm4加密，可适用API开票接口的账号密码加密";
    }

    @Override
    public String getCategory() {
        return "sm4加密";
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
        return "sm4加密";
    }

    @Override
    protected void defineParameters() {
        // 此工具不定义任何参数
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // Locally this resolves by default to doc/ultimate/sd/sm4国密4加密.md, and in jar mode to the
        // platform folder under BOOT-INF/classes/doc/ultimate/.
        String resourceName = getUltimatePrefix_KK() + "sd/sm4国密4加密.md";

        StringBuilder result = new StringBuilder();

        result.append("sm4国密4加密\n");
        // If the file is not on the classpath, this throws an IOException out of execution instead
        // of returning partial text.
        result.append(readFileContentFromJar(resourceName));

        return result.toString();
    }

}
