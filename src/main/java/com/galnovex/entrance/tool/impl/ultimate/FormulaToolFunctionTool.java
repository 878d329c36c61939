/*
 * Registers a Solon component tool whose execute method builds a Markdown guide to formula
 * functions. The guide holds, in this order, a leading newline, extra content built from the input
 * with the key "input", a fixed overview section, and the text of two Markdown files read from the
 * jar under the ultimate prefix. The parameter hook defines nothing, and execute is overridden to
 * assemble the text directly.
 */
package com.galnovex.entrance.tool.impl.ultimate;

import com.galnovex.entrance.enums.ultimate.UltKKToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

@Component
public class FormulaToolFunctionTool extends AbstractExtensibleTool {
    
    @Override
    public String getCode() {
        // The tool code comes from the FORMULA_FUNCTION enum constant, so it stays in step with
        // that enum.
        return UltKKToolName.FORMULA_FUNCTION.getCode();
    }
    
    @Override
    public String getDescription() {
        return "公式函数开发";
    }
    
    @Override
    public String getAuthor() {
        return "devuser";
    }
    
    @Override
    protected void defineParameters() {
    
    }
    
    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        return null;
    }
    
    @Override
    public String execute(ToolInput input) throws IOException, SQLException {
        StringBuilder docsContent = new StringBuilder();
        
        docsContent.append("\n");
        
        // The inherited builder's output goes ahead of the fixed guide text.
        docsContent.append(buildAdditionalContent(input,"input"));
        
        // 公式函数操作说明
        docsContent.append("## 公式函数操作说明\n");
        docsContent.append("## 概述   \n\n公式是YonBip中很常用的功能，有很多场景都会使用，公式可以用来计算，字符串处理，查实体，调用前端脚本等能力，具体可应用到页面字段计算以及取值、页面规则判断、业务流过滤条件、打印模板取值等等一系列场景。\n\n"
                + "以下是公式使用说明和一些示例参考，尽量以最新版的为准。\n");

        
        // 读取公式基础函数说明
        String basicFunctionsPath = getUltimatePrefix() + "公式使用基本函数说明及常见问题.md";
        // The basic-function notes are appended before the example cases, so readers see the
        // reference material before the examples.
        String basicFunctionsContent = readFileContentFromJar(basicFunctionsPath);
        docsContent.append(basicFunctionsContent);
        
        // 读取公式函数说明类案例
        String functionExamplesPath = getUltimatePrefix() + "公式函数说明类案例.md";
        String functionExamplesContent = readFileContentFromJar(functionExamplesPath);
        docsContent.append(functionExamplesContent);
        
        return docsContent.toString();
    }
}
