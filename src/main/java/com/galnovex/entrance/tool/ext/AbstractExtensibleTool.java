/*
 * Base for extensible tools that checks a ToolInput against declared parameter definitions before
 * running the subclass's own logic. The constructor calls defineParameters, where subclasses
 * register definitions through addParameter into this instance's map. execute then runs
 * validateInput over that map and calls executeInternal only if no exception was thrown.
 * buildToolInfo formats the metadata getters into a multi-line text block.
 */
package com.galnovex.entrance.tool.ext;

import com.galnovex.entrance.tool.AbstractTool;
import com.galnovex.entrance.tool.ToolInput;

import java.io.IOException;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/**
 * 抽象扩展工具基类
 * 提供扩展工具的通用实现
 *
 */
public abstract class AbstractExtensibleTool extends AbstractTool implements ExtensibleTool {

    // 参数定义缓存
    private Map<String, ToolParameter> parameters = new HashMap<>();

    /**
     * 构造函数
     */
    public AbstractExtensibleTool() {
        // This runs inside the superclass constructor, so an overriding defineParameters executes
        // before the subclass's own field initializers. The parameters map itself is already
        // initialized at this point, so addParameter works here.
        defineParameters();
    }

    /**
     * 定义工具参数
     * 子类可以重写此方法来定义特定的参数
     */
    protected void defineParameters() {
        // 默认实现为空，由子类重写
    }

    /**
     * 添加参数定义
     *
     * @param name 参数名称
     * @param parameter 参数定义
     */
    protected void addParameter(String name, ToolParameter parameter) {
        // A second definition under the same name replaces the first one.
        parameters.put(name, parameter);
    }

    /**
     * 获取参数定义
     *
     * @param name 参数名称
     * @return 参数定义
     */
    protected ToolParameter getParameterDefinition(String name) {
        return parameters.get(name);
    }

    /**
     * 验证输入参数
     * 检查必要参数是否存在
     *
     * @param input 工具输入
     * @throws IllegalArgumentException 如果参数不合法
     */
    protected final void validateInput(ToolInput input) throws IllegalArgumentException {
        // The loop follows HashMap order, so when several parameters are invalid, which one is
        // reported is not fixed.
        for (Map.Entry<String, ToolParameter> entry : parameters.entrySet()) {
            String paramName = entry.getKey();
            ToolParameter paramDef = entry.getValue();

            Object value = input.getParameter(paramName);

            // 检查必填参数
            if (paramDef.isRequired() && (value == null || value.toString().trim().isEmpty())) {
                throw new IllegalArgumentException("参数 [" + paramName + "] 是必填项");
            }

            // 类型检查
            if (value != null && !paramDef.getType().isInstance(value)) {
                throw new IllegalArgumentException("参数 [" + paramName + "] 类型不正确，期望类型: " +
                        paramDef.getType().getSimpleName());
            }
        }
    }

    /**
     * 构建工具信息
     *
     * @return 格式化的工具信息
     */
    protected final String buildToolInfo() {
        StringBuilder info = new StringBuilder();
        info.append("工具编码: ").append(getCode()).append("\n");
        info.append("工具描述: ").append(getDescription()).append("\n");
        info.append("工具分类: ").append(getCategory()).append("\n");
        info.append("工具版本: ").append(getVersion()).append("\n");
        info.append("工具作者: ").append(getAuthor()).append("\n");

        return info.toString();
    }

    @Override
    public String getDescription() {
        // The default description is built from the code, so code "x" yields "扩展工具 - x".
        return "扩展工具 - " + getCode();
    }

    /**
     * 执行工具
     * 在执行前会进行参数验证
     *
     * @param input 工具输入参数
     * @return 工具执行结果
     */
    @Override
    public Object execute(ToolInput input) throws IOException, SQLException {
        // 验证输入参数
        validateInput(input);

        // 调用子类的具体执行逻辑
        return executeInternal(input);
    }

    /**
     * 内部执行方法，由子类实现
     *
     * @param input 工具输入
     * @return 执行结果
     */
    protected abstract Object executeInternal(ToolInput input) throws IOException, SQLException;
}
