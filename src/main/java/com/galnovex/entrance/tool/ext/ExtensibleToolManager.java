/*
 * Process-wide registry of ExtensibleTool instances keyed by their code.
 * scanAndRegisterExtensibleTools takes every ExtensibleTool bean from the Solon application
 * context and passes each one to registerExtensibleTool. Lookups, category filters and detail maps
 * then read that shared ConcurrentHashMap, so tools registered later show up in later queries.
 */
package com.galnovex.entrance.tool.ext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.noear.solon.Solon;
import org.noear.solon.core.AppContext;

/**
 * 扩展工具管理器
 * 负责管理扩展工具的注册和查询
 *
 */
public class ExtensibleToolManager {
    /**
     * Created lazily by getInstance. Because that method is synchronized, concurrent first calls
     * cannot build two instances.
     */
    private static ExtensibleToolManager instance;

    // 扩展工具
    private Map<String, ExtensibleTool> extensibleTools;

    private ExtensibleToolManager() {
        // 使用线程安全的Map实现
        extensibleTools = new ConcurrentHashMap<>();
    }

    public static synchronized ExtensibleToolManager getInstance() {
        if (instance == null) {
            instance = new ExtensibleToolManager();
        }
        return instance;
    }

    /**
     * 注册扩展工具
     * @param tool 扩展工具实现
     */
    public void registerExtensibleTool(ExtensibleTool tool) {
        // Entries are keyed by getCode, so a tool whose code is already registered replaces the
        // earlier one. ConcurrentHashMap rejects null keys, so a tool with a null code throws
        // NullPointerException here.
        extensibleTools.put(tool.getCode(), tool);
        System.out.println("注册扩展工具: " + tool.getCode() + " - " + tool.getDescription() + " - 作者:" + tool.getAuthor());
    }

    /**
     * 获取扩展工具
     * @param code 工具代码
     * @return 扩展工具实现，如果不存在则返回null
     */
    public ExtensibleTool getExtensibleTool(String code) {
        return extensibleTools.get(code);
    }

    /**
     * 获取所有扩展工具
     * @return 所有扩展工具
     */
    public Collection<ExtensibleTool> getAllExtensibleTools() {
        // Returns the map's live values view rather than a copy, so it reflects registrations made
        // after the call.
        return extensibleTools.values();
    }

    /**
     * 按分类获取扩展工具
     * @param category 工具分类
     * @return 该分类下的所有扩展工具
     */
    public List<ExtensibleTool> getToolsByCategory(String category) {
        List<ExtensibleTool> result = new ArrayList<>();
        for (ExtensibleTool tool : extensibleTools.values()) {
            // Matching is exact and case-sensitive. A null category argument matches no tool,
            // because equals(null) is false.
            if (tool.getCategory().equals(category)) {
                result.add(tool);
            }
        }
        return result;
    }

    /**
     * 获取所有工具分类
     * @return 所有不重复的工具分类
     */
    public Set<String> getAllCategories() {
        Set<String> categories = new HashSet<>();
        for (ExtensibleTool tool : extensibleTools.values()) {
            // The set collapses tools that share a category, so three tools in two categories give
            // two entries.
            categories.add(tool.getCategory());
        }
        return categories;
    }

    /**
     * 获取工具详细信息
     * @param code 工具代码
     * @return 工具详细信息Map，如果不存在则返回null
     */
    public Map<String, Object> getToolDetail(String code) {
        ExtensibleTool tool = extensibleTools.get(code);
        if (tool == null) {
            return null;
        }

        // Each call builds a new map with seven keys read from the tool's metadata getters, so
        // callers can change it without touching the registry.
        Map<String, Object> detail = new HashMap<>();
        detail.put("code", tool.getCode());
        detail.put("description", tool.getDescription());
        detail.put("category", tool.getCategory());
        detail.put("version", tool.getVersion());
        detail.put("author", tool.getAuthor());
        detail.put("enabled", tool.isEnabled());
        detail.put("usageExample", tool.getUsageExample());

        return detail;
    }

    /**
     * 加载和注册扩展工具
     * 通过IOC查找所有ExtensibleTool接口的实现类并注册
     */
    public void scanAndRegisterExtensibleTools() {
        AppContext context = Solon.context();
        // When no context is available, nothing is registered and only an error line is printed.
        if (context != null) {
            List<ExtensibleTool> toolList = context.getBeansOfType(ExtensibleTool.class);
            System.out.println("扫描到的扩展工具实现类数量: " + toolList.size());

            for (ExtensibleTool tool : toolList) {
                registerExtensibleTool(tool);
            }
        } else {
            System.err.println("无法获取Solon上下文，扩展工具扫描失败");
        }
    }
}
