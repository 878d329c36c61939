/*
 * Fetches an entity's database metadata from a remote metadata service configured in Solon
 * settings and reshapes it into a table description with one record per column attribute.
 * getEntityDbInfo issues an HTTP GET and hands the body to parseAttributes, which reads
 * displayName, tableName, domain and each attribute. It renders enumeration types as code/name
 * JSON, primitive types by name and other reference types as a fixed note. Elastic attributes call
 * getEntityDbInfo again and splice in the returned columns, so parsing and fetching call each
 * other. getEntityDbInfoToJSON is the string-returning entry point that serializes the result.
 */
package com.galnovex.entrance.util;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;
import lombok.extern.slf4j.Slf4j;

import org.noear.solon.Solon;
import org.noear.solon.net.http.HttpUtils;
import org.smartboot.http.common.utils.CollectionUtils;

@Slf4j
public class BussObjUtil {
    /**
     * All connection settings are read once, when the class loads, so changing the configuration
     * afterward does not affect requests.
     */
    private static final String ULTIMATE_ENTITY_DB_INFO_DOMAIN = Solon.cfg().get("ultimate.url");
    private static final String ULTIMATE_ENTITY_DB_INFO_COOKIE = Solon.cfg().get("ultimate.cookie");
    private static final String ULTIMATE_ENTITY_DB_INFO_TENANTID = Solon.cfg().get("ultimate.tenantid");

    private static final String ENTITY_DB_INFO_PATH = Solon.cfg()
            .get("ultimate.path");
    private static final ObjectMapper mapper = new ObjectMapper();

    /**
     * 解析JSON中的attributes数组，提取指定字段信息
     */
    private static EntityDbInfo parseAttributes(String json) {
        try {
            JsonNode rootNode = mapper.readTree(json);
            // A missing resultCode makes get return null and asText throw, which the catch below
            // wraps; any code other than "200" yields an EntityDbInfo whose fields and attributes
            // list are all null.
            String resultCode = rootNode.get("resultCode").asText();
            if (!"200".equals(resultCode)) {
                return new EntityDbInfo();
            }

            JsonNode dataNode = rootNode.get("data");
            if (dataNode == null) {
                return new EntityDbInfo();
            }

            JsonNode attributesNode = dataNode.get("attributes");
            if (attributesNode == null || !attributesNode.isArray()) {
                return new EntityDbInfo();
            }

            EntityDbInfo entityDbInfo = new EntityDbInfo();
            entityDbInfo.setBillName(getTextValue(dataNode, "displayName"));
            entityDbInfo.setTableName(getTextValue(dataNode, "tableName"));
            entityDbInfo.setDomain(getTextValue(dataNode, "domain"));
            List<AttributeInfo> attributes = new ArrayList<>();
            // The list is attached before it is filled, so attributes added in the loop, including
            // spliced elastic ones, appear in the returned object.
            entityDbInfo.setAttributes(attributes);


            if (attributesNode != null && attributesNode.isArray()) {
                for (JsonNode attributeNode : attributesNode) {
                    AttributeInfo attributeInfo = new AttributeInfo();
                    attributeInfo.setDisplayName(getTextValue(attributeNode, "displayName"));
                    attributeInfo.setDbColumnName(getTextValue(attributeNode, "fieldName"));
                    attributeInfo.setType(getTextValue(attributeNode, "type"));
                    String name = getTextValue(attributeNode, "name");
                    attributeInfo.setName(name);
                    String dataTypeMetaType = getTextValue(attributeNode, "dataTypeMetaType");
                    // 如果是枚举类型，输出格式：枚举类型：各项code与displayName的JSON数组
                    if ("Enumeration".equals(dataTypeMetaType)) {
                        // For enumerations "type" is an object holding an items array; each item
                        // becomes a code/displayName pair, and if items is absent the type keeps
                        // the text read earlier.
                        JsonNode typeNode = attributeNode.get("type");
                        JsonNode itemsNode = typeNode.get("items");
                        if (itemsNode != null && itemsNode.isArray()) {
                            List<EnumDesc> enumDescs = new ArrayList<>();
                            for (JsonNode itemNode : itemsNode) {
                                String code = getTextValue(itemNode, "code");
                                String displayName = getTextValue(itemNode, "displayName");
                                EnumDesc enumDesc = new EnumDesc();
                                enumDesc.setCode(code);
                                enumDesc.setDisplayName(displayName);
                                enumDescs.add(enumDesc);
                            }
                            attributeInfo.setType("枚举类型：" + JsonUtil.toJson(enumDescs));
                        }
                    } else if ("PrimitiveType".equals(dataTypeMetaType)) {
                        JsonNode type = attributeNode.get("type");
                        String primitiveTypeName = type.get("name").asText();
                        attributeInfo.setType(primitiveTypeName);
                    } else if ("elastic".equals(dataTypeMetaType)) {
                        // 展开扩展对象的属性，名称加上当前属性名前缀
                        String typeUri = attributeNode.get("typeUri").asText();
                        // This is a recursive lookup, so nested elastic attributes expand too and
                        // prefixes stack, e.g. "ext" and "sub" give "ext.sub.code". A failed
                        // lookup fails the whole entity rather than leaving the group out.
                        EntityDbInfo elasticObj = BussObjUtil.getEntityDbInfo(typeUri);
                        if (elasticObj == null) {
                            throw new IllegalStateException("扩展对象查询失败: " + typeUri);
                        } else {
                            List<AttributeInfo> elasticAttributes = elasticObj.getAttributes();
                            if (!CollectionUtils.isEmpty(elasticAttributes)) {
                                for (AttributeInfo elasticAttribute : elasticAttributes) {
                                    // Names are prefixed with this attribute's name, so a nested
                                    // "code" under "ext" becomes "ext.code"; the elastic attribute
                                    // itself is skipped by the continue below and does not appear
                                    // as a column.
                                    elasticAttribute.setName(name + "." + elasticAttribute.getName());
                                    attributes.add(elasticAttribute);
                                }
                            }
                        }
                        continue;
                    } else {
                        // Any other or missing dataTypeMetaType is treated as a reference and gets
                        // this fixed description instead of a type.
                        attributeInfo.setType("参照类型，此处为参照对象id，long类型，需使用toString()");
                    }

                    attributes.add(attributeInfo);
                }
            }

            return entityDbInfo;
        } catch (Exception e) {
            // Every failure, including the elastic lookup error above, is rethrown here;
            // getEntityDbInfo then logs it and returns null.
            throw new RuntimeException("解析JSON数据失败: " + e.getMessage(), e);
        }
    }

    /**
     * 获取JSON节点的文本值
     */
    private static String getTextValue(JsonNode node, String fieldName) {
        JsonNode fieldNode = node.get(fieldName);
        // A field that is absent gives null, while an explicit JSON null gives the text "null"
        // through asText.
        return fieldNode != null ? fieldNode.asText() : null;
    }

    @Data
    private static class AttributeInfo {
        private String displayName;
        private String dbColumnName;
        private String type;
        private String name;

        private String desc;
    }

    @Data
    private static class EnumDesc {
        private String code;
        private String displayName;
    }

    @Data
    private static class EntityDbInfo {
        private String billName;
        private String tableName;

        private String domain;

        private List<AttributeInfo> attributes;
    }

    /**
     * Returns the serialized metadata, or an empty string when serialization throws; fetch and
     * parse failures surface earlier as a null result from getEntityDbInfo.
     */
    public static String getEntityDbInfoToJSON(String uri) {
        try {

            EntityDbInfo entityDbInfo = BussObjUtil.getEntityDbInfo(uri);
            return JsonUtil.toJson(entityDbInfo);
        } catch (Exception e) {
            log.error("请求实体数据库信息失败: " + e.getMessage());
            return "";
        }
    }

    public static EntityDbInfo getEntityDbInfo(String uri) {
        try {
            // The tenant id is appended as a query parameter and the configured cookie is sent as
            // the Cookie header; the entity uri and fromApp go in through data.
            String fullUrl = ULTIMATE_ENTITY_DB_INFO_DOMAIN + ENTITY_DB_INFO_PATH + "?tenantId=" + ULTIMATE_ENTITY_DB_INFO_TENANTID;
            String result = HttpUtils.http(fullUrl).header("Cookie", ULTIMATE_ENTITY_DB_INFO_COOKIE)
                    .data("fromApp", "metadataTools")
                    .data("uri", uri)
                    .execAsBody("GET");

            return BussObjUtil.parseAttributes(result);
        } catch (Exception e) {
            log.error("请求实体数据库信息失败: " + e.getMessage());
            // Callers receive null for network errors, non-JSON bodies and parse failures alike,
            // while a non-200 resultCode returns an empty object instead.
            return null;
        }
    }
}
