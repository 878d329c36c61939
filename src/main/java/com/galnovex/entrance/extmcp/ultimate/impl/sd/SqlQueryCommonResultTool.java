/*
 * A Solon component registered under the SQL_QUERY_COMMON code. It declares one optional
 * parameter, sqlStr. executeInternal returns the text that readFileContentFromJar gives for a
 * fixed resource path built from getUltimatePrefix_KK(). That text is returned without a heading.
 */
package com.galnovex.entrance.extmcp.ultimate.impl.sd;

import com.galnovex.entrance.enums.ultimate.SDUltToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;
import com.galnovex.entrance.tool.ext.ToolParameter;
import com.galnovex.entrance.util.JdbcUtil;

import java.io.IOException;
import java.sql.SQLException;

import org.noear.solon.annotation.Component;
import org.noear.solon.annotation.Inject;

@Component
public class SqlQueryCommonResultTool extends AbstractExtensibleTool {

    @Inject
    private JdbcUtil jdbcUtil;

    @Override
    public String getCode() {
        return SDUltToolName.SQL_QUERY_COMMON.getCode();
    }

    @Override
    public String getDescription() {
        return "原生sql查询并返回通用查询结果集";
    }

    @Override
    public String getCategory() {
        return "sql查询";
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
        return "原生sql查询并返回通用查询结果集";
    }

    @Override
    protected void defineParameters() {
        // Because of required(false), sqlStr is declared as optional. The controller still always
        // puts the "sqlStr" key, even when its value is null.
        addParameter("sqlStr", ToolParameter.builder()
                .name("sqlStr")
                .description("sql语句")
                .type(String.class)
                .required(false)
                .build());
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // The resource path is fixed and does not use any value from the input.
        String resourceName = getUltimatePrefix_KK()+"sd/原生sql查询并返回通用查询结果集.md";
        return readFileContentFromJar(resourceName);
    }
}
