package com.galnovex.entrance.extmcp.ultimate;

import org.noear.solon.ai.mcp.server.annotation.McpServerEndpoint;

/**
 * 扩展业务里mcp的平台统一入口
 */
@McpServerEndpoint(name = "mcp-ultimate-ext", sseEndpoint = "/mcp/sse/ultimate/ext" , heartbeatInterval = "60s")
public class ExtUltimateController  {
}
