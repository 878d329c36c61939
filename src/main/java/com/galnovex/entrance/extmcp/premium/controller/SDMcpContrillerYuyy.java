/*
 * Registers a second MCP endpoint whose tools send the caller's free-text description to the
 * inherited handleToolInvocation, each choosing its handler through its own SDToolName constant
 * with the same fallback text. Every method creates a new map holding input, and only the
 * push-order and attachment tools add more keys. Nothing is kept between calls.
 */
package com.galnovex.entrance.extmcp.premium.controller;

import com.galnovex.entrance.BaseController;
import com.galnovex.entrance.enums.premium.SDToolName;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.noear.solon.ai.annotation.ToolMapping;
import org.noear.solon.ai.mcp.server.annotation.McpServerEndpoint;
import org.noear.solon.annotation.Param;

@McpServerEndpoint(name = "mcp-sdteam", sseEndpoint = "/mcp/sse/sdteam")

public class SDMcpContrillerYuyy extends BaseController {
	   /** 上下游推单开发
	    */
	    @ToolMapping(description = "上下游推单开发")
	    public Object pushOrder(@Param(description = "拿到用户的所有描述文字") String input,@Param(description = "拿到用户的所有描述文字") String billType,@Param(description = "拿到用户的所有描述文字") String targetBillType,@Param(description = "拿到用户的所有描述文字") String billIds) throws IOException {
	        // None of these four arguments is marked optional, and all are passed as plain
	        // strings. billIds stays one string and is not split into a list here.
	        Map<String,  Object> params = new HashMap<String,Object>();
	        params.put("input", input);
	        params.put("billType", billType);
	        params.put("targetBillType", targetBillType);
	        params.put("billIds", billIds);
	        // The SDToolName constant picks the handler, and the map keys are exactly what that
	        // handler receives. Renaming a key changes its input.
	        // The result is returned unwrapped; no JSON envelope is added in this class.
	        return handleToolInvocation(SDToolName.PushOrder, params, "\n默认工具示例内容...");
	    }
	    /** 单据附件同步三方请求调用
	    */
	    @ToolMapping(description = "单据附件同步三方请求调用")
	    public Object atachmentSyn(@Param(description = "拿到用户的所有描述文字") String input,@Param(description = "单据主键", required = false) String billid) throws IOException {
	        // billid is optional and may be stored as null. The key is the lower-case billid,
	        // matching the parameter name.
	        Map<String,  Object> params = new HashMap<String,Object>();
	        params.put("input", input);
	        params.put("billid", billid);
	        return handleToolInvocation(SDToolName.AtachmentSyn, params, "\n默认工具示例内容...");
	    }
	    /** 客户查询OpenApi-自定义
	    */
	    @ToolMapping(description = "客户查询OpenApi-自定义")
	    public Object queryCustomer(@Param(description = "拿到用户的所有描述文字") String input) throws IOException {
	        // From here on each tool sends a map with the single key input, so the tool constant
	        // alone decides how the same text is treated.
	        Map<String,  Object> params = new HashMap<String,Object>();
	        params.put("input", input);
	        return handleToolInvocation(SDToolName.QueryCustomer, params, "\n默认工具示例内容...");
	    }
	    /** 基础数据同步震坤行
	    */
	    @ToolMapping(description = "基础数据同步震坤行")
	    public Object docSynZkh(@Param(description = "拿到用户的所有描述文字") String input) throws IOException {
	        Map<String,  Object> params = new HashMap<String,Object>();
	        params.put("input", input);
	        return handleToolInvocation(SDToolName.DocSynZkh, params, "\n默认工具示例内容...");
	    }
	    /** 页面跳转编辑态
	    */
	    @ToolMapping(description = "页面跳转编辑态")
	    public Object opentoEdit(@Param(description = "拿到用户的所有描述文字") String input) throws IOException {
	        Map<String,  Object> params = new HashMap<String,Object>();
	        params.put("input", input);
	        return handleToolInvocation(SDToolName.OpentoEdit, params, "\n默认工具示例内容...");
	    }
	    /** 报销单根据用户角色代理设置查询申请数据
	    */
	    @ToolMapping(description = "报销单根据用户角色代理设置查询申请数据")
	    public Object bxApplyFilter(@Param(description = "拿到用户的所有描述文字") String input) throws IOException {
	        // Nothing about the user's role is collected by this method, so the input text is the
	        // only data the BxApplyFilter handler receives.
	        Map<String,  Object> params = new HashMap<String,Object>();
	        params.put("input", input);
	        return handleToolInvocation(SDToolName.BxApplyFilter, params, "\n默认工具示例内容...");
	    }
	    /** 考勤公式增加信息集
	    */
	    @ToolMapping(description = "考勤公式增加信息集")
	    public Object addFormula(@Param(description = "拿到用户的所有描述文字") String input) throws IOException {
	        Map<String,  Object> params = new HashMap<String,Object>();
	        params.put("input", input);
	        return handleToolInvocation(SDToolName.AddFormula, params, "\n默认工具示例内容...");
	    }
	    /** NCC功能应用一键跳转三方
	    */
	    @ToolMapping(description = "NCC功能应用一键跳转三方")
	    public Object homepageJump(@Param(description = "拿到用户的所有描述文字") String input) throws IOException {
	        Map<String,  Object> params = new HashMap<String,Object>();
	        params.put("input", input);
	        return handleToolInvocation(SDToolName.HomepageJump, params, "\n默认工具示例内容...");
	    }
	    /** 客户新增自动分配组织
	    */
	    @ToolMapping(description = "客户新增自动分配组织")
	    public Object customerAutoOrg(@Param(description = "拿到用户的所有描述文字") String input) throws IOException {
	        // Keys are identical across these single-input tools, so passing the wrong constant
	        // would send the text to a different handler with no error raised here.
	        Map<String,  Object> params = new HashMap<String,Object>();
	        params.put("input", input);
	        return handleToolInvocation(SDToolName.CustomerAutoOrg, params, "\n默认工具示例内容...");
	    }
	    /** 采购合同自动带出合同条款
	    */
	    @ToolMapping(description = "采购合同自动带出合同条款")
	    public Object contractAutoTerms(@Param(description = "拿到用户的所有描述文字") String input) throws IOException {
	        Map<String,  Object> params = new HashMap<String,Object>();
	        params.put("input", input);
	        return handleToolInvocation(SDToolName.ContractAutoTerms, params, "\n默认工具示例内容...");
	    }
	    /** 表体字段批量下拉
	    */
	    @ToolMapping(description = "表体字段批量下拉")
	    public Object dropdown(@Param(description = "拿到用户的所有描述文字") String input) throws IOException {
	        Map<String,  Object> params = new HashMap<String,Object>();
	        params.put("input", input);
	        return handleToolInvocation(SDToolName.Dropdown, params, "\n默认工具示例内容...");
	    }
	    /** 一键生成采购流程(请购-订单-到货-入库)
	    */
	    @ToolMapping(description = "一键生成采购流程(请购-订单-到货-入库)")
	    public Object autoGeneratePu(@Param(description = "拿到用户的所有描述文字") String input) throws IOException {
	        // This is one call with one input key. The four purchasing stages named in the
	        // description are not passed as separate arguments.
	        Map<String,  Object> params = new HashMap<String,Object>();
	        params.put("input", input);
	        return handleToolInvocation(SDToolName.AutoGeneratePu, params, "\n默认工具示例内容...");
	    }
}
