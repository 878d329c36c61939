/*
 * Keeps a per-tool invocation count keyed by tool name in one lazily created process-wide
 * instance, together with a cache of each tool's code and description. Counting and setting create
 * the counter on first use and fill the cache. Tool info is resolved from ToolManager first, then
 * from ExtensibleToolManager, and otherwise from a placeholder. getAllCounts reports the counts
 * under "code - description" labels.
 */
package com.galnovex.entrance.tool;

import com.galnovex.entrance.tool.ext.ExtensibleTool;
import com.galnovex.entrance.tool.ext.ExtensibleToolManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import lombok.Getter;

/**
 * 工具调用计数器，用于统计和管理工具调用次数
 */
public class ToolInvocationCounter {

    private static ToolInvocationCounter instance;

    // 使用ConcurrentHashMap确保线程安全
    private final Map<String, AtomicLong> toolInvocationCount = new ConcurrentHashMap<>();

    // 使用ConcurrentHashMap存储工具信息映射，提高线程安全性
    private final Map<String, ToolInfo> toolInfoMap = new ConcurrentHashMap<>();

    private ToolInvocationCounter() {
        // 私有构造函数，防止外部实例化
    }

    /**
     * 获取单例实例
     */
    public static synchronized ToolInvocationCounter getInstance() {
        if (instance == null) {
            instance = new ToolInvocationCounter();
        }
        return instance;
    }

    /**
     * 增加指定工具的调用次数
     * @param toolName 工具名称
     */
    public void incrementCount(String toolName) {
        // computeIfAbsent creates the counter atomically, so concurrent first calls for one name
        // still count every call. The cache check below is not atomic, but racing threads only
        // compute and store the info twice.
        toolInvocationCount.computeIfAbsent(toolName, k -> new AtomicLong(0)).incrementAndGet();

        // 确保工具信息被缓存
        if (!toolInfoMap.containsKey(toolName)) {
            // A name unknown to both managers is cached as the placeholder. It stays that way even
            // if the tool registers later, because getToolInfo returns cached entries first.
            ToolInfo toolInfo = getToolInfo(toolName);
            toolInfoMap.put(toolName, toolInfo);
        }
    }

    /**
     * 设置指定工具的调用次数
     * @param toolName 工具名称
     * @param count 调用次数
     */
    public void setCount(String toolName, Long count) {
        // 确保工具存在于Map中
        toolInvocationCount.computeIfAbsent(toolName, k -> new AtomicLong(0)).set(count);

        // 如果工具信息还未缓存，也进行缓存
        if (!toolInfoMap.containsKey(toolName)) {
            ToolInfo toolInfo = getToolInfo(toolName);
            toolInfoMap.put(toolName, toolInfo);
        }
    }

    /**
     * 获取所有工具的调用统计信息
     * @return Map包含工具显示名称和对应的调用次数
     */
    public Map<String, Long> getAllCounts() {
        // Labels can collide: every unknown name maps to "未知 - 未知工具", so all such names share one
        // entry that holds whichever count is put last.
        Map<String, Long> result = new ConcurrentHashMap<>();
        toolInvocationCount.forEach((toolName, count) -> {
            ToolInfo toolInfo = getToolInfo(toolName);
            String displayName = toolInfo.getDisplayName();
            result.put(displayName, count.get());
        });
        return result;
    }

    /**
     * 获取特定工具的信息
     * @param toolName 工具名称
     * @return ToolInfo对象，包含工具代码和描述
     */
    public ToolInfo getToolInfo(String toolName) {
        // 如果已经缓存了工具信息，直接返回
        if (toolInfoMap.containsKey(toolName)) {
            return toolInfoMap.get(toolName);
        }

        // 从ToolManager或ExtensibleToolManager中查找工具
        Tool tool = ToolManager.getInstance().getTool(toolName);
        if (tool != null) {
            return new ToolInfo(tool.getCode(), tool.getDescription());
        }

        // 如果在基础工具中找不到，尝试从扩展工具中查找
        ExtensibleTool extTool = ExtensibleToolManager.getInstance().getExtensibleTool(toolName);
        if (extTool != null) {
            return new ToolInfo(extTool.getCode(), extTool.getDescription());
        }

        // 如果都找不到，返回默认值
        return new ToolInfo("未知", "未知工具");
    }

    /**
     * 重置所有计数
     */
    public void resetAllCounts() {
        // Counters are set to zero rather than removed, so every tool seen so far still appears in
        // getAllCounts with a count of 0.
        toolInvocationCount.forEach((toolName, count) -> count.set(0));
    }

    /**
     * 重置特定工具的计数
     * @param toolName 工具名称
     */
    public void resetCount(String toolName) {
        AtomicLong count = toolInvocationCount.get(toolName);
        // A name that was never counted is ignored rather than added.
        if (count != null) {
            count.set(0);
        }
    }

    /**
     * 工具信息内部类
     */
    public static class ToolInfo {
        @Getter
        private final String code;
        @Getter
        private final String description;

        public ToolInfo(String code, String description) {
            this.code = code;
            this.description = description;
        }

        /**
         * For example, code foo with description bar yields "foo - bar".
         */
        public String getDisplayName() {
            return getCode() + " - " + getDescription();
        }
    }
}
