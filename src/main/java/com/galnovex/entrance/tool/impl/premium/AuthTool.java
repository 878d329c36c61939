/*
 * Solon component that answers auth requests with a single text block. The text holds the database
 * description produced by the injected generator, followed by the auth development guide read from
 * a bundled premium resource. Both parts are collected in one builder that starts with a newline.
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

@Component
public class AuthTool extends AbstractTool {
    @Inject
    private PremiumMetadataDocumentGenerator premiumMetadataDocumentGenerator;
    @Override
    public String getCode() {
        // The code comes from the ToolName enum entry, so any lookup of this tool by code relies
        // on that value.
        return ToolName.AUTH.getCode();
    }

    @Override
    public String getDescription() {
        return "鉴权,权限";
    }

    @Override
    public String execute(ToolInput input) throws IOException, SQLException {
        // The builder is handed to the generator before the guide is added, so anything the
        // generator writes comes first.
        StringBuilder docsContent = new StringBuilder("\n");
        // 读取数据库描述信息
        premiumMetadataDocumentGenerator.readDescriptionForDatabase(input, docsContent);
        // 读取开发文档
        String resourceName = getPremiumPrefix() + "高级版_通用_鉴权_开发鉴权流程.md";
        // The resource name is the premium prefix plus a fixed file name. Its content is appended
        // after the database part.
        docsContent.append(readFileContentFromJar(resourceName));
        return docsContent.toString();
    }
}
