package com.galnovex.entrance.tool.ext;

import com.galnovex.entrance.tool.Tool;

/**
 * 扩展工具基接口
 * 所有可扩展的自定义工具都应实现此接口
 * 提供了工具元数据的默认值
 *
 */
public interface ExtensibleTool extends Tool {

    /**
     * 获取工具分类
     * 用于在工具界面中分组显示
     *
     * @return 工具分类，默认为"通用工具"
     */
    default String getCategory() {
        // Tools that do not override this all fall into one group. Category lookups match this
        // exact string.
        return "通用工具";
    }

    /**
     * 获取工具版本
     *
     * @return 工具版本号，默认为"1.0.0"
     */
    default String getVersion() {
        return "1.0.0";
    }

    /**
     * 获取工具作者
     *
     * @return 工具作者，默认为"unknown"
     */
    default String getAuthor() {
        return "unknown";
    }

    /**
     * 工具是否启用
     *
     * @return 是否启用，默认为true
     */
    default boolean isEnabled() {
        // The manager only reports this flag in getToolDetail and never filters on it.
        return true;
    }

    /**
     * 获取使用示例
     *
     * @return 工具使用示例文本
     */
    default String getUsageExample() {
        return "请提供相关参数以使用此工具";
    }
}
