/*
 * Holds the process-wide map from tool code to non-extensible Tool. The map is filled by
 * registerTool, either through ToolLoader or through scanAndRegisterTools, and read by getTool
 * lookups. The singleton is created lazily under a lock, but the map itself is a plain HashMap.
 */
package com.galnovex.entrance.tool;

import com.galnovex.entrance.tool.ext.ExtensibleTool;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.noear.solon.Solon;
import org.noear.solon.core.AppContext;

/**
 * 基础工具管理器
 */
public class ToolManager {

    private static ToolManager instance;
    private Map<String, Tool> tools = new HashMap<>();

    private ToolManager() {
        // 私有构造函数，防止外部实例化
    }

    public static synchronized ToolManager getInstance() {
        if (instance == null) {
            instance = new ToolManager();
        }
        return instance;
    }

    /**
     * 注册基础工具
     */
    public void registerTool(Tool tool) {
        // 不注册ExtensibleTool类型的工具
        if (tool instanceof ExtensibleTool) {
            return;
        }
        // A second tool with the same code replaces the first one.
        tools.put(tool.getCode(), tool);
        System.out.println("注册基础工具: " + tool.getCode() + " - " + tool.getDescription());
    }

    /**
     * 获取基础工具
     */
    public Tool getTool(String name) {
        // Returns null for an unknown code, which ToolInvocationCounter takes as its cue to try
        // ExtensibleToolManager.
        return tools.get(name);
    }

    /**
     * 获取所有基础工具
     */
    public Collection<Tool> getAllTools() {
        // Returns the live values view, so later registrations show up in it.
        return tools.values();
    }

    /**
     * 获取工具描述信息
     */
    public Map<String, String> getToolDescriptions() {
        Map<String, String> descriptions = new HashMap<>();
        for (Tool tool : tools.values()) {
            descriptions.put(tool.getCode(), tool.getDescription());
        }
        return descriptions;
    }

    /**
     * 扫描并注册所有基础工具
     */
    public void scanAndRegisterTools() {
        // 使用Solon的上下文获取所有AbstractTool类型的bean
        AppContext context = Solon.context();
        if(context != null) {
            // 扫描并注册基础工具
            List<AbstractTool> toolList = context.getBeansOfType(AbstractTool.class);
            for(Tool tool : toolList) {
                registerTool(tool);
            }
        } else {
            System.err.println("无法获取Solon上下文，工具扫描失败");
        }
    }
}
