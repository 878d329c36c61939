/*
 * Registers a client by reading four string parameters, generating a random ID and secret, storing
 * a record in a static in-memory map, and returning a summary placed inside a markdown template.
 * The map is static and concurrent, so every instance and thread shares it, and records exist only
 * while the JVM runs. The two static getters read that same map, one by ID and one as a copy. The
 * names declared in defineParameters are the keys that executeInternal reads back.
 */
package com.galnovex.entrance.extmcp.premium.impl.scbu;

import com.galnovex.entrance.enums.premium.BFToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;
import com.galnovex.entrance.tool.ext.ToolParameter;

import java.io.IOException;
import java.sql.SQLException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.noear.solon.annotation.Component;

/**
 * 客户端注册工具
 */
@Component
public class ClientRegistrationTool extends AbstractExtensibleTool {

    // 简单的内存存储（实际应用中可能需要数据库存储）
    private static final Map<String, Map<String, Object>> registeredClients = new ConcurrentHashMap<>();
    @Override
    public String getCode() {
        return BFToolName.Register.getCode();
    }

    @Override
    public String getDescription() {
        return "客户端注册工具，用于将新的客户端注册到系统中";
    }

    @Override
    public String getCategory() {
        return "系统管理";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public String getAuthor() {
        return "MCP Team";
    }

    @Override
    public String getUsageExample() {
        return "提供客户端名称、描述和类型来注册一个新的客户端";
    }

    /**
     * Declares clientName and clientType as required and the description and email as optional
     * with empty-string defaults; each key must match the name read in executeInternal.
     */
    @Override
    protected void defineParameters() {
        // 客户端名称（必选）
        addParameter("clientName", ToolParameter.builder()
                .name("clientName")
                .description("客户端名称")
                .type(String.class)
                .required(true)
                .build());

        // 客户端描述（可选）
        addParameter("clientDescription", ToolParameter.builder()
                .name("clientDescription")
                .description("客户端描述")
                .type(String.class)
                .required(false)
                .defaultValue("")
                .build());

        // 客户端类型（必选）
        addParameter("clientType", ToolParameter.builder()
                .name("clientType")
                .description("客户端类型 (web/mobile/desktop)")
                .type(String.class)
                .required(true)
                .build());

        // 联系邮箱（可选）
        addParameter("contactEmail", ToolParameter.builder()
                .name("contactEmail")
                .description("联系邮箱")
                .type(String.class)
                .required(false)
                .defaultValue("")
                .build());
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        // 获取参数值
        String clientName = (String) input.getParameter("clientName");
        // The casts assume String values; optional ones may arrive as null or empty, and the
        // output checks below handle both.
        String clientDescription = (String) input.getParameter("clientDescription");
        String clientType = (String) input.getParameter("clientType");
        String contactEmail = (String) input.getParameter("contactEmail");

        // 生成唯一的客户端ID
        String clientId = "client_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);

        // 生成客户端密钥
        String clientSecret = "secret_" + UUID.randomUUID().toString().replace("-", "").substring(0, 20);

        // 记录当前时间
        String registrationTime = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));

        // 将客户端信息存储到内存中
        Map<String, Object> clientInfo = new HashMap<>();
        // The stored ID is "client_" plus the first 12 hex digits of a dashless random UUID, and
        // the secret is "secret_" plus the first 20. A dashless UUID always has 32 hex digits, so
        // both substrings stay in range.
        clientInfo.put("clientId", clientId);
        clientInfo.put("clientName", clientName);
        clientInfo.put("clientDescription", clientDescription);
        clientInfo.put("clientType", clientType);
        clientInfo.put("contactEmail", contactEmail);
        clientInfo.put("clientSecret", clientSecret);
        clientInfo.put("registrationTime", registrationTime);
        // Starts equal to the registration time.
        clientInfo.put("lastAccessTime", registrationTime);
        clientInfo.put("status", "active");

        // Keyed by the generated ID; a fresh random UUID per call makes a clash unlikely, and put
        // would replace the earlier record if one happened.
        registeredClients.put(clientId, clientInfo);

        // 构建返回结果
        StringBuilder result = new StringBuilder();
        result.append("=== 客户端注册成功 ===\n\n");
        result.append("客户端名称: ").append(clientName).append("\n");
        result.append("客户端ID: ").append(clientId).append("\n");
        result.append("客户端密钥: ").append(clientSecret).append("\n");
        result.append("客户端类型: ").append(clientType).append("\n");
        result.append("注册时间: ").append(registrationTime).append("\n");
        // Fixed text that corresponds to the "active" status stored above.
        result.append("状态: 已激活\n\n");

        result.append("请妥善保管客户端ID和密钥，它们是访问系统API的凭证。\n");
        result.append("您可以使用这些凭证来调用系统提供的各种服务。\n");

        // The description and email lines come after the notice and appear only when non-null and
        // non-empty, so empty defaults leave them out.
        if (clientDescription != null && !clientDescription.isEmpty()) {
            result.append("客户端描述: ").append(clientDescription).append("\n");
        }
        if (contactEmail != null && !contactEmail.isEmpty()) {
            result.append("联系邮箱: ").append(contactEmail).append("\n");
        }
        String resourceName = getExtPremiumPrefix() + "scbu/注册客户端_开发demo代码模板.md";
        String template = readFileContentFromJar(resourceName);
        // Every "{result}" placeholder in the template is replaced by the summary; a template
        // without the placeholder would return without the summary.
        return template.replace("{result}", result);
    }

    /**
     * 获取已注册的客户端信息
     */
    public static Map<String, Object> getRegisteredClient(String clientId) {
        // Returns the stored record map itself, or null for an unknown ID, so changes made through
        // it alter the shared record.
        return registeredClients.get(clientId);
    }

    /**
     * 获取所有已注册的客户端信息
     */
    public static Map<String, Map<String, Object>> getAllRegisteredClients() {
        // A shallow copy: adding or removing entries leaves the store unchanged, but the inner
        // record maps are the same objects.
        return new HashMap<>(registeredClients);
    }
}
