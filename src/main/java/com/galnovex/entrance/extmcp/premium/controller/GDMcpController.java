/*
 * Exposes one file-upload tool at /mcp/sse/gd that forwards the user's full text to the inherited
 * handleToolInvocation under the key input.
 */
package com.galnovex.entrance.extmcp.premium.controller;

import com.galnovex.entrance.BaseController;
import com.galnovex.entrance.enums.premium.GDToolName;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.noear.solon.ai.annotation.ToolMapping;
import org.noear.solon.ai.mcp.server.annotation.McpServerEndpoint;
import org.noear.solon.annotation.Param;

/**
 * 高级版文件上传相关工具
 *
 */

@McpServerEndpoint(name = "mcp-gdyonyou", sseEndpoint = "/mcp/sse/gd")
public class GDMcpController extends BaseController {
    @ToolMapping(description = "高级版文件上传并关联单据")
    public Object nccFileUploadApi(@Param(description = "拿到用户的所有描述文字",required = false) String input) throws IOException {
        Map<String, Object> params = new HashMap<>();
        // Because input is optional, the map may hold null under this key.
        params.put("input", input);
        return handleToolInvocation(GDToolName.NCCFILEUPLOADAPI,params,"\n默认工具示例内容...");

    }

}
