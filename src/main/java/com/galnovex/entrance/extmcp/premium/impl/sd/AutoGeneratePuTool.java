/*
 * A Solon component tool, coded by SDToolName.AutoGeneratePu, that declares no parameters. When
 * executed, it returns the text of one bundled markdown resource under the sd folder. A JdbcUtil
 * is injected by the container, and the getters return fixed metadata strings.
 */
package com.galnovex.entrance.extmcp.premium.impl.sd;

import com.galnovex.entrance.enums.premium.SDToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;
import com.galnovex.entrance.util.JdbcUtil;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;
import org.noear.solon.annotation.Inject;

@Component
public class AutoGeneratePuTool extends AbstractExtensibleTool {

    @Inject
    private JdbcUtil jdbcUtil;

    @Override
    public String getCode() {
        return SDToolName.AutoGeneratePu.getCode();
    }

    @Override
    public String getDescription() {
        return "一键生成采购流程";
    }

    @Override
    public String getCategory() {
        return "采购流程生单";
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
        return "根据Json一键生成采购流程(请购-订单-到货-入库)";
    }

    @Override
    protected void defineParameters() {
        
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // The path is the premium prefix plus sd/ and the file name. The text read from it is
        // returned unchanged, and IOException or SQLException pass through.
        String resourceName = getExtPremiumPrefix() + "sd/Json一键生成采购流程.md";
        return readFileContentFromJar(resourceName);
    }

}
