/*
 * Builds the reference text for the reference-filter tool. Database metadata for the input is
 * written first by the injected generator, and the bundled markdown guide for reference filters is
 * appended after it. The tool code comes from the ToolName enum, and the description is a single
 * keyword.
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
 * - 参照过滤工具，用于开发参照过滤的标准流程
 *
 *  
 */
@Component
public class ReferFilterTool extends AbstractTool {

    @Inject
    private PremiumMetadataDocumentGenerator premiumMetadataDocumentGenerator;

    @Override
    public String getCode() {
        return ToolName.REFER_FILTER.getCode();
    }

    @Override
    public String getDescription() {
        return "参照过滤";
    }

    @Override
    public String execute(ToolInput input) throws IOException, SQLException {
        // The result starts with this newline even when the generator and the guide add nothing.
        StringBuilder docsContent = new StringBuilder("\n");

        // 增加元数据及元数据对应数据库表结构
        premiumMetadataDocumentGenerator.readDescriptionForDatabase(input, docsContent);

        // The guide is located by joining the premium prefix from the base class with this file
        // name.
        String resourceName = getPremiumPrefix() + "高级版_通用_参照过滤_开发参照过滤流程.md";
        docsContent.append(readFileContentFromJar(resourceName));

        return docsContent.toString();
    }
}
