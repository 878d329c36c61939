/*
 * Solon component for bill and archive CRUD development requests. It builds one text block from
 * these pieces in this order: a leading newline, the injected generator's database description, a
 * fixed hint preferring batch operations over loops, and three premium guides. The guides cover
 * platform common interfaces, the VO operation classes and the bill operation classes, and each is
 * read from a bundled resource.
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
public class CommonCRUDTool extends AbstractTool {
    @Inject
    private PremiumMetadataDocumentGenerator premiumMetadataDocumentGenerator;
    @Override
    public String getCode() {
        // The code comes from the ToolName enum entry, which identifies this tool.
        return ToolName.COMMON_CRUD.getCode();
    }

    @Override
    public String getDescription() {
        return "单据（档案）CRUD开发";
    }

    @Override
    public String execute(ToolInput input) throws IOException, SQLException {
        StringBuilder docsContent = new StringBuilder("\n");
        // 读取数据库描述信息
        premiumMetadataDocumentGenerator.readDescriptionForDatabase(input, docsContent);
        // The hint asks for batch operations instead of per-row loops. It is appended with no
        // separator, so it joins directly onto the database text.
        String expendStr = "分析用户的输入，尽量选择批量操作的方法处理用户的需求，避免使用循环处理";
        docsContent.append(expendStr);
        // 读取开发文档
        String resourceName0 = getPremiumPrefix() + "高级版_平台通用接口说明.md";
        // The platform guide comes first, then the VO operation guide, then the bill operation
        // guide. Reordering these lines changes the order of the output.
        docsContent.append(readFileContentFromJar(resourceName0));
        String resourceName = getPremiumPrefix() + "高级版_VO操作类（VOInsert、VODelete、VOUpdate、VOQuery）说明.md";
        docsContent.append(readFileContentFromJar(resourceName));
        String resourceName1 = getPremiumPrefix() + "高级版_单据操作类（BillInsert、BillDelete、BillUpdate、BillQuery）说明.md";
        docsContent.append(readFileContentFromJar(resourceName1));
        return docsContent.toString();
    }
}
