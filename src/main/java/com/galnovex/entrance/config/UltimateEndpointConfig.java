/*
 * Holds the ultimate edition's MCP server endpoint providers, injected by bean name and read
 * through Lombok getters, on the same pattern as the premium configuration.
 */
package com.galnovex.entrance.config;

import lombok.Getter;

import org.noear.solon.ai.mcp.server.McpServerEndpointProvider;
import org.noear.solon.annotation.Component;
import org.noear.solon.annotation.Inject;

/**
 * The mixed-case bean mcp-sdUlt yields the getter getServerEndpointProvider_sdUlt.
 */
@Component
@Getter
public class UltimateEndpointConfig extends AbstractEndpointConfig{
    //ROOT
    @Inject("mcp-ultimate-ext")
    private McpServerEndpointProvider serverEndpointProvider_ROOT;

    //mcp-sdlizh6
    @Inject("mcp-sdlizh6")
    private McpServerEndpointProvider serverEndpointProvider_SDLIZH6;

    //mcp-sdUlt
    @Inject("mcp-sdUlt")
    private McpServerEndpointProvider serverEndpointProvider_sdUlt;

}
