/*
 * Returns a sales order OpenAPI code template for the tool coded ZLHYToolName.SALE_ORDER. Unlike
 * the other classes in this package, it reads from the zlhy/ folder, adds no leading newline and
 * ignores its input, returning the resource text as it comes back.
 */
package com.galnovex.entrance.extmcp.premium.impl.bf;

import com.galnovex.entrance.enums.premium.ZLHYToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;

import org.noear.solon.annotation.Component;

@Component
public class SaleOrderTool extends AbstractExtensibleTool {

    @Override
    public String getUsageExample() {
        return "销售订单OPENAPI";
    }
    @Override
    protected void defineParameters() {

    }

    @Override
    protected String executeInternal(ToolInput toolInput) throws IOException {
        String resourceName = getExtPremiumPrefix() + "zlhy/销售订单_新增审批接口代码模版.md";
        return readFileContentFromJar(resourceName);
    }

    @Override
    public String getCode() {
        return ZLHYToolName.SALE_ORDER.getCode();
    }

    @Override
    public String getDescription() {
        return "销售订单OPENAPI";
    }
}
