/*
 * Returns GPS-location guidance for a tool call. It concatenates a leading newline, the
 * input-derived content from buildAdditionalContent, and the GPS Markdown document read through
 * readFileContentFromJar. Both helpers are inherited from AbstractExtensibleTool, and the bean is
 * registered through Solon's @Component.
 */
package com.galnovex.entrance.tool.impl.ultimate;

import com.galnovex.entrance.enums.ultimate.UltKKToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

/**
 * GPS定位
 */
@Component
public class GpsLocationTool extends AbstractExtensibleTool {

    @Override
    public String getCode() {
        return UltKKToolName.GPS_LOCATION.getCode();
    }

    @Override
    public String getDescription() {
        return "GPS定位";
    }

    @Override
    protected void defineParameters() {

    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        return null;
    }

    @Override
    public String getAuthor() {
        return "author_c";
    }

    @Override
    public String execute(ToolInput input) throws IOException, SQLException {
        // 读取相关文档
        StringBuilder docsContent = new StringBuilder("\n");
        // 获取初始化内容
        String additionalContent = buildAdditionalContent(input, "input");
        // StringBuilder.append writes the text "null" if the helper returns null, so the result is
        // never shortened by a missing input part.
        docsContent.append(additionalContent);
        docsContent.append(readFileContentFromJar(getUltimatePrefix() + "GPS定位.md"));
        return docsContent.toString();
    }
}
