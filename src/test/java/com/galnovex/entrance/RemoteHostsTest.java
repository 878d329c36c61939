/*
 * Exercises tools that reach external HTTP hosts. The shared server handles data-dictionary
 * lookups, getBillObject on the ultimate endpoint, and community search. A private server pointed
 * at a closed port covers the failure case. Data-dictionary replies are a JSON envelope whose
 * message must be 123 and whose data.data string holds the text under test.
 */
package com.galnovex.entrance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Map;

import com.fasterxml.jackson.core.type.TypeReference;
import com.galnovex.entrance.util.JsonUtil;

import org.junit.jupiter.api.Test;

/**
 * 外部主机（数据字典站点、旗舰版元数据服务、开发社区）：经替身 stubs/standin.py 调用
 */
public class RemoteHostsTest {

    private static String datadict(McpTestServer server, String version, String table, String field) throws Exception {
        // input is left empty; version, table and field drive the lookup.
        String reply = server.call("/mcp/sse/scbu", "datadict", "input", "", "version", version, "tablename", table, "fieldname", field);
        Map<String, Object> envelope = JsonUtil.fromJson(reply, new TypeReference<Map<String, Object>>() {});
        assertEquals("123", envelope.get("message"));
        // The casts expect data to be an object holding a string member named data.
        return (String) ((Map<?, ?>) envelope.get("data")).get("data");
    }

    @Test
    public void dataDictionaryLookups() throws Exception {
        McpTestServer server = McpTestServer.shared();
        String field = datadict(server, "R1_2207_1", "so_saleorder_b", "nnum");
        // A field lookup must link to the table page, name the field, and show its numeric(28,8)
        // type.
        assertTrue(field.contains("/dict/yonbip3ddc/tables/so_saleorder_b.html") && field.contains("=nnum") && field.contains("numeric(28,8)"), field);
        // 基础版本的字典（非旗舰版变体）；目录中 so_saleorder_b 排在前面，仍取 so_saleorder 本表；页面文字只出现一次
        String table = datadict(server, "R5_2312_1", "so_saleorder", "");
        // Equal first and last indexes mean varchar(101) occurs at most once.
        assertTrue(table.contains("/dict/yonbip3ddcr5/tables/so_saleorder.html") && table.contains("ccustomerid")
                && table.contains("vdef1") && table.indexOf("varchar(101)") == table.lastIndexOf("varchar(101)"), table);
        String noVersion = datadict(server, "", "so_saleorder", "");
        // A missing version lists the supported versions, separated by 、.
        assertTrue(noVersion.contains("未提供数据字典版本，请描述版本支持的版本有：") && noVersion.contains("、R1_2207_1_建筑、"), noVersion);
        String unknownVersion = datadict(server, "2024", "so_saleorder", "");
        // An unsupported version is reported as an error that also lists the supported versions.
        assertTrue(unknownVersion.contains("查询过程中发生错误: 不支持的数据字典版本：2024，支持的版本有："), unknownVersion);
        String fuzzy = datadict(server, "R1_2207_1", "saleorder", "");
        // A partial name lists fuzzy matches numbered from 0, with no exact-match section.
        assertTrue(fuzzy.contains("模糊匹配表名包含: \n0. so_saleorder (ID: ") && fuzzy.contains("\n1. so_saleorder_b (ID: ") && !fuzzy.contains("精确匹配表名"), fuzzy);
        String missing = datadict(server, "R1_2207_1", "no_such_table", "");
        // An unknown table reports the total of 2 tables and lists no matches of either kind.
        assertTrue(missing.contains("数据表总量：2") && !missing.contains("精确匹配表名") && !missing.contains("模糊匹配表名"), missing);
    }

    @Test
    public void billObjectsWithElasticEnumAndUnknownUri() throws Exception {
        String reply = McpTestServer.shared().call("/mcp/sse/ultimate", "getBillObject", "input", "查询订单",
                "allbillname", "voucher.order.Order, pu.purchaseorder.PurchaseOrder,,unknown.Entity,pu.arrivalorder.ArrivalOrder");
        String marker = "业务对象属性信息如下:\n";
        String[] lines = reply.substring(reply.indexOf(marker) + marker.length()).split("\n");
        assertTrue(lines[0].contains("\"tableName\":\"voucher_order\"") && lines[0].contains("\"name\":\"defines.define1\"")
                && lines[0].contains("开立") && lines[0].contains("参照类型"), lines[0]);
        assertTrue(lines[1].contains("\"tableName\":\"pu_purchaseorder\""), lines[1]);
        // The unknown URI yields the literal line null.
        assertEquals("null", lines[2]);
        // 到货单的扩展对象查不到：整个对象查询失败，而不是缺少扩展属性的“完整”对象
        assertEquals("null", lines[3]);
        assertEquals(4, lines.length);
    }

    @Test
    public void communitySearch() throws Exception {
        McpTestServer server = McpTestServer.shared();
        String hit = server.call("/mcp/sse/scbu", "developCommunitySearch", "keyword", "后台任务", "category", "数据库", "version", "");
        assertTrue(hit.contains("共找到 1 条相关内容") && hit.contains("Oracle表空间不足导致保存失败") && hit.contains("/community/post/103"), hit);
        assertTrue(server.call("/mcp/sse/scbu", "developCommunitySearch", "keyword", "没有这个词", "category", "", "version", "")
                .contains("未找到与\"没有这个词\"相关的内容"));
        assertTrue(server.call("/mcp/sse/scbu", "developCommunitySearch", "keyword", "", "category", "", "version", "")
                .contains("未提供搜索关键词"));
    }

    @Test
    public void hostsDownGiveAnErrorLine() throws Exception {
        int closedPort;
        // The socket is closed at once, so nothing listens on closedPort.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        String down = "http://127.0.0.1:" + closedPort + "/";
        try (McpTestServer server = McpTestServer.start(Files.createTempDirectory("down"),
                "--tool.datadict.site=" + down, "--tool.community.url=" + down + "community/search")) {
            assertTrue(datadict(server, "R1_2207_1", "so_saleorder", "").contains("查询过程中发生错误"));
            assertTrue(server.call("/mcp/sse/scbu", "developCommunitySearch", "keyword", "后台任务", "category", "", "version", "")
                    .contains("查询过程中发生错误"));
        }
    }
}
