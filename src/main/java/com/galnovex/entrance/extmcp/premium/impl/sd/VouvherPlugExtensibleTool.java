/*
 * Provides a component tool, coded by SDLibinToolName.VouvherPlug, whose getters return fixed
 * metadata. It registers one required string parameter. When executed, it returns a newline
 * followed by the text that readFileContentFromJar gives for a fixed sd/ markdown path under
 * getExtPremiumPrefix. Nothing in the input changes that text, so repeated calls return identical
 * results.
 */
package com.galnovex.entrance.extmcp.premium.impl.sd;

import com.galnovex.entrance.enums.premium.SDLibinToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;
import com.galnovex.entrance.tool.ext.ToolParameter;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

@Component
public class VouvherPlugExtensibleTool extends AbstractExtensibleTool {

    @Override
    public String getCode() {
        return SDLibinToolName.VouvherPlug.getCode();
    }

    @Override
    public String getDescription() {
        return "高级版凭证业务插件拓展开发";
    }

    @Override
    public String getCategory() {
        return "rest接口";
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
        // The billname key and the builder name are kept the same, as in the sibling tools; the
        // parameter is declared required and of type String.
        addParameter("billname", ToolParameter.builder()
                .name("billname")
                .description("单据名称")
                .type(String.class)
                .required(true)
                .build());
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // The leading newline is always present, so the output is never empty even when the read
        // document is empty.
        StringBuilder docsContent = new  StringBuilder("\n");
        // 构建返回结果
        String resourceName = getExtPremiumPrefix() + "sd/高级版凭证业务插件拓展开发.md";
        docsContent.append(readFileContentFromJar(resourceName));

        return docsContent.toString();

    }
}
