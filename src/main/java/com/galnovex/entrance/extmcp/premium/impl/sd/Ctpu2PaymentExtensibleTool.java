/*
 * A Solon component tool, coded by SDToolName.CTPU2PAYMENY, that declares no parameters. When
 * executed, it returns a newline followed by the text of one markdown resource under the sd
 * folder. Its getters return fixed metadata, and the result is built from the base-class prefix
 * and jar reader.
 */
package com.galnovex.entrance.extmcp.premium.impl.sd;

import com.galnovex.entrance.enums.premium.SDToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

@Component
public class Ctpu2PaymentExtensibleTool extends AbstractExtensibleTool {

    @Override
    public String getCode() {
        return SDToolName.CTPU2PAYMENY.getCode();
    }

    @Override
    public String getDescription() {
        return "采购合同提交时生成付款协议";
    }

    @Override
    public String getUsageExample() {
        return "采购合同提交时生成付款协议";
    }

    @Override
    public String getCategory() {
        return "采购合同提交时生成付款协议工具";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public String getAuthor() {
        return "toolauthor";
    }

    @Override
    protected void defineParameters() {
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // The leading "\n" puts a line break before the resource text. For example, resource text
        // "P" is returned as "\nP".
        StringBuilder docsContent = new StringBuilder("\n");

        // The path is getExtPremiumPrefix() plus sd/ and the file name. A read failure surfaces as
        // IOException or SQLException.
        String resourceName = getExtPremiumPrefix() + "sd/采购合同提交时生成付款协议.md";
        docsContent.append(readFileContentFromJar(resourceName));

        return docsContent.toString();
    }


}
