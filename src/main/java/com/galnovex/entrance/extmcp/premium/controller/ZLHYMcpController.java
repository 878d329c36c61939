/*
 * Publishes a second MCP tool set through Solon's MCP server, named mcp-zlhy and reached over SSE
 * at /mcp/sse/zlhy. All fourteen @ToolMapping methods follow one pattern. Each puts its string
 * arguments into a new HashMap under keys equal to the parameter names. It then returns whatever
 * BaseController's handleToolInvocation yields for a ZLHYToolName constant, that map and a
 * per-tool text. The first six tools take input and billtype, getSaleOrder takes input and
 * billname, and the rest take input alone, so the set of map keys differs from tool to tool.
 */
package com.galnovex.entrance.extmcp.premium.controller;

import com.galnovex.entrance.BaseController;
import com.galnovex.entrance.enums.premium.ZLHYToolName;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.noear.solon.ai.annotation.ToolMapping;
import org.noear.solon.ai.mcp.server.annotation.McpServerEndpoint;
import org.noear.solon.annotation.Param;

/**
 * MCP服务端控制器
 */
@McpServerEndpoint(name = "mcp-zlhy", sseEndpoint = "/mcp/sse/zlhy")
public class ZLHYMcpController extends BaseController {

    /**
     * The model sees the description text when choosing this tool. Here it covers both document
     * approval and document signing.
     */
    @ToolMapping(description = "单据审批，单据签字")
    public Object billsign(@Param(description = "引用用户的所写描述文字") String input,
                           @Param(description = "引用用户的所写描述文字") String billtype) throws IOException {
        // A fresh map is built on every call, so no parameter state is shared between tool
        // invocations.
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("billtype", billtype);
        // ZLHYToolName.Autosign pairs this tool with handleToolInvocation. The method name
        // billsign does not match the constant's name.
        return handleToolInvocation(ZLHYToolName.Autosign, params, "\n单据审批，单据签字...");
    }

    /**
     * The tool name seen over MCP comes from this method, while the constant passed below is
     * CheckAD.
     */
    @ToolMapping(description = "BIP登录集成AD域认证")
    public Object checkADforLogin(@Param(description = "引用用户的所写描述文字") String input,
                                  @Param(description = "引用用户的所写描述文字") String billtype) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("billtype", billtype);
        return handleToolInvocation(ZLHYToolName.CheckAD, params, "\nBIP登录集成AD域认证...");
    }

    /**
     * For this tool, the method name and the enum constant share the same spelling, Change4C.
     */
    @ToolMapping(description = "销售退货实现换货业务")
    public Object Change4C(@Param(description = "引用用户的所写描述文字") String input,
                           @Param(description = "引用用户的所写描述文字") String billtype) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("billtype", billtype);
        return handleToolInvocation(ZLHYToolName.Change4C, params, "\n销售退货实现换货业务...");
    }

    /**
     * The key billtype is filled the same way for each of the first six tools.
     */
    @ToolMapping(description = "新增供应商价目表")
    public Object SavePrice(@Param(description = "引用用户的所写描述文字") String input,
                            @Param(description = "引用用户的所写描述文字") String billtype) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("billtype", billtype);
        return handleToolInvocation(ZLHYToolName.SavePrice, params, "\n新增供应商价目表...");
    }

    @ToolMapping(description = "新增BOM表")
    public Object SaveBom(@Param(description = "引用用户的所写描述文字") String input,
                          @Param(description = "引用用户的所写描述文字") String billtype) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("billtype", billtype);
        return handleToolInvocation(ZLHYToolName.SaveBom, params, "\n新增BOM表...");
    }

    /**
     * The constant DH23ToLims reuses the method name exactly.
     */
    @ToolMapping(description = "采购到货单对接LIMS实现请检业务")
    public Object DH23ToLims(@Param(description = "引用用户的所写描述文字") String input,
                             @Param(description = "引用用户的所写描述文字") String billtype) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("billtype", billtype);
        return handleToolInvocation(ZLHYToolName.DH23ToLims, params, "\n采购到货单对接LIMS实现请检业务...");
    }

    /**
     * Unlike its neighbours, this method declares no IOException. Its map carries only the input
     * key.
     */
    @ToolMapping(description = "采购付款申请单自动生成财务付款单")
    public Object cmpPayableGenPayTool(@Param(description = "拿到用户的所有描述文字") String input) {
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        // The constant name uses upper snake case, unlike the mixed-case constants used above.
        return handleToolInvocation(ZLHYToolName.CMP_PAYABLE_GEN_PAY, params, "\n采购付款申请单自动生成财务付款单");
    }

    /**
     * The map holds only input, so anything handleToolInvocation needs beyond that has to come
     * from the constant or the text.
     */
    @ToolMapping(description = "报销单报销单通过结算方式控制传结算")
    public Object getControlSettle(@Param(description = "拿到用户的所有描述文字") String input) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        // This text is also reused by the five tools that follow.
        return handleToolInvocation(ZLHYToolName.ControlSettle, params, "\n默认工具示例内容...");
    }

    @ToolMapping(description = "导入导出,单据导入导出功能开发,导入导出功能开发")
    public Object importexport(@Param(description = "拿到用户的所有描述文字") String input) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        return handleToolInvocation(ZLHYToolName.IMPORT_EXPORT, params, "\n默认工具示例内容...");
    }

    /**
     * CAL_PU_ORDER_BODY_MNY is the constant for this tool, whatever the method happens to be
     * named.
     */
    @ToolMapping(description = "采购订单表体计算价税合计金额值")
    public Object caululatePuOrderBodyMny(@Param(description = "拿到用户的所有描述文字") String input) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        return handleToolInvocation(ZLHYToolName.CAL_PU_ORDER_BODY_MNY, params, "\n默认工具示例内容...");
    }

    @ToolMapping(description = "物资需求申请单审批后直接生成请购单并提交审批")
    public Object approveGenPrayBill(@Param(description = "拿到用户的所有描述文字") String input) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        return handleToolInvocation(ZLHYToolName.APPROVE_GEN_PRAY_BILL, params, "\n默认工具示例内容...");
    }

    /**
     * This is the only tool in the class that takes billname, so its map holds the keys input and
     * billname.
     */
    @ToolMapping(description = "销售订单的openAPI")
    public Object getSaleOrder(@Param(description = "拿到用户的所有描述文字") String input,@Param(description = "单据名称")  String billname) throws IOException{
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("billname",billname);
        return handleToolInvocation(ZLHYToolName.SALE_ORDER, params, "\n默认工具示例内容...");
    }

    /**
     * SK_BILL_PRE_USE is passed with a map that carries only the input key.
     */
    @ToolMapping(description = "付款申请单对接司库票据占用以及释放")
    public Object SkPreUseBill(@Param(description = "拿到用户的所有描述文字") String input) throws IOException{
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        return handleToolInvocation(ZLHYToolName.SK_BILL_PRE_USE, params, "\n默认工具示例内容...");
    }

    /**
     * The last tool follows the same single-argument pattern as the ones before it, passing
     * ZLHYToolName.ADJPROMOTE.
     */
    @ToolMapping(description = "促销价格调整单的openAPI")
    public Object AdjPromoteResources(@Param(description = "拿到用户的所有描述文字") String input) throws IOException{
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        return handleToolInvocation(ZLHYToolName.ADJPROMOTE, params, "\n默认工具示例内容...");
    }
}
