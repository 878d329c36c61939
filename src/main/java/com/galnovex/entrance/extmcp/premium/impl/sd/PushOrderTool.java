/*
 * Registers a component tool that echoes three caller-supplied values and then appends a fixed
 * markdown document. Its metadata getters return constants, and its tool code comes from
 * SDToolName.PushOrder. defineParameters declares three required string parameters.
 * executeInternal reads those three values back by the same names and writes them as labelled
 * header lines. It then appends the result of readFileContentFromJar for one resource path built
 * from getExtPremiumPrefix.
 */
package com.galnovex.entrance.extmcp.premium.impl.sd;

import com.galnovex.entrance.enums.premium.SDToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;
import com.galnovex.entrance.tool.ext.ToolParameter;
import com.galnovex.entrance.util.JdbcUtil;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;
import org.noear.solon.annotation.Inject;

/**
 * 推单生成下游单据
 */
@Component
public class PushOrderTool extends AbstractExtensibleTool {
    @Inject
    private JdbcUtil jdbcUtil;

    @Override
    public String getCode() {
        return SDToolName.PushOrder.getCode();
    }

    @Override
    public String getDescription() {
        return "根据上游直接推单生成下游单据";
    }

    @Override
    public String getCategory() {
        return "推单demo";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public String getAuthor() {
        return "SD";
    }

    @Override
    public String getUsageExample() {
        return "根据上游直接推单生成下游单据";
    }

    @Override
    protected void defineParameters() {
        // The addParameter key, the builder name and the key read in executeInternal must stay
        // identical, or the value the caller sends will not be the one read back.
        addParameter("billType", ToolParameter.builder()
                .name("billType")
                .description("上游单据类型")
                .type(String.class)
                .required(true)
                .build());
        addParameter("targetBillType", ToolParameter.builder()
                .name("targetBillType")
                .description("下游单据类型")
                .type(String.class)
                .required(true)
                .build());
        // billIds is declared as a single String rather than an array. The caller's text is copied
        // into the output verbatim, so a list of keys appears in whatever joined form it was sent.
        addParameter("billIds", ToolParameter.builder()
                .name("billIds")
                .description("上游单据主键数组")
                .type(String.class)
                .required(true)
                .build());
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // Each cast assumes the value is a String, and a value of another type throws
        // ClassCastException here. A null value passes the cast and is appended later as the text
        // null.
        String billType = (String) input.getParameter("billType");
        String targetBillType = (String) input.getParameter("targetBillType");
        String billIds = (String) input.getParameter("billIds");
        // The path is fixed, so every call appends the same document and only the header lines
        // vary.
        String resourceName = getExtPremiumPrefix() + "sd/根据上游单据直接推单生成下游.md";

        // 构建返回结果
        StringBuilder result = new StringBuilder();
        result.append("根据上游单据直接推单生成下游单据\n");
        result.append("上游单据类型: ").append(billType).append("\n");
        result.append("下游单据类型: ").append(targetBillType).append("\n");
        // The header ends with a blank line so the appended document starts as its own paragraph.
        // For example, billType A, targetBillType B and billIds 1,2 produce four lines, the last
        // being 单据主键: 1,2, followed by an empty line.
        result.append("单据主键: ").append(billIds).append("\n\n");
        result.append(readFileContentFromJar(resourceName));

        return result.toString();
    }
}
