/*
 * A Solon component tool, identified by SDLibinToolName.ARAPForInvoiceWallet, that declares one
 * required String parameter, billname. When executed, it returns a newline followed by the text of
 * one markdown resource under the sd folder. The getters return fixed metadata, and
 * executeInternal builds the path from the base-class prefix and reads it through the base-class
 * reader.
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
public class ARAPForInvoiceWalletExtensibleTool extends AbstractExtensibleTool {

    @Override
    public String getCode() {
        return SDLibinToolName.ARAPForInvoiceWallet.getCode();
    }

    @Override
    public String getDescription() {
        return "应付单付款单适配个人票夹";
    }

    @Override
    public String getCategory() {
        return "适配个人票夹";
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
        // The billname parameter is the only one declared, and it is required.
        addParameter("billname", ToolParameter.builder()
                .name("billname")
                .description("单据名称")
                .type(String.class)
                .required(true)
                .build());
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // Starting the builder with a newline puts a line break before the resource text. For
        // example, resource text "A" yields "\nA".
        StringBuilder docsContent = new StringBuilder("\n");

        String resourceName = getExtPremiumPrefix() + "sd/付款单应付单适配个人票夹.md";
        // The path is getExtPremiumPrefix() plus sd/ and the file name. A failing read surfaces
        // through this method's IOException or SQLException.
        docsContent.append(readFileContentFromJar(resourceName));

        return docsContent.toString();
    }


}
