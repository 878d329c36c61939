/*
 * A Solon component tool whose code comes from SCBUToolName.SSO. When executed, it returns the
 * text of one bundled markdown resource under the scbu folder. Its other getters return fixed
 * metadata strings.
 */
package com.galnovex.entrance.extmcp.premium.impl.scbu;

import com.galnovex.entrance.enums.premium.SCBUToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

@Component
public class SSOTool extends AbstractExtensibleTool {

    @Override
    public String getCode() {
        // The identifier is read from the SSO enum constant, so a change to that constant's code
        // also changes this tool's code.
        return SCBUToolName.SSO.getCode();
    }

    @Override
    public String getDescription() {
        return "单点登录(SSO)工具，用于生成和配置单点登录相关代码模板";
    }

    @Override
    public String getCategory() {
        return "安全工具";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public String getAuthor() {
        return "SCBU";
    }

    @Override
    public String getUsageExample() {
        return "提供SSO配置参数来生成单点登录实现代码模板";
    }

    @Override
    protected void defineParameters() {

    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // The path is getExtPremiumPrefix() followed by scbu/ and the file name. The text read
        // from it is returned as it is, and an IOException or SQLException from the read passes to
        // the caller.
        String resourceName = getExtPremiumPrefix() + "scbu/单点登录_实现单点登录功能.md";
        return readFileContentFromJar(resourceName);
    }

}
