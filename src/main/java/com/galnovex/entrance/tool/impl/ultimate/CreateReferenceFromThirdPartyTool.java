/*
 * Answers the tool call for creating a reference whose data source comes from a third-party system
 * by returning guidance text instead of running business logic. The Solon @Component annotation
 * registers it as a managed bean, and execute builds its result only from helpers inherited from
 * AbstractExtensibleTool.
 */
package com.galnovex.entrance.tool.impl.ultimate;

import com.galnovex.entrance.enums.ultimate.UltKKToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

/**
 *  新建参照从三方系统获取数据源
 */
@Component
public class CreateReferenceFromThirdPartyTool extends AbstractExtensibleTool {
    @Override
    public String getCode() {
        // The tool's identifier comes from the shared UltKKToolName constant, not from a literal
        // kept in this class.
        return UltKKToolName.CREATE_REFERENCE_FROM_THIRD_PARTY.getCode();
    }

    @Override
    public String getDescription() {
        return "新建参照从三方系统获取数据源";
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
        return "author_a";
    }

    @Override
    public String execute(ToolInput input) throws IOException, SQLException {
        // 读取相关文档
        StringBuilder docsContent = new StringBuilder("\n");
        // 获取初始化内容
        String additionalContent = buildAdditionalContent(input, "input");
        docsContent.append(additionalContent);

        // The pieces are joined with no separator, so input-derived text "X" and document text "D"
        // give "\nXD". The input part always comes before the document.
        docsContent.append(readFileContentFromJar(getUltimatePrefix() + "新建参照从三方系统获取数据源.md"));
        return docsContent.toString();
    }
}
