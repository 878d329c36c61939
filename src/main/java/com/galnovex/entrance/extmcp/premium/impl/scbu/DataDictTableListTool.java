/*
 * Lists table names for a data dictionary version. It fetches an index script over HTTP, strips
 * the script's assignment prefix, and parses the rest as a JSON list of TableIndex. The list can
 * then be filtered by a substring before each entry becomes one output line. executeInternal
 * settles the version, getAllTableIndex maps it to a path through getDataDictPath and downloads
 * the script through sendGetRequest. Any exception on that path is caught and reported inside the
 * returned text instead of being thrown.
 */
package com.galnovex.entrance.extmcp.premium.impl.scbu;

import com.fasterxml.jackson.core.type.TypeReference;
import com.galnovex.entrance.enums.premium.SCBUToolName;
import com.galnovex.entrance.extmcp.premium.impl.scbu.model.TableIndex;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;
import com.galnovex.entrance.tool.ext.ToolParameter;
import com.galnovex.entrance.util.JsonUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.noear.solon.annotation.Component;
import org.smartboot.http.common.utils.StringUtils;

/**
 * 数据字典表清单工具
 */

@Component
public class DataDictTableListTool  extends AbstractExtensibleTool {

    @Override
    public String getCode() {
        return SCBUToolName.DataDictTableList.getCode();
    }

    @Override
    public String getDescription() {
        return "数据字典表清单工具，用于查询某个版本数据字典中的所有表名";
    }

    @Override
    public String getCategory() {
        return "数据管理";
    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public String getAuthor() {
        return "SCBU";
    }

    @Override
    public String getUsageExample() {
        return "提供数据字典版本查询该版本下所有表名";
    }

    @Override
    protected void defineParameters() {
        // The default "2207" matches the fallback used in executeInternal and in getAllTableIndex.
        addParameter("version",
                ToolParameter.builder()
                        .name("version")
                        .description("数据字典版本")
                        .type(String.class)
                        .required(false)
                        .defaultValue("2207")
                        .build());

        // Optional; when blank, no filtering is done and every table is listed.
        addParameter("tablename",
                ToolParameter.builder()
                        .name("tablename")
                        .description("表名模糊查询条件")
                        .type(String.class)
                        .required(false)
                        .build());
    }

    /**
     * 获取数据字典路径
     * @param version 版本号
     * @return 数据字典路径
     */
    private String getDataDictPath(String version) {
        // 存储版本与数据字典路径的映射
        Map<String, String> versionDictMap = new HashMap<>();
        // Only these five versions map to a path; any other version returns null, which
        // getAllTableIndex replaces, so "2111" ends up using "/datadict-2207".
        versionDictMap.put("2005", "/datadict-2005");
        versionDictMap.put("2105", "/datadict-2105");
        versionDictMap.put("2207", "/datadict-2207");
        versionDictMap.put("2305", "/datadict-2305");
        versionDictMap.put("2312", "/datadict-2312");
        return versionDictMap.get(version);
    }

    /**
     * 发送HTTP GET请求
     * @param urlString 请求URL
     * @return 响应内容
     */
    private String sendGetRequest(String urlString) throws IOException {
        // Opens a new connection per call; it waits at most 5 seconds to connect and 10 seconds
        // per read before timing out with an exception.
        URL url = new URL(urlString);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("GET");
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(10000);

        StringBuilder response = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
            String line;

            // readLine drops line breaks, so the response is every line joined with no separator
            // between them.
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }
        } finally {
            // Runs even when reading throws, so the connection is released on both success and
            // failure.
            connection.disconnect();
        }
        return response.toString();
    }

    /**
     * 获取所有表索引
     * @param version 版本号
     * @return 表索引列表
     */
    private List<TableIndex> getAllTableIndex(String version) throws IOException {
        String dataDictPath = getDataDictPath(version);
        // Also catches the null that getDataDictPath returns for unknown versions.
        if(StringUtils.isBlank(dataDictPath)){
            dataDictPath = "/datadict-2207";
        }
        // URL路径，访问数据字典索引脚本data-dict-tree.js
        String baseUrl = "http://datadict.example:8000";
        String indexUrl = baseUrl + dataDictPath + "/scripts/data-dict-tree.js";
        String response = sendGetRequest(indexUrl);
        if (response != null && !response.isEmpty()) {
            // 从"var dataDictIndexData="之后直取到内容读取完毕
            String start = "var dataDictIndexData=";
            // Skips as many characters as the prefix has and drops the last character, without
            // checking the prefix text; for a body "var dataDictIndexData=[...];" this keeps
            // "[...]".
            response = response.substring(start.length(), response.length() - 1);
            // 使用JsonUtil解析JSON为对象
            return JsonUtil.fromJson(response, new TypeReference<List<TableIndex>>(){});
        }
        // Reached only for a null or empty body; executeInternal treats it the same as an empty
        // list.
        return null;
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        String version = (String) input.getParameter("version");
        String tablename = (String) input.getParameter("tablename");
        // 构建结果
        StringBuilder result = new StringBuilder();
        result.append("=== 数据字典表清单查询结果 ===\n\n");

        try {
            // 如果version为空，默认使用2207版本
            if(StringUtils.isBlank(version)){
                version = "2207";
            }

            result.append("查找数据字典版本: ").append(version).append("\n\n");

            // 获取所有表索引
            List<TableIndex> tableIndexList = getAllTableIndex(version);

            // 如果获取到数据，则展示所有表名
            if (tableIndexList != null && !tableIndexList.isEmpty()) {
                // 如果提供了tablename参数，则进行模糊匹配过滤
                if (StringUtils.isNotBlank(tablename)) {
                    result.append("模糊匹配表名包含: ").append(tablename).append("\n");
                    // A case-sensitive substring match; entries with a null name are always
                    // dropped.
                    tableIndexList = tableIndexList.stream()
                            .filter(table -> table.getName() != null && table.getName().contains(tablename))
                            .collect(Collectors.toList());
                }
                // The count is taken after filtering, so it can be 0 while the header line is
                // still printed.
                result.append("共找到 ").append(tableIndexList.size()).append(" 个表:\n");
                for (TableIndex table : tableIndexList) {
                    result.append("- ").append(table.getName()).append(" (ID: ").append(table.getId()).append(")\n");
                }
            } else {
                result.append("未找到该版本的数据字典表清单信息\n");
            }
        } catch (Exception e) {
            // Network, parsing and runtime errors all end here; a null exception message is
            // appended as the text "null".
            result.append("查询过程中发生错误: ").append(e.getMessage()).append("\n");
        }

        return result.toString();
    }

}
