/*
 * Exposes project tools on an MCP server endpoint reached through the SSE path /mcp/sse/bf, with
 * Solon registering each @ToolMapping method as a tool whose description the client sees. Every
 * method forwards to the inherited handleToolInvocation with a BFToolName constant, a parameter
 * map or null, and a fixed fallback text. Adding a tool therefore means a new enum constant plus a
 * method in this pattern. No state is kept between calls.
 */
package com.galnovex.entrance.extmcp.premium.controller;

import com.galnovex.entrance.BaseController;
import com.galnovex.entrance.enums.premium.BFToolName;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.noear.solon.ai.annotation.ToolMapping;
import org.noear.solon.ai.mcp.server.annotation.McpServerEndpoint;
import org.noear.solon.annotation.Param;

/**
 * 项目常见问题点
 *
 */
@McpServerEndpoint(name = "mcp-bf", sseEndpoint = "/mcp/sse/bf")
public class BFMcpController extends BaseController {
    /**
     * The first three tools pass null as the parameter map, while the later ones pass a map, which
     * stays empty when the tool takes no input.
     */
    @ToolMapping(description = "生成付款申请提交和审批通过时受旗舰版预算控制的代码")
    public Object getBudgetControlCmpApply() throws IOException {
        return handleToolInvocation(BFToolName.BUDGET_CMP_APPLY,null,"\n默认工具示例内容...");
    }

    @ToolMapping(description = "高级版调用旗舰版openApi")
    public Object getBipOpenApi() throws IOException {
        return handleToolInvocation(BFToolName.BIP_OPEN_API,null,"\n默认工具示例内容...");
    }

    @ToolMapping(description = "在高级版使用旗舰版事件订阅")
    public Object getBipListenerApi() throws IOException {
        return handleToolInvocation(BFToolName.BIP_LISTENER,null,"\n默认工具示例内容...");
    }

    @ToolMapping(description = "解决NC65无法访问https问题")
    public Object nC65Https() throws IOException {
        Map<String, Object> params = new HashMap<>();
        return handleToolInvocation(BFToolName.NC65Https,params,"\n无匹配内容-NC65访问https");
    }

    /**
     * Every argument is a String, the port included, and each is copied into the map unchanged
     * with no checks. A client may therefore send any text, including an empty one, for any of
     * them.
     */
    @ToolMapping(description = "Oracle数据库链接(DBLink)的创建、查询和删除操作")
    public Object getDblink(@Param(description = "目标数据库的用户名",defaultValue = "user_name") String username,
                                 @Param(description = "目标数据库的密码",defaultValue = "password") String password,
                                 @Param(description = "目标数据库服务器IP地址",defaultValue = "127.0.0.1")String ip,
                                 @Param(description = "目标数据库监听端口",defaultValue = "1521")String port,
                                 @Param(description = "要创建或操作的数据库链接名称",defaultValue = "dblink_test") String dblink_name,
                                 @Param(description = "目标数据库服务名",defaultValue = "orcl")String dbname
                            ) throws IOException {
        Map<String, Object> params = new HashMap<>();
        // The map keys mix two Chinese labels for the credentials with four ASCII keys. Whatever
        // reads this map has to use these exact strings.
        params.put("用户名",username);
        params.put("密码",password);
        params.put("ip",ip);
        params.put("port",port);
        params.put("dblink_name",dblink_name);
        params.put("dbname",dbname);
        return handleToolInvocation(BFToolName.Dblink,params,"\n无匹配内容-DBLINK");
    }

    /**
     * Takes no client input, so an empty map goes along with the BFToolName constant and fallback
     * text.
     */
    @ToolMapping(description = "备料计划子表导入")
    public Object pickmBodyImport() throws IOException {
        Map<String, Object> params = new HashMap<>();
        return handleToolInvocation(BFToolName.PickmBodyImport,params,"\n无匹配内容-备料计划子表导入");
    }

    @ToolMapping(description = "凭证生成PDF附件")
    public Object voucherToPDF() throws IOException {
        Map<String, Object> params = new HashMap<>();
        return handleToolInvocation(BFToolName.VoucherToPDF,params,"\n无匹配内容-凭证生成PDF附件");
    }

    @ToolMapping(description = "NCC开发Servlet接口")
    public Object nccServlet() throws IOException {
        Map<String, Object> params = new HashMap<>();
        return handleToolInvocation(BFToolName.NCC_SERVLET,params,"\n无匹配内容-NCC开发Servlet接口");
    }

}
