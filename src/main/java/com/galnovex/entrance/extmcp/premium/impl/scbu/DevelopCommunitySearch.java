/*
 * Searches an external community service and formats the posts it returns as numbered plain text.
 * executeInternal reads keyword, category and version from the ToolInput and stops early with a
 * prompt when the keyword is blank. Otherwise it sends the three values as a GET to the URL under
 * the tool.community.url setting and parses the body as a JSON array of objects. Each object's
 * title, link and summary become one entry. Errors are reported inside the returned text instead
 * of being thrown.
 */
package com.galnovex.entrance.extmcp.premium.impl.scbu;

import com.fasterxml.jackson.core.type.TypeReference;
import com.galnovex.entrance.enums.premium.SCBUToolName;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;
import com.galnovex.entrance.tool.ext.ToolParameter;
import com.galnovex.entrance.util.JsonUtil;
import com.galnovex.entrance.util.LogUtil;

import java.util.List;
import java.util.Map;

import org.noear.solon.Solon;
import org.noear.solon.annotation.Component;
import org.noear.solon.net.http.HttpUtils;
import org.smartboot.http.common.utils.StringUtils;

/**
 * 开发社区检索工具：按关键词、分类、版本检索开发社区的帖子
 */
@Component
public class DevelopCommunitySearch extends AbstractExtensibleTool {
    /**
     * One static logger is shared by every instance, and the input map is logged only at debug
     * level.
     */
    private final static LogUtil logger = new LogUtil(DevelopCommunitySearch.class);

    @Override
    public String getCode() {
        return SCBUToolName.DevelopCommunitySearch.getCode();
    }

    @Override
    public String getDescription() {
        return "开发社区检索工具，用于查找技术问题的解决方案";
    }

    @Override
    public String getCategory() {
        return "开发社区";
    }

    @Override
    public String getAuthor() {
        return "SCBU";
    }

    @Override
    public String getUsageExample() {
        return "提供关键词，可选分类与产品版本，检索开发社区的帖子";
    }

    @Override
    protected void defineParameters() {
        // All three parameters are optional here, so a missing keyword is handled by
        // executeInternal with a message rather than rejected earlier.
        addParameter("keyword", ToolParameter.builder().name("keyword").description("搜索关键词").type(String.class).required(false).build());
        addParameter("category", ToolParameter.builder().name("category").description("搜索分类").type(String.class).required(false).build());
        addParameter("version", ToolParameter.builder().name("version").description("产品版本号").type(String.class).required(false).build());
    }

    @Override
    protected String executeInternal(ToolInput input) {
        String keyword = (String) input.getParameter("keyword");
        String category = (String) input.getParameter("category");
        String version = (String) input.getParameter("version");
        logger.debug("DevelopCommunitySearch input:{}", input);
        StringBuilder result = new StringBuilder();
        result.append("=== 开发社区检索结果 ===\n\n");
        // A null, empty or whitespace-only keyword returns only the header and the prompt, and no
        // HTTP request is made.
        if (StringUtils.isBlank(keyword)) {
            result.append("未提供搜索关键词，请描述要查找的问题关键词\n");
            return result.toString();
        }
        try {
            // Category and version go into the request exactly as they were read, so they may be
            // null.
            String body = HttpUtils.http(Solon.cfg().get("tool.community.url"))
                    .data("keyword", keyword).data("category", category).data("version", version).get();
            // A body that is not a JSON array makes JsonUtil throw IllegalArgumentException, which
            // the catch below turns into an error line.
            List<Map<String, Object>> posts = JsonUtil.fromJson(body, new TypeReference<List<Map<String, Object>>>() {});
            if (posts.isEmpty()) {
                result.append("未找到与\"").append(keyword).append("\"相关的内容\n");
                return result.toString();
            }
            result.append("共找到 ").append(posts.size()).append(" 条相关内容:\n");
            for (int i = 0; i < posts.size(); i++) {
                Map<String, Object> post = posts.get(i);
                // Numbering starts at 1, so with two posts the lines read "1. <title>" and "2.
                // <title>". A post without a title key prints "null".
                result.append(i + 1).append(". ").append(post.get("title")).append("\n");
                result.append("   链接: ").append(post.get("link")).append("\n");
                result.append("   摘要: ").append(post.get("summary")).append("\n");
            }
        } catch (Exception e) {
            // Any failure, whether network, parsing or mid-loop, is appended after whatever was
            // already written, so a reply can hold a partial listing followed by the error
            // message.
            result.append("查询过程中发生错误: ").append(e.getMessage()).append("\n");
        }
        return result.toString();
    }
}
