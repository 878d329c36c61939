/*
 * Copies tools into the ultimate ROOT endpoint after loading ends. initializeTools sends two
 * source providers through addToolsToRootEndpoint, which adds every tool of a provider to the
 * provider returned by getServerEndpointProvider_ROOT(). It relies on the injected config being
 * present when the callback runs.
 */
package com.galnovex.entrance.tool.init;

import com.galnovex.entrance.config.UltimateEndpointConfig;

import java.util.Collection;

import org.noear.solon.ai.chat.tool.FunctionTool;
import org.noear.solon.ai.mcp.server.McpServerEndpointProvider;
import org.noear.solon.annotation.Component;
import org.noear.solon.annotation.Inject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 旗舰版工具初始化服务
 * 负责为旗舰版的各个端点添加工具
 */
@Component
public class UltimateToolInitializationService extends AbstractInitializationService {
    
    private static final Logger logger = LoggerFactory.getLogger(UltimateToolInitializationService.class);
    
    @Inject
    private UltimateEndpointConfig ultimateEndpointConfig;

    @Override
    protected void initializeTools() {
        // 为旗舰版扩展端点添加工具
        addToolsToRootEndpoint(ultimateEndpointConfig.getServerEndpointProvider_SDLIZH6());
        
        // 为 sdUlt 通用端点添加工具
        addToolsToRootEndpoint(ultimateEndpointConfig.getServerEndpointProvider_sdUlt());
    }

    /**
     * 将工具添加到 ROOT 端点
     * @param provider 源工具提供商
     */
    private void addToolsToRootEndpoint(McpServerEndpointProvider provider) {
        // 获取源端点的工具
        Collection<FunctionTool> tools = provider.getTools();
        
        // 将工具添加到 root 端点
        for (FunctionTool tool : tools) {
            // Each add has its own try block, so one failure is logged and skipped; with providers
            // of four and five tools, nine adds are attempted.
            try {
                ultimateEndpointConfig.getServerEndpointProvider_ROOT().addTool(tool);
                logger.info("成功添加工具到 mcp-root-ext 端点");
            } catch (Exception e) {
                logger.warn("添加工具到 mcp-root-ext 端点时出现异常: {}", e.getMessage());
            }
        }
        
        // The count is tools.size() from before the loop, so it includes any adds that failed.
        logger.info("尝试将 {} 个工具从 {} 添加到 mcp-root-ext 端点", 
                   tools.size(), provider.getClass().getSimpleName());
    }
}
