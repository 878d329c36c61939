package com.galnovex.entrance;

import com.galnovex.entrance.enums.ToolEnum;
import com.galnovex.entrance.tool.ToolInvocationHandler;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.smartboot.http.common.utils.StringUtils;

/**
 * 基础控制器：提供工具调用的公共逻辑
 */
public class BaseController {
    
    private static final Logger logger = LoggerFactory.getLogger(BaseController.class);
    
    /**
     * 处理工具调用结果
     *
     * @param toolEnum 工具枚举
     * @param params 工具参数
     * @return 工具调用结果
     */
    public Object handleToolInvocation(ToolEnum toolEnum, Map<String, Object> params) {
        return handleToolInvocation(toolEnum, params, "暂无该工具内容");
    }

    /**
     * 处理工具调用结果
     *
     * @param toolEnum 工具枚举
     * @param params 工具参数
     * @param defaultContent 工具调用失败结果
     * @return 工具调用结果
     */
    public Object handleToolInvocation(ToolEnum toolEnum, Map<String, Object> params, String defaultContent) {
        try {
            // Only whether a fallback is present is logged, not its text; defaultContent may be
            // null and is then returned as is.
            logger.debug("处理工具调用: {}，使用备用内容: {}", toolEnum.getCode(), defaultContent != null);
            
            Object result = ToolInvocationHandler.invokeTool(toolEnum.getCode(), params);
            // A null result or one whose toString() is blank counts as a miss. Both this and any
            // exception fall through to defaultContent, so callers never see the exception.
            if (result != null && !StringUtils.isBlank(result.toString())) {
                logger.debug("工具调用成功: {}", toolEnum.getCode());
                return result;
            }
        } catch (Exception e) {
            logger.error("工具调用失败: " + toolEnum.getCode(), e);
        }
        
        logger.debug("使用备用内容返回结果");
        
        return defaultContent;
    }

    private void findPremiumBillNameByInput(Map<String, Object> params) {
        if (params.containsKey("userAllInput") && params.get("userAllInput") != null) {
            return;
        }
    }
}
