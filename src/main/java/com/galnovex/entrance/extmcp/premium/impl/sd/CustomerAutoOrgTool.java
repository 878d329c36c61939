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
 * 客户新增自动分配组织的工具
 * 用于指导用户实现客户新增时自动分配组织的功能
 */
@Component
public class CustomerAutoOrgTool extends AbstractExtensibleTool {
    @Inject
    private JdbcUtil jdbcUtil;

    @Override
    public String getCode() {
        return SDToolName.CustomerAutoOrg.getCode();
    }

    @Override
    public String getDescription() {
        return "客户新增自动分配组织";
    }

    @Override
    public String getCategory() {
        return "自动分配";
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
        return "客户新增自动分配组织";
    }

    @Override
    protected void defineParameters() {

        // This parameter is optional, so executeInternal has to cope with it being absent or null.
        addParameter("input", ToolParameter.builder()
                .name("input")
                .description("用户输入描述")
                .type(String.class)
                .required(false)
                .build());
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // The value is cast straight to String. A non-String value here would throw
        // ClassCastException.
        String userDescription = (String) input.getParameter("input");

        StringBuilder result = new StringBuilder();
        result.append("# 客户新增自动分配组织指南\n\n");
        
        // 添加功能说明
        result.append("## 功能说明\n");
        result.append("在客户新增时，自动将客户分配到指定的组织\n\n");
        
        // 记录用户输入
        if (userDescription != null && !userDescription.isEmpty()) {
            // This section is written only for a non-null, non-empty description. A
            // whitespace-only string still passes and is echoed as is.
            result.append("## 用户描述\n");
            result.append(userDescription).append("\n\n");
        }

        // 读取参考文档内容
        result.append("## 参考文档\n");
        // The reference document is always appended last, after the fixed explanation and any user
        // description.
        result.append(readFileContentFromJar(getExtPremiumPrefix() + "sd/客户新增自动分配组织.md"));

        return result.toString();
    }
}
