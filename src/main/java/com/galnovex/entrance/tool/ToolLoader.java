/*
 * Registers the Tool beans from the Solon application context with the given ToolManager, skips
 * ExtensibleTool beans, and prints progress to the console.
 */
package com.galnovex.entrance.tool;

import com.galnovex.entrance.tool.ext.ExtensibleTool;

import java.util.List;

import org.noear.solon.Solon;
import org.noear.solon.core.AppContext;

/**
 * 工具加载器 - 扫描并注册普通工具到ToolManager
 */
public class ToolLoader {

    /**
     * 扫描并加载工具
     */
    public static void loadTools(ToolManager toolManager) {
        // 使用Solon的上下文获取所有Tool类型的bean
        AppContext context = Solon.context();
        // Without a context nothing is registered, and the failure is only printed, not thrown.
        if(context != null) {
            List<Tool> toolList = context.getBeansOfType(Tool.class);

            // This count includes extensible tools, which the loop then skips.
            System.out.println("ToolLoader扫描到的工具实现类数量: " + toolList.size());

            // 注册普通工具（非ExtensibleTool）
            for(Tool tool : toolList) {
                if(!(tool instanceof ExtensibleTool)) {
                    toolManager.registerTool(tool);
                    System.out.println("已加载基础工具: " + tool.getCode() + " - " + tool.getDescription());
                }
            }
        } else {
            System.err.println("ToolLoader无法获取Solon上下文，工具加载失败");
        }
    }
}
