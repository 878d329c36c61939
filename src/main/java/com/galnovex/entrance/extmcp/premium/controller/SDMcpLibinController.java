/*
 * Exposes nine MCP tools over the SSE endpoint /mcp/sse/sd/libin, and each returns context for the
 * development topic named in its tool description. Every tool method takes the same three
 * model-filled arguments and packs them into a map under fixed keys. It then hands that map, a
 * SDLibinToolName constant and a fixed text to the inherited handleToolInvocation, and returns the
 * result unchanged. The methods share no state and can be called in any order, and the topic
 * served depends only on the enum constant each one passes.
 */
package com.galnovex.entrance.extmcp.premium.controller;

import com.galnovex.entrance.BaseController;
import com.galnovex.entrance.enums.premium.SDLibinToolName;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.noear.solon.ai.annotation.ToolMapping;
import org.noear.solon.ai.mcp.server.annotation.McpServerEndpoint;
import org.noear.solon.annotation.Param;

/**
 * The endpoint name and SSE path identify this tool set to MCP clients, so changing sseEndpoint
 * changes the URL that clients must connect to.
 */
@McpServerEndpoint(name = "mcp-sdlibin", sseEndpoint = "/mcp/sse/sd/libin")
public class SDMcpLibinController extends BaseController {

    /**
     * The description is a comma-separated list of phrases that the model matches against the
     * user's request when it picks a tool, so rewording it changes when this tool is chosen.
     */
    @ToolMapping(description = "共享审核要点,审核要点")
    public Object getSSCCheckContext(
        @Param(description = "拿到用户的所有描述文字") String input,
        @Param(description = "从用户的话术中获取到用户想操作的单据名") String billname,
        @Param(description = "从用户的话术中获取到用户想要开发的功能") String developmentContent) throws IOException {

        // A new HashMap is built on every call, so invocations stay independent. HashMap accepts
        // null values, so an argument the model leaves out is stored as a null entry instead of
        // being omitted.
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("billname", billname);
        params.put("developmentContent", developmentContent);

        // The third argument is a fixed text specific to this tool and is passed alongside the
        // enum constant. The returned object is whatever handleToolInvocation produces.
        return handleToolInvocation(SDLibinToolName.ApprovePoints, params, "\n共享审核要点...");
    }


    /**
     * This tool uses the same three parameters and map keys as the others here, and only the enum
     * constant and the fixed text differ. A new tool is added by copying a method and changing
     * those two values.
     */
    @ToolMapping(description = "rest接口,不需要授权的rest接口")
    public Object getRestAPIContext(
            @Param(description = "拿到用户的所有描述文字") String input,
            @Param(description = "从用户的话术中获取到用户想操作的单据名") String billname,
            @Param(description = "从用户的话术中获取到用户想要开发的功能") String developmentContent) throws IOException {

        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("billname", billname);
        params.put("developmentContent", developmentContent);

        // RestAPI selects the topic, and the IOException declared on the method can only come from
        // this call.
        return handleToolInvocation(SDLibinToolName.RestAPI, params, "\nrest接口...");
    }

    /**
     * Several phrasings are listed so that requests naming either product edition still reach the
     * same InitializationToken topic.
     */
    @ToolMapping(description = "NCC异步线程调用上下文初始化,高级版异步线程调用上下文初始化,上下文初始化")
    public Object getInitializationTokenContext(
            @Param(description = "拿到用户的所有描述文字") String input,
            @Param(description = "从用户的话术中获取到用户想操作的单据名") String billname,
            @Param(description = "从用户的话术中获取到用户想要开发的功能") String developmentContent) throws IOException {

        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("billname", billname);
        params.put("developmentContent", developmentContent);

        return handleToolInvocation(SDLibinToolName.InitializationToken, params, "\nNCC异步线程调用上下文初始化...");
    }
    
    @ToolMapping(description = "电子档案归档客开单据,电子档案归档单据,电子档案归档")
    public Object getArchiveBillContext(
            @Param(description = "拿到用户的所有描述文字") String input,
            @Param(description = "从用户的话术中获取到用户想操作的单据名") String billname,
            @Param(description = "从用户的话术中获取到用户想要开发的功能") String developmentContent) throws IOException {
        
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("billname", billname);
        params.put("developmentContent", developmentContent);
        
        // The constant archiveBill must be referenced exactly as it is declared in
        // SDLibinToolName, lowercase first letter included.
        return handleToolInvocation(SDLibinToolName.archiveBill, params, "\n电子档案归档客开单据...");
    }
    
    @ToolMapping(description = "审核流执行中指定环节审批人,指定环节审批人,审批流指定审批人")
    public Object getProcessSpecificationContext(
            @Param(description = "拿到用户的所有描述文字") String input,
            @Param(description = "从用户的话术中获取到用户想操作的单据名") String billname,
            @Param(description = "从用户的话术中获取到用户想要开发的功能") String developmentContent) throws IOException {
        
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("billname", billname);
        params.put("developmentContent", developmentContent);
        
        // ProcessSpecification is chosen for requests about assigning an approver at a given step
        // of the approval flow.
        return handleToolInvocation(SDLibinToolName.ProcessSpecification, params, "\n审核流执行中指定环节审批人...");
    }
    
    @ToolMapping(description = "NCC调用BIP旗舰版接口工具类,高级版调用BIP旗舰版接口工具类,旗舰版接口工具类,")
    public Object getNCCToBIPUtilContext(
            @Param(description = "拿到用户的所有描述文字") String input,
            @Param(description = "从用户的话术中获取到用户想操作的单据名") String billname,
            @Param(description = "从用户的话术中获取到用户想要开发的功能") String developmentContent) throws IOException {
        
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("billname", billname);
        params.put("developmentContent", developmentContent);
        
        return handleToolInvocation(SDLibinToolName.NCCToBIPUtil, params, "\nNCC调用BIP旗舰版接口工具类...");
    }
    
    @ToolMapping(description = "高级版凭证业务插件拓展开发,NCC凭证业务插件拓展开发,凭证拓展开发,")
    public Object getVouvherPlugContext(
            @Param(description = "拿到用户的所有描述文字") String input,
            @Param(description = "从用户的话术中获取到用户想操作的单据名") String billname,
            @Param(description = "从用户的话术中获取到用户想要开发的功能") String developmentContent) throws IOException {
        
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("billname", billname);
        params.put("developmentContent", developmentContent);
        
        // VouvherPlug is used here exactly as it is spelled in the enum, and renaming it requires
        // changing both places together.
        return handleToolInvocation(SDLibinToolName.VouvherPlug, params, "\n高级版凭证业务插件拓展开发...");
    }
    
    @ToolMapping(description = "付款单适配个人票夹,应付单适配个人票夹,适配个人票夹,")
    public Object getARAPForInvoiceWalletContext(
            @Param(description = "拿到用户的所有描述文字") String input,
            @Param(description = "从用户的话术中获取到用户想操作的单据名") String billname,
            @Param(description = "从用户的话术中获取到用户想要开发的功能") String developmentContent) throws IOException {
        
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("billname", billname);
        params.put("developmentContent", developmentContent);
        
        // The fixed text names both bill types that the description lists separately, and
        // ARAPForInvoiceWallet selects the topic.
        return handleToolInvocation(SDLibinToolName.ARAPForInvoiceWallet, params, "\n应付单付款单适配个人票夹...");
    }
    
    @ToolMapping(description = "NCC对接文件服务器,附件调用工具类,附件工具类,")
    public Object getFileServicesContext(
            @Param(description = "拿到用户的所有描述文字") String input,
            @Param(description = "从用户的话术中获取到用户想操作的单据名") String billname,
            @Param(description = "从用户的话术中获取到用户想要开发的功能") String developmentContent) throws IOException {
        
        Map<String, Object> params = new HashMap<>();
        params.put("input", input);
        params.put("billname", billname);
        params.put("developmentContent", developmentContent);
        
        // FileServices is the last topic of this endpoint. Each method here passes a distinct
        // constant, so a new tool method also needs its own constant in SDLibinToolName.
        return handleToolInvocation(SDLibinToolName.FileServices, params, "\nNCC对接文件服务器...");
    }
    
}
