/*
 * Returns a packaged Markdown template on import and export features; getUsageExample and
 * getDescription return the same text, and the code comes from an enum constant.
 */
package com.galnovex.entrance.extmcp.premium.impl.zlhy;

import com.galnovex.entrance.enums.premium.ZLHYToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;

import org.noear.solon.annotation.Component;

/**
 * 导入导出
 */
@Component
public class ImportExportTool extends AbstractExtensibleTool {



    @Override
    public String getUsageExample() {
        return "导入导出功能";
    }

    @Override
    protected void defineParameters() {

    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException {
        // The file content is returned unchanged, with no leading newline, whatever the input
        // holds.
        String resourceName = getExtPremiumPrefix() + "zlhy/导入导出_demo代码模板.md";
        return   readFileContentFromJar(resourceName);
    }

    @Override
    public String getCode() {
        return ZLHYToolName.IMPORT_EXPORT.getCode();
    }

    @Override
    public String getDescription() {
        return "导入导出功能";
    }
}
