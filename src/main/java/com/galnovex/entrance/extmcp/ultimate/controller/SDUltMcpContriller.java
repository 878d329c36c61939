/*
 * Exposes two MCP tools on its own SSE endpoint. Each method copies its arguments into a new map
 * and passes it, with an SDUltToolName code, to the inherited handleToolInvocation. The codes
 * SQL_QUERY_COMMON and SET_CELL_STYLE are the values that SqlQueryCommonResultTool and
 * SetCellStyleTool return from getCode.
 */
package com.galnovex.entrance.extmcp.ultimate.controller;

import com.galnovex.entrance.BaseController;
import com.galnovex.entrance.enums.ultimate.SDUltToolName;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.noear.solon.ai.annotation.ToolMapping;
import org.noear.solon.ai.mcp.server.annotation.McpServerEndpoint;
import org.noear.solon.annotation.Param;

/**
 * A separate endpoint name and SSE path keep these tools apart from the sdlizh6 endpoint.
 */
@McpServerEndpoint(name = "mcp-sdUlt", sseEndpoint = "/mcp/sse/sdUlt")
public class SDUltMcpContriller extends BaseController {

    @ToolMapping(description = "原生sql查询并返回通用查询结果集")
    public Object sqlQueryCommonResult(@Param(description = "拿到用户的所有描述文字") String input,
                                       @Param(description = "sql语句") String sqlStr) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        // The "sqlStr" key matches the optional parameter that SqlQueryCommonResultTool declares.
        params.put("sqlStr", sqlStr);
        return handleToolInvocation(SDUltToolName.SQL_QUERY_COMMON, params,
                "\n默认工具示例内容...");
    }

    /**
     * Only "input" is sent. SetCellStyleTool declares no parameters.
     */
    @ToolMapping(description = "询价定标单调价百分比字段超过50%是显示为红色")
    public Object setFormCellStyle(@Param(description = "拿到用户的所有描述文字") String input) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        return handleToolInvocation(SDUltToolName.SET_CELL_STYLE, params,
                "\n默认工具示例内容...");
    }
}
