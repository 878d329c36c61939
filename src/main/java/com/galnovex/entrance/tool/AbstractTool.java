/*
 * Base for tools that answer with documents from the classpath. It chooses a path prefix by the
 * tool.isLocal setting, reads a resource as UTF-8 text, and turns selected input parameters into
 * instruction lines. Subclasses supply the code and description that Tool requires, build a
 * resource name from one of the prefix getters, and pass that name to readFileContentFromJar.
 * Parameter labels come from getCustomDisplayName first and from the built-in switch second.
 */
package com.galnovex.entrance.tool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.noear.solon.Solon;
import org.smartboot.http.common.utils.StringUtils;

/**
 * 抽象工具类，提供通用功能
 */
public abstract class AbstractTool implements Tool {


    /**
     * Every prefix is read from the Solon config once, when the class initializes. The jar
     * defaults include the BOOT-INF/classes/ folder of a packed boot jar, while the local defaults
     * are relative to the classpath root.
     */
    private static final String PREMIUM_PRE_PATH = Solon.cfg().get("tool.path.premium.jar", "BOOT-INF/classes/doc/premium/platform/");
    private static final String PREMIUM_LOCAL_PRE_PATH = Solon.cfg().get("tool.path.premium.local", "doc/premium/platform/");
    private static final String PREMIUM_EXT_PRE_PATH = Solon.cfg().get("tool.path.premium.extJar", "BOOT-INF/classes/doc/premium/");
    private static final String PREMIUM_EXT_LOCAL_PRE_PATH = Solon.cfg().get("tool.path.premium.extLocal", "doc/premium/");

    private static final String ULTIMATE_PRE_PATH = Solon.cfg().get("tool.path.ultimate.jar", "BOOT-INF/classes/doc/ultimate/platform/");
    private static final String ULTIMATE_LOCAL_PRE_PATH = Solon.cfg().get("tool.path.ultimate.local", "doc/ultimate/platform/");
    private static final String ULTIMATE_LOCAL_PRE_PATH_KK = Solon.cfg().get("tool.path.ultimate.localKK", "doc/ultimate/");
    private static final String ULTIMATE_EXT_PRE_PATH = Solon.cfg().get("tool.path.ultimate.extJar", "BOOT-INF/classes/doc/ultimate/");
    private static final String ULTIMATE_EXT_LOCAL_PRE_PATH = Solon.cfg().get("tool.path.ultimate.extLocal", "doc/ultimate/");

    /**
     * Defaults to true, so without this setting every prefix getter returns its local prefix.
     */
    private static final boolean isLocal =  Solon.cfg().getBool("tool.isLocal", true);

    /**
     * 获取工具编码
     */
    @Override
    public abstract String getCode();

    // 获取premium文件路径前缀
    protected final String getPremiumPrefix() {
        if (isLocal){
            return PREMIUM_LOCAL_PRE_PATH;
        } else {
            return PREMIUM_PRE_PATH;
        }
    }

    // 获取premium扩展文件路径前缀
    protected final String getExtPremiumPrefix() {
        if (isLocal){
            return PREMIUM_EXT_LOCAL_PRE_PATH;
        } else {
            return PREMIUM_EXT_PRE_PATH;
        }
    }

    // 获取ultimate文件路径前缀
    protected final String getUltimatePrefix() {
        if (isLocal){
            return ULTIMATE_LOCAL_PRE_PATH;
        } else {
            return ULTIMATE_PRE_PATH;
        }
    }
    // 获取ultimate文件路径前缀（本地模式下不含platform目录）
    protected final String getUltimatePrefix_KK() {
        if (isLocal){
            return ULTIMATE_LOCAL_PRE_PATH_KK;
        } else {
            return ULTIMATE_PRE_PATH;
        }
    }

    // 获取ultimate扩展文件路径前缀
    protected final String getExtUltimatePrefix() {
        if (isLocal){
            return ULTIMATE_EXT_LOCAL_PRE_PATH;
        } else {
            return ULTIMATE_EXT_PRE_PATH;
        }
    }

    // 使用输入流读取资源文件内容
    protected final String readFileContentFromJar(String resourceName) throws IOException {
        // Uses the class loader of the concrete subclass, so the name must be classpath-relative
        // with no leading slash. A missing resource becomes an IOException rather than a null
        // result.
        ClassLoader classLoader = this.getClass().getClassLoader();
        try (InputStream inputStream = classLoader.getResourceAsStream(resourceName))  {
            if (inputStream == null) {
                throw new IOException("Resource not found: " + resourceName);
            }
            ByteArrayOutputStream content = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                content.write(buffer, 0, bytesRead);
            }
            // 读完后整体解码，避免多字节字符被缓冲区边界截断
            return content.toString(StandardCharsets.UTF_8.name());
        }
    }

    /**
     * Emits one line per named parameter that holds a non-empty value, in the order given. For
     * example, billname=采购订单 gives " 将这个单据名称 [采购订单] 适配到我的模板中" followed by a newline. Null or empty
     * values are skipped, and an empty string is returned if no parameter qualifies.
     */
    protected final String buildAdditionalContent(ToolInput input, String... paramNames) {
        StringBuilder additionalContent = new StringBuilder();
        for (String paramName : paramNames) {
            // Because of the cast, a parameter stored as a non-String value throws
            // ClassCastException here.
            String paramValue = (String) input.getParameter(paramName);
            if (!StringUtils.isEmpty(paramValue)) {
                additionalContent.append(" 将这个").append(getDisplayName(paramName)).append(" [").append(paramValue).append("] 适配到我的模板中").append("\n");
            }
        }
        return additionalContent.toString();
    }

    protected final String getDisplayName(String paramName) {
        // 检查是否有自定义显示名称
        String displayName = getCustomDisplayName(paramName);
        if (displayName != null) {
            return displayName;
        }

        // 默认使用参数名，但可以对一些常见的缩写进行转换
        switch (paramName) {
            case "billname":
                return "单据名称";
            case "modulecode":
                return "模块编码";
            case "componentcode":
                return "组件编码";
            case "entitycode":
                return "实体编码";
            case "srcBillOrTranstype":
                return "源单据类型";
            case "destBillOrTranstype":
                return "目标单据类型";
            case "sourceBillVOName":
                return "源单据vo实体全类名";
            case "business":
                return "业务";
            case "tablename":
                return "表编码";
            default:
                return paramName;
        }
    }

    /**
     * 获取自定义的显示名称，子类可以重写此方法提供自定义显示名称
     */
    protected String getCustomDisplayName(String paramName) {
        return null;
    }

    /**
     * 构建工具显示名称的辅助方法
     * @param code 工具编码
     * @param description 工具描述
     * @return 显示名称
     */
    protected final String getToolDisplayName(String code, String description) {
        // Uses the same "code - description" format that
        // ToolInvocationCounter.ToolInfo.getDisplayName produces.
        return code + " - " + description;
    }

}
