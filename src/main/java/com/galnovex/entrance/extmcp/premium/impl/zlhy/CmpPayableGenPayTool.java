/*
 * Returns a packaged Markdown template for generating a finance payment bill from a purchase
 * payment request; getUsageExample and getDescription return the same text.
 */
package com.galnovex.entrance.extmcp.premium.impl.zlhy;

import com.galnovex.entrance.enums.premium.ZLHYToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;

import org.noear.solon.annotation.Component;

/**
 * 采购付款申请单自动生成财务付款单
 */
@Component
public class CmpPayableGenPayTool extends AbstractExtensibleTool {



    @Override
    public String getUsageExample() {
        return "采购付款申请单自动生成财务付款单";
    }

    @Override
    protected void defineParameters() {

    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException {
        // The file content is returned as read, with no leading newline, and the input is never
        // consulted.
        String resourceName = getExtPremiumPrefix() + "zlhy/采购付款申请自动生成财务付款单demo代码模板.md";
        return  readFileContentFromJar(resourceName);
    }

    @Override
    public String getCode() {
        return ZLHYToolName.CMP_PAYABLE_GEN_PAY.getCode();
    }

    @Override
    public String getDescription() {
        return "采购付款申请单自动生成财务付款单";
    }


}
