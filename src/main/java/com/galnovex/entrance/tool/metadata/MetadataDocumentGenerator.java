/*
 * Builds JSON-like text describing the metadata of one or more bills and appends it to a
 * StringBuilder supplied by the caller. generateSQLBaseInfoDocument writes only entity sections
 * for each bill. generateMetadataDocument wraps an array of per-bill objects, each built by
 * generateBillMetadata. That method calls the entity, module, component, bill-type and interface
 * writers in a fixed order. Most writers finish their section with ",\n" so the last one can be
 * trimmed. Lookups go through MetadataQueryUtil, except the sub-entity query, which runs directly
 * through JdbcUtil.
 */
package com.galnovex.entrance.tool.metadata;

import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.exception.BusinessException;
import com.galnovex.entrance.util.JdbcUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.noear.solon.Solon;
import org.noear.solon.annotation.Component;
import org.noear.solon.annotation.Inject;
import org.smartboot.http.common.utils.StringUtils;

/**
 * 元数据文档生成器
 * 专门处理元数据文档内容的生成
 */
@Component
public class MetadataDocumentGenerator {
    
    /**
     * Source of the class, module, component, property and bill-type lookups used by every section
     * writer.
     */
    @Inject
    private MetadataQueryUtil metadataQueryUtil;
    
    /**
     * Used only by getSubEntityIDs, which builds its own parameterised SQL.
     */
    @Inject
    private JdbcUtil jdbcUtil;

    
    /**
     * 生成基础的SQL设计文档
     * @param input 工具输入参数
     * @param docsContent 文档内容
     */
    
    public void generateSQLBaseInfoDocument(ToolInput input, StringBuilder docsContent) {

        // Parameters are cast straight to String, so a value of any other type fails here with
        // ClassCastException.
        String allbillname = (String) input.getParameter("allbillname");
        String modulename = (String) input.getParameter("modulename");

        // A null or empty bill list appends nothing at all.
        if (StringUtils.isEmpty(allbillname)) {
            return;
        }

        // Pieces are not trimmed, so "A, B" looks up "A" and " B".
        String[] billnames = allbillname.split(",");

        for (String billname : billnames){
            // 获取单据对应实体
            List<Map<String, Object>> classList = this.metadataQueryUtil.findClassIdByBillName(billname, modulename);

            // Unlike generateMetadataDocument, one unmatched bill aborts the whole call, even
            // after earlier bills have already written into docsContent.
            if (classList == null || classList.isEmpty()) {
                throw new BusinessException("从您的话术中无法精确找到相应的单据名称" +
                        "请具体指出是哪一个单据名称，才能为您更好的生成SQL," +
                        "比如单据名称：XXXX，或者您的DESIGN数据库无法链接成功，请检查数据库连接配置");
            }
            // Writes into docsContent directly, with no enclosing braces. Every matched class is
            // included here, while generateBillMetadata rejects more than one. The section's
            // trailing ",\n" is left in place.
            generateEntitiesInfo(docsContent, classList);
        }

    }

    /**
     * 生成元数据文档
     * @param input 工具输入参数
     * @param docsContent 文档内容
     * @throws SQLException
     */
    public void generateMetadataDocument(ToolInput input, StringBuilder docsContent) throws SQLException {
        String allbillname = (String) input.getParameter("allbillname");
        String modulename = (String) input.getParameter("modulename");

        if (StringUtils.isEmpty(allbillname)) {
            return;
        }

        // The header line and the start/end markers bracket the JSON so a reader of docsContent
        // can find it.
        docsContent.append("以下为数据库元数据以及关联的信息文档内容,为模版提供丰富的信息，能够更加精准的生成代码服务:\n");
        
        // 开始元数据文档
        docsContent.append("/******元数据及其相关信息开始**********/");
        
        // 构建属性信息的JSON内容
        StringBuilder jsonBuilder = new StringBuilder();
        // The JSON is collected separately and appended in one step. If a bill throws, docsContent
        // keeps the header and start marker but gets none of the partial JSON.
        jsonBuilder.append("{\n");
        
        // 添加metadata节点
        jsonBuilder.append("  \"metadata--元数据信息如下\": [\n");
        
        // 处理每个单据名称
        String[] billnames = allbillname.split(",");
        for (int i = 0; i < billnames.length; i++) {
            String billname = billnames[i];
            // A separator goes before every element except the first, so the array has no trailing
            // comma.
            if (i > 0) {
                jsonBuilder.append(",\n");
            }
            
            // May throw BusinessException for an ambiguous bill, which ends the whole document.
            generateBillMetadata(jsonBuilder, billname, modulename);
        }
        
        jsonBuilder.append("\n  ]\n");
        jsonBuilder.append("}\n");
        
        docsContent.append(jsonBuilder.toString());

        // 结束元数据文档
        docsContent.append("/*******元数据及其相关信息结束**********/");
    }
    
    /**
     * 为单个单据生成元数据信息
     * @param jsonBuilder JSON构建器
     * @param billname 单据名称
     * @throws SQLException
     */
    private void generateBillMetadata(StringBuilder jsonBuilder, String billname, String modulename) throws SQLException {
        // 第二层：单据名称
        jsonBuilder.append("    {\n");
        // The bill name is inserted between quotes exactly as given.
        jsonBuilder.append("      \"billname\": \"").append(billname).append("\",\n");

        // 获取单据对应实体
        List<Map<String, Object>> classList = this.metadataQueryUtil.findClassIdByBillName(billname, modulename);

        // An unmatched bill becomes an object with an "error" field instead of failing. The object
        // must be closed here because the early return skips the closing brace at the end of the
        // method.
        if (classList == null || classList.isEmpty()) {
            jsonBuilder.append("      \"error\": \"未找到单据名称为\\\"").append(billname).append("\\\"的相关信息\"\n");
            jsonBuilder.append("    }");
            return;
        }

        // More than one class is treated as ambiguous. The message lists the display names through
        // List.toString: classes named X and Y give "例如:[X, Y]". Entries with no DISPLAYNAME are
        // left out.
        if (classList !=null && classList.size()>1){
            List<Object> displayname = classList.stream()
                    .filter(item -> item.get("DISPLAYNAME") != null)
                    .map(item -> item.get("DISPLAYNAME"))
                    .collect(Collectors.toList());

            throw new BusinessException("请具体指出是哪一个单据名称，才能为您更好的生成代码,例如:" +
                    String.join(",", displayname.toString()));
        }

        // After the size check this is the only class, so later per-class loops see a single
        // entry.
        Map<String, Object> firstClass = classList.get(0);
        
        //生成实体信息
        generateEntitiesInfo(jsonBuilder,classList);
        
        //生成模块信息
        generateModuleInfo(jsonBuilder,firstClass);
        
        //生成元数据组件信息
        generateMDComponentInfo(jsonBuilder,classList);
        
        //生成单据类型信息
        generateBillTypesInfo(jsonBuilder,billname,classList,firstClass);

        //提供单据各个接口
        generateBillInterfacesInfo(jsonBuilder,classList);
        
        // Each section ends with a comma; the one after the last section is dropped.
        if (jsonBuilder.charAt(jsonBuilder.length() - 2) == ',') {
            // The last two characters are ",\n". Cutting both and adding "\n" turns "...],\n" into
            // "...]\n". If the interface section ended the object, it ends in "]\n", the check
            // finds ']', and nothing is cut.
            jsonBuilder.setLength(jsonBuilder.length() - 2);
            jsonBuilder.append("\n");
        }
        jsonBuilder.append("    }");
    }

    /**
     * 生成模块信息
     *
     * @param jsonBuilder
     * @param firstClass
     */
    private void generateModuleInfo(StringBuilder jsonBuilder, Map<String, Object> firstClass) {

        // 第三层：模块信息
        if (firstClass.get("COMPONENTID") == null){
            // Without a component ID no module section is written, so it adds no trailing comma
            // either.
            return;
        }

        // Only the first class's component is looked up.
        List<Map<String, Object>> mdModuleList = this.metadataQueryUtil.findMDModuleByID(Collections.singletonList(firstClass.get("COMPONENTID").toString()));
        if (mdModuleList.isEmpty()) {
            return;
        }

        // Raw map values are appended, so a null column prints as "null", unlike sections that use
        // getStringValue.
        jsonBuilder.append("      \"mdModule-模块信息\": [\n");
        // 生成模块信息
        for (int i = 0; i < mdModuleList.size(); i++) {
            Map<String, Object> mdModule = mdModuleList.get(i);
            if (i > 0) {
                jsonBuilder.append(",\n");
            }
            jsonBuilder.append("        {\n");
            jsonBuilder.append("          \"moduleName-模块名称\": \"").append(mdModule.get("DISPLAYNAME")).append("\",\n");
            jsonBuilder.append("          \"moduleCode-模块编码\": \"").append(mdModule.get("NAME")).append("\"\n");
            jsonBuilder.append("        }");
        }
        // Ends with ",\n" like the other middle sections, ready for trimming in
        // generateBillMetadata.
        jsonBuilder.append("\n      ],\n");
    }


    /**
     * 为单个单据生成接口信息
     *
     * @param jsonBuilder
     * @param classList
     */
    private void generateBillInterfacesInfo(StringBuilder jsonBuilder, List<Map<String, Object>> classList) {

        // An empty class list yields no interface section.
        if (classList.isEmpty()){
            return;
        }
        // 元数据组件信息
        List<Map<String, Object>> mdComponentList = this.metadataQueryUtil.findMDComponentByID(classList.stream()
                .map(m -> getStringValue(m,"COMPONENTID"))
                .collect(Collectors.toList()));
        // Without a component record there is no module code from which to build a path.
        if (mdComponentList.isEmpty()) {
            return;
        }
        // 直接以此模块为home路径，去单据对应模块识别前后端接口
        String homePrePath = Solon.cfg().get("tool.homepath", "~");
        // "~" is the default when tool.homepath is unset; that or an empty value skips interface
        // discovery.
        if ("~".equals(homePrePath)|| homePrePath.isEmpty()) {
            return;
        }

        for (Map<String, Object> map : mdComponentList) {
            if (map.get("MODULE_CODE") == null ||map.get("COMPONENT_CODE") == null){
                continue;
            }

            String moduleCode = map.get("MODULE_CODE").toString();
            // For example, home path "/opt/app" and module "so" give
            // "/opt/app/modules/so/META-INF".
            String home = homePrePath + "/modules/" + moduleCode + "/META-INF";

            // Written into the application-wide configuration just before the parse, so after the
            // loop it holds the code of the last component processed.
            Solon.cfg().setProperty("tool.modulecode",moduleCode);

            // Interface maps are read by the keys "itfFullPath" and "itfExplain" below.
            List<Map<String, String>> interfaceMaps = UPMParserUtil.parseUPMFiles(home);

            // If the parse finds nothing, this component contributes no section.
            if (interfaceMaps.isEmpty()) {
                continue;
            }

            String componentCode = map.get("COMPONENT_CODE").toString();
            // Filtering can leave nothing, in which case an empty array is still written.
            List<Map<String, String>> itfFullPathFiter  = filterInterfacesByComponentCode(interfaceMaps,componentCode);
            jsonBuilder.append("      \"mdBillInterface-模块接口信息\": [\n");
            // 生成接口信息
            for (int i = 0; i < itfFullPathFiter.size(); i++) {
                Map<String, String> itfitem = itfFullPathFiter.get(i);
                if (i > 0) {
                    jsonBuilder.append(",\n");
                }
                jsonBuilder.append("        {\n");
                jsonBuilder.append("          \"接口全路径\": \"").append(itfitem.get("itfFullPath")).append("\",\n");
                jsonBuilder.append("          \"接口解释\": \"").append(itfitem.get("itfExplain")).append("\"\n");
                jsonBuilder.append("        }");
            }
            // Unlike the other sections, this one closes without a comma. That only fits while it
            // stays the last section in generateBillMetadata.
            jsonBuilder.append("\n      ]\n");
        }

    }

    /**
     * 根据组件编码过滤接口列表
     * 使用组件编码与接口全路径进行模糊匹配过滤
     * 支持多种匹配模式以提高过滤准确性
     *
     * @param interfaceMaps 接口列表
     * @param componentCode 组件编码
     * @return 过滤后的接口列表
     */
    private List<Map<String, String>> filterInterfacesByComponentCode(List<Map<String, String>> interfaceMaps, String componentCode) {
        // A missing list or a blank code matches nothing, and a new empty list is returned.
        if (interfaceMaps == null || interfaceMaps.isEmpty() || componentCode == null || componentCode.trim().isEmpty()) {
            return new ArrayList<>();
        }
        
        List<Map<String, String>> result = new ArrayList<>();
        String lowerComponentCode = componentCode.toLowerCase();

        // Trailing digits are stripped for the looser second rule: "sobill01" becomes "sobill",
        // while "sobill" is unchanged.
        String baseComponentCode = lowerComponentCode.replaceAll("\\d+$", "");

        for (Map<String, String> interfaceMap : interfaceMaps) {
            String itfFullPath = interfaceMap.get("itfFullPath");
            if (itfFullPath == null || itfFullPath.trim().isEmpty()) {
                continue;
            }
            
            String lowerItfPath = itfFullPath.toLowerCase();

             // Rule one is a case-insensitive substring of the whole path.
             if (lowerItfPath.contains(lowerComponentCode)) {
                result.add(interfaceMap);
                continue;
            }

            // Rule two applies only when digits were actually stripped; otherwise it would repeat
            // rule one.
            if (!baseComponentCode.equals(lowerComponentCode)) {
                if (lowerItfPath.contains(baseComponentCode)) {
                    result.add(interfaceMap);
                    continue;
                }
            }

            // Rule three compares each dot-separated segment. For example, code "soorderbill" and
            // path "nc.itf.order.IQuery": rules one and two fail, but the segment "order" is
            // contained in the code, so the interface matches.
            String[] pathParts = lowerItfPath.split("\\.");
            boolean matched = false;
            
            for (String part : pathParts) {
                // Segments shorter than three characters, such as "nc", are ignored so they cannot
                // match simply by appearing inside the code.
                if (part.length() < 3) {
                    continue;
                }

                if (part.contains(lowerComponentCode) || lowerComponentCode.contains(part)) {
                    matched = true;
                    break;
                }

                // The segment and the code are compared again with trailing digits removed, under
                // the same three-character minimum.
                String basePart = part.replaceAll("\\d+$", "");
                if (basePart.length() >= 3) {
                    if (basePart.contains(baseComponentCode) || baseComponentCode.contains(basePart)) {
                        matched = true;
                        break;
                    }
                }
            }
            
            if (matched) {
                result.add(interfaceMap);
            }
        }
        
        // Input order is kept, and each interface is added at most once because every match ends
        // that iteration.
        return result;
    }

    /**
     * 生成元数据组件信息
     * @param jsonBuilder JSON构建器
     * @param classList 类列表
     * @throws SQLException
     */
    private void generateMDComponentInfo(StringBuilder jsonBuilder, List<Map<String, Object>> classList) throws SQLException {
        // 第三层：元数据组件信息
        List<Map<String, Object>> mdComponentList = this.metadataQueryUtil.findMDComponentByID(classList.stream()
                .map(m -> getStringValue(m,"COMPONENTID"))
                .collect(Collectors.toList()));
        // No component rows means no section and no trailing comma.
        if (mdComponentList.isEmpty()) {
            return;
        }

        // One entry is written per component record returned for the class component IDs.
        jsonBuilder.append("      \"mdComponent-元数据组件信息\": [\n");

        // 生成组件信息
        for (int j = 0; j < mdComponentList.size(); j++) {
            Map<String, Object> mdComponent = mdComponentList.get(j);
            if (j > 0) {
                jsonBuilder.append(",\n");
            }

            jsonBuilder.append("        {\n");
            // getStringValue renders missing codes as empty strings.
            jsonBuilder.append("          \"COMPONENT_CODE-组件编码\": \"").append(getStringValue(mdComponent,"COMPONENT_CODE")).append("\",\n");
            jsonBuilder.append("          \"MODULE_CODE-模块编码\": \"").append(getStringValue(mdComponent,"MODULE_CODE")).append("\"\n");
            jsonBuilder.append("        }");
        }
        // Trailing ",\n" per the section convention.
        jsonBuilder.append("\n      ],\n");
    }

    // 查询实体、表以及字段属性
    private void generateEntitiesInfo(StringBuilder jsonBuilder, List<Map<String, Object>> classList) {

        // An empty list writes no section, not even an empty array.
        if (classList.isEmpty()) {
            return;
        }
        // 是否包含明细表实体，需要加查询
        List<Map<String, Object>> subList = getSubEntityIDs(classList);

        // 第三层：实体信息
        jsonBuilder.append("      \"entities-实体信息\": [\n");

        // 生成实体信息
        for (int j = 0; j < classList.size(); j++) {
            Map<String, Object> map = classList.get(j);
            if (j > 0) {
                jsonBuilder.append(",\n");
            }

            // Missing columns become empty strings through getStringValue.
            String fullclassname = getStringValue(map, "FULLCLASSNAME");
            String accessorclassname = getStringValue(map, "ACCESSORCLASSNAME");
            String name = getStringValue(map, "NAME");
            String defaulttablename = getStringValue(map, "DEFAULTTABLENAME");
            String displayname = getStringValue(map, "DISPLAYNAME");
            String wrapclassname = getStringValue(map, "WRAPCLASSNAME");

            // Every sub-entity of the components is written as its own entry, ahead of the class's
            // entry. With several classes, the same sub-entities repeat before each class.
            for (Map<String, Object> submap : subList) {
                // 实体信息
                jsonBuilder.append("        {\n");
                String sub_name = getStringValue(submap, "NAME");
                String sub_defaulttablename = getStringValue(submap, "DEFAULTTABLENAME");
                String sub_displayname = getStringValue(submap, "DISPLAYNAME");
                // 表信息
                jsonBuilder.append("          \"name-实体名称\": \"").append(sub_name).append("\",\n");
                jsonBuilder.append("          \"displayName-展示名称\": \"").append(sub_displayname).append("\",\n");
                jsonBuilder.append("          \"defaultTableName-默认表名\": \"").append(sub_defaulttablename).append("\",\n");

                // 属性信息
                jsonBuilder.append("          \"entity-子实体" + getStringValue(submap, "DISPLAYNAME") + "属性信息\": {\n");
                // Properties are looked up by the sub-entity's ID. If it has none, the braces
                // below stay empty.
                generatePropertiesInfo(jsonBuilder, getStringValue(submap, "ID"));
                jsonBuilder.append("\n          }\n");
                // Always followed by a comma, because the class's own entry comes next.
                jsonBuilder.append("        },\n");
            }
            // The main class entry comes last, after its sub-entities, and carries the class-name
            // fields the sub-entries lack.
            jsonBuilder.append("        {\n");

            // wrapClassName-包装类全路径名称
            // fullClassName-主实体类全路径名称
            // accessorClassName-访问器对应类名
            jsonBuilder.append("          \"wrapClassName-包装类全路径名称\": \"").append(wrapclassname).append("\",\n");
            jsonBuilder.append("          \"fullClassName-主实体类全路径名称\": \"").append(fullclassname).append("\",\n");
            jsonBuilder.append("          \"accessorClassName-访问器对应类名\": \"").append(accessorclassname).append("\",\n");
            jsonBuilder.append("          \"displayName-展示名称\": \"").append(displayname).append("\",\n");
            jsonBuilder.append("          \"defaultTableName-默认表名\": \"").append(defaulttablename).append("\",\n");
            jsonBuilder.append("          \"entityCode-实体编码\": \"").append(name).append("\",\n");

            // 属性信息
            jsonBuilder.append("          \"entity-实体" + getStringValue(map, "DISPLAYNAME") + "属性信息\": {\n");
            // An empty ID still triggers a lookup. When no properties are found, the object holds
            // only empty braces.
            generatePropertiesInfo(jsonBuilder, getStringValue(map, "ID"));
            jsonBuilder.append("\n          }\n");
            jsonBuilder.append("        }");
        }
        // generateSQLBaseInfoDocument keeps this trailing comma; only generateBillMetadata trims
        // it.
        jsonBuilder.append("\n      ],\n");
    }

    /**
     * 查询子实体，获取子表的信息
     *
     * @param classList
     */
    private List<Map<String, Object>> getSubEntityIDs(List<Map<String, Object>> classList) {
        // Null component IDs are dropped and duplicates are kept. Duplicates only add
        // placeholders, since IN still returns each row once.
        List<Object> componentIds = classList.stream()
                .map(m -> m.get("COMPONENTID"))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());

        if (componentIds.isEmpty()){
            return new ArrayList<>();
        }

        StringBuilder sb = new StringBuilder();
        sb.append(" SELECT ID,DISPLAYNAME,FULLCLASSNAME,DEFAULTTABLENAME,NAME FROM MD_CLASS ")
                .append("WHERE COMPONENTID IN (");

        // One placeholder per ID: three IDs give "IN (?,?,?)".
        for (int i = 0; i < componentIds.size(); i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append("?");
        }

        // Only classes with an accessor class name other than the listed value are returned as
        // sub-entities.
        sb.append(") and ACCESSORCLASSNAME is not null ")
        .append("and ACCESSORCLASSNAME != 'nc.md.model.access.javamap.AggVOStyle'");

        // Parameters bind in the same order as the placeholders.
        Object[] params = componentIds.toArray();

        try {
            List<Map<String, Object>> result = this.jdbcUtil.executeQuery(sb.toString(), params);
            // A null or empty result is normalised to a new empty list, so callers can loop
            // without checks.
            return result != null && !result.isEmpty() ? result : new ArrayList<>();
        } catch (SQLException e) {
            // A query failure stops the document instead of rendering it without sub-entities.
            e.printStackTrace();
            throw new BusinessException(e.getMessage());
        }
    }

    /**
     * 生成属性信息
     * @param jsonBuilder JSON构建器
     * @param classid 实体ID
     */
    private void generatePropertiesInfo(StringBuilder jsonBuilder, String classid) {
        // The ID comes from getStringValue and may be empty when the column is missing.
        List<Map<String, Object>> classPropertiesList = this.metadataQueryUtil.findPropertiesByClassId(classid);

        // Nothing is appended, so the caller's surrounding braces stay empty.
        if (classPropertiesList == null || classPropertiesList.isEmpty()) {
            return;
        }

        // 第四层：属性信息
        jsonBuilder.append("            \"properties-实体属性信息\": [\n");

        // 生成属性信息
        for (int j = 0; j < classPropertiesList.size(); j++) {
            Map<String, Object> map = classPropertiesList.get(j);
            if (j > 0) {
                // Properties are joined with a bare comma, each kept on one line.
                jsonBuilder.append(",");
            }

            String name = getStringValue(map, "NAME");
            String displayname = getStringValue(map, "DISPLAYNAME");
            String enums = getStringValue(map, "ENUMS");
            String datatypestyle = getStringValue(map,"DATATYPESTYLE");

            jsonBuilder.append("{");
            jsonBuilder.append("\"fieldCode-字段编码\": \"").append(name).append("\",");
            jsonBuilder.append("\"fieldName-字段名称\": \"").append(displayname).append("\",");
            // DATATYPESTYLE must hold an integer. A missing value becomes "" and Integer.parseInt
            // throws NumberFormatException, which ends the document.
            jsonBuilder.append("\"fieldType-字段类型\": \"").append(CollectionTypeEnum.fromCode(Integer.parseInt(datatypestyle)).getDescription()).append("\"");

            // 枚举值
            if (!StringUtils.isEmpty(enums)){
                jsonBuilder.append(",");
                // Enum text is wrapped in brackets inside quotes, so the value is a JSON string,
                // not an array.
                jsonBuilder.append("\"enumValues-枚举值\": \"[").append(enums).append("]\"");
            }

            jsonBuilder.append("}");
        }

        // Closes without a trailing comma; the caller appends the closing brace.
        jsonBuilder.append("\n]");

    }
    
    /**
     * 生成单据类型信息
     * @param jsonBuilder JSON构建器
     * @param billname 单据名称
     * @param classList 类列表
     * @param firstClass 第一个类信息
     * @throws SQLException
     */
    private void generateBillTypesInfo(StringBuilder jsonBuilder, String billname, 
                                      List<Map<String, Object>> classList, Map<String, Object> firstClass) throws SQLException {

        // Only the first class is checked, but in generateBillMetadata the list holds exactly one
        // class, so this covers the whole lookup list.
        if (firstClass.get("COMPONENTID") != null){
            List<String> componentid = classList.stream().map(item -> item.get("COMPONENTID").toString()).collect(Collectors.toList());

            // Bill types are matched on both the bill name and the component IDs.
            List<Map<String, Object>> billtypeList = this.metadataQueryUtil.findBilltypeByComponent(billname, componentid);
            if (billtypeList.isEmpty()){
                // Like the other branches, this ends with a comma.
                jsonBuilder.append("      \"billTypes-单据类型信息\": [],\n");
                return;
            }

            // 第三层：单据类型信息
            jsonBuilder.append("      \"billTypes-单据类型信息\": [\n");

            // 生成单据类型信息
            for (int j = 0; j < billtypeList.size(); j++) {
                Map<String, Object> map = billtypeList.get(j);
                if (j > 0) {
                    jsonBuilder.append(",\n");
                }

                // Missing code or name columns render as empty strings.
                String pk_billtypecode = getStringValue(map, "PK_BILLTYPECODE");
                String billtypename = getStringValue(map, "BILLTYPENAME");

                jsonBuilder.append("        {\n");
                jsonBuilder.append("          \"billTypeCode-单据类型编码\": \"").append(pk_billtypecode).append("\",\n");
                jsonBuilder.append("          \"billTypeName-单据类型名称\": \"").append(billtypename).append("\"\n");
                jsonBuilder.append("        }");
            }

            // Trailing comma as in the other middle sections; interfaces follow or trimming
            // removes it.
            jsonBuilder.append("\n      ],\n");
        }else {
            // Without a component ID an empty array is still written, so the billTypes key is
            // always present.
            jsonBuilder.append("      \"billTypes-单据类型信息\": [],\n");
        }
    }
    
    /**
     * 安全地获取Map中的字符串值
     * @param map Map对象
     * @param key 键
     * @return 字符串值
     */
    private String getStringValue(Map<String, Object> map, String key) {
        // Turns null into "", so missing columns never print as "null".
        Object value = map.get(key);
        return value != null ? value.toString() : "";
    }
}
