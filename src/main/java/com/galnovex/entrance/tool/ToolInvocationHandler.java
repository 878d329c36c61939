package com.galnovex.entrance.tool;

import com.galnovex.entrance.enums.ToolEnum;
import com.galnovex.entrance.tool.exception.BusinessException;
import com.galnovex.entrance.tool.exception.DatabaseConnectionException;
import com.galnovex.entrance.tool.ext.ExtensibleToolManager;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 工具调用处理器
 * 用于处理工具的调用请求，包括参数处理和结果返回
 */
public class ToolInvocationHandler {

    private static final Logger logger = LoggerFactory.getLogger(ToolInvocationHandler.class);

    /**
     * 调用指定工具
     * @param toolName 工具名称
     * @param params 参数列表
     * @return 执行结果
     * @throws Exception 执行异常
     */
    public static Object invokeTool(String toolName, Map<String, Object> params) throws Exception {
        // A blank name and an unknown tool both throw before the try block, so these errors
        // propagate instead of being turned into a reply.
        if (toolName == null || toolName.trim().isEmpty()) {
            logger.warn("工具名称为空");
            throw new IllegalArgumentException("工具名称不能为空");
        }

        // 获取工具实例
        Tool tool = ToolManager.getInstance().getTool(toolName);
        // Base tools take precedence; an extensible tool with the same code is reached only when
        // no base tool matches.
        if (tool == null) {
            // 如果在ToolManager中找不到，尝试在ExtensibleToolManager中查找
            tool = ExtensibleToolManager.getInstance().getExtensibleTool(toolName);
        }

        if (tool == null) {
            logger.warn("未找到工具: {}", toolName);
            throw new IllegalArgumentException("未找到指定的工具: " + toolName);
        }

        logger.info("开始执行工具: {}", toolName);

        // The count is incremented before execution, so failed runs are counted too.
        try {
            // 增加工具调用计数
            ToolInvocationCounter.getInstance().incrementCount(toolName);

            // 创建工具输入
            ToolInput toolInput = new ToolInput();

            // 设置参数
            if (params != null && !params.isEmpty()) {
                // A null or empty map leaves the input without parameters.
                params.forEach(toolInput::setParameter);
            }

            // 执行工具
            Object result = tool.execute(toolInput);
            logger.info("工具执行成功: {}", toolName);

            return result;
        } catch (Exception e) {
            logger.error("工具执行失败: {}", toolName, e);
            // These two exception types become a text reply instead of propagating. Any other
            // exception is rethrown, so the caller can tell a failure from a tool that returned
            // null.
            if (e instanceof BusinessException) {
                return "停止继续往下走，让用户补全信息：" + e.getMessage();
            } else if (e instanceof DatabaseConnectionException) {
                return "停止继续往下走，让用户检查数据库(DESIGN)连接是否正常";
            }
            throw e;
        }
    }

    /**
     * 带枚举类型参数的调用方法
     * @param toolEnum 工具枚举
     * @param params 参数列表
     * @return 执行结果
     * @throws Exception 执行异常
     */
    public static Object invokeTool(ToolEnum toolEnum, Map<String, Object> params) throws Exception {
        return invokeTool(toolEnum.getCode(), params);
    }
}
