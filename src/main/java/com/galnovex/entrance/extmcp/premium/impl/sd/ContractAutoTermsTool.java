/*
 * Builds a markdown guide for contract terms. The guide has a fixed title and a two-item feature
 * list, then an optional section holding the caller's description, then a reference section
 * containing one bundled markdown resource from sd. The single declared parameter, input, is
 * optional and decides only whether the description section appears. The tool is coded by
 * SDToolName.ContractAutoTerms and gets a JdbcUtil through injection.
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

@Component
public class ContractAutoTermsTool extends AbstractExtensibleTool {

    @Inject
    private JdbcUtil jdbcUtil;

    @Override
    public String getCode() {
        return SDToolName.ContractAutoTerms.getCode();
    }

    @Override
    public String getDescription() {
        return "采购合同自动带出合同条款";
    }

    @Override
    public String getCategory() {
        return "合同条款带出";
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
        return "采购合同拉单新增及组织变动时自动带出合同条款";
    }

    @Override
    protected void defineParameters() {
        addParameter("input", ToolParameter.builder()
                .name("input")
                .description("用户输入描述")
                .type(String.class)
                .required(false)
                .build());
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // The cast expects a String, so a value of another type raises ClassCastException here. A
        // null value skips the description block below.
        String userDescription = (String) input.getParameter("input");
        
        StringBuilder result = new StringBuilder();
        // The order of the appends sets the document layout: title, feature list, optional user
        // section, then the reference heading and resource text.
        result.append("# 采购合同自动带出合同条款指南\n\n");
        result.append("## 功能说明\n");
        result.append("在采购合同操作中自动带出合同条款信息，包括：\n");
        result.append("1. 采购合同更换组织时更新合同条款信息\n");
        result.append("2. 采购合同拉单新增时带出合同条款信息\n\n");
        
        // 有用户描述时将其附加到结果中
        if (userDescription != null && !userDescription.isEmpty()) {
            // Both null and an empty string skip this block. For example, input "org change" adds
            // the heading, then the line "org change" and a blank line.
            result.append("## 用户描述\n");
            result.append(userDescription).append("\n\n");
        }
        
        result.append("## 参考文档\n");
        // The resource text is appended last with no trailing newline. If the read throws, the
        // exception propagates and nothing built so far is returned.
        result.append(readFileContentFromJar(getExtPremiumPrefix() + "sd/采购合同自动带出合同条款.md"));
        
        return result.toString();
    }

}
