/*
 * Returns a packaged Markdown template on computing purchase order line amounts from the
 * tax-inclusive total, with matching usage and description text and no declared parameters.
 */
package com.galnovex.entrance.extmcp.premium.impl.zlhy;

import com.galnovex.entrance.enums.premium.ZLHYToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;

import org.noear.solon.annotation.Component;

/**
 * 供应链采购订单表体根据价税合计计算表体金额
 */
@Component
public class PuOrderBodyCalMnyTool extends AbstractExtensibleTool {



    @Override
    public String getUsageExample() {
        return "供应链采购订单表体根据价税合计计算表体金额";
    }

    @Override
    protected void defineParameters() {

    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException {
        // Unlike the StringBuilder-based tools, the content is returned without a leading newline,
        // and the input is not read.
        String resourceName = getExtPremiumPrefix() + "zlhy/供应链采购订单表体根据价税合计计算表体金额demo代码模板.md";
        return  readFileContentFromJar(resourceName);
    }

    @Override
    public String getCode() {
        return ZLHYToolName.CAL_PU_ORDER_BODY_MNY.getCode();
    }

    @Override
    public String getDescription() {
        return "供应链采购订单表体根据价税合计计算表体金额";
    }


}
