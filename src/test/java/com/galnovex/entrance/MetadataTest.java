/*
 * Checks tools that build bill metadata from the DESIGN database and a module HOME directory.
 * Before all tests it runs the sample SQL script, prepares a temporary HOME, and starts a private
 * server on that HOME; after all tests it stops that server. The tests call getMetaInfoContext,
 * getBipSQLInfoContext, getImportAndOutputBackContext and getReferContext on /mcp/sse, then assert
 * on fragments of the replies. One test inserts extra template rows into the shared database.
 * Another starts a second server against a port where nothing listens.
 */
package com.galnovex.entrance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.StringReader;
import java.net.ServerSocket;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.xml.sax.InputSource;

/**
 * DESIGN 库元数据：样例数据载入 PostgreSQL，ERP HOME 为 stubs/home 的副本加一个测试中生成的 _src.jar
 */
public class MetadataTest {

    private static McpTestServer server;

    @BeforeAll
    public static void start() throws Exception {
        try (Connection conn = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/design", "design", "design");
             Statement st = conn.createStatement()) {
            st.execute(new String(Files.readAllBytes(Paths.get("stubs/design-data.sql")), StandardCharsets.UTF_8));
        }
        Path home = Files.createTempDirectory("home");
        // Only the so module's so.upm is copied from the sample HOME.
        Path upm = home.resolve("modules/so/META-INF/so.upm");
        Files.createDirectories(upm.getParent());
        Files.copy(Paths.get("stubs/home/modules/so/META-INF/so.upm"), upm);
        Path lib = Files.createDirectories(home.resolve("modules/so/lib"));
        // The jar holds a source file, not classes: ISaleOrderQuery.java with a two-line Javadoc.
        // The metadata test expects those two lines back as an interface explanation, joined by a
        // newline.
        try (JarOutputStream jar = new JarOutputStream(Files.newOutputStream(lib.resolve("so_src.jar")))) {
            jar.putNextEntry(new ZipEntry("nc/itf/so/ISaleOrderQuery.java"));
            // The entry is encoded in GBK, so the expected Chinese text only matches if the server
            // decodes it that way.
            jar.write(("package nc.itf.so;\n\n/**\n * 销售订单查询服务\n * 本 interface 供前台查询调用\n */\npublic interface ISaleOrderQuery {\n}\n")
                    .getBytes(Charset.forName("GBK")));
        }
        // No --db.url is passed here, so the server uses its configured database.
        server = McpTestServer.start(Files.createTempDirectory("meta"), "--homepath=" + home);
    }

    @AfterAll
    public static void stop() {
        server.close();
    }

    private static String metaInfo(String bills, String module) throws Exception {
        // The argument names are the keys the tool reads, for the bill names and the module name.
        return server.call("/mcp/sse", "getMetaInfoContext", "所有单据名称", bills, "模块名称", module);
    }

    @Test
    public void metaInfoDescribesTheBill() throws Exception {
        String reply = metaInfo("销售订单", "");
        // Covers fields, enum names, a reference-typed field, the module, the component, bill type
        // 30, the aggregate VO class, and both interface explanations. The later fragments pin
        // commas and indentation between the JSON sections.
        for (String part : new String[]{"\"billname\": \"销售订单\"", "so_saleorder_b", "\"fieldCode-字段编码\": \"fstatusflag\"",
                "\"枚举名称\":\"审批通过\"", "\"fieldType-字段类型\": \"REF\"", "\"moduleName-模块名称\": \"销售管理\"",
                "\"COMPONENT_CODE-组件编码\": \"so\"", "\"billTypeCode-单据类型编码\": \"30\"", "nc.vo.so.AggSaleOrderVO",
                "\"接口解释\": \"销售订单维护服务\"", "\"接口解释\": \"销售订单查询服务\n本 interface 供前台查询调用\"",
                // 子实体自成一项，各节之间有逗号，属性对象后没有多余的逗号
                "[\n        {\n          \"name-实体名称\": \"saleorder_b\"", "\n          }\n        },\n        {\n          \"wrapClassName",
                "\n          }\n        }\n      ],\n      \"mdModule", "\n      ],\n      \"mdComponent", "\n      ],\n      \"billTypes"}) {
            assertTrue(reply.contains(part), part + " 不在回复中: " + reply);
        }
        // Attributes with datatype BS000010000100001056 are left out, so no "ts" key may appear.
        assertTrue(!reply.contains("\"ts\""), "datatype BS000010000100001056 的属性不列出");
        // 采购模块没有接口信息：最后一节（单据类型）之后没有逗号
        String purchase = metaInfo("采购订单", "");
        // With no interface section, the bill-type array must be the last part, closed straight
        // off with no trailing comma.
        assertTrue(purchase.contains("\"billTypeName-单据类型名称\": \"采购订单\"\n        }\n      ]\n    }\n  ]"), purchase);
    }

    @Test
    public void billNamesThatAreAmbiguousUnknownOrMenuNames() throws Exception {
        // An ambiguous name gets a prompt asking which bill is meant, and an unknown name gets an
        // error entry with escaped quotes.
        assertTrue(metaInfo("订单", "").startsWith("停止继续往下走，让用户补全信息：请具体指出是哪一个单据名称"));
        assertTrue(metaInfo("不存在的单据", "").contains("\"error\": \"未找到单据名称为\\\"不存在的单据\\\"的相关信息\""));
        // The menu name 销售开单 resolves to table so_saleorder, both with and without a module name.
        assertTrue(metaInfo("销售开单", "").contains("\"defaultTableName-默认表名\": \"so_saleorder\""));
        assertTrue(metaInfo("销售开单", "销售管理").contains("\"defaultTableName-默认表名\": \"so_saleorder\""));
        // An empty bill name yields only the fixed "no metadata" text.
        assertEquals("\n没有查询到相关的元数据信息...", metaInfo("", ""));
    }

    @Test
    public void bipSqlInfoForKnownAndUnknownBills() throws Exception {
        String known = server.call("/mcp/sse", "getBipSQLInfoContext", "所有单据名称", "采购订单", "模块名称", "");
        // A known bill gives its table; an unknown bill gives a stop prompt instead of an error
        // entry.
        assertTrue(known.contains("\"defaultTableName-默认表名\": \"po_order\""), known);
        String unknown = server.call("/mcp/sse", "getBipSQLInfoContext", "所有单据名称", "不存在的单据", "模块名称", "");
        assertTrue(unknown.startsWith("停止继续往下走，让用户补全信息：从您的话术中无法精确找到相应的单据名称"), unknown);
        assertEquals("\n没有查询到相关的SQL信息...", server.call("/mcp/sse", "getBipSQLInfoContext", "所有单据名称", "", "模块名称", ""));
    }

    @Test
    public void importExportXmlIsBuiltFromThePageTemplate() throws Exception {
        String reply = server.call("/mcp/sse", "getImportAndOutputBackContext", "所有单据名称", "销售订单", "模块名称", "");
        // The XML starts at the ufinterface element; text before it is ignored.
        String xml = reply.substring(reply.indexOf("<ufinterface"));
        for (String part : new String[]{"tablename=\"so_saleorder\"", "areaname=\"head\"", "<refitem>cls_so_b</refitem>",
                "<field desc=\"客户\">", "<basdoc>md_customer</basdoc>", "classname=\"nc.vo.so.SaleOrderBVO[]\"",
                "areaname=\"body\"", "<field desc=\"物料\">", "<type>UFDouble</type>"}) {
            assertTrue(xml.contains(part), part + " 不在XML中: " + xml);
        }
        // 采购订单没有页面模板：只有XML骨架，不带上一次调用的销售订单
        String next = server.call("/mcp/sse", "getImportAndOutputBackContext", "所有单据名称", "采购订单", "模块名称", "");
        // This second call checks that nothing from the earlier sales-order call carries over.
        assertTrue(next.contains("<ufinterface") && !next.contains("so_saleorder") && !next.contains("<field "), next);
    }

    @Test
    public void importExportXmlStaysWellFormedWhenTemplateAreasAreIncomplete() throws Exception {
        // 销售发票：表头有一项没有数据类型；表体一个区域没有可见项，一个区域的类不在 md_class 中，之后才是正常的区域
        try (Connection conn = DriverManager.getConnection("jdbc:postgresql://127.0.0.1:5432/design", "design", "design");
             Statement st = conn.createStatement()) {
            // Adds invoice class cls_so_iv, app 400800 and a default card template. The head area
            // has a field with no datatype. The memo area's only field is hidden, and the old
            // area's class nc.vo.so.OldVO has no md_class row. The body area comes last.
            st.execute("INSERT INTO md_class (id, componentid, name, displayname, fullclassname, accessorclassname, isprimary, isactive, defaulttablename) VALUES "
                    + "('cls_so_iv', 'comp_so', 'saleinvoice', '销售发票', 'nc.vo.so.SaleInvoiceHVO', 'nc.md.model.access.javamap.AggVOStyle', 'Y', 'Y', 'so_saleinvoice');"
                    + "INSERT INTO sm_appregister (code, mdid) VALUES ('400800', 'cls_so_iv');"
                    + "INSERT INTO pub_page_templet (pk_page_templet, code, appcode, isdefault) VALUES ('tpl_iv', '400800_card', '400800', 'Y');"
                    + "INSERT INTO pub_area (pk_area, code, templetid, areatype, relationcode, clazz, ts) VALUES "
                    + "('area_iv_h', 'head', 'tpl_iv', 1, NULL, 'nc.vo.so.SaleInvoiceHVO', '2024-01-01 00:00:00'),"
                    + "('area_iv_e', 'memo', 'tpl_iv', 2, 'head', 'nc.vo.so.SaleOrderBVO', '2024-01-01 00:00:00'),"
                    + "('area_iv_x', 'old', 'tpl_iv', 2, 'head', 'nc.vo.so.OldVO', '2024-01-01 00:00:00'),"
                    + "('area_iv_b', 'body', 'tpl_iv', 2, 'head', 'nc.vo.so.SaleOrderBVO', '2024-01-01 00:00:00');"
                    + "INSERT INTO pub_form_property (code, label, areaid, classid, metaid, itemtype, datatype, required, visible) VALUES "
                    + "('vbillcode', '发票号', 'area_iv_h', 'cls_so_iv', NULL, 'input', NULL, 'Y', 'Y'),"
                    + "('vmemo', '备注', 'area_iv_e', 'cls_so_b', NULL, 'input', 1, 'N', 'N'),"
                    + "('vold', '旧字段', 'area_iv_x', 'cls_old', NULL, 'input', 1, 'N', 'Y'),"
                    + "('nnum', '数量', 'area_iv_b', 'cls_so_b', NULL, 'number', 31, 'N', 'Y')");
        }
        String reply = server.call("/mcp/sse", "getImportAndOutputBackContext", "所有单据名称", "销售发票", "模块名称", "");
        String xml = reply.substring(reply.indexOf("<?xml"));
        // The JDK DOM parser throws on malformed XML, so this parse is the well-formedness check.
        DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
        // The body area still comes through mapped to so_saleorder_b after the skipped areas.
        assertTrue(xml.contains("tablename=\"so_saleorder_b\"") && xml.contains("areaname=\"body\">"), xml);
    }

    @Test
    public void templateToolPutsMetadataBeforeItsDocument() throws Exception {
        String reply = server.call("/mcp/sse", "getReferContext", "所有单据名称", "销售订单", "模块名称", "销售管理");
        int metadata = reply.indexOf("\"billname\": \"销售订单\"");
        // The metadata JSON must appear, and it must come before the reference document heading.
        assertTrue(metadata >= 0 && metadata < reply.indexOf("# 高级版_通用_参照_开发参照流程\n"), reply);
    }

    @Test
    public void unreachableDatabaseAsksToCheckTheConnection() throws Exception {
        // The socket is closed at once, so nothing listens on closedPort.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        try (McpTestServer down = McpTestServer.start(Files.createTempDirectory("down"),
                "--db.url=jdbc:postgresql://127.0.0.1:" + closedPort + "/design")) {
            String reply = down.call("/mcp/sse", "getMetaInfoContext", "所有单据名称", "销售订单", "模块名称", "");
            // The reply must be exactly the connection prompt, with no partial metadata.
            assertTrue(reply.equals("停止继续往下走，让用户检查数据库(DESIGN)连接是否正常"), reply);
        }
    }
}
