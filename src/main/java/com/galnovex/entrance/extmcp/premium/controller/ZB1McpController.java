/*
 * Exposes six MCP tools over the SSE endpoint /mcp/sse/zb1, each tied to one ZB1ToolEnum constant.
 * Each tool takes the user's full text and the bill name extracted by the model, puts them in a
 * map under input and billname, and returns the inherited handleToolInvocation result for that
 * constant. These tools pass no developmentContent key, and all six send the same fixed text as
 * the third argument.
 */
package com.galnovex.entrance.extmcp.premium.controller;

import com.galnovex.entrance.BaseController;
import com.galnovex.entrance.enums.premium.ZB1ToolEnum;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.noear.solon.ai.annotation.ToolMapping;
import org.noear.solon.ai.mcp.server.annotation.McpServerEndpoint;
import org.noear.solon.annotation.Param;

/**
 * This endpoint is registered under its own name and path, separate from the mcp-sdlibin endpoint.
 */
@McpServerEndpoint(name = "mcp-zb1", sseEndpoint = "/mcp/sse/zb1")
public class ZB1McpController extends BaseController {
    /**
     * The method names differ only by a numeric suffix, so the description is the only thing that
     * distinguishes these tools to the model.
     */
    @ToolMapping(description = "主子表节点后端的增删改查操作")
    public Object getDemandsForZB1Branch(@Param(description = "拿到用户的所有描述文字") String input, @Param(description = "从用户的话术中获取到用户想操作的单据名") String billname)
            throws IOException {

        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("billname", billname);
        // BillOpearator is used exactly as declared. Because the fixed text is the same in all six
        // tools, only the constant decides the returned content.
        return handleToolInvocation(ZB1ToolEnum.BillOpearator, params, "\n默认工具示例内容...");
    }
    
    @ToolMapping(description = "采购合同审批校验")
    public Object getDemandsForZB1Branch2(@Param(description = "拿到用户的所有描述文字") String input, @Param(description = "从用户的话术中获取到用户想操作的单据名") String billname)
            throws IOException {

        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("billname", billname);
        return handleToolInvocation(ZB1ToolEnum.Pucheck, params, "\n默认工具示例内容...");
    }
    
    @ToolMapping(description = "销售合同审批校验")
    public Object getDemandsForZB1Branch3(@Param(description = "拿到用户的所有描述文字") String input, @Param(description = "从用户的话术中获取到用户想操作的单据名") String billname)
            throws IOException {

        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("billname", billname);
        // Socheck serves the sales contract approval check, and Pucheck above serves the purchase
        // contract one, as their descriptions state.
        return handleToolInvocation(ZB1ToolEnum.Socheck, params, "\n默认工具示例内容...");
    }
    
    @ToolMapping(description = "单据追溯显示扩展")
    public Object getDemandsForZB1Branch4(@Param(description = "拿到用户的所有描述文字") String input, @Param(description = "从用户的话术中获取到用户想操作的单据名") String billname)
            throws IOException {

        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("billname", billname);
        return handleToolInvocation(ZB1ToolEnum.Billcheck, params, "\n默认工具示例内容...");
    }
    
    @ToolMapping(description = "客户申请单OpenApi开发")
    public Object getDemandsForZB1Branch5(@Param(description = "拿到用户的所有描述文字") String input, @Param(description = "从用户的话术中获取到用户想操作的单据名") String billname)
            throws IOException {

        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("billname", billname);
        return handleToolInvocation(ZB1ToolEnum.CustApply, params, "\n默认工具示例内容...");
    }
    
    @ToolMapping(description = "供应商申请单OpenApi开发")
    public Object getDemandsForZB1Branch6(@Param(description = "拿到用户的所有描述文字") String input, @Param(description = "从用户的话术中获取到用户想操作的单据名") String billname)
            throws IOException {

        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("billname", billname);
        // SupplierApply follows the same pattern as the customer request tool above, with only a
        // different constant.
        return handleToolInvocation(ZB1ToolEnum.SupplierApply, params, "\n默认工具示例内容...");
    }
    
}
