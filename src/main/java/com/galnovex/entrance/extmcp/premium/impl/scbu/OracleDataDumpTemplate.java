/*
 * Builds Oracle Data Pump export and matching import commands from the given arguments, as text.
 * executeInternal normalises the export type and flags, then turns the type into a scope clause
 * (FULL, SCHEMAS or TABLES). It adds optional content and exclusion clauses and derives one
 * dump-file stem from the database name and type. Both commands reuse the same scope, options and
 * file stem, so the import reads back what the export wrote. Invalid combinations are rejected
 * with BusinessException before any text is built.
 */
package com.galnovex.entrance.extmcp.premium.impl.scbu;

import com.galnovex.entrance.enums.premium.SCBUToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.exception.BusinessException;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;
import com.galnovex.entrance.tool.ext.ToolParameter;

import org.noear.solon.annotation.Component;
import org.smartboot.http.common.utils.StringUtils;

/**
 * Oracle数据泵导入导出脚本模板：按导出类型生成 expdp 命令及对应的 impdp 命令
 */
@Component
public class OracleDataDumpTemplate extends AbstractExtensibleTool {

    @Override
    public String getCode() {
        return SCBUToolName.OracleDataDumpTemplate.getCode();
    }

    @Override
    public String getDescription() {
        return "Oracle数据泵导入导出脚本模板";
    }

    @Override
    public String getCategory() {
        return "数据管理";
    }

    @Override
    public String getAuthor() {
        return "SCBU";
    }

    @Override
    public String getUsageExample() {
        return "提供数据库名称、导出类型(full/schema/table)、模式或表名，生成导出及导入脚本";
    }

    @Override
    protected void defineParameters() {
        addParameter("databaseName", ToolParameter.builder().name("databaseName").description("数据库名称").type(String.class).required(true).build());
        addParameter("tableName", ToolParameter.builder().name("tableName").description("表名，支持通配符%").type(String.class).required(false).build());
        addParameter("schemaName", ToolParameter.builder().name("schemaName").description("模式名称").type(String.class).required(false).build());
        addParameter("exportType", ToolParameter.builder().name("exportType").description("导出类型").type(String.class).required(false).defaultValue("table").build());
        addParameter("includeData", ToolParameter.builder().name("includeData").description("是否包含数据").type(Boolean.class).required(false).defaultValue(true).build());
        addParameter("includeConstraints", ToolParameter.builder().name("includeConstraints").description("是否包含约束").type(Boolean.class).required(false).defaultValue(true).build());
    }

    @Override
    protected String executeInternal(ToolInput input) {
        // The cast and trim expect a value; with no databaseName stored, getParameter returns null
        // and trim throws NullPointerException.
        String databaseName = ((String) input.getParameter("databaseName")).trim();
        String tableName = (String) input.getParameter("tableName");
        String schemaName = (String) input.getParameter("schemaName");
        String exportTypeParam = (String) input.getParameter("exportType");
        // A null or blank type falls back to "table", and anything else is trimmed and
        // lower-cased, so " Schema " becomes "schema".
        String exportType = StringUtils.isBlank(exportTypeParam) ? "table" : exportTypeParam.trim().toLowerCase();
        // Only an explicit Boolean.FALSE turns a flag off. Null, a missing key or any non-Boolean
        // value such as the string "false" leaves it true.
        boolean includeData = !Boolean.FALSE.equals(input.getParameter("includeData"));
        boolean includeConstraints = !Boolean.FALSE.equals(input.getParameter("includeConstraints"));

        // 导出范围
        String scope;
        // Names are upper-cased because the scope clause is emitted as-is. For example, schema
        // "hr" gives "SCHEMAS=HR".
        switch (exportType) {
            case "full":
                scope = "FULL=Y";
                break;
            case "schema":
                if (StringUtils.isBlank(schemaName)) {
                    throw new BusinessException("模式导出需要提供模式名称(schemaName)");
                }
                scope = "SCHEMAS=" + schemaName.trim().toUpperCase();
                break;
            case "table":
                if (StringUtils.isBlank(tableName)) {
                    throw new BusinessException("表导出需要提供表名(tableName)，支持通配符%");
                }
                // The schema prefix is optional. Schema "hr" with table "emp%" gives
                // "TABLES=HR.EMP%", and no schema gives "TABLES=EMP%".
                scope = "TABLES=" + (StringUtils.isBlank(schemaName) ? "" : schemaName.trim().toUpperCase() + ".") + tableName.trim().toUpperCase();
                break;
            default:
                // The message shows the already lower-cased value, so input "VIEW" is reported as
                // "view".
                throw new BusinessException("导出类型只能是 full、schema 或 table，当前为: " + exportType);
        }

        // 内容与排除项
        StringBuilder options = new StringBuilder();
        if (!includeData) {
            // Each option starts with a space because it is appended directly after the scope
            // clause.
            options.append(" CONTENT=METADATA_ONLY");
        }
        if (!includeConstraints) {
            options.append(" EXCLUDE=CONSTRAINT,REF_CONSTRAINT");
        }

        // Database "ORCL" with type "schema" gives the stem "orcl_schema", which yields
        // orcl_schema.dmp, orcl_schema_exp.log and orcl_schema_imp.log.
        String fileName = databaseName.toLowerCase() + "_" + exportType;
        StringBuilder result = new StringBuilder();
        result.append("=== Oracle数据泵脚本 ===\n\n");
        result.append("数据库: ").append(databaseName).append("\n");
        result.append("导出类型: ").append(exportType).append("\n");
        result.append("包含数据: ").append(includeData ? "是" : "否").append("\n");
        result.append("包含约束: ").append(includeConstraints ? "是" : "否").append("\n\n");
        result.append("-- 导出（在数据库服务器上执行，DATA_PUMP_DIR 为已授权的目录对象）\n");
        // The connect string uses the trimmed name in its original case, while the file names use
        // the lower-cased stem. The password stays as a literal placeholder for the user to fill
        // in.
        result.append("expdp system/<密码>@").append(databaseName).append(" DIRECTORY=DATA_PUMP_DIR DUMPFILE=").append(fileName)
                .append(".dmp LOGFILE=").append(fileName).append("_exp.log ").append(scope).append(options).append("\n\n");
        result.append("-- 导入（把 ").append(fileName).append(".dmp 放入目标库的 DATA_PUMP_DIR 后执行）\n");
        result.append("impdp system/<密码>@").append(databaseName).append(" DIRECTORY=DATA_PUMP_DIR DUMPFILE=").append(fileName)
                .append(".dmp LOGFILE=").append(fileName).append("_imp.log ").append(scope).append(options).append("\n");
        return result.toString();
    }
}
