/*
 * Exposes seven MCP tools on the /mcp/sse/ultimate SSE endpoint, with a 60-second heartbeat. Each
 * method packs its arguments into a new map and hands it to the inherited handleToolInvocation
 * with a tool code from UltKKToolName. It also passes a fallback text, which is returned when the
 * invocation throws, returns null or returns blank text.
 */
package com.galnovex.entrance;

import com.galnovex.entrance.enums.ultimate.UltKKToolName;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.noear.solon.ai.annotation.ToolMapping;
import org.noear.solon.ai.mcp.server.annotation.McpServerEndpoint;
import org.noear.solon.annotation.Param;

/**
 * 旗舰版本MCP控制器
 */
@McpServerEndpoint(name = "mcp-ultimate",
        sseEndpoint = "/mcp/sse/ultimate", heartbeatInterval = "60s")
public class UltimateController extends BaseController{
    
    @ToolMapping(description = "MDD框架规则链扩展开发")
    public Object getMddRuleChainExtend(@Param(description = "用户描述的所有业务需求文字") String input
    ) throws IOException {
        Map<String, Object> params = new HashMap<>();
        // The map key "input" is the name under which the tool handler receives the user's request
        // text.
        params.put("input", input);

        // The fallback string starts with a newline and is returned as the tool result instead of
        // an error.
        return handleToolInvocation(UltKKToolName.MDD_RULE_CHAIN, params, "\nMDD框架规则链扩展开发...");
    }

    @ToolMapping(description = "YPD框架插件扩展开发")
    public Object getYpdPluginExtend(@Param(description = "用户描述的所有业务需求文字") String input
    ) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);

        return handleToolInvocation(UltKKToolName.YPD_PLUGIN, params, "\nYPD框架插件扩展开发...");
    }

    @ToolMapping(description = "MDF前端框架扩展开发")
    public Object getMdfFrontExtend(@Param(description = "用户描述的所有业务需求文字") String input
    ) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);

        return handleToolInvocation(UltKKToolName.MDF_FRAMEWORK, params, "\nMDF前端框架扩展开发...");
    }

    @ToolMapping(description = "获取业务对象")
    public Object getBillObject(
            @Param(description = "用户描述的所有业务需求文字") String input,
            @Param(description = "从用户的话术中获取到所有的单据对象uri,如果没有不要提供,使用逗号分隔") String allbillname
    ) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        // allbillname is stored even when the client omits it, so the map then holds the key with
        // a null value.
        params.put("allbillname", allbillname);
        
        return handleToolInvocation(UltKKToolName.BUSINESS_OBJECT, params, "\n业务对象获取...");
    }
    
    @ToolMapping(description = "业务单据操作,业务对象操作,业务单据增删改查操作,业务对象增删改查操作")
    public Object getBillOperation(
            @Param(description = "用户描述的所有业务需求文字") String input,
            @Param(description = "从用户的话术中获取到所有的单据对象uri,如果没有不要提供,使用逗号分隔") String allbillname)
            throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("allbillname", allbillname);
        
        // Shares the same two parameters as getBillObject but routes to the BILL_OPERATION tool
        // code.
        return handleToolInvocation(UltKKToolName.BILL_OPERATION, params, "\n业务单据操作类...");
    }
    
    @ToolMapping(description = "调度任务开发")
    public Object getScheduleTask(@Param(description = "用户描述的所有业务需求文字") String input
    ) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);

        // Only the request text is forwarded here; no bill names are collected for this tool.
        return handleToolInvocation(UltKKToolName.SCHEDULE_TASK, params, "\n调度任务...");
    }
    
    @ToolMapping(description = "OpenAPI调用规范")
    public Object getOpenApiInvocation(
            @Param(description = "用户描述的所有业务需求文字") String input
    ) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);

        // Same single-parameter pattern as the framework tools, with its own fallback text.
        return handleToolInvocation(UltKKToolName.OPEN_API_INVOCATION, params, "\nopenAPI调用开发示例...");
    }
    
}
