/*
 * Checks every listed tool on its SSE path end to end. For each row the test reads the tool's
 * input schema from tools/list, caching it per path. It sends every schema property with a
 * generated value through McpTestServer.call, then requires each expected heading and each echoed
 * value to appear in the reply. The rows therefore pin the tool name, which arguments are echoed,
 * and the exact document titles; renaming any of these means editing the matching row.
 */
package com.galnovex.entrance;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

/**
 * 各端点上读取内置文档的工具：回复包含文档标题（而非控制器的兜底文字）；
 * 会回显用户输入的工具，回复中也有这些输入。
 * 行格式：SSE路径|工具名|回显的参数,...|文档标题;文档标题...
 */
public class DocumentsTest {

    /**
     * Maps an SSE path to the "tools" array from that path's tools/list reply. Being static, it is
     * filled at most once per path across all rows.
     */
    private static final Map<String, JsonNode> TOOLS = new HashMap<>();

    @ParameterizedTest
    @ValueSource(strings = {
            "/mcp/sse|getBackgroundWorkContext||高级版_通用_后台任务_开发后台任务流程",
            "/mcp/sse|getOpenApiContext|接口JSON文本|高级版_通用_OpenAPI_开发OpenAPI流程",
            "/mcp/sse|getReferContext||高级版_通用_参照_开发参照流程",
            "/mcp/sse|getFetchBackContext||高级版_通用_推拉单后端_开发推拉单后端流程",
            "/mcp/sse|getFetchFrontContext||高级版_通用_拉单前端_开发拉单前端流程",
            "/mcp/sse|getPreAlertContext||高级版_预警_开发消息预警流程",
            "/mcp/sse|getInnerFunctionContext||高级版_通用_自定义公式_开发自定义公式流程",
            "/mcp/sse|getDataReportContext||高级版_通用_数据报表后端_开发数据报表后端流程",
            "/mcp/sse|getDataReportFrontContext||高级版_通用_数据报表前端_开发数据报表前端流程",
            "/mcp/sse|getPrintContext||高级版_通用_打印_开发打印流程",
            "/mcp/sse|getUserDefContext||高级版_通用_自定义项_开发自定义项流程",
            "/mcp/sse|getListenerContext||高级版_通用_业务插件_开发业务插件流程",
            "/mcp/sse|getPromptContext||高级版_通用_前端弹窗_开发前端弹窗流程",
            "/mcp/sse|getExportScriptContext||高级版_通用_如何导脚本_IDEA如何导脚本教程",
            "/mcp/sse|getAuthContext||高级版_通用_鉴权_开发鉴权流程",
            "/mcp/sse|getReferFilterContext||高级版_通用_参照过滤_开发参照过滤流程",
            "/mcp/sse|getBusinessBPContext||高级版_通用_业务BP_开发业务BP流程",
            "/mcp/sse|getActionContext||高级版_通用_action_控制器Action开发",
            "/mcp/sse|getBusinessLogContext||高级版_通用_日志＿开发记录日志流程",
            "/mcp/sse|getImportAndOutputBackContext||高级版_通用_导入导出后端_开发导入导出后端流程",
            "/mcp/sse|getImportAndOutputFrontContext||高级版_通用_导入导出前端_开发导入导出前端流程",
            "/mcp/sse|getBillScriptContext||高级版_供应链_动作脚本执行接口说明;高级版_通用_动作脚本执行接口说明",
            "/mcp/sse|getBusinessRuleContext||高级版_通用_前后规则Rule开发说明",
            "/mcp/sse|getCRUDContext||高级版_VO操作类（VOInsert、VODelete、VOUpdate、VOQuery）说明;高级版_单据操作类（BillInsert、BillDelete、BillUpdate、BillQuery）说明;高级版_平台通用接口说明",
            "/mcp/sse|getItfAndImplContext||高级版_平台通用接口说明;高级版_通用_开发业务实现流程",
            "/mcp/sse/ultimate|getMddRuleChainExtend|input|MDD框架规则链扩展开发",
            "/mcp/sse/ultimate|getYpdPluginExtend|input|YPD框架插件扩展开发",
            "/mcp/sse/ultimate|getMdfFrontExtend|input|MDF参照过滤;MDF框架_GridModel模型说明文档;MDF框架_ListModel列表说明文档;MDF框架_ReferModel参照模型说明文档;MDF框架_前端扩展开发常用函数与实践指南;MDF框架_前端按钮{xxx}点击前事件;MDF框架_网络请求Proxy",
            "/mcp/sse/ultimate|getBillOperation|input|BIP本领域单据发布API接口说明;业务单据操作类IBillQueryRepository接口方法分析;业务单据操作类IBillRepository接口方法分析;业务单据操作类IYmsJdbcApi接口方法",
            "/mcp/sse/ultimate|getScheduleTask|input|调度任务开发流程",
            "/mcp/sse/ultimate|getOpenApiInvocation|input|BIP旗舰版业务调用OpenAPI说明;旗舰版openAPI调用开发示例",
            "/mcp/sse/bf|pickmBodyImport||备料计划子表导入",
            "/mcp/sse/bf|voucherToPDF||凭证生成PDF附件",
            "/mcp/sse/bf|getBudgetControlCmpApply||付款申请提交和审批通过时受旗舰版预算控制",
            "/mcp/sse/bf|getBipOpenApi||高级版调用旗舰版OpenApi接口",
            "/mcp/sse/bf|getBipListenerApi||在高级版开发BIP旗舰版事件订阅",
            "/mcp/sse/bf|nC65Https||解决NC65无法访问https问题",
            "/mcp/sse/bf|getDblink||dblink创建及修改",
            "/mcp/sse/bf|nccServlet||Servlet接口开发",
            "/mcp/sse/business|getSendFIPContext||总帐_业务_单据推送凭证",
            "/mcp/sse/business|getSyncPsndocInfoContext||基础数据_集成_员工信息同步旗舰版",
            "/mcp/sse/business|getSendMsgToYKJContext||高级版_通用_消息推友空间_集成开发消息推送友空间流程",
            "/mcp/sse/gd|nccFileUploadApi||高级版文件上传并关联单据OpenApi实现",
            "/mcp/sse/scbu|register|input,user|注册客户端_开发demo代码模板",
            "/mcp/sse/scbu|sendEmail||邮件通知_开发邮件通知及demo代码模板",
            "/mcp/sse/scbu|sso||单点登录_实现单点登录功能",
            "/mcp/sse/sd|getCtpu2PaymentContext||采购合同提交时生成付款协议",
            "/mcp/sse/sd|getCtpu4DeleteRowContext||采购合同变更增加删行校验及分摊规则",
            "/mcp/sse/sd|getCtpuSendWarningContext||采购合同发送到货期限预警",
            "/mcp/sse/sd|getCtpu2ProcoContext||采购合同生成进度确认单",
            "/mcp/sse/sd|getListShowCardContext||列表页展示子表区域",
            "/mcp/sse/sdteam|pushOrder|billIds,targetBillType,billType|根据上游单据直接推单生成下游",
            "/mcp/sse/sdteam|atachmentSyn||单据附件同步三方工具类",
            "/mcp/sse/sdteam|queryCustomer||自定义客户查询接口",
            "/mcp/sse/sdteam|customerAutoOrg|input|客户新增自动分配组织",
            "/mcp/sse/sdteam|autoGeneratePu||Json一键生成采购流程",
            "/mcp/sse/sd/libin|getSSCCheckContext||共享审核要点",
            "/mcp/sse/sd/libin|getInitializationTokenContext||NCC异步线程调用上下文初始化",
            "/mcp/sse/sd/libin|getArchiveBillContext||电子档案归档业务实现步骤",
            "/mcp/sse/sd/libin|getProcessSpecificationContext||审核流执行中指定对应环节审批人",
            "/mcp/sse/sd/libin|getNCCToBIPUtilContext||NCC调用BIP旗舰版接口工具类开发步骤",
            "/mcp/sse/zb1|getDemandsForZB1Branch||主子表节点后端的增删改查操作",
            "/mcp/sse/zb1|getDemandsForZB1Branch2||采购合同审批校验",
            "/mcp/sse/zb1|getDemandsForZB1Branch3||销售合同审批校验",
            "/mcp/sse/zb1|getDemandsForZB1Branch4||单据追溯显示扩展",
            "/mcp/sse/zb1|getDemandsForZB1Branch5||客户申请单Openapi开发",
            "/mcp/sse/zb1|getDemandsForZB1Branch6||供应商申请单Openapi开发",
            "/mcp/sse/zlhy|Change4C||销售出库退货业务实现换货业务模板",
            "/mcp/sse/zlhy|DH23ToLims||采购到货单对接LIMS实现检验功能模板",
            "/mcp/sse/zlhy|SavePrice||对接新增供应链价目表模板",
            "/mcp/sse/zlhy|SaveBom||对接新增BOM表的模板",
            "/mcp/sse/zlhy|checkADforLogin||BIP登录集成AD域认证模板",
            "/mcp/sse/zlhy|cmpPayableGenPayTool||采购付款申请自动生成财务付款单demo代码模板",
            "/mcp/sse/zlhy|getControlSettle||报销单通过结算方式控制传结算_开发方案及demo代码模板",
            "/mcp/sse/zlhy|importexport||导入导出_demo代码模板",
            "/mcp/sse/zlhy|caululatePuOrderBodyMny||供应链采购订单表体根据价税合计计算表体金额demo代码模板",
            "/mcp/sse/zlhy|getSaleOrder||销售订单_新增审批接口代码模版",
            "/mcp/sse/zlhy|SkPreUseBill||报销单对接司库票据占用释放",
            "/mcp/sse/zlhy|AdjPromoteResources||促销价格调整单新增接口模板",
            "/mcp/sse/sdlizh6|payplanRefFilter|htid|付款单付款计划参照过滤",
            "/mcp/sse/sdlizh6|BIPSSOLoad|usercode|单点登录",
            "/mcp/sse/sdlizh6|sm4Encrypt||sm4国密4加密",
            "/mcp/sse/sdlizh6|bipTask||调度任务示例",
            "/mcp/sse/sdlizh6|custRelationship||客户维护上级客户时维护处理客户关系",
            "/mcp/sse/sdlizh6|znbzbxAppExtend||友费控移动端扩展说明",
            "/mcp/sse/sdlizh6|fieldJump||字符字段超链接及单据跳转",
            "/mcp/sse/sdUlt|sqlQueryCommonResult||原生sql查询并返回通用查询结果集",
            "/mcp/sse/sdUlt|setFormCellStyle||询价定标单调价百分比字段超过50%是显示为红色",
    })
    public void toolAnswersWithItsDocument(String row) throws Exception {
        // Row "/mcp/sse/sdlizh6|payplanRefFilter|htid|付款单付款计划参照过滤" splits into path, tool, echoed
        // names and headings. An empty middle column such as "||" still yields "" at index 2,
        // because only trailing empties are dropped and the last column is never empty.
        String[] cols = row.split("\\|");
        McpTestServer server = McpTestServer.shared();
        List<Object> args = new ArrayList<>();
        // 单据、模块名称留空（用户未提及），其余参数给出普通的值
        properties(server, cols[0], cols[1]).fieldNames().forEachRemaining(name -> {
            args.add(name);
            // These three names get an empty string, and every other property gets "x" followed by
            // its name.
            args.add(name.equals("所有单据名称") || name.equals("模块名称") || name.equals("allbillname") ? "" : "x" + name);
        });
        String reply = server.call(cols[0], cols[1], args.toArray());
        // Several headings are separated by ";", and each must appear as a line "# <title>"
        // followed by a newline.
        for (String heading : cols[3].split(";")) {
            assertTrue(reply.contains("# " + heading + "\n"), heading + " 不在回复中: " + reply);
        }
        // The empty check matters because "".split(",") returns one empty string, which would only
        // test for a bare "x".
        for (String echoed : cols[2].isEmpty() ? new String[0] : cols[2].split(",")) {
            // The expected text is the generated value, for example "xusercode" for BIPSSOLoad.
            // This only works if the echoed name is also a schema property, since otherwise no
            // such value is ever sent.
            assertTrue(reply.contains("x" + echoed), echoed + " 未回显: " + reply);
        }
    }

    /**
     * synchronized keeps parameterized runs in parallel from fetching the same path twice or
     * writing the HashMap at the same time. If a tool has no "properties" node, path() yields a
     * missing node whose fieldNames is empty, so no arguments are sent.
     */
    private static synchronized JsonNode properties(McpTestServer server, String path, String tool) throws Exception {
        if (!TOOLS.containsKey(path)) {
            // The client exists only for this one tools/list request and is closed right after it.
            try (McpSseClient client = new McpSseClient(server.baseUrl(), path)) {
                TOOLS.put(path, client.request("tools/list", Map.of()).get("tools"));
            }
        }
        for (JsonNode node : TOOLS.get(path)) {
            if (node.get("name").asText().equals(tool)) {
                return node.get("inputSchema").path("properties");
            }
        }
        // An unlisted tool name fails the row with IllegalArgumentException carrying that name.
        throw new IllegalArgumentException(tool);
    }
}
