/*
 * Answers data-dictionary lookups for a requested product version by downloading a remote table
 * index and table pages over HTTP. A static registry maps each type_version key to a display name,
 * base address and category, and the version argument picks a base address by substring match
 * against those keys. executeInternal fetches the JavaScript index under that address, strips its
 * variable wrapper and repairs it into JSON to get TableIndex entries, then looks the table up by
 * exact name, falling back to substring matches. On an exact hit it fetches the table's HTML page
 * and either extracts one row matching the field name or returns the whole page after a text
 * conversion pass. Errors during the lookup are caught and written into the returned text, so a
 * call that gets as far as the lookup ends with a string rather than an exception.
 */
package com.galnovex.entrance.extmcp.premium.impl.scbu;

import com.fasterxml.jackson.core.type.TypeReference;
import com.galnovex.entrance.enums.premium.SCBUToolName;
import com.galnovex.entrance.extmcp.premium.impl.scbu.model.TableIndex;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.ext.AbstractExtensibleTool;
import com.galnovex.entrance.tool.ext.ToolParameter;
import com.galnovex.entrance.util.JsonUtil;
import com.galnovex.entrance.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.markdownj.MarkdownProcessor;
import org.noear.solon.Solon;
import org.noear.solon.annotation.Component;
import org.smartboot.http.common.utils.StringUtils;

/**
 * 数据字典工具 提供系统数据字典信息查询功能 支持数据字典检索和匹配
 */
@Component
public class DataDictTool extends AbstractExtensibleTool {
    private final static LogUtil logger = new LogUtil(DataDictTool.class);

    /**
     * Filled once by the static block and only read afterwards. Kept in declaration order, so a
     * base version comes before its industry and patch variants.
     */
    private static Map<String, Map<String, String>> dictMap = new LinkedHashMap<>();

    // 数据字典站点根地址，可由 tool.datadict.site 配置（默认为下方各版本地址中的站点）
    private static final String DICT_SITE_DEFAULT = "https://www.oyonyou.com/";
    /**
     * Declared above the static block on purpose: static fields initialise in textual order, so
     * this value is already read from configuration when addDict rewrites each address; moved
     * below the block it would still be unset while registration runs.
     */
    private static final String DICT_SITE = Solon.cfg().get("tool.datadict.site", DICT_SITE_DEFAULT);

    static{
        // Each call registers the key type + "_" + version, e.g. "NCCLOUD" and "2105_医疗" give
        // "NCCLOUD_2105_医疗". The order of these calls decides which entry getDictDocMate returns
        // for an ambiguous version. Every base address ends with "/" because later code appends
        // relative paths straight onto it.
        addDict(dictMap, "NC","65","NC 65数据字典在线版","https://www.oyonyou.com/dict/ncddc0065/","nc");
        addDict(dictMap, "NCCLOUD","1811","NCCLOUD 1811数据字典","https://www.oyonyou.com/dict/nccddc1811/","nccolor");
        addDict(dictMap, "NCCLOUD","1903","NCCLOUD 1903数据字典","https://www.oyonyou.com/dict/nccddc1903/","nccolor");
        addDict(dictMap, "NCCLOUD","1909","NCCLOUD 1909数据字典","https://www.oyonyou.com/dict/nccddc1909/","nccolor");
        addDict(dictMap, "NCCLOUD","2005","NCCLOUD 2005数据字典","https://www.oyonyou.com/dict/nccddc2005/","nccolor");
        addDict(dictMap, "NCCLOUD","2105","NCCLOUD 2105数据字典","https://www.oyonyou.com/dict/nccddc2105/","nccolor");
        addDict(dictMap, "NCCLOUD","2105_医疗","NCCLOUD 2105数据字典-医疗","https://www.oyonyou.com/dict/nccddc2105yiliao/","nccolor");
        addDict(dictMap, "NCCLOUD","2105_建筑","NCCLOUD 2105数据字典-建筑","https://www.oyonyou.com/dict/nccddc2105jianzhu/","nccolor");
        addDict(dictMap, "NCCLOUD","2111","NCCLOUD 2111数据字典","https://www.oyonyou.com/dict/nccddc2111/","nccolor");
        addDict(dictMap, "NCCLOUD","2111_建筑","NCCLOUD 2111数据字典-建筑","https://www.oyonyou.com/dict/nccddc2111jianzhu/","nccolor");
        addDict(dictMap, "YonBIP3","R1_2207_1","YonBIP3 高级版（R1_2207_1）数据字典","https://www.oyonyou.com/dict/yonbip3ddc/","yonbip");
        addDict(dictMap, "YonBIP3","R1_2207_1_建筑","YonBIP3 高级版（R1_2207_1）数据字典-建筑","https://www.oyonyou.com/dict/yonbip3ddcjianzhu/","yonbip");
        addDict(dictMap, "YonBIP3","R1_2207_1_sp20230530","YonBIP3 高级版（R1_2207_1 sp20230530）数据字典","https://www.oyonyou.com/dict/yonbip3ddcsp1/","yonbip");
        addDict(dictMap, "YonBIP3","R5_2312_1","YonBIP3 高级版（R5_2312_1）数据字典","https://www.oyonyou.com/dict/yonbip3ddcr5/","yonbip");
        addDict(dictMap, "YonBIP3","R5_2505_1","YonBIP3 高级版（R5_2505_1）数据字典","https://www.oyonyou.com/dict/yonbip3r6_2505/","yonbip");
        addDict(dictMap, "YonBIP3","R5_2312_1_旗舰版","YonBIP V3旗舰版 (R5_2312_1) 数据字典","https://www.oyonyou.com/dict/yonbip3r5bip/","yonbip");
        addDict(dictMap, "YonBIP3","R6_2407_1_旗舰版","YonBIP V3旗舰版 (R6_2407_1) 数据字典","https://www.oyonyou.com/dict/yonbip3r6bip/","yonbip");
        addDict(dictMap, "YonBIP3","R6_2412_1_旗舰版","YonBIP V3旗舰版 (R6_2412_1) 数据字典","https://www.oyonyou.com/dict/yonbip3r6bip2/","yonbip");
    }
    /**
     * Builds a fresh info map per entry; registering an existing key again replaces its map while
     * LinkedHashMap keeps the key's original position.
     */
    private static void addDict(Map<String, Map<String, String>> dictMap, String type, String version, String name, String url, String category){
        String key = type + "_" + version;
        Map<String, String> infoMap = new HashMap<>();
        infoMap.put("type", type);
        infoMap.put("version", version);
        infoMap.put("name", name);
        // Swaps the default site prefix for the configured one; with no tool.datadict.site setting
        // both are equal and the address is stored unchanged.
        infoMap.put("url", url.replace(DICT_SITE_DEFAULT, DICT_SITE));
        infoMap.put("category", category);
        dictMap.put(key, infoMap);
    }
    @Override
    public String getCode() {
        return SCBUToolName.DataDict.getCode();
    }

    @Override
    public String getDescription() {
        return "数据字典工具，用于查询和管理系统的数据字典信息";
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
        return "提供数据字典编码查询对应的数据字典信息";
    }

    @Override
    protected void defineParameters() {
        // All three parameters are optional here. If the default "latest" reaches executeInternal,
        // no registry key contains it, so getDictDocUrl throws IllegalArgumentException listing
        // the supported versions, and that message ends up in the tool output.
        addParameter("version", ToolParameter.builder()
                .name("version")
                .description("数据字典版本")
                .type(String.class)
                .required(false)
                .defaultValue("latest")
                .build());

        // Optional at the parameter level, but executeInternal stops with a prompt when it is
        // blank; the total table count is still reported because the index is fetched first.
        addParameter("tablename", ToolParameter.builder()
                .name("tablename")
                .description("表名")
                .type(String.class)
                .required(false)
                .build());

        addParameter("fieldname", ToolParameter.builder()
                .name("fieldname")
                .description("字段名")
                .type(String.class)
                .required(false)
                .build());
    }

    @Override
    protected String executeInternal(ToolInput input) throws IOException, SQLException {
        logger.info("DataDictTool start");
        String version = (String) input.getParameter("version");
        String tablename = (String) input.getParameter("tablename");
        String fieldname = (String) input.getParameter("fieldname");
        logger.debug("DataDictTool input:{}",input);
        StringBuilder result = new StringBuilder();
        result.append("=== 数据字典查询结果 ===\n\n");
        // 版本处理
        try {
            if(StringUtils.isBlank(version)){
                // Lists the version of each entry, e.g. "2105_医疗" and "R1_2207_1", in
                // declaration order.
                result.append("未提供数据字典版本，请描述版本"+getSupportedVersion());
                return result.toString();
            }else{
                result.append("查找数据字典版本:"+version+"\n\n");
            }
            // Throws IllegalArgumentException for a version matching no registry key, and returns
            // null for an empty index body, in which case the size() call below throws; both cases
            // are reported by the catch block.
            List<TableIndex> tableIndexList = getAllTableIndex(version);
            result.append("数据表总量："+tableIndexList.size()+"\n");
            // 表名必传，否则直接返回提示
            if(StringUtils.isBlank(tablename)){
                result.append("请提供表名"+"\n");
                return result.toString();
            }
            // 匹配获取表定义及地址
            TableIndex exactMatchTable = getExactMatchTable(tableIndexList, tablename);
            if(exactMatchTable != null){
                result.append("精确匹配表名包含: ").append("表名"+exactMatchTable.getName()).append("表描述"+exactMatchTable.getId()).append("\n");
                // 查表定义文档html
                String dictDetailUrl = getDictDetail(version,exactMatchTable);
                result.append("数据字典详情地址："+dictDetailUrl+"\n");
                logger.debug("数据字典详情地址："+dictDetailUrl+"\n");
                // The page is downloaded once and serves both the field search and the full-table
                // conversion below.
                String dictDetailHtmlStr = sendGetRequest(dictDetailUrl);
                logger.debug("数据字典详情："+dictDetailHtmlStr+"\n");
                // html转markdown
                String dictDetailMdStr = html2Md(dictDetailHtmlStr);
                /* --- 精确匹配字段信息 ---*/
                if(StringUtils.isNotBlank(fieldname)){
                    result.append("精确匹配字段信息："+"\n");
                    // html中查找fieldname
                    Map<String, String> findResult = findRowByAttribute(dictDetailHtmlStr, fieldname);
                    if (findResult != null) {
                        System.out.println("找到匹配行:");
                        for (Map.Entry<String, String> entry : findResult.entrySet()) {
                            System.out.println("属性编码为user_name的行：" + entry.getKey() + " = " + entry.getValue());
                        }
                        result.append("属性编码为user_name的行："+ findResult.toString() +"\n");
                    } else {
                        System.out.println("未找到匹配行");
                    }
                    
                } else {
                    result.append("提供表内全部字段信息："+dictDetailMdStr+"\n");
                }
            }
            if(exactMatchTable == null){
                /*模糊匹配 */
                List<TableIndex> fuzzyMatchTables = getFuzzyMatchTables(tableIndexList, tablename);
                if(!fuzzyMatchTables.isEmpty()) {
                    result.append("模糊匹配表名包含: \n");
                    for (int i = 0; i < fuzzyMatchTables.size(); i++) {
                        TableIndex table = fuzzyMatchTables.get(i);
                        // Numbering starts at 0, e.g. the first match is written as "0. <name>
                        // (ID: <id>)".
                        result.append(i).append(". ").append(table.getName()).append(" (ID: ").append(table.getId()).append(")\n");
                    }
                }
            }

        } catch (Exception e){
            // Catches IO failures, the unsupported-version exception, parse errors and index
            // errors alike; the closing paragraph below is appended in every case.
            result.append("查询过程中发生错误: ").append(e.getMessage()).append("\n");
        }
        result.append("\n");
        result.append("数据字典是系统中用于规范化数据格式、统一数据标准的重要组成部分。\n");
        result.append("通过数据字典可以确保系统中数据的一致性和准确性。\n");
        return result.toString();
    }


    /**
     * html中查找fieldname
     */
    public static Map<String, String> findRowByAttribute(String html, String attributeName) {
        // Rows and header come from the same selection: the th cells of the first tbody row become
        // the keys, and that row is skipped in the loop when it has no td cells. Each row that has
        // td cells needs at least four of them, since columns 2 and 3 are read unconditionally.
        Map<String,String> tableTitle = new HashMap<>();
        // 加载HTML文档
        Document doc = Jsoup.parse(html);

        // 查找所有的表格行
        Elements rows = doc.select("table tbody tr");

        // 获取表头
        Elements headerRows = doc.select("table tbody tr");
        // The returned map pairs headers and cells up to the shorter list, e.g. five headers and
        // six cells give five entries; with no th cells the map comes back empty but not null.
        List<String> headers = new ArrayList<>();
        if (!headerRows.isEmpty()) {
            Element headerRow = headerRows.get(0);
            Elements headerCells = headerRow.select("th");
            for (Element cell : headerCells) {
                headers.add(cell.text().trim());
            }
        }

        // 遍历所有行
        for (Element row : rows) {
            Elements cells = row.select("td");
            if (cells.size() > 0) {
                // 获取属性编码（第三列，索引为2）和属性中文名（第四列，索引为3）
                String attCode = cells.get(2).text().trim();
                String attName = cells.get(3).text().trim();
                
                // 检查属性编码或属性中文名是否包含查找的属性名称
                if (attCode.contains(attributeName) || attName.contains(attributeName)) {
                    // 将表头和对应单元格内容组装成Map
                    for (int i = 0; i < cells.size() && i < headers.size(); i++) {
                        tableTitle.put(headers.get(i), cells.get(i).text().trim());
                    }
                    return tableTitle;
                }
            }
        }

        return null;
    }

    /**
     * HTML 转 Markdown
     * @param html html源文本
     * @return markdown字符串
     */
    private String html2Md(String html) {
        // Two stages: processElement flattens the body into Markdown-style text, then MarkdownJ
        // renders that text, so the string returned is MarkdownJ's HTML rendering of the
        // intermediate text.
        Document doc = Jsoup.parse(html);
        StringBuilder markdown = new StringBuilder();

        // 处理文档中的所有元素
        processElement(doc.body(), markdown);
        MarkdownProcessor processor = new MarkdownProcessor();
        return processor.markdown(markdown.toString());
    }

    /**
     * Handles only the direct children of the given element and does not recurse; each child
     * contributes its whole flattened text. For example a body of <h1>A</h1> followed by a table
     * yields "\n# A\n" and then all table cell text run together through the default branch.
     */
    private static void processElement(Element element, StringBuilder markdown) {
        // 处理文本节点
        if (element.textNodes().size() > 0 && !element.ownText().trim().isEmpty()) {
            // Only the element's own text; the children's text is added below.
            markdown.append(element.ownText());
        }

        // 处理子元素
        Elements children = element.children();
        for (Element child : children) {
            String tag = child.tagName();
            switch (tag) {
                case "h1":
                    markdown.append("\n# ").append(child.text()).append("\n");
                    break;
                case "h2":
                    markdown.append("\n## ").append(child.text()).append("\n");
                    break;
                case "p":
                    markdown.append("\n").append(child.text()).append("\n");
                    break;
                case "strong":
                    markdown.append("**").append(child.text()).append("**");
                    break;
                case "em":
                    markdown.append("*").append(child.text()).append("*");
                    break;
                case "ul":
                    markdown.append("\n");
                    // select("li") also picks up items of nested lists, so a nested item appears
                    // as its own line and again inside its parent's text.
                    Elements listItems = child.select("li");
                    for (Element li : listItems) {
                        markdown.append("- ").append(li.text()).append("\n");
                    }
                    break;
                case "a":
                    markdown.append("[").append(child.text()).append("](")
                            .append(child.attr("href")).append(")");
                    break;
                default:
                    markdown.append(child.text());
                    break;
            }
        }
    }

    /**
     * 获取详情地址  :  版本地址前缀 + htm地址/路径
     */
    private String getDictDetail(String version, TableIndex exactMatchTable){
        // Drops a leading "./" so the path joins cleanly, e.g. "./a/b.htm" becomes "a/b.htm"
        // appended to the base address. getDictDocMate cannot return null here because
        // getAllTableIndex already resolved the same version.
        String url = exactMatchTable.getUrl();
        Map<String, String> dictDocMate = getDictDocMate(version);
        String prefix = dictDocMate.get("url");
        if(url.startsWith("./")){
            url = url.substring(2);
        }
        return prefix+url;
    }

    /**
     * 按表名精确获取TableIndex（表描述htm地址/路径）
     */
    private TableIndex getExactMatchTable(List<TableIndex> tableIndexList, String tableName){
        // Null guard; either null input means no exact match, which sends the caller to the fuzzy
        // search.
        if (tableIndexList == null || tableName == null) {
            return null;
        }
        for (TableIndex tableIndex : tableIndexList) {
            // Matches by equality; tables whose names only contain tableName are left to the fuzzy
            // match.
            if (tableName.equals(tableIndex.getName())) {
                return tableIndex;
            }
        }
        return null;
    }

    /**
     * 模糊匹配表名，返回表名列表及地址/路径
     */
    private List<TableIndex> getFuzzyMatchTables(List<TableIndex> tableIndexList, String tableName) {
        // Keeps entries whose name contains tableName, case-sensitively and in index order;
        // entries with a null name are skipped.
        if (tableIndexList == null || tableName == null) {
            return new ArrayList<>();
        }

        return tableIndexList.stream()
                .filter(tableIndex -> tableIndex.getName() != null && tableIndex.getName().contains(tableName))
                .collect(Collectors.toList());
    }

    /**
     * 获取支持的版本
     * @return 支持的版本
     */
    private String getSupportedVersion(){
        // 返回 dictMap 中各版本
        return "支持的版本有："+dictMap.values().stream().map(info -> info.get("version")).collect(Collectors.joining("、"));
    }

    /**
     * 精确匹配获取字段详情
     * @param detailData 匹配上的 某版本下的 表的数据字典
     * @param fieldname  要匹配的字段名
     * @param result 结果输出
     * @return 结果文本
     */
    private String accurateSearchField(Map<String, Object> detailData, String fieldname, StringBuilder result){
        // Expects "propertyVO" to hold a list of maps and matches on each map's "name"; a null
        // fieldname is treated as "", which every non-null name contains, so all fields are
        // listed. Returns the entire builder content, including text appended before this call.
        List<Object> fields = (List<Object>) detailData.get("propertyVO");
        if (fields != null) {
            result.append("匹配的字段信息:\n");
            for (Object fieldObj : fields) {
                if (fieldObj instanceof Map<?, ?> field) {
                    String displayName = (String) field.get("name");
                    if (displayName != null && displayName.contains(fieldname != null ? fieldname : "")) {
                        result.append("- 属性编码: ").append(field.get("name")).append("\n");
                        result.append("- 属性名称: ").append(field.get("displayName")).append("\n");
                        result.append("- 主键: ").append(field.get("keyProp")).append("\n");
                        result.append("-  字段名: ").append(field.get("fieldname")).append("\n");
                        result.append("-  字段类型: ").append(field.get("dataTypeSql")).append("\n");
                        result.append("-  是否必输: ").append(field.get("nullable")).append("\n");
                        result.append("-  引用模型: ").append(field.get("refClassPathHref")).append("\n\n");
                    }
                }
            }
        } else {
            result.append("未找到字段信息\n");
        }
        return result.toString();
    }

    /**
     * 获取数据字典地址
     */
    private String getDictDocUrl(String key){
        // The index script lives at a fixed path under each version's base address. An unknown
        // version raises an exception whose message carries the supported-version list; an empty
        // stored address yields null.
        Map<String, String> dictDocMate = getDictDocMate(key);
        if (dictDocMate == null) {
            throw new IllegalArgumentException("不支持的数据字典版本：" + key + "，" + getSupportedVersion());
        }
        String url = dictDocMate.get("url");
        if(url != null && !url.isEmpty()){
            return url + "static/js/data-dict-tree.js";
        }
        return null;
    }
    /**
     * Further examples of the substring rule: "R5" resolves to "YonBIP3_R5_2312_1", "NCCLOUD" to
     * "NCCLOUD_1811", and "65" to "NC_65".
     */
    private Map<String, String> getDictDocMate(String key){
        for (Map.Entry<String, Map<String, String>> entry : dictMap.entrySet()) {
            String keyName = entry.getKey();
            Map<String, String> value = entry.getValue();
            // The first entry in declaration order whose key contains the argument wins, so a
            // version such as "2105" that appears in several keys ("_2105", "_2105_医疗",
            // "_2105_建筑") resolves to the base one. Returns null when no key contains it.
            if (keyName.contains(key)) {
                return value;
            }
        }
        return null;
    }

    /**
     * 获取所有表目录
     */
    private List<TableIndex> getAllTableIndex(String version) throws IOException {
        String treeUrl = getDictDocUrl(version);
        // The body arrives with line breaks removed, since sendGetRequest joins lines without a
        // separator.
        String treeJson = sendGetRequest(treeUrl);
        if(treeJson != null && !treeJson.isEmpty()){
            // treeJson 去除 掉 var dataDictIndexData= 前缀 和 最后一个字符
            String start = "var dataDictIndexData=";
            // Assumes the body starts exactly with the 22-character prefix and ends with one extra
            // character, e.g. "var dataDictIndexData=[...];" becomes "[...]"; a body shorter than
            // the prefix throws StringIndexOutOfBoundsException.
            treeJson = treeJson.substring(start.length(),treeJson.length()-1);
            // 判断倒数第二个字符是否是 ,  如果是则去除
            if(treeJson.substring(treeJson.length()-2,treeJson.length()-1).equals(",")){
                // Removes a trailing comma before the closing bracket: "[{a:1},]" has "," as its
                // second-to-last character, so it becomes "[{a:1}" + "]" = "[{a:1}]".
                treeJson = treeJson.substring(0,treeJson.length()-2) + "]";
            }
            // 该数据未必是标准json，用正则处理
            treeJson = fixJsonWithRegex(treeJson);
            // Jackson deserialises the repaired text into TableIndex objects; malformed input
            // throws and is reported by executeInternal's catch block.
            return JsonUtil.fromJson(treeJson, new TypeReference<List<TableIndex>>() {});
        }
        return null;
    }

    /**
     * 修复json
     */
    public static String fixJsonWithRegex(String json) {
        // 1. 修复key：添加缺失的双引号（匹配 xxx: 格式）
        json = json.replaceAll("(\\w+):", "\"$1\":");

        // 2. 修复value：将单引号包裹的字符串改为双引号（匹配 : '...' 格式）
        json = json.replaceAll(": '([^']*)'", ": \"$1\"");

        // Worked example: "{id: 'a1'}" becomes "{\"id\": 'a1'}" after the key pass and "{\"id\":
        // \"a1\"}" after the value pass. Keys already quoted are left alone because the key
        // pattern needs the colon to follow the word characters directly.
        return json;
    }

    /**
     * 发送GET请求获取数据字典文档
     */
    private String sendGetRequest(String urlString) throws IOException {
        // Sends a plain GET with a browser-style User-Agent header. A 4xx or 5xx status makes
        // getInputStream throw IOException, which propagates to the caller.
        URL url = new URL(urlString);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("GET");
        connection.setRequestProperty("User-Agent", "Mozilla/5.0");

        StringBuilder response = new StringBuilder();
        // The reader decodes with the platform default charset, and each line is appended without
        // its terminator; the connection is disconnected in finally whether or not reading
        // succeeds.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                response.append(line);
            }
        } finally {
            connection.disconnect();
        }

        return response.toString();
    }
}
