/*
 * Builds the reference text for the dialog tool from two parts in a fixed order. First comes
 * database metadata produced for the input by the injected generator, then a markdown guide
 * bundled in the jar. getCode and getDescription identify the tool by an enum code and a
 * comma-separated keyword string.
 */
package com.galnovex.entrance.tool.impl.premium;

import com.galnovex.entrance.enums.premium.ToolName;
import com.galnovex.entrance.tool.AbstractTool;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.metadata.PremiumMetadataDocumentGenerator;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;
import org.noear.solon.annotation.Inject;

/**
 * - 前端弹窗工具，用于开发前端弹窗的标准流程
 *
 *  
 */
@Component
public class PromptTool extends AbstractTool {

    @Inject
    private PremiumMetadataDocumentGenerator premiumMetadataDocumentGenerator;

    @Override
    public String getCode() {
        return ToolName.PROMPT.getCode();
    }

    @Override
    public String getDescription() {
        return "生成弹窗,弹窗模板,某某弹窗，弹窗";
    }

    @Override
    public String execute(ToolInput input) throws IOException, SQLException {
        // Whatever the later steps produce, the returned text starts with this newline.
        StringBuilder docsContent = new StringBuilder("\n");

        // 增加元数据及元数据对应数据库表结构
        premiumMetadataDocumentGenerator.readDescriptionForDatabase(input, docsContent);

        // The resource path is the premium prefix from the base class followed by this fixed file
        // name.
        String resourceName = getPremiumPrefix() + "高级版_通用_前端弹窗_开发前端弹窗流程.md";
        docsContent.append(readFileContentFromJar(resourceName));

        return docsContent.toString();
    }
}
