package com.galnovex.entrance.extmcp.premium.impl.sd;

import com.galnovex.entrance.enums.premium.SDLibinToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;
import com.galnovex.entrance.tool.ext.ToolParameter;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

/**
 * @applicability 用于NCC调用BIP旗舰版接口
 * @scenario 用于让AI了解到调用BIP旗舰版接口项目的处理思路和建议
 */
@Component
public class NCCToBIPUtilExtensibleTool extends AbstractExtensibleTool {


    @Override
    public String getCode() {
        // The code comes from SDLibinToolName.NCCToBIPUtil, the same enum the other NCC utility
        // tools use.
        return SDLibinToolName.NCCToBIPUtil.getCode();
    }

    @Override
    public String getDescription() {
        return "NCC调用BIP旗舰版接口工具类";
    }



    @Override
    public String getCategory() {
        return "旗舰版接口工具类";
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
        // billname is declared as the single parameter and marked required.
        addParameter("billname", ToolParameter.builder().name("billname").description("单据名称").type(String.class).required(true).build());
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // Only this builder is returned, so the output is a newline followed by the document
        // content.
        StringBuilder docsContent = new StringBuilder("\n");
        // The resource name adds 开发步骤 to the description text. It must match the bundled markdown
        // file exactly, under the premium prefix's "sd/" folder.
        String resourceName = getExtPremiumPrefix() + "sd/NCC调用BIP旗舰版接口工具类开发步骤.md";
        docsContent.append(readFileContentFromJar(resourceName));

        return docsContent .toString();
    }

}
