package com.galnovex.entrance.extmcp.premium;

import org.noear.solon.ai.mcp.server.annotation.McpServerEndpoint;

/**
 * AI示例能力
 *
 */

@McpServerEndpoint(name = "mcp-premium-ext", sseEndpoint = "/mcp/sse/ext", heartbeatInterval = "60s")
public class ExtPremiumController {
    //  TODO 此处可添加更多自定义MCP Tool
}
