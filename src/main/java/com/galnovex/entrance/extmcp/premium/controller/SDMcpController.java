/*
 * Exposes a set of tools over the Model Context Protocol, served by Solon's MCP server under the
 * name mcp-sd at the SSE path /mcp/sse/sd. Each @ToolMapping method is one tool. The description
 * strings on the method and on its @Param arguments are what a calling model reads when it picks a
 * tool and fills in its arguments. Six of the seven tools copy their two string arguments into a
 * map and pass it to handleToolInvocation, inherited from BaseController, together with an
 * SDToolName constant and a per-tool text.
 */
package com.galnovex.entrance.extmcp.premium.controller;

import com.galnovex.entrance.BaseController;
import com.galnovex.entrance.enums.premium.SDToolName;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.noear.solon.ai.annotation.ToolMapping;
import org.noear.solon.ai.mcp.server.annotation.McpServerEndpoint;
import org.noear.solon.annotation.Param;

/**
 * @Description: MCP服务端控制器
 */
@McpServerEndpoint(name = "mcp-sd", sseEndpoint = "/mcp/sse/sd")
public class SDMcpController extends BaseController {


    @ToolMapping(description = "冻结的openapi")
    public Object getSDContext(@Param(description = "拿到用户的所有描述文字") String input,
    @Param(description = "从用户的话术中获取到用户想操作的单据名")String billname) throws IOException {
        // The keys are the parameter names input and billname.
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("billname", billname);
        return "";
    }

    /**
     * The comma-separated phrases in the description are alternative ways a user might ask for
     * plugin printing, which gives the model more wording to match against.
     */
    @ToolMapping(description = "生成插件打印,插件打印功能,某某插件打印")
    public Object getPluginPrintContext(@Param(description = "拿到用户的所有描述文字") String input,
                               @Param(description = "从用户的话术中获取到用户想做的业务") String business) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("business", business);
        // SDToolName.PLUGIN_PRINT identifies this tool to handleToolInvocation. The leading
        // newline and the text after it are passed unchanged.
        return handleToolInvocation(SDToolName.PLUGIN_PRINT, params, "\n插件打印模板内容...");
    }

    @ToolMapping(description = "采购合同生成付款协议,业务插件")
    public Object getCtpu2PaymentContext(@Param(description = "拿到用户的所有描述文字") String input,
                                        @Param(description = "从用户的话术中获取到用户想做的业务") String business) throws IOException {
        // From here on, each tool keys its map with input and business, not billname.
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("business", business);
        // The constant is spelled CTPU2PAYMENY, and the call must use that exact enum name.
        return handleToolInvocation(SDToolName.CTPU2PAYMENY, params, "\n采购合同生成付款协议模板内容...");
    }

    @ToolMapping(description = "采购合同变更增加删行校验及分摊规则")
    public Object getCtpu4DeleteRowContext(@Param(description = "拿到用户的所有描述文字") String input,
                                        @Param(description = "从用户的话术中获取到用户想做的业务") String business) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("business", business);
        // Only the enum constant and the text differ from the neighbouring tools. The map-building
        // steps are identical.
        return handleToolInvocation(SDToolName.CTPU4DELETEROW, params, "\n采购合同变更增加删行校验及分摊规则模板内容...");
    }

    @ToolMapping(description = "采购合同，到货期限，预警，后台任务部署，后台任务注册")
    public Object getCtpuSendWarningContext(@Param(description = "拿到用户的所有描述文字") String input,
                                        @Param(description = "从用户的话术中获取到用户想做的业务") String business) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("business", business);
        // The description lists several comma-separated topics, so this single tool is the match
        // for any of them.
        return handleToolInvocation(SDToolName.CTPUSENDWARNING, params, "\n采购合同发送到货期限预警模板内容...");
    }

    @ToolMapping(description = "采购合同，进度确认单")
    public Object getCtpu2ProcoContext(@Param(description = "拿到用户的所有描述文字") String input,
                                      @Param(description = "从用户的话术中获取到用户想做的业务") String business) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("business", business);
        // The constant is spelled CTPU2PROCON even though the method name ends in Proco.
        return handleToolInvocation(SDToolName.CTPU2PROCON, params, "\n采购合同生成进度确认单模板内容...");
    }

    @ToolMapping(description = "列表页展示子表详情")
    public Object getListShowCardContext(@Param(description = "拿到用户的所有描述文字") String input,
                                       @Param(description = "从用户的话术中获取到用户想做的业务") String business) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("business", business);
        // Adding a tool means a new SDToolName constant and a new method shaped like this one.
        return handleToolInvocation(SDToolName.LISTSHOWCARD, params, "\n列表页展示子表详情模板内容...");
    }
}
