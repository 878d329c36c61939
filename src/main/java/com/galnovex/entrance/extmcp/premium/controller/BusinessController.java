/*
 * Offers business-plugin tools on the /mcp/sse/business endpoint. Each method copies the bill or
 * module names the client extracted into a map, then hands it to the inherited
 * handleToolInvocation with a BusinessToolName constant and a fallback text.
 */
package com.galnovex.entrance.extmcp.premium.controller;

import com.galnovex.entrance.BaseController;
import com.galnovex.entrance.enums.premium.BusinessToolName;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.noear.solon.ai.annotation.ToolMapping;
import org.noear.solon.ai.mcp.server.annotation.McpServerEndpoint;
import org.noear.solon.annotation.Param;

/**
 * 业务插件
 *
 */
@McpServerEndpoint(name = "mcp-business", sseEndpoint = "/mcp/sse/business")
public class BusinessController extends BaseController {

    @ToolMapping(description = "单据同步凭证，单据发送凭证")
    public Object getSendFIPContext(@Param(description = "从用户的话术中获取到所有的单据名称,如果没有不要提供,使用逗号分隔") String allbillname) throws IOException {
        Map<String, Object> params = new HashMap<>();
        // The names stay one comma-separated string and are not split here. The value may be null
        // when the client supplies none.
        params.put("allbillname", allbillname);
        return handleToolInvocation(BusinessToolName.SendFIP, params,"\n暂无单据同步凭证,请先配置...");
    }

    @ToolMapping(description = "同步员工信息到旗舰版")
    public Object getSyncPsndocInfoContext(@Param(description = "从用户的话术中获取到所有的单据名称,如果没有不要提供,使用逗号分隔") String allbillname) throws IOException {
        Map<String, Object> params = new HashMap<>();
        params.put("allbillname", allbillname);
        return handleToolInvocation(BusinessToolName.SYNCPSNDOCTOBIP, params,"\n暂无员工信息同步旗舰版,请先配置...");
    }

    @ToolMapping(description = "友空间消息,高级版发送消息到友空间,发消息到工作通知,发消息到待办事项,推送代办消息")
    public Object getSendMsgToYKJContext(
            @Param(description = "从用户的话术中获取到所有的中文单据名称,如果没有不要提供,使用逗号分隔") String 所有单据名称,
            @Param(description = "从用户的话术中获取到中文模块名称,如果没有不要提供,默认为null") String 模块名称
    ) {
        Map<String, Object> params = new HashMap<>();
        // The Chinese-named parameters are stored under the ASCII keys allbillname and modulename,
        // the same bill-name key the other two tools use.
        params.put("allbillname", 所有单据名称);
        params.put("modulename", 模块名称);
        return handleToolInvocation(BusinessToolName.SENDMSG_BIP, params,"\n暂无友空间消息模板内容...");
    }
}
