/*
 * Returns guidance for pushing purchase orders to an SAP system as one string. The string is a
 * leading newline, then what buildAdditionalContent derives from the input with the label "input",
 * then the matching Markdown document. That document is read through the inherited
 * readFileContentFromJar under getUltimatePrefix(). The bean is registered through Solon's
 * @Component.
 */
package com.galnovex.entrance.tool.impl.ultimate;

import com.galnovex.entrance.enums.ultimate.UltKKToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

/**
 * 采购订单推送至SAP系统
 */
@Component
public class PurchaseOrderPushToSapTool extends AbstractExtensibleTool {

    @Override
    public String getCode() {
        return UltKKToolName.PURCHASE_ORDER_PUSH_SAP.getCode();
    }

    @Override
    public String getDescription() {
        return "采购订单推送至SAP系统";
    }

    @Override
    protected void defineParameters() {

    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        return null;
    }

    @Override
    public String getAuthor() {
        return "author_b";
    }

    @Override
    public String execute(ToolInput input) throws IOException, SQLException {
        // 读取相关文档
        StringBuilder docsContent = new StringBuilder("\n");
        // 获取初始化内容
        String additionalContent = buildAdditionalContent(input, "input");
        docsContent.append(additionalContent);
        // With input text "X" and document text "D", the result is "\nXD", since nothing is
        // inserted between the parts.
        docsContent.append(readFileContentFromJar(getUltimatePrefix() + "采购订单推送至SAP系统.md"));
        return docsContent.toString();
    }
}
