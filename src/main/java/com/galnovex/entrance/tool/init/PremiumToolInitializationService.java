/*
 * Copies tools into the premium ROOT endpoint once loading ends. initializeTools passes nine
 * source providers in turn to addToolsToRootEndpoint, which reads each provider's tools and adds
 * them one by one to the provider returned by getServerEndpointProvider_ROOT(). The injected
 * config must be set before the load-end callback fires.
 */
package com.galnovex.entrance.tool.init;

import com.galnovex.entrance.config.PremiumEndpointConfig;

import java.util.Collection;

import org.noear.solon.ai.chat.tool.FunctionTool;
import org.noear.solon.ai.mcp.server.McpServerEndpointProvider;
import org.noear.solon.annotation.Component;
import org.noear.solon.annotation.Inject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 标准版工具初始化服务
 * 负责为标准版的各个端点添加工具
 */
@Component
public class PremiumToolInitializationService extends AbstractInitializationService {
    
    private static final Logger logger = LoggerFactory.getLogger(PremiumToolInitializationService.class);
    
    @Inject
    private PremiumEndpointConfig premiumEndpointConfig;

    /**
     * Runs once per load-end callback, after the shared scan. A null provider makes getTools throw
     * a NullPointerException, and that exception stops the remaining providers.
     */
    @Override
    protected void initializeTools() {
        // 为标准版 BF 端点添加工具
        addToolsToRootEndpoint(premiumEndpointConfig.getServerEndpointProvider_BF());
        
        // 为标准版 SCBU 端点添加工具
        addToolsToRootEndpoint(premiumEndpointConfig.getServerEndpointProvider_SCBU());

        // 为标准版-特殊 SD 端点添加工具
        addToolsToRootEndpoint(premiumEndpointConfig.getServerEndpointProvider_SD());

        // 为标准版-事中检查 ZLHY 端点添加工具
        addToolsToRootEndpoint(premiumEndpointConfig.getServerEndpointProvider_ZLHY());

        // 为标准版 ZB1 端点添加工具
        addToolsToRootEndpoint(premiumEndpointConfig.getServerEndpointProvider_ZB1());

        // 为标准版-BUSINESS 端点添加工具
        addToolsToRootEndpoint(premiumEndpointConfig.getServerEndpointProvider_BUSINESS());

        // 为标准版 SD 扩展端点添加工具
        addToolsToRootEndpoint(premiumEndpointConfig.getServerEndpointProvider_SDLibin());

        // 为标准版 SD 扩展端点添加工具
        addToolsToRootEndpoint(premiumEndpointConfig.getServerEndpointProvider_SDYuyy());

        // 为标准版 GD 端点添加工具
        addToolsToRootEndpoint(premiumEndpointConfig.getServerEndpointProvider_GD());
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
            // Each addTool is guarded on its own, so a rejected tool is logged with only its
            // message and the loop continues; three tools where the second throws still results in
            // two adds.
            try {
                premiumEndpointConfig.getServerEndpointProvider_ROOT().addTool(tool);
                logger.info("成功添加工具到 mcp-root-ext 端点");
            } catch (Exception e) {
                logger.warn("添加工具到 mcp-root-ext 端点时出现异常: {}", e.getMessage());
            }
        }
        
        // Logged after the loop, and it reports how many tools were attempted, not how many were
        // added. With nine providers of three tools each, this line appears nine times, each with
        // the count 3.
        logger.info("尝试将 {} 个工具从 {} 添加到 mcp-root-ext 端点", 
                   tools.size(), provider.getClass().getSimpleName());
    }
}
