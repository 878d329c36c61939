/*
 * Supplies reference text for extension work on the MDD framework rule chain. execute joins a
 * leading newline, the content buildAdditionalContent builds from the input, and one Markdown
 * document fetched through the inherited readFileContentFromJar. The bean is registered through
 * Solon's @Component.
 */
package com.galnovex.entrance.tool.impl.ultimate;

import com.galnovex.entrance.enums.ultimate.UltKKToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

/**
 * MDD框架规则链扩展开发
 */
@Component
public class MddRuleChainExtendTool extends AbstractExtensibleTool {

    @Override
    public String getCode() {
        return UltKKToolName.MDD_RULE_CHAIN.getCode();
    }

    @Override
    public String getDescription() {
        return "MDD框架规则链扩展开发";
    }

    @Override
    protected void defineParameters() {

    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        return null;
    }

    @Override
    public String getAuthor() {
        return "author_b";
    }

    @Override
    public String execute(ToolInput input) throws IOException, SQLException {
        // 读取相关文档
        StringBuilder docsContent = new StringBuilder("\n");
        // 获取初始化内容
        String additionalContent = buildAdditionalContent(input, "input");
        docsContent.append(additionalContent);
        // The path is getUltimatePrefix() plus the document name, and the builder joins the
        // document to the input text with no separator.
        docsContent.append(readFileContentFromJar(getUltimatePrefix() + "MDD框架规则链扩展开发.md"));
        return docsContent.toString();
    }
}
