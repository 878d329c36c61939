/*
 * Supplies guidance for batch creation or modification of bills in the public cloud. execute joins
 * a leading newline, the input-derived content from buildAdditionalContent, and one Markdown
 * document whose name carries a front-end prefix. Both helpers are inherited from
 * AbstractExtensibleTool, and Solon's @Component registers the bean.
 */
package com.galnovex.entrance.tool.impl.ultimate;

import com.galnovex.entrance.enums.ultimate.UltKKToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

/**
 * 公有云实现单据的批量新增或修改
 */
@Component
public class PublicCloudBatchOperateTool extends AbstractExtensibleTool {

    @Override
    public String getCode() {
        return UltKKToolName.PUBLIC_CLOUD_BATCH_OPERATE.getCode();
    }

    @Override
    public String getDescription() {
        return "公有云实现单据的批量新增或修改";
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
        // The document name adds a front-end prefix that the description lacks, so the resource
        // must be found under that exact name.
        docsContent.append(readFileContentFromJar(getUltimatePrefix() + "前端_公有云实现单据的批量新增或修改.md"));
        return docsContent.toString();
    }
}
