/*
 * Exposes MCP tools over a server-sent-events endpoint. Each tool packs its arguments into a fresh
 * string-keyed map and passes that map, an SCBUToolName constant and a fixed fallback text to the
 * inherited handleToolInvocation. No state is shared between calls, because every tool builds its
 * own map, so tools may be called in any order. Most tools return whatever handleToolInvocation
 * gives back. The data dictionary tool alone wraps that result in a code/message/data map, places
 * it in an RpcResponse and serializes it to JSON text.
 */
package com.galnovex.entrance.extmcp.premium.controller;

import com.galnovex.entrance.BaseController;
import com.galnovex.entrance.enums.premium.SCBUToolName;
import com.galnovex.entrance.extmcp.premium.impl.scbu.model.RpcResponse;
import com.galnovex.entrance.util.JsonUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.noear.solon.ai.annotation.ToolMapping;
import org.noear.solon.ai.mcp.server.annotation.McpServerEndpoint;
import org.noear.solon.annotation.Param;
import org.smartboot.http.common.utils.StringUtils;

@McpServerEndpoint(name = "mcp-scbu", sseEndpoint = "/mcp/sse/scbu")
public class SCBUMcpController extends BaseController {
	
    /**
     * 高级版数据字典,数据字典,2312数据字典,数据库表含义,2207数据字典,表,表结构
     * @param input
     * @param version
     * @param tablename
     * @param fieldname
     * @return
     * @throws IOException
     */
    @ToolMapping(description = "高级版数据字典,数据字典,2312数据字典,数据库表含义,2207数据字典,表,表结构")
    public Object datadict(@Param(description = "输入信息", required = false) String input,@Param(description = "版本", required = false, defaultValue = "2207") String version,@Param(description = "表名", required = false) String tablename,@Param(description = "字段名", required = false) String fieldname) throws IOException {

    	// These are the lookup keys sent to the data dictionary handler. Version arrives as 2207
    	// when the caller omits it, because that is the parameter's declared default, while
    	// tablename and fieldname may be stored as null.
    	Map<String, Object> requestParams = new HashMap<String,Object>();
    	Map<String,  Object> params = new HashMap<String,Object>();
    	requestParams.put("version", version);
    	requestParams.put("tablename", tablename);
    	requestParams.put("fieldname", fieldname);
    	Object searchResult = handleToolInvocation(SCBUToolName.DataDict, requestParams, "\n默认工具示例内容...");
    	// The envelope is built only after the call returns. Code 200 and the success message are
    	// set unconditionally, so any handler result is reported as success here. An IOException
    	// from the call skips this step and propagates to the caller.
    	params.put("code", 200);
    	params.put("message", "成功");
    	params.put("data", searchResult);
    	
    	// The envelope is serialized to a string, so this tool returns JSON text rather than an
    	// object like the other tools. The second argument to RpcResponse.success is a fixed
    	// literal.
    	return JsonUtil.toJson(RpcResponse.success(params,"123"));
    }
      
    /**
     * 高级版轻量化调度任务,调度任务,后台任务,异步任务
     * @return
     * @throws IOException
     */
    @ToolMapping(description = "高级版轻量化调度任务,调度任务,后台任务,异步任务")
	public Object lightweightTask(@Param(description = "输入信息", required = false) String input) throws IOException {
		// The handler receives an empty map, so its result depends only on the LightweightTask
		// constant.
		Map<String, Object> params = new HashMap<String, Object>();
		return handleToolInvocation(SCBUToolName.LightweightTask, params, "\n默认工具示例内容...");
	}

    /**
     * 登录页及桌面资源替换,替换logo,替换登录页,换图标,替换图片
     * @return
     * @throws IOException
     */
    @ToolMapping(description = "登录页及桌面资源替换,替换logo,替换登录页,换图标,替换图片")
   	public Object replaceResource(@Param(description = "输入信息", required = false) String input) throws IOException {
       	// This has the same shape as the scheduling tool: an empty map, with the ReplaceResource
       	// constant selecting the handler.
       	Map<String,  Object> params = new HashMap<String,Object>();
       	return handleToolInvocation(SCBUToolName.ReplaceResource, params, "\n默认工具示例内容...");
       }

    
    /**
     * 案例
     * 高级版发送邮件实现,邮件通知,邮件工具类,发送邮件案例
     * @param from
     * @param to
     * @param cc
     * @param subject
     * @param content
     * @return
     * @throws IOException
     */
    @ToolMapping(description = "高级版发送邮件实现,邮件通知,邮件工具类,发送邮件案例")
    public Object sendEmail(@Param(description = "发送人邮箱", required = false) String from,@Param(description = "接收人邮箱，多个用逗号分隔", required = false) String to,@Param(description = "抄送人邮箱，多个用逗号分隔", required = false) String cc,@Param(description = "邮件主题", required = false) String subject, @Param(description = "邮件内容", required = false) String content) throws IOException {

    	Map<String,  Object> params = new HashMap<String,Object>();
    	params.put("from", from);
    	if(to != null){
	    	params.put("to", to.split(","));
    	}
    	params.put("subject", subject);
    	params.put("content", content);
    	// A cc that is null or empty is skipped, so the handler sees no cc key rather than an
    	// array holding one empty string.
    	if(cc != null && !cc.isEmpty()){
	    	params.put("cc", cc.split(","));

    	}
    	return handleToolInvocation(SCBUToolName.SendEmail, params, "\n默认工具示例内容...");
    }
    

    /**
     * 注册客户端初始化
     * 
     * @param input
     * @param user
     * @return
     * @throws IOException
     */
    @ToolMapping(description = "注册客户端初始化")
    public Object register(@Param(description = "拿到用户的所有描述文字") String input,@Param(description = "用户身份信息", required = false) String user) throws IOException {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("input", input);
        // Without user identity the client is named plainly and no contact email is made up.
        boolean hasUser = !StringUtils.isBlank(user);
        // For example, user "u01" gives clientName "u01的客户端", and a blank user gives just "客户端".
        params.put("clientName", (hasUser ? user + "的" : "") + "客户端");
        // The same input text is stored under both input and clientDescription.
        params.put("clientDescription", input);
        params.put("clientType", "web");
        if (hasUser) {
            params.put("contactEmail", user + "@mail.example");
        }
        
        // 调用注册客户端
        return handleToolInvocation(SCBUToolName.Register, params, "\n默认工具示例内容...");
    }
    
    
    /**
     * Oracle数据库导出脚本模板生成
     * 
     * @param databaseName 数据库名称
     * @param tableName 表名，支持通配符%
     * @param schemaName 模式名称
     * @param exportType 导出类型（full-全库导出, schema-模式导出, table-表导出）
     * @param includeData 是否包含数据
     * @param includeConstraints 是否包含约束
     * @return 脚本模板
     * @throws IOException
     */
    @ToolMapping(description = "Oracle数据库导出脚本模板生成")
    public Object oracleDataDumpTemplate(
        @Param(description = "数据库名称", required = true) String databaseName,
        @Param(description = "表名，支持通配符%", required = false) String tableName,
        @Param(description = "模式名称", required = false) String schemaName,
        @Param(description = "导出类型（full-全库导出, schema-模式导出, table-表导出）", required = false, defaultValue = "table") String exportType,
        @Param(description = "是否包含数据（true/false）", required = false, defaultValue = "true") Boolean includeData,
        @Param(description = "是否包含约束（true/false）", required = false, defaultValue = "true") Boolean includeConstraints) throws IOException {
        
        // All six keys are always put, even for absent arguments. HashMap accepts null values, so
        // the handler sees a key mapped to null rather than a missing key. When omitted,
        // exportType and the two flags take their declared defaults of table and true.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("databaseName", databaseName);
        params.put("tableName", tableName);
        params.put("schemaName", schemaName);
        params.put("exportType", exportType);
        params.put("includeData", includeData);
        params.put("includeConstraints", includeConstraints);
        
        return handleToolInvocation(SCBUToolName.OracleDataDumpTemplate, params, "\n默认工具示例内容...");
    }
    
    
    /**
     * 开发社区检索
     * @param keyword 搜索关键词
     * @param category 搜索分类（可选，如：Java, 数据库, 前端等）
     * @param version 产品版本号（可选）
     * @return 返回搜索结果
     * @throws IOException
     */
    @ToolMapping(description = "开发社区检索,社区搜索,查找解决方案,搜索技术问题")
    public Object developCommunitySearch(
            @Param(description = "搜索关键词", required = true) String keyword,
            @Param(description = "搜索分类（如：Java, 数据库, 前端等）", required = false) String category,
            @Param(description = "产品版本号", required = false) String version) throws IOException {
        // Only keyword is marked required. Category and version may be stored as null, and the
        // keys are still present.
        Map<String,  Object> searchParams = new HashMap<String,  Object>();
        searchParams.put("keyword", keyword);
        searchParams.put("category", category);
        searchParams.put("version", version);
        return handleToolInvocation(SCBUToolName.DevelopCommunitySearch, searchParams, "\n默认工具示例内容...");
    }
    
    /**
     * 单点登录,sso,SSO,单点登录开发,外系统单点登录BIP
     * @param clientId 第三方系统ID
     * @param clientSecret 第三方系统秘钥
     * @param userCode 用户编码
     * @param dsName 数据源名称
     * @param busicenterCode 账套编码
     * @param redirectUrl 跳转URL
     * @return
     * @throws IOException
     */
    @ToolMapping(description = "单点登录,sso,SSO,单点登录开发,外系统单点登录BIP")
    public Object sso(
        @Param(description = "第三方系统ID", required = false) String clientId,
        @Param(description = "第三方系统秘钥", required = false) String clientSecret,
        @Param(description = "NCC用户编码", required = false) String userCode,
        @Param(description = "数据源名称", required = false) String dsName,
        @Param(description = "账套编码", required = false) String busicenterCode,
        @Param(description = "单点登录成功后跳转的URL地址", required = false) String redirectUrl) throws IOException {
        
        // Every argument, the client secret included, goes into the map unchanged. All are
        // optional, so any of them may be null.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("clientId", clientId);
        params.put("clientSecret", clientSecret);
        params.put("userCode", userCode);
        params.put("dsName", dsName);
        params.put("busicenterCode", busicenterCode);
        params.put("redirectUrl", redirectUrl);
        
        return handleToolInvocation(SCBUToolName.SSO, params, "\n默认工具示例内容...");
    }
    
}
