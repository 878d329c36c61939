/*
 * Solon component that answers requests for before and after business rules with one text block.
 * The injected generator's database description goes first into a builder that starts with a
 * newline. The premium guide on developing Rule classes is then appended from a bundled resource
 * and the combined string is returned.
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
public class BusinessRuleTool extends AbstractTool {
    @Inject
    private PremiumMetadataDocumentGenerator premiumMetadataDocumentGenerator;
    @Override
    public String getCode() {
        // The code comes from the ToolName enum entry, which is how this tool is selected.
        return ToolName.BUSINESS_RULE.getCode();
    }

    @Override
    public String getDescription() {
        // Describes generating before-rules and after-rules.
        return "生成前（后）规则";
    }

    @Override
    public String execute(ToolInput input) throws IOException, SQLException {
        StringBuilder docsContent = new StringBuilder("\n");
        // 读取数据库描述信息
        premiumMetadataDocumentGenerator.readDescriptionForDatabase(input, docsContent);
        // 读取开发文档
        String resourceName = getPremiumPrefix() + "高级版_通用_前后规则Rule开发说明.md";
        // The guide name is the premium prefix plus a fixed file name. Its text is appended after
        // the database description.
        docsContent.append(readFileContentFromJar(resourceName));
        return docsContent.toString();
    }
}
