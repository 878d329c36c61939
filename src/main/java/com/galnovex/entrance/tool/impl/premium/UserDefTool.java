/*
 * Builds the reference text for the user-defined-item tool. It is assembled in order from database
 * metadata for the input, written by the injected generator, followed by the bundled markdown
 * guide read from the jar. The code comes from the ToolName enum, and the description lists
 * comma-separated keywords.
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
 * - 自定义项工具，用于开发自定义项的标准流程
 *
 *  
 */
@Component
public class UserDefTool extends AbstractTool {

    @Inject
    private PremiumMetadataDocumentGenerator premiumMetadataDocumentGenerator;

    @Override
    public String getCode() {
        return ToolName.USER_DEF.getCode();
    }

    @Override
    public String getDescription() {
        return "生成自定义项,自定义项模板,某某自定义项";
    }

    @Override
    public String execute(ToolInput input) throws IOException, SQLException {
        // This newline is the first character of every result of this method.
        StringBuilder docsContent = new StringBuilder("\n");

        // 增加元数据及元数据对应数据库表结构
        premiumMetadataDocumentGenerator.readDescriptionForDatabase(input, docsContent);

        // The resource path joins the premium prefix with this fixed guide file name.
        String resourceName = getPremiumPrefix() + "高级版_通用_自定义项_开发自定义项流程.md";
        docsContent.append(readFileContentFromJar(resourceName));

        return docsContent.toString();
    }
}
