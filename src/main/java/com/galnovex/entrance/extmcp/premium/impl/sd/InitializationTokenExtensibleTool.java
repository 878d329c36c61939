package com.galnovex.entrance.extmcp.premium.impl.sd;

import com.galnovex.entrance.enums.premium.SDLibinToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;
import com.galnovex.entrance.tool.ext.ToolParameter;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

/**
 * @applicability 初始化token身份令牌，在线程中进行远程调用，需要重新登录获取上下文
 * @scenario 用于让AI了解到初始化token身份令牌，在线程中进行远程调用，需要重新登录获取上下文项目的处理思路和建议
 */
@Component
public class InitializationTokenExtensibleTool extends AbstractExtensibleTool {


    @Override
    public String getCode() {
        // The code comes from SDLibinToolName.InitializationToken, so changing that enum entry
        // changes how callers address this tool.
        return SDLibinToolName.InitializationToken.getCode();
    }

    @Override
    public String getDescription() {
        return "NCC异步线程调用上下文初始化";
    }



    @Override
    public String getCategory() {
        return "上下文初始化";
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
        // billname is declared as the single required parameter.
        addParameter("billname", ToolParameter.builder().name("billname").description("单据名称").type(String.class).required(true).build());
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // The returned string is a newline followed by the document text.
        StringBuilder docsContent = new StringBuilder("\n");
        // The file name must match the bundled markdown resource under the premium prefix's "sd/"
        // folder, including the Chinese characters.
        String resourceName = getExtPremiumPrefix() + "sd/NCC异步线程调用上下文初始化.md";
        docsContent.append(readFileContentFromJar(resourceName));


        return docsContent .toString();
    }

}
