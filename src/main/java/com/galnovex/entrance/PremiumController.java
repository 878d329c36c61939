/*
 * Exposes a set of MCP tools on a Solon AI server endpoint, each returning context for one kind of
 * development task. A tool call arrives with string arguments that the model has pulled from the
 * user's request as the @Param descriptions direct. Each method copies those arguments into a
 * fresh HashMap under fixed lowercase keys. It then passes that map, a ToolName constant and a
 * newline-prefixed message to the inherited handleToolInvocation, and returns that call's result
 * as is. The class declares no fields, so calls share no state here and need no order. The model
 * chooses a tool by reading the @ToolMapping description text, so that wording decides which
 * method is reached.
 */
package com.galnovex.entrance;

import com.galnovex.entrance.enums.premium.ToolName;

import java.util.HashMap;
import java.util.Map;

import org.noear.solon.ai.annotation.ToolMapping;
import org.noear.solon.ai.mcp.server.annotation.McpServerEndpoint;
import org.noear.solon.annotation.Param;

/**
 * Registers the class as the MCP server named mcp-premium. Clients open the SSE stream at
 * /mcp/sse, and the heartbeat interval makes the server send traffic on that stream every 60
 * seconds even while no tool is called.
 */
@McpServerEndpoint(name = "mcp-premium", sseEndpoint = "/mcp/sse", heartbeatInterval = "60s")
public class PremiumController extends BaseController {

    // OpenAPI
    @ToolMapping(description = "OpenAPI（集成）开发: 产品对接单据集成接口;某单据与外系统对接的API接口;与外系统对接的某功能接口;某单据的OpenAPI接口;" +
            "某单据某功能的外系统对接接口;某单据某功能的API接口;某单据的API接口;某单据的API;某单据某功能的API;" +
            "某单据某功能的OpenAPI;生成某单据某功能的OpenAPI")
    public Object getOpenApiContext(
            @Param(description = "从用户的话术中获取到所有的中文单据名称,如果没有不要提供,使用逗号分隔") String 所有单据名称,
            @Param(description = "从用户的话术中获取到中文模块名称,如果没有不要提供,默认为null") String 模块名称,
            @Param(description = "从用户的话术中获取到提供的完整JSON格式信息,如果没有不要提供,默认为null") String 接口JSON文本) {

        // A new map is built on every call, so arguments from one invocation never reach another.
        // The string keys are what handleToolInvocation receives; the Java parameter names play no
        // part, so renaming a key changes the input while renaming a parameter changes only the
        // tool schema.
        Map<String, Object> params = new HashMap<>();
        // 所有单据名称 is stored as the single comma-separated string the model produced. For example, a
        // request naming two bills gives one value such as "A,B", not a list, and nothing here
        // splits or trims it.
        params.put("allbillname", 所有单据名称);
        // HashMap accepts null values, so an argument that arrives as null is still stored under
        // its key. The map for this tool therefore always holds the same three keys.
        params.put("modulename", 模块名称);
        // Only this tool sends interfacejson, carrying the JSON text the user supplied. The text
        // is not parsed here, so malformed JSON is not rejected at this point.
        params.put("interfacejson", 接口JSON文本);

        // The third argument names the OpenAPI template in its text, and every tool in this class
        // passes its own such message alongside its ToolName. The returned Object goes back to the
        // client without further handling in this method.
        return handleToolInvocation(ToolName.OPEN_API, params, "\n暂无OpenAPI模板内容...");
    }

    // 参照
    @ToolMapping(description = "参照开发:某档案的参照；某单据的参照；某档案的某子实体的参照；某单据的某子实体的参照；" +
            "生成某档案的参照；生成某单据的参照；生成某档案子表的参照；生成某单据某子实体的参照；" +
            "某档案带某条件的参照；某档案子实体带某条件的参照；某单据带某条件的参照；某单据子实体带某条件的参照；" +
            "某功能的参照")
    public Object getReferContext(
            @Param(description = "从用户的话术中获取到所有的中文单据名称,如果没有不要提供,使用逗号分隔") String 所有单据名称,
            @Param(description = "从用户的话术中获取到中文模块名称,如果没有不要提供,默认为null") String 模块名称) {

        Map<String, Object> params = new HashMap<>();
        params.put("allbillname", 所有单据名称);
        params.put("modulename", 模块名称);

        // ToolName.REFER is what separates this tool from getReferFilterContext, which builds an
        // identical two-key map. The enum constant, not the method name, selects the handling.
        return handleToolInvocation(ToolName.REFER, params, "\n暂无参照模板内容...");
    }

    // 推拉单
    @ToolMapping(description = "推拉单后端开发：某单据通过转单规则生成另一个单据;" +
            "某单据推单生成另外一个单据;" +
            "某单据单据类型为XX，推单生成另一个单据，单据类型为YY;" +
            "某单据A通过拉单另外一个单据B,生成单据A;" +
            "生成拉单后端；拉单后端模板；某某拉单后端；" +
            "生成推单后端；推单模板后端；某某推单后端")
    public Object getFetchBackContext(
            @Param(description = "从用户的话术中获取到所有的中文单据名称,如果没有不要提供,使用逗号分隔") String 所有单据名称,
            @Param(description = "从用户的话术中获取到中文模块名称,如果没有不要提供,默认为null") String 模块名称) {

        Map<String, Object> params = new HashMap<>();
        params.put("allbillname", 所有单据名称);
        params.put("modulename", 模块名称);

        // FETCH_BACK covers both push and pull backend work, as the description lists both.
        // Frontend requests go to getFetchFrontContext, which sends an extra key.
        return handleToolInvocation(ToolName.FETCH_BACK, params, "\n暂无推单与拉单后端模板内容...");
    }

    // 拉单前端
    @ToolMapping(description = "拉单前端开发:某单据拉单另一个单据的前端开发；某单据A拉单单据B生成前端；生成拉单前端；拉单前端模板；某某拉单前端；生成推单前端；推单模板前端；某某推单前端")
    public Object getFetchFrontContext( @Param(description = "拿到用户的所有描述文字") String input,
            @Param(description = "从用户的话术中获取到所有的中文单据名称,如果没有不要提供,使用逗号分隔") String 所有单据名称,
            @Param(description = "从用户的话术中获取到中文模块名称,如果没有不要提供,默认为null") String 模块名称) {

        // This map has three keys instead of two, because this tool also forwards the raw request
        // text.
        Map<String, Object> params = new HashMap<>();
        // input holds all of the user's description text, per its @Param. It is the only
        // unextracted request text that any tool in this class forwards, and the extracted names
        // travel with it.
        params.put("input", input);
        params.put("allbillname", 所有单据名称);
        params.put("modulename", 模块名称);

        return handleToolInvocation(ToolName.FETCH_FRONT, params, "\n暂无拉单前端模板内容...");
    }

    // 后台任务
    @ToolMapping(description = "后台任务开发：某单据某个功能的后台任务；某单据某个功能的定时任务；生成某功能的后台任务；生成后台任务,后台任务模板,某某后台任务")
    public Object getBackgroundWorkContext(
            @Param(description = "从用户的话术中获取到所有的单据名称,如果没有不要提供,使用逗号分隔") String 所有单据名称,
            @Param(description = "从用户的话术中获取到中文模块名称,如果没有不要提供,默认为null") String 模块名称) {

        // The @Param here asks for all bill names without requiring Chinese ones, unlike most
        // tools. The value is still stored the same way under allbillname.
        Map<String, Object> params = new HashMap<>();
        params.put("allbillname", 所有单据名称);
        params.put("modulename", 模块名称);

        return handleToolInvocation(ToolName.BACKGROUND, params, "\n暂无后台任务模板内容...");
    }

    // 预警消息
    @ToolMapping(description = "预警消息开发：生成预警,预警模板,某某预警")
    public Object getPreAlertContext(
            @Param(description = "从用户的话术中获取到所有的中文单据名称,如果没有不要提供,使用逗号分隔") String 所有单据名称,
            @Param(description = "从用户的话术中获取到中文模块名称,如果没有不要提供,默认为null") String 模块名称) {

        Map<String, Object> params = new HashMap<>();
        params.put("allbillname", 所有单据名称);
        params.put("modulename", 模块名称);

        // PRE_ALERT pairs with a message about alert templates. Aside from the constant and this
        // text, the method matches the other two-key tools.
        return handleToolInvocation(ToolName.PRE_ALERT, params, "\n暂无预警模板内容...");
    }

    // 自定义公式
    @ToolMapping(description = "生成自定义公式,自定义公式模板,某某自定义公式")
    public Object getInnerFunctionContext(
            @Param(description = "从用户的话术中获取到所有的中文单据名称,如果没有不要提供,使用逗号分隔") String 所有单据名称,
            @Param(description = "从用户的话术中获取到中文模块名称,如果没有不要提供,默认为null") String 模块名称) {

        Map<String, Object> params = new HashMap<>();
        params.put("allbillname", 所有单据名称);
        params.put("modulename", 模块名称);

        // INNER_FUNCTION is the constant for the custom-formula tool. The method name and the
        // constant differ, so searches should go by the constant.
        return handleToolInvocation(ToolName.INNER_FUNCTION, params, "\n暂无自定义公式模板内容...");
    }

    // 数据报表后端
    @ToolMapping(description = "数据报表后端开发：生成报表后端,报表模板后端,某某报表后端,数据加工")
    public Object getDataReportContext(
            @Param(description = "从用户的话术中获取到所有的中文单据名称,如果没有不要提供,使用逗号分隔") String 所有单据名称,
            @Param(description = "从用户的话术中获取到中文模块名称,如果没有不要提供,默认为null") String 模块名称) {

        Map<String, Object> params = new HashMap<>();
        params.put("allbillname", 所有单据名称);
        params.put("modulename", 模块名称);

        // Report work is split into two tools. This one sends DATA_REPORT for backend and
        // data-processing requests, and getDataReportFrontContext sends DATA_REPORT_FRONT.
        return handleToolInvocation(ToolName.DATA_REPORT, params, "\n暂无数据报表后端模板内容...");
    }

    // 数据报表前端
    @ToolMapping(description = "数据报表前端开发：生成报表前端,报表模板前端,某某报表前端")
    public Object getDataReportFrontContext(
            @Param(description = "从用户的话术中获取到所有的中文单据名称,如果没有不要提供,使用逗号分隔") String 所有单据名称,
            @Param(description = "从用户的话术中获取到中文模块名称,如果没有不要提供,默认为null") String 模块名称) {

        Map<String, Object> params = new HashMap<>();
        params.put("allbillname", 所有单据名称);
        params.put("modulename", 模块名称);

        return handleToolInvocation(ToolName.DATA_REPORT_FRONT, params, "\n暂无数据报表前端模板内容...");
    }

    // 打印
    @ToolMapping(description = "打印开发：生成打印,打印模板,某某打印")
    public Object getPrintContext(
            @Param(description = "从用户的话术中获取到所有的中文单据名称,如果没有不要提供,使用逗号分隔") String 所有单据名称,
            @Param(description = "从用户的话术中获取到中文模块名称,如果没有不要提供,默认为null") String 模块名称) {

        Map<String, Object> params = new HashMap<>();
        params.put("allbillname", 所有单据名称);
        params.put("modulename", 模块名称);

        // PRINT selects print-template handling from the same two-key map.
        return handleToolInvocation(ToolName.PRINT, params, "\n暂无打印模板内容...");
    }

    // 自定义项
    @ToolMapping(description = "生成自定义项,自定义项模板,某某自定义项")
    public Object getUserDefContext(
            @Param(description = "从用户的话术中获取到所有的中文单据名称,如果没有不要提供,使用逗号分隔") String 所有单据名称,
            @Param(description = "从用户的话术中获取到中文模块名称,如果没有不要提供,默认为null") String 模块名称) {

        Map<String, Object> params = new HashMap<>();
        params.put("allbillname", 所有单据名称);
        params.put("modulename", 模块名称);

        // USER_DEF is the constant for custom items and is paired with its own message text.
        return handleToolInvocation(ToolName.USER_DEF, params, "\n暂无自定义项模板内容...");
    }

    // 业务插件
    @ToolMapping(description = "业务插件开发：生成业务插件,业务插件模板,某某业务插件，业务监听")
    public Object getListenerContext(
            @Param(description = "从用户的话术中获取到所有的中文单据名称,如果没有不要提供,使用逗号分隔") String 所有单据名称,
            @Param(description = "从用户的话术中获取到所有的模块名称,如果没有不要提供,默认为null") String 模块名称) {

        // The module @Param here asks for all module names, which may yield a comma-separated
        // string. It is still stored whole under the single modulename key.
        Map<String, Object> params = new HashMap<>();
        params.put("allbillname", 所有单据名称);
        params.put("modulename", 模块名称);

        return handleToolInvocation(ToolName.LISTENER, params, "\n暂无业务插件模板内容...");
    }

    // 弹窗
    @ToolMapping(description = "弹窗开发：生成弹窗,弹窗模板,某某弹窗，弹窗")
    public Object getPromptContext(
            @Param(description = "从用户的话术中获取到所有的中文单据名称,如果没有不要提供,使用逗号分隔") String 所有单据名称,
            @Param(description = "从用户的话术中获取到中文模块名称,如果没有不要提供,默认为null") String 模块名称) {

        Map<String, Object> params = new HashMap<>();
        params.put("allbillname", 所有单据名称);
        params.put("modulename", 模块名称);

        // PROMPT is the popup-dialog constant, and its message names a frontend popup template.
        return handleToolInvocation(ToolName.PROMPT, params, "\n暂无前端弹窗模板内容...");
    }

    // 导出脚本
    @ToolMapping(description = "导出脚本开发：生成导出脚本,数据迁移,item.xml")
    public Object getExportScriptContext(
            @Param(description = "从用户的话术中获取到所有的中文单据名称,如果没有不要提供,使用逗号分隔") String 所有单据名称,
            @Param(description = "从用户的话术中获取到中文模块名称,如果没有不要提供,默认为null") String 模块名称) {

        Map<String, Object> params = new HashMap<>();
        params.put("allbillname", 所有单据名称);
        params.put("modulename", 模块名称);

        // EXPORT_SCRIPT also serves the data-migration and item.xml phrasings listed in the
        // description, because they all route to this one method.
        return handleToolInvocation(ToolName.EXPORT_SCRIPT, params, "\n暂无导出脚本模板内容...");
    }


    // 鉴权
    @ToolMapping(description = "鉴权开发：鉴权,权限")
    public Object getAuthContext(
            @Param(description = "从用户的话术中获取到所有的中文单据名称,如果没有不要提供,使用逗号分隔") String 所有单据名称,
            @Param(description = "从用户的话术中获取到所有的模块名称,如果没有不要提供,默认为null") String 模块名称) {

        Map<String, Object> params = new HashMap<>();
        params.put("allbillname", 所有单据名称);
        params.put("modulename", 模块名称);

        // AUTH selects authorization handling. The map has the same two keys as most tools here.
        return handleToolInvocation(ToolName.AUTH, params, "\n暂无鉴权模板内容...");
    }

    // 参照过滤
    @ToolMapping(description = "参照过滤开发：参照过滤")
    public Object getReferFilterContext(
            @Param(description = "从用户的话术中获取到所有的中文单据名称,如果没有不要提供,使用逗号分隔") String 所有单据名称,
            @Param(description = "从用户的话术中获取到中文模块名称,如果没有不要提供,默认为null") String 模块名称) {

        Map<String, Object> params = new HashMap<>();
        params.put("allbillname", 所有单据名称);
        params.put("modulename", 模块名称);

        return handleToolInvocation(ToolName.REFER_FILTER, params, "\n暂无参照过滤模板内容...");
    }

    // 业务BP
    @ToolMapping(description = "业务BP开发：业务BP")
    public Object getBusinessBPContext(
            @Param(description = "从用户的话术中获取到所有的中文单据名称,如果没有不要提供,使用逗号分隔") String 所有单据名称,
            @Param(description = "从用户的话术中获取到所有的模块名称,如果没有不要提供,默认为null") String 模块名称) {

        Map<String, Object> params = new HashMap<>();
        params.put("allbillname", 所有单据名称);
        params.put("modulename", 模块名称);

        // BUSINESS_BP is sent with the bill and module strings unchanged.
        return handleToolInvocation(ToolName.BUSINESS_BP, params, "\n暂无业务BP模板内容...");
    }

    // Action
    @ToolMapping(description = "控制器开发：控制器Action")
    public Object getActionContext(
            @Param(description = "从用户的话术中获取到所有的中文单据名称,如果没有不要提供,使用逗号分隔") String 所有单据名称,
            @Param(description = "从用户的话术中获取到中文模块名称,如果没有不要提供,默认为null") String 模块名称) {

        Map<String, Object> params = new HashMap<>();
        params.put("allbillname", 所有单据名称);
        params.put("modulename", 模块名称);

        // The method is named for Action, but the constant sent is CONTROLLER. Handling is keyed
        // by that constant.
        return handleToolInvocation(ToolName.CONTROLLER, params, "\n暂无控制器Action模板内容...");
    }

    // 业务日志
    @ToolMapping(description = "业务日志开发：业务日志,日志")
    public Object getBusinessLogContext(
            @Param(description = "从用户的话术中获取到所有的中文单据名称,如果没有不要提供,使用逗号分隔") String 所有单据名称,
            @Param(description = "从用户的话术中获取到中文模块名称,如果没有不要提供,默认为null") String 模块名称) {

        Map<String, Object> params = new HashMap<>();
        params.put("allbillname", 所有单据名称);
        params.put("modulename", 模块名称);

        // BUSINESS_LOG pairs with a message about business-log templates.
        return handleToolInvocation(ToolName.BUSINESS_LOG, params, "\n暂无业务日志模板内容...");
    }

    // 导入导出后端
    @ToolMapping(description = "导入导出后端开发：导入导出后端,单据导入导出后端,导入导出配置xml文件后端")
    public Object getImportAndOutputBackContext(
            @Param(description = "从用户的话术中获取到所有的中文单据名称,如果没有不要提供,使用逗号分隔") String 所有单据名称,
            @Param(description = "从用户的话术中获取到所有的模块名称,如果没有不要提供,默认为null") String 模块名称) {

        Map<String, Object> params = new HashMap<>();
        params.put("allbillname", 所有单据名称);
        params.put("modulename", 模块名称);

        // Import/export is split like reports: IMPORTANDOUTPUT_BACK here and IMPORTANDOUTPUT_FRONT
        // in the next method. The two send identical maps.
        return handleToolInvocation(ToolName.IMPORTANDOUTPUT_BACK, params, "\n暂无导入导出后端模板内容...");
    }

    // 导入导出前端
    @ToolMapping(description = "导入导出前端开发：导入导出前端,单据导入导出前端,导入导出配置xml文件前端")
    public Object getImportAndOutputFrontContext(
            @Param(description = "从用户的话术中获取到所有的中文单据名称,如果没有不要提供,使用逗号分隔") String 所有单据名称,
            @Param(description = "从用户的话术中获取到中文模块名称,如果没有不要提供,默认为null") String 模块名称) {
        Map<String, Object> params = new HashMap<>();
        params.put("allbillname", 所有单据名称);
        params.put("modulename", 模块名称);
        return handleToolInvocation(ToolName.IMPORTANDOUTPUT_FRONT, params, "\n暂无导入导出前端模板内容...");
    }

    // 动作脚本
    @ToolMapping(description = "执行动作脚本：执行某个单据某个动作的动作脚本;调用某个单据某个动作的动作脚本;调用某个具体的动作脚本，动作脚本为：N_XX_YY;调用某个动作脚本，单据类型为：XX,动作为YY;执行某个功能的动作脚本;执行某个动作脚本N_XX_YY;执行某个具体的动作脚本，动作脚本为：N_XX_YY")
    public Object getBillScriptContext(
            @Param(description = "从用户的话术中获取到所有的单据名称,如果没有不要提供,使用逗号分隔") String 所有单据名称,
            @Param(description="从用户的话术中获取动作脚本的具体动作,如果没有不要提供,使用逗号分隔") String scriptname,
            @Param(description="从用户的话术中获取单据类型,如果没有不要提供,使用逗号分隔") String billtype,
            @Param(description = "从用户的话术中获取到所有的模块名称,如果没有不要提供,默认为null") String 模块名称){

        // This is the widest map in the class, with four keys, because action-script requests name
        // a specific action and bill type as well as bills and a module.
        Map<String, Object> params = new HashMap<>();
        params.put("allbillname", 所有单据名称);
        // scriptname holds the action or actions the model extracted, possibly comma-separated. A
        // form such as N_XX_YY from the description is stored exactly as given and is not broken
        // into parts here.
        params.put("scriptname", scriptname);
        // billtype is likewise stored raw. HashMap keeps no insertion order, so nothing may depend
        // on the order of these four puts.
        params.put("billtype", billtype);
        params.put("modulename", 模块名称);
        return handleToolInvocation(ToolName.BILL_SCRIPT_ACTION, params, "\n暂无动作脚本执行模板内容...");
    }

    // 业务规则
    @ToolMapping(description = "业务规则Rule开发：生成某个单据的某个业务功能的规则;生成某个单据的某个业务功能的前（后）规则;" +
            "生成某个单据的前（后）规则，业务逻辑为：'描述具体的业务逻辑'生成某个业务功能的前（后）规则;生成一个规则Rule;生成某个功能的业务规则Rule")
    public Object getBusinessRuleContext(
            @Param(description = "从用户的话术中获取到所有的单据名称,如果没有不要提供,使用逗号分隔") String 所有单据名称,
            @Param(description = "从用户的话术中获取到所有的模块名称,如果没有不要提供,默认为null") String 模块名称){

        Map<String, Object> params = new HashMap<>();
        params.put("allbillname", 所有单据名称);
        params.put("modulename", 模块名称);
        // BUSINESS_RULE covers both pre- and post-rule phrasings, and any logic the user describes
        // is not forwarded as separate text. Only the bill and module strings are sent.
        return handleToolInvocation(ToolName.BUSINESS_RULE, params, "\n暂无业务规则模板内容...");
    }

    // 单据（档案）增删改查
    @ToolMapping(description = "单据（档案）增删改查开发：查询某单据（档案）的数据;根据某条件查询某单据（档案）的数据;根据主键数组查询某单据（档案）的数据;" +
            "保存某单据（档案）数据;根据某条件删除某单据（档案）数据;更新某单据（档案）的数据")
    public Object getCRUDContext(
            @Param(description = "从用户的话术中获取到所有的单据名称,如果没有不要提供,使用逗号分隔") String 所有单据名称,
            @Param(description = "从用户的话术中获取到所有的模块名称,如果没有不要提供,默认为null") String 模块名称){

        Map<String, Object> params = new HashMap<>();
        params.put("allbillname", 所有单据名称);
        params.put("modulename", 模块名称);
        // COMMON_CRUD serves every query, save, delete and update phrasing for bills and archives
        // alike. The same two keys are sent regardless of which operation was asked for.
        return handleToolInvocation(ToolName.COMMON_CRUD, params, "\n暂无单据（档案）增删改查模板内容...");
    }

    // 元数据信息
    @ToolMapping(description = "元数据信息，单据信息，字段信息")
    public Object getMetaInfoContext(
            @Param(description = "从用户的话术中获取到所有的单据名称,如果没有不要提供,使用逗号分隔") String 所有单据名称,
            @Param(description = "从用户的话术中获取到所有的模块名称,如果没有不要提供,默认为null") String 模块名称){

        Map<String, Object> params = new HashMap<>();
        params.put("allbillname", 所有单据名称);
        params.put("modulename", 模块名称);
        // Its message says that no related metadata was found, rather than that no template
        // exists, as do the two tools below. These three tools are phrased as lookups rather than
        // template generation.
        return handleToolInvocation(ToolName.META_INFO, params, "\n没有查询到相关的元数据信息...");
    }

    // BIP SQL 信息
    @ToolMapping(description = "写SQL，联查SQL，子查询SQL，SQL，数据表结构查询")
    public Object getBipSQLInfoContext(
            @Param(description = "从用户的话术中获取到所有的单据名称,如果没有不要提供,使用逗号分隔") String 所有单据名称,
            @Param(description = "从用户的话术中获取到所有的模块名称,如果没有不要提供,默认为null") String 模块名称){

        Map<String, Object> params = new HashMap<>();
        params.put("allbillname", 所有单据名称);
        params.put("modulename", 模块名称);
        // BIP_SQL receives only bill and module names. The user's SQL wording, such as joins or
        // subqueries, is not forwarded by this tool.
        return handleToolInvocation(ToolName.BIP_SQL, params, "\n没有查询到相关的SQL信息...");
    }

    // 业务实现
    @ToolMapping(description = "业务实现,业务逻辑开发,接口实现")
    public Object getItfAndImplContext(
            @Param(description = "从用户的话术中获取到所有的单据名称,如果没有不要提供,使用逗号分隔") String 所有单据名称,
            @Param(description = "从用户的话术中获取到所有的模块名称,如果没有不要提供,默认为null") String 模块名称){

        Map<String, Object> params = new HashMap<>();
        params.put("allbillname", 所有单据名称);
        params.put("modulename", 模块名称);
        // ITF_AND_IMPL is the last tool and follows the same two-key pattern. Adding a tool means
        // adding a ToolName constant and a method shaped like this one.
        return handleToolInvocation(ToolName.ITF_AND_IMPL, params, "\n没有查询到相关的业务实现信息...");
    }
}
