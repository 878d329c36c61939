package com.galnovex.entrance.extmcp.premium.impl.sd;

import com.galnovex.entrance.enums.premium.SDToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;
import com.galnovex.entrance.tool.ext.ToolParameter;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

/**
 * @applicability 插件打印
 * @scenario 用于生成插件打印功能处理、插件打印功能配置生成、插件打印流程 相关demo
 */
@Component
public class PluginPrintExtensibleTool extends AbstractExtensibleTool {

    @Override
    public String getCode() {
        // The code comes from SDToolName.PLUGIN_PRINT.
        return SDToolName.PLUGIN_PRINT.getCode();
    }

    @Override
    public String getDescription() {
        return "生成插件打印相关功能代码与配置";
    }

    @Override
    public String getUsageExample() {
        // The example shows the inputs a request is expected to carry: application code, bill type
        // and print-count limit.
        return "我想生成XX单据的插件打印功能，尽可能提供的参数如下：应用编码：36070TBRA,单据类型:36S4,限制打印次数:10 等";
    }

    @Override
    public String getCategory() {
        return "插件打印生成工具";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public String getAuthor() {
        return "tooldev";
    }

    @Override
    protected void defineParameters() {
        // billname is the only declared parameter and is optional: getPluginPrintContext passes
        // only input and business. The other values in the usage example are not declared
        // parameters.
        addParameter("billname", ToolParameter.builder().name("billname").description("单据名称").type(String.class).required(false).build());
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // The output is a newline followed by the document text, and only this builder is
        // returned.
        StringBuilder docsContent = new StringBuilder("\n");
        // The resource name must match the bundled markdown file, including its
        // underscore-separated Chinese name, under the premium prefix's "sd/" folder.
        String resourceName = getExtPremiumPrefix() + "sd/插件打印_开发插件打印流程及demo代码模板.md";
        docsContent.append(readFileContentFromJar(resourceName));

        return docsContent.toString();
    }

}
