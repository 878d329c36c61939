package com.galnovex.entrance.extmcp.premium.impl.sd;

import com.galnovex.entrance.enums.premium.SDLibinToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;
import com.galnovex.entrance.tool.ext.ToolParameter;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

/**
 * @applicability 用于side端NCC文件服务器
 * @scenario 用于让AI了解到side端文件服务器等相应项目的处理思路和建议
 */
@Component
public class FileServicesExtensibleTool extends AbstractExtensibleTool {


    @Override
    public String getCode() {
        // The code comes from SDLibinToolName rather than SDToolName, so it is registered under
        // that enum's codes.
        return SDLibinToolName.FileServices.getCode();
    }

    @Override
    public String getDescription() {
        return "NCC对接文件服务器，附件调用工具类";
    }



    @Override
    public String getCategory() {
        return "附件调用工具类";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public String getAuthor() {
        return "developer";
    }

    @Override
    public String getUsageExample() {
        return "提供参数name和age来使用此工具";
    }

    @Override
    protected void defineParameters() {
        // billname is the only declared parameter and is marked required.
        addParameter("billname", ToolParameter.builder().name("billname").description("单据名称").type(String.class).required(true).build());
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // The result is one newline followed by the document text.
        StringBuilder docsContent = new StringBuilder("\n");
        // The resource path is the premium prefix plus a fixed "sd/" file name, which must match
        // the bundled markdown exactly.
        String resourceName = getExtPremiumPrefix() + "sd/NCC对接文件服务器附件调用工具类.md";
        docsContent.append(readFileContentFromJar(resourceName));


        return docsContent .toString();
    }

}
