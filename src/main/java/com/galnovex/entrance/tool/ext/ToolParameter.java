/*
 * Describes one tool argument, built through the Lombok builder. required defaults to false and
 * defaultValue to null unless they are set.
 */
package com.galnovex.entrance.tool.ext;

import lombok.Builder;
import lombok.Getter;

/**
 * 扩展工具参数定义
 */
@Getter
@Builder
public class ToolParameter {
    private String name;
    private String description;
    private Class<?> type;
    private boolean required;
    private Object defaultValue;
}
