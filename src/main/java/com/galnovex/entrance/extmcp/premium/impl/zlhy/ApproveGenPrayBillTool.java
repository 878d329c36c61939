/*
 * Hands back a packaged Markdown template about turning an approved material requirement request
 * into a purchase request, with its code taken from an enum constant and no parameters declared.
 */
package com.galnovex.entrance.extmcp.premium.impl.zlhy;

import com.galnovex.entrance.enums.premium.ZLHYToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;

import org.noear.solon.annotation.Component;

/**
 * 物资需求申请单审批后直接生成请购单并提交审批
 */
@Component
public class ApproveGenPrayBillTool extends AbstractExtensibleTool {
    @Override
    public String getCode() {
        return ZLHYToolName.APPROVE_GEN_PRAY_BILL.getCode();
    }

    @Override
    public String getUsageExample() {
        return "物资需求申请审批生成请购单";
    }


    @Override
    protected String executeInternal(ToolInput input) throws IOException {
        // Unlike the tools that build on a StringBuilder, this returns the file content exactly as
        // readFileContentFromJar gives it, with no leading newline; the input is not read.
        String resourceName = getExtPremiumPrefix() + "zlhy/物资需求申请单审批后直接生成请购单并提交审批.md";
        return  readFileContentFromJar(resourceName);
    }

    @Override
    public String getDescription() {
        return "物资需求申请单审批后直接生成请购单并提交审批";
    }

    @Override
    protected void defineParameters() {

    }


}
