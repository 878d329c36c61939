/*
 * Solon component for action-script development requests. It builds one text block from these
 * pieces in this order: a leading newline, the injected generator's database description, a fixed
 * hint about N_XX_YY style parameters, the general action-script interface guide, and the
 * supply-chain action-script interface guide. Both guides are read from premium resources.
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
public class BillScriptActionTool extends AbstractTool {
    @Inject
    private PremiumMetadataDocumentGenerator premiumMetadataDocumentGenerator;
    @Override
    public String getCode() {
        // The code comes from the ToolName enum entry, which identifies this tool to callers.
        return ToolName.BILL_SCRIPT_ACTION.getCode();
    }

    @Override
    public String getDescription() {
        return "动作脚本执行开发";
    }

    @Override
    public String execute(ToolInput input) throws IOException, SQLException {
        StringBuilder docsContent = new StringBuilder("\n");
        // 读取数据库描述信息
        premiumMetadataDocumentGenerator.readDescriptionForDatabase(input, docsContent);
        // The hint tells readers that, in a parameter such as N_XX_YY, XX is the bill type and YY
        // the action name. It is appended with no separator, so it joins directly onto the
        // database text.
        String expendStr = "如果用户输入中有形如N_XX_YY格式的参数，则XX即为单据类型，YY即为动作名称";
        docsContent.append(expendStr);
        // 读取开发文档
        String resourceName = getPremiumPrefix() + "高级版_通用_动作脚本执行接口说明.md";
        // The general guide is appended before the supply-chain guide, so the output keeps that
        // order.
        docsContent.append(readFileContentFromJar(resourceName));
        String resourceName1 = getPremiumPrefix() + "高级版_供应链_动作脚本执行接口说明.md";
        docsContent.append(readFileContentFromJar(resourceName1));
        return docsContent.toString();
    }
}
