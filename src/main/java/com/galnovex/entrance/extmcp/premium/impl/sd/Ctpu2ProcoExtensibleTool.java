package com.galnovex.entrance.extmcp.premium.impl.sd;

import com.galnovex.entrance.enums.premium.SDToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

/**
 * @applicability 采购方合同生成进度确认单相关
 * @scenario 用于让AI了解到采购方合同生成进度确认单相应项目的处理思路和建议
 */
@Component
public class Ctpu2ProcoExtensibleTool extends AbstractExtensibleTool {


    @Override
    public String getCode() {
        // The tool code comes from the SDToolName enum, so changing that enum entry changes how
        // this tool is looked up.
        return SDToolName.CTPU2PROCON.getCode();
    }

    @Override
    public String getDescription() {
        return "采购合同生成进度确认单";
    }

    @Override
    public String getUsageExample() {
        return "采购合同生成进度确认单";
    }

    @Override
    public String getCategory() {
        return "采购合同生成进度确认单工具";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public String getAuthor() {
        return "tooldev";
    }

    @Override
    protected void defineParameters() {
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // The returned text always starts with a newline, followed by the document content.
        StringBuilder docsContent = new StringBuilder("\n");
        // The resource path is the premium prefix plus a fixed name under "sd/". Renaming the
        // markdown file means changing this string.
        String resourceName = getExtPremiumPrefix() +  "sd/采购合同生成进度确认单.md";
        docsContent.append(readFileContentFromJar(resourceName));


        return docsContent.toString();
    }

}
