/*
 * Gathers the premium edition's MCP server endpoint providers, each injected by Solon under its
 * bean name, and exposes them through Lombok-generated getters so other components can reach every
 * premium endpoint from one place.
 */
package com.galnovex.entrance.config;

import lombok.Getter;

import org.noear.solon.ai.mcp.server.McpServerEndpointProvider;
import org.noear.solon.annotation.Component;
import org.noear.solon.annotation.Inject;

/**
 * Field suffixes don't always echo the bean names: serverEndpointProvider_ROOT is bound to
 * mcp-premium-ext, serverEndpointProvider_SDYuyy to mcp-sdteam and serverEndpointProvider_GD to
 * mcp-gdyonyou, so look up providers by the injection value.
 */
@Component
@Getter
public class PremiumEndpointConfig extends AbstractEndpointConfig {
    //ROOT
    @Inject("mcp-premium-ext")
    private McpServerEndpointProvider serverEndpointProvider_ROOT;

    //ZLHY
    @Inject(value = "mcp-zlhy")
    private McpServerEndpointProvider serverEndpointProvider_ZLHY;

    //BF
    @Inject(value = "mcp-bf")
    private McpServerEndpointProvider serverEndpointProvider_BF;

    //SCBU
    @Inject(value = "mcp-scbu")
    private McpServerEndpointProvider serverEndpointProvider_SCBU;

    //SD
    @Inject(value = "mcp-sd")
    private McpServerEndpointProvider serverEndpointProvider_SD;

    //ZB1
    @Inject(value = "mcp-zb1")
    private McpServerEndpointProvider serverEndpointProvider_ZB1;

    //BUSINESS
    @Inject(value = "mcp-business")
    private McpServerEndpointProvider serverEndpointProvider_BUSINESS;

    //SDLibin
    @Inject(value = "mcp-sdlibin")
    private McpServerEndpointProvider serverEndpointProvider_SDLibin;

    //SDYuyy
    @Inject(value = "mcp-sdteam")
    private McpServerEndpointProvider serverEndpointProvider_SDYuyy;

    //GD
    @Inject(value = "mcp-gdyonyou")
    private McpServerEndpointProvider serverEndpointProvider_GD;

}
