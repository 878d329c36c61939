/*
 * Returns a fixed Markdown guide on database links for the tool coded BFToolName.Dblink, along
 * with catalog metadata: category, version, author and a usage sentence. Unlike the tools that
 * call buildAdditionalContent, executeInternal ignores its input, so every call yields a newline
 * followed by the same resource text.
 */
package com.galnovex.entrance.extmcp.premium.impl.bf;

import com.galnovex.entrance.enums.premium.BFToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;

@Component
public class DblinkExtensibleTool extends AbstractExtensibleTool {


    @Override
    public String getCode() {
        return BFToolName.Dblink.getCode();
    }

    @Override
    public String getDescription() {
        return "查询、删除、创建DBLINK";
    }

    @Override
    public String getCategory() {
        return "扩展开发";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public String getAuthor() {
        return "devuser";
    }

    @Override
    public String getUsageExample() {
        // Describes the link details a caller supplies, but executeInternal reads none of them, so
        // they do not change the output.
        return "该工具用于Oracle数据库链接(DBLink)的创建、查询和删除操作。使用时需要提供目标数据库的连接信息，包括用户名、密码、IP地址、端口、数据库链接名称和服务名。";
    }

    @Override
    protected void defineParameters() {
    }

    @Override
    protected String executeInternal(ToolInput toolInput) throws IOException, SQLException {
        StringBuilder docsContent = new StringBuilder();
        docsContent.append("\n");
        String docName = "dblink创建及修改.md";
        String resourceName = getExtPremiumPrefix()+"bf/"+docName;
        docsContent.append(readFileContentFromJar(resourceName));
        return docsContent.toString();
    }
}
