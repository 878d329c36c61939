/*
 * Checks that tools on several extension endpoints each answer with their own content. Every test
 * goes through call to the shared child-process server and asserts on the returned text. The
 * parameterized case sends one fixed argument set to many tools and expects each tool's own
 * Markdown heading. The other cases check the bill-sign prefix, a register reply given no user
 * details, and the Oracle Data Pump script built for each export type and option.
 */
package com.galnovex.entrance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * 高级版扩展端点上补齐的工具类与接错的线：每个工具答出自己的内容
 */
public class ExtensionToolsTest {

    /**
     * Each call opens a fresh SSE client to the one shared server process, so tests share the
     * process but no connection state. Arguments are name/value pairs.
     */
    private static String call(String path, String tool, Object... args) throws Exception {
        return McpTestServer.shared().call(path, tool, args);
    }

    @ParameterizedTest
    @CsvSource({
            "/mcp/sse/scbu, lightweightTask, 高级版轻量化调度任务",
            "/mcp/sse/scbu, replaceResource, 登录页及桌面资源替换",
            "/mcp/sse/sdteam, docSynZkh, 基础数据同步示例公司",
            "/mcp/sse/sdteam, opentoEdit, 页面跳转编辑态",
            "/mcp/sse/sdteam, bxApplyFilter, 报销单根据用户角色代理设置查询申请数据",
            "/mcp/sse/sdteam, addFormula, 考勤公式增加信息集",
            "/mcp/sse/sdteam, homepageJump, NCC功能应用一键跳转三方",
            "/mcp/sse/sdteam, dropdown, 表体字段批量下拉",
            "/mcp/sse/sdteam, contractAutoTerms, 采购合同自动带出合同条款",
            "/mcp/sse/sdteam, customerAutoOrg, 客户新增自动分配组织",
            "/mcp/sse/zlhy, approveGenPrayBill, 物资需求申请单审批后直接生成请购单并提交审批",
            "/mcp/sse/sd/libin, getRestAPIContext, rest接口",
            "/mcp/sse/sd/libin, getVouvherPlugContext, 高级版凭证业务插件拓展开发",
            "/mcp/sse/sd/libin, getARAPForInvoiceWalletContext, 付款单应付单适配个人票夹",
            "/mcp/sse/sd/libin, getFileServicesContext, NCC对接文件服务器附件调用工具类",
            "/mcp/sse/sd, getPluginPrintContext, 插件打印_开发插件打印流程及demo代码模板"})
    public void toolAnswersWithItsOwnDocument(String path, String tool, String heading) throws Exception {
        // The same argument map goes to every tool, with empty strings for developmentContent and
        // business. The heading must be followed directly by a newline, so a longer title on that
        // line would not match.
        String reply = call(path, tool, "input", "需求说明", "billname", "销售订单", "developmentContent", "", "business", "");
        assertTrue(reply.contains("# " + heading + "\n"), reply);
    }

    @Test
    public void billSignShowsTheBillType() throws Exception {
        String reply = call("/mcp/sse/zlhy", "billsign", "input", "销售订单审批后自动签字", "billtype", "30");
        // The bill type 30 must sit between the leading newline and the template heading, as in
        // "\n30# ...".
        assertTrue(reply.startsWith("\n30# 供应链模块单据自动签字代码模板"), reply);
    }

    @Test
    public void registerWithoutUserMakesUpNoNameOrEmail() throws Exception {
        String reply = call("/mcp/sse/scbu", "register", "input", "为移动端注册一个客户端");
        // Only input is given, so the reply must use the default client name and print neither a
        // null value nor an email line.
        assertTrue(reply.contains("客户端名称: 客户端\n") && !reply.contains("null") && !reply.contains("联系邮箱: "), reply);
    }

    /**
     * Table pattern SO_% and schema nc65 are fixed, so only the database, export type and two
     * switches vary. The expected scope is upper-cased, for example schema gives SCHEMAS=NC65.
     */
    private static String dump(String database, String type, boolean data, boolean constraints) throws Exception {
        return call("/mcp/sse/scbu", "oracleDataDumpTemplate", "databaseName", database, "tableName", "SO_%",
                "schemaName", "nc65", "exportType", type, "includeData", data, "includeConstraints", constraints);
    }

    @ParameterizedTest
    @CsvSource({"full, FULL=Y", "schema, SCHEMAS=NC65", "table, TABLES=NC65.SO_%"})
    public void oracleDumpScriptPerExportType(String type, String scope) throws Exception {
        String reply = dump("orcl", type, true, true);
        // For type table on orcl, the export line is expdp ... DUMPFILE=orcl_table.dmp
        // LOGFILE=orcl_table_exp.log TABLES=NC65.SO_%. The import line reuses the same dump file
        // with an _imp log.
        assertTrue(reply.contains("expdp system/<密码>@orcl DIRECTORY=DATA_PUMP_DIR DUMPFILE=orcl_" + type + ".dmp LOGFILE=orcl_" + type + "_exp.log " + scope + "\n"), reply);
        assertTrue(reply.contains("impdp system/<密码>@orcl DIRECTORY=DATA_PUMP_DIR DUMPFILE=orcl_" + type + ".dmp LOGFILE=orcl_" + type + "_imp.log " + scope + "\n"), reply);
    }

    @Test
    public void oracleDumpOptionsAndRefusal() throws Exception {
        String noData = dump("orcl", "table", false, true);
        // includeData false appends CONTENT=METADATA_ONLY after the scope, and no EXCLUDE clause
        // may appear.
        assertTrue(noData.contains("TABLES=NC65.SO_% CONTENT=METADATA_ONLY\n") && !noData.contains("EXCLUDE"), noData);
        String noConstraints = dump("orcl", "table", true, false);
        // includeConstraints false instead appends EXCLUDE=CONSTRAINT,REF_CONSTRAINT, with no
        // CONTENT clause.
        assertTrue(noConstraints.contains("TABLES=NC65.SO_% EXCLUDE=CONSTRAINT,REF_CONSTRAINT\n") && !noConstraints.contains("CONTENT="), noConstraints);
        // A database name of a single space yields only the generic default text, with no script
        // at all.
        assertEquals("\n默认工具示例内容...", dump(" ", "table", true, true));
    }
}
