package com.galnovex.entrance.extmcp.premium.impl.sd;

import com.galnovex.entrance.enums.premium.SDToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

/**
 * 列表页展示子表详情
 */
@Component
public class ListShowCardExtensibleTool extends AbstractExtensibleTool {


    @Override
    public String getCode() {
        // The tool code comes from SDToolName.LISTSHOWCARD.
        return SDToolName.LISTSHOWCARD.getCode();
    }

    @Override
    public String getDescription() {
        return "列表页展示子表详情";
    }

    @Override
    public String getUsageExample() {
        return "列表页展示子表详情";
    }

    @Override
    public String getCategory() {
        return "列表页展示子表详情工具";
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
        StringBuilder docsContent = new StringBuilder("\n");
        // The file name ends in 区域 rather than matching the description text. Keep this string in
        // step with the actual resource name.
        String resourceName = getExtPremiumPrefix() + "sd/列表页展示子表区域.md";
        docsContent.append(readFileContentFromJar(resourceName));


        return docsContent.toString();
    }

}
