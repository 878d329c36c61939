/*
 * Holds tool arguments by name in a HashMap, and getParameter returns null both for an absent name
 * and for a stored null.
 */
package com.galnovex.entrance.tool;

import java.util.HashMap;
import java.util.Map;

/**
 * 工具输入参数
 */
public class ToolInput {

    // 允许空值：控制器会放入为null的参数
    private final Map<String, Object> parameters = new HashMap<>();

    /**
     * Setting the same name again replaces the earlier value.
     */
    public void setParameter(String name, Object value) {
        parameters.put(name, value);
    }

    public Object getParameter(String name) {
        return parameters.get(name);
    }

    @Override
    public String toString() {
        return parameters.toString();
    }
}
