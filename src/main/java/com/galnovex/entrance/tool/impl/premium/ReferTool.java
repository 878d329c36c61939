/*
 * Builds the reference text for the reference tool. The injected generator first writes database
 * metadata for the input into the shared builder, and then the bundled markdown guide for
 * references is appended. getDescription returns comma-separated keywords, and the code comes from
 * the ToolName enum.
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
 * - 参照工具，用于开发参照的标准流程
 *
 *  
 */
@Component
public class ReferTool extends AbstractTool {

    @Inject
    private PremiumMetadataDocumentGenerator premiumMetadataDocumentGenerator;

    @Override
    public String getCode() {
        return ToolName.REFER.getCode();
    }

    @Override
    public String getDescription() {
        return "生成参照,参照模板,某某参照";
    }

    @Override
    public String execute(ToolInput input) throws IOException, SQLException {
        // The result starts with this newline even when nothing else is written.
        StringBuilder docsContent = new StringBuilder("\n");

        // 增加元数据及元数据对应数据库表结构
        premiumMetadataDocumentGenerator.readDescriptionForDatabase(input, docsContent);

        // The premium prefix from the base class followed by the guide's file name forms the jar
        // resource path.
        String resourceName = getPremiumPrefix() + "高级版_通用_参照_开发参照流程.md";
        docsContent.append(readFileContentFromJar(resourceName));

        return docsContent.toString();
    }
}
