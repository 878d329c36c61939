/*
 * Exposes seven MCP tools over the SSE endpoint declared below. Each tool method copies its string
 * arguments into a new map under fixed keys. It then passes that map, an SDLizh6ToolName code and
 * the same trailing text to handleToolInvocation, which it inherits from BaseController. The code
 * selects the tool. Each implementation class under impl/sd returns its own code from getCode, so
 * the code passed here must match that value.
 */
package com.galnovex.entrance.extmcp.ultimate.controller;

import com.galnovex.entrance.BaseController;
import com.galnovex.entrance.enums.ultimate.SDLizh6ToolName;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.noear.solon.ai.annotation.ToolMapping;
import org.noear.solon.ai.mcp.server.annotation.McpServerEndpoint;
import org.noear.solon.annotation.Param;

/**
 * The name and sseEndpoint identify this server to MCP clients. They differ from the other
 * endpoints, so each endpoint class is reached on its own path.
 */
@McpServerEndpoint(name = "mcp-sdlizh6", sseEndpoint = "/mcp/sse/sdlizh6")
public class SDMcpLizh6Contriller extends BaseController {


    /**
     * The ToolMapping description and the Param descriptions are the text an MCP client sees when
     * it picks the tool and fills its arguments.
     */
    @ToolMapping(description = "付款单付款计划参照过滤")
    public Object payplanRefFilter(@Param(description = "拿到用户的所有描述文字") String input,
                                  @Param(description = "拿到用户的所有描述文字") String htid) throws IOException {
        // Map keys must match the names the tool reads with getParameter. PayplanRefFilterTool
        // declares and reads "htid", so renaming the key on only one side leaves that value unset.
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("htid", htid);
        return handleToolInvocation(SDLizh6ToolName.PAYPLAN_REFFILTER, params,
                "\n默认工具示例内容...");
    }

    /**
     * The "usercode" key matches the required parameter that BipSSOLoadTool declares and reads. A
     * null usercode still goes into the map as a null value.
     */
    @ToolMapping(description = "BIP单点登录")
    public Object BIPSSOLoad(@Param(description = "拿到用户的所有描述文字") String input,
                                   @Param(description = "拿到用户的所有描述文字") String usercode) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("usercode", usercode);
        return handleToolInvocation(SDLizh6ToolName.BIPSSOLOAD, params,
                "\n默认工具示例内容...");
    }

    /**
     * Only "input" is forwarded. Tools declaring no parameters of their own need nothing else in
     * the map.
     */
    @ToolMapping(description = "sm4加密")
    public Object sm4Encrypt(@Param(description = "拿到用户的所有描述文字") String input) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        return handleToolInvocation(SDLizh6ToolName.SM4ENCRYPT, params,
                "\n默认工具示例内容...");
    }

    @ToolMapping(description = "bip调度任务")
    public Object bipTask(@Param(description = "拿到用户的所有描述文字") String input) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        return handleToolInvocation(SDLizh6ToolName.BIPTASK, params,
                "\n默认工具示例内容...");
    }

    @ToolMapping(description = "客户维护上级客户时维护处理客户关系")
    public Object custRelationship(@Param(description = "拿到用户的所有描述文字") String input) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        return handleToolInvocation(SDLizh6ToolName.CUSTRELATIONSHIP, params,
                "\n默认工具示例内容...");
    }

    @ToolMapping(description = "友费控移动端扩展说明")
    public Object znbzbxAppExtend(@Param(description = "拿到用户的所有描述文字") String input) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        return handleToolInvocation(SDLizh6ToolName.ZNBZBXAPPEXTEND, params,
                "\n默认工具示例内容...");
    }

    /**
     * Follows the same pattern as the methods above. To add a tool, add an SDLizh6ToolName code, a
     * method like this one and a component whose getCode returns that code.
     */
    @ToolMapping(description = "字符字段超链接及单据跳转")
    public Object fieldJump(@Param(description = "拿到用户的所有描述文字") String input) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        return handleToolInvocation(SDLizh6ToolName.FIELDJUMP, params,
                "\n默认工具示例内容...");
    }
}
