/*
 * Builds the text returned by the import/export backend tool: a description added by the premium
 * metadata generator, a markdown guide read from the jar, and an import/export XML bill
 * definition. When a bill name is given, initData resolves the bill's metadata class, its page
 * template and its property names into instance fields. getBillHeader and getBillBody then query
 * template areas and form properties and write header and body records into one shared
 * StringBuilder. The body step replaces the property-name list as it goes, so the header must run
 * first, which getConfigFile's fixed order ensures. Without a bill name a fixed sample XML is
 * returned.
 */
package com.galnovex.entrance.tool.impl.premium;

import com.galnovex.entrance.enums.premium.ToolName;
import com.galnovex.entrance.tool.AbstractTool;
import com.galnovex.entrance.tool.ToolInput;
import com.galnovex.entrance.tool.metadata.BillCacheUtil;
import com.galnovex.entrance.tool.metadata.DataTypeEnum;
import com.galnovex.entrance.tool.metadata.PremiumMetadataDocumentGenerator;
import com.galnovex.entrance.util.JdbcUtil;

import java.io.IOException;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.noear.solon.annotation.Component;
import org.noear.solon.annotation.Inject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.smartboot.http.common.utils.StringUtils;

/**
 * Registered as a Solon component so the generator, JDBC helper and cache are injected; getCode
 * binds it to the IMPORTANDOUTPUT_BACK tool name.
 */
@Component
public class ImportExportBackTool extends AbstractTool {
    @Inject
    private PremiumMetadataDocumentGenerator premiumMetadataDocumentGenerator;

    private static final Logger logger = LoggerFactory.getLogger(ImportExportBackTool.class);
    // 单据对应的页面模板pk
    private String pkPageTemplet;
    // 单据模板的classId
    private String classId;
    /**
     * These three fields carry state from initData to getBillHeader and getBillBody. initData
     * clears them first and assigns them only after all three lookups succeed, so after an early
     * return the bill gets the XML skeleton only.
     */
    List<Map<String, Object>> namePropertyListMap = new ArrayList<>();
    /**
     * Every SQL query in this class runs through this helper, and the code reads result rows with
     * upper-case column keys such as ID, PK_AREA and DEFAULTTABLENAME.
     */
    @Inject
    JdbcUtil jdbcUtil;
    /**
     * Used only to check whether a given module name is known before the class search is narrowed
     * by module.
     */
    @Inject
    private BillCacheUtil cacheUtil;

    @Override
    public String getCode() {
        return ToolName.IMPORTANDOUTPUT_BACK.getCode();
    }

    @Override
    public String getDescription() {
        return "导入导出后端";
    }

    @Override
    public String execute(ToolInput input) throws IOException, SQLException {
        // Sections are appended in a fixed order: leading newline, database description, markdown
        // guide, then the XML config or sample.
        StringBuilder docsContent = new StringBuilder("\n");
        // The builder is handed to the generator so it can append its description ahead of the
        // guide.
        premiumMetadataDocumentGenerator.readDescriptionForDatabase(input, docsContent);
        String resourceName = getPremiumPrefix() + "高级版_通用_导入导出后端_开发导入导出后端流程.md";
        docsContent.append(readFileContentFromJar(resourceName));
        docsContent.append(getConfigFile(input));
        return docsContent.toString();
    }

    /**
     * 获取单据中xml配置文件（同步：单据的状态字段由一次调用独占）
     */
    private synchronized String getConfigFile(ToolInput input) throws SQLException {
        // Both parameters are cast to String, so a non-String value raises ClassCastException
        // here.
        String billname = (String) input.getParameter("allbillname");
        String modulename = (String) input.getParameter("modulename");
        // A missing or empty bill name skips all database work and returns the placeholder
        // template.
        if (StringUtils.isEmpty(billname)) {
            // 当未传递单据名称时，返回XML格式的demo
            return buildSampleXMLConfig();
        }
        initData(billname, modulename);
        // The Chinese preamble is part of the output; it tells the reader where to place the XML
        // file and that names must be upper case.
        StringBuilder configContent = new StringBuilder("以下为导出导出的配置文件，给用户以xml的形式输出，输出位置为为： 组件编码/resources/excel/billdefine/模块编码/组件编码_模块编码.xml。名称输出时需要时全部大写，否则前端会报错。说明：此处的这个XML文件编码前端开发时需要用到 \n");
        configContent.append("<?xml version=\"1.0\" encoding='utf-8'?>\n");
        configContent.append("<ufinterface roottag=\"bill\">\n");
        configContent.append("\t<vars>\n");
        configContent.append("\t</vars>\n");
        configContent.append("\t\t <!-- 表头 -->\n");
        // Header must come before body: getBillBody overwrites namePropertyListMap, which the
        // header uses for field descriptions.
        getBillHeader(configContent);
        configContent.append("\t<!-- 表体 -->\n");
        getBillBody(configContent);
        configContent.append("</ufinterface>");
        return configContent.toString();
    }

    /**
     * Same record and field layout as the generated output, with placeholder labels: a header
     * record holding one ref(item) child field and two property fields, and a body record with one
     * field.
     */
    private String buildSampleXMLConfig() {
        StringBuilder xmlBuilder = new StringBuilder();
        xmlBuilder.append("<?xml version=\"1.0\" encoding='utf-8'?>\n");
        xmlBuilder.append("<ufinterface roottag=\"bill\">\n");
        xmlBuilder.append("    <vars>\n");
        xmlBuilder.append("    </vars>\n");
        xmlBuilder.append("    <!-- 表头 -->\n");
        xmlBuilder.append("    <record displayName=\"主实体名称\"\n");
        xmlBuilder.append("            displayNameResid=\"主实体名称\"\n");
        xmlBuilder.append("            metadataid=\"主实体元数据ID\"\n");
        xmlBuilder.append("            stabletag=\"header\"\n");
        xmlBuilder.append("            tablename=\"表头表名\"\n");
        xmlBuilder.append("            tabletag=\"billhead\"\n");
        xmlBuilder.append("            tabletype=\"head\"\n");
        xmlBuilder.append("            typeName=\"表头\"\n");
        xmlBuilder.append("            areaname=\"表头模板区域编码\"\n");
        xmlBuilder.append("            aggname=\"aggvo全路径\">\n");
        xmlBuilder.append("        <field desc=\"子实体名称\">\n");
        xmlBuilder.append("            <matchtag>子实体表名</matchtag>\n");
        xmlBuilder.append("            <name>子实体表名</name>\n");
        xmlBuilder.append("            <type>ref(item)</type>\n");
        xmlBuilder.append("            <variablename>子实体表名</variablename>\n");
        xmlBuilder.append("            <nullallowed>yes</nullallowed>\n");
        xmlBuilder.append("            <refitem>子实体元数据id</refitem>\n");
        xmlBuilder.append("        </field>\n");
        xmlBuilder.append("        <field desc=\"属性编码\">\n");
        xmlBuilder.append("            <matchtag>属性编码</matchtag>\n");
        xmlBuilder.append("            <name>属性编码</name>\n");
        xmlBuilder.append("            <type>属性类型</type>\n");
        xmlBuilder.append("            <variablename>属性编码</variablename>\n");
        xmlBuilder.append("            <nullallowed>yes</nullallowed>\n");
        xmlBuilder.append("            <basdoc>基础档案元数据ID</basdoc>\n");
        xmlBuilder.append("        </field>\n");
        xmlBuilder.append("        <field desc=\"属性编码\">\n");
        xmlBuilder.append("            <matchtag>属性编码</matchtag>\n");
        xmlBuilder.append("            <name>属性编码</name>\n");
        xmlBuilder.append("            <type>属性类型</type>\n");
        xmlBuilder.append("            <variablename>属性编码</variablename>\n");
        xmlBuilder.append("            <nullallowed>yes</nullallowed>\n");
        xmlBuilder.append("            <basdoc>基础档案元数据ID</basdoc>\n");
        xmlBuilder.append("        </field>\n");
        xmlBuilder.append("    </record>\n");
        xmlBuilder.append("\n");
        xmlBuilder.append("    <!-- 表体   -->\n");
        xmlBuilder.append("    <record classname=\"子实体全路径[]\"\n");
        xmlBuilder.append("            areaname=\"子实体模板上的区域编码\"\n");
        xmlBuilder.append("            displayNameResid=\"子实体名称\"\n");
        xmlBuilder.append("            displayName=\"子实体名称\"\n");
        xmlBuilder.append("            entitytag=\"item\"\n");
        xmlBuilder.append("            metadataid=\"子实体元数据ID\"\n");
        xmlBuilder.append("            recordtype=\"vos\"\n");
        xmlBuilder.append("            sentitytag=\"item\"\n");
        xmlBuilder.append("            tablename=\"子实体表名\"\n");
        xmlBuilder.append("            tabletype=\"body\"\n");
        xmlBuilder.append("            typeName=\"表体\">\n");
        xmlBuilder.append("        <field desc=\"属性编码\">\n");
        xmlBuilder.append("            <matchtag>属性编码</matchtag>\n");
        xmlBuilder.append("            <name>属性编码</name>\n");
        xmlBuilder.append("            <type>属性类型</type>\n");
        xmlBuilder.append("            <variablename>属性编码</variablename>\n");
        xmlBuilder.append("            <nullallowed>yes</nullallowed>\n");
        xmlBuilder.append("            <basdoc>基础档案元数据ID</basdoc>\n");
        xmlBuilder.append("        </field>\n");
        xmlBuilder.append("    </record>\n");
        xmlBuilder.append("</ufinterface>");
        return xmlBuilder.toString();
    }

    private void initData(String billname, String modulename) {
        // Reset first so a failed lookup leaves null or empty state instead of values from the
        // previous bill.
        pkPageTemplet = null;
        classId = null;
        // A fresh list, not a cleared one, so an early return leaves the header and body to match
        // against no property names.
        namePropertyListMap = new ArrayList<>();
        try {
            // 查询单据classId信息
            String id = findClassIdByBillName(billname, modulename);
            if (id == null) {
                logger.info("ImportExportTool 查询md_class信息出错:未找到表头");
                return;
            }
            // 查询单据对应的页面模板pk
            String pkPageTemplet = findPageTemplateIdByClassId(id);
            if (pkPageTemplet == null) {
                logger.info("ImportExportTool 查询pub_page_templet信息出错:未找到表头模板");
                return;
            }
            // 查询组成单据元数据属性信息
            List<Map<String, Object>> namePropertyListMap = findPropertiesByClassId(id);
            this.namePropertyListMap = namePropertyListMap;
            this.pkPageTemplet = pkPageTemplet;
            classId = id;
        } catch (Exception e) {
            logger.error("ImportExportTool 查询信息出错", e);
            return;
        }
    }

    /**
     * 表头
     */
    private void getBillHeader(StringBuilder configContent) {
        // Any exception here ends the header section, for example intValueExact on a fractional
        // DATATYPE. The partly written header is then taken out again.
        int start = configContent.length();
        try{
            // 查询单据对应的列表主区域id
            List<Map<String, Object>> mainAreaInfoList = findMainAreaInfoByTemplateId(pkPageTemplet);
            if (mainAreaInfoList.isEmpty()){
                logger.info("ImportExportTool 查询pub_area信息出错:未找到表头区域");
                return;
            }
            // 查询包装vo中，内部属性 classname
            List<Map<String, Object>> mdListMap = findMDPropertyByClassId(classId);
            if (mdListMap.isEmpty()){
                return;
            }
            // 汇总表头区域编码
            List<String> code = mainAreaInfoList.stream().map(item -> item.get("CODE").toString()).collect(Collectors.toList());
            configContent.append("	<record displayName=\"").append(mdListMap.get(0).get("DISPLAYNAME")).append("\"\n");
            configContent.append("			displayNameResid=\"").append(mdListMap.get(0).get("DISPLAYNAME")).append("\"\n");
            configContent.append("			metadataid=\"").append(classId).append("\"\n");
            configContent.append("			stabletag=\"header\"\n");
            configContent.append("			tablename=\"").append(mdListMap.get(0).get("DEFAULTTABLENAME")).append("\"\n");
            configContent.append("			tabletag=\"billhead\"\n");
            configContent.append("			tabletype=\"head\"\n");
            configContent.append("			typeName=\"表头\"\n");
            configContent.append("			areaname=\"").append(String.join(",", code)).append("\"\n");
            // WRAPCLASSNAME is missing when md_accessorpara had no matching row;
            // StringBuilder.append then writes the text "null".
            configContent.append("			aggname=\"").append(mdListMap.get(0).get("WRAPCLASSNAME")).append("\">\n");
            // 查询表头下的子实体元属性信息
            List<Map<String, Object>> subTableInfo = getSubTableInfo();
            // 拼接子实体信息
            if(!subTableInfo.isEmpty()){
                for (Map<String, Object> map : subTableInfo) {
                    configContent.append("\t\t<field desc=\"").append(map.get("DISPLAYNAME")).append("\">\n");
                    configContent.append("\t\t\t<matchtag>").append(map.get("DEFAULTTABLENAME")).append("</matchtag>\n");
                    configContent.append("\t\t\t<name>").append(map.get("DEFAULTTABLENAME")).append("</name>\n");
                    configContent.append("\t\t\t<type>ref(item)</type>\n");
                    configContent.append("\t\t\t<variablename>").append(map.get("DEFAULTTABLENAME")).append("</variablename>\n");
                    configContent.append("\t\t\t<nullallowed>yes</nullallowed>\n");
                    configContent.append("\t\t\t<refitem>").append(map.get("ID")).append("</refitem>\n");
                    configContent.append("\t\t</field>\n");
                }
            }
            // 查询单据模板上的区域属性
            List<Map<String, Object>> listMap = findFormPropertiesByAreaId(mainAreaInfoList.get(0).get("PK_AREA").toString());
            for (Map<String, Object> map : listMap){
                // The description comes from the md_property row whose NAME equals the form CODE;
                // with no match the literal text "null" is written.
                List<Map<String, Object>> collect = namePropertyListMap.stream().filter(item -> item.get("NAME").equals(map.get("CODE"))).collect(Collectors.toList());
                configContent.append("\t\t<field desc=\"").append(collect.size() > 0 ? collect.get(0).get("DISPLAYNAME") : "null").append("\">").append("\n");
                configContent.append("\t\t\t<matchtag>").append(map.get("CODE")).append("</matchtag>").append("\n");
                configContent.append("\t\t\t<name>").append(map.get("CODE")).append("</name>").append("\n");
                // DATATYPE goes through BigDecimal so that "5" and "5.0" both give 5, while "5.5"
                // or a value outside int range throws ArithmeticException and the header is rolled
                // back.
                configContent.append("\t\t\t<type>").append(DataTypeEnum.fromCode((new BigDecimal(map.get("DATATYPE").toString())).intValueExact()).getDescription()).append("</type>\n");
                configContent.append("\t\t\t<variablename>").append(map.get("CODE")).append("</variablename>").append("\n");
                // Only a REQUIRED value of exactly "Y" yields yes; null or any other value yields
                // no.
                configContent.append("\t\t\t<nullallowed>").append("Y".equals(map.get("REQUIRED")) ? "yes" : "no").append("</nullallowed>").append("\n");
                // basdoc is written only for properties that carry a METAID.
                if (map.get("METAID")!=null){
                    configContent.append("\t\t\t<basdoc>").append(map.get("METAID")).append("</basdoc>").append("\n");
                }
                configContent.append("\t\t</field>").append("\n");
            }
            configContent.append("\t</record>").append("\n");
        } catch (Exception e) {
            logger.error("ImportExportTool 查询信息出错", e);
            // Truncating to the saved length removes the half-written record so the XML stays
            // well-formed.
            configContent.setLength(start);
            return;
        }
    }

    /**
     * 表体
     */
    private void getBillBody(StringBuilder configContent) {
        // An exception ends the body section; the partly written area is taken out again.
        int start = configContent.length();
        try{
            // 查询表体区域id
            List<String> listBodys = findSubAreaIdByTemplateId(pkPageTemplet);
            if (listBodys == null || listBodys.isEmpty()) {
                logger.info("ImportExportTool 查询pub_area信息出错:未找到表体区域");
                return;
            }
            // 查询表体模板信息
            List<Map<String, Object>> subAreaInfoByTemplateId = findSubAreaInfoByTemplateId(pkPageTemplet);
            for (String body : listBodys) {
                // Moving the rollback mark to each area means an exception removes only the
                // current area; areas finished earlier stay, and later ones are not processed.
                start = configContent.length();
                List<Map<String, Object>> listMap = findFormPropertiesByAreaId(body);
                // flag makes the record opening come from the first visible property of each area.
                // An area with no visible properties emits nothing.
                boolean flag = false;
                for (Map<String, Object> map : listMap){
                    if (!flag){
                        // The first visible property's CLASSID decides the record's metadata; a
                        // null CLASSID here throws and ends the body section.
                        List<Map<String, Object>> mdListMap = findMDPropertyByClassId(map.get("CLASSID").toString());
                        if (mdListMap.isEmpty()){
                            // Only this area is skipped; later body areas are still emitted.
                            break;
                        }
                        // Matches the property's AREAID against PK_AREA to find this area's CLAZZ
                        // and CODE.
                        List<Map<String, Object>> subAreaInfo = subAreaInfoByTemplateId.stream().filter(item -> item.get("PK_AREA").equals(map.get("AREAID"))).collect(Collectors.toList());
                        configContent.append("	<record displayName=\"").append(mdListMap.get(0).get("DISPLAYNAME")).append("\"\n");
                        configContent.append("			displayNameResid=\"").append(mdListMap.get(0).get("DISPLAYNAME")).append("\"\n");
                        configContent.append("			metadataid=\"").append(mdListMap.get(0).get("ID")).append("\"\n");
                        // Example: CLAZZ x.y.ItemVO gives classname="x.y.ItemVO[]"; with no
                        // matching area row only "[]" is written.
                        configContent.append("			classname=\"").append(subAreaInfo.size() == 0 ? "" :  subAreaInfo.get(0).get("CLAZZ")).append("[]\"\n");
                        configContent.append("			entitytag=\"item\"\n");
                        configContent.append("			sentitytag=\"item\"\n");
                        configContent.append("			typeName=\"表体\"\n");
                        configContent.append("			recordtype=\"vos\"\n");
                        configContent.append("			tablename=\"").append(mdListMap.get(0).get("DEFAULTTABLENAME")).append("\"\n");
                        configContent.append("			tabletype=\"body\"\n");
                        configContent.append("			areaname=\"").append(subAreaInfo.size() == 0 ? "" : subAreaInfo.get(0).get("CODE")).append("\">\n");
                    }
                    // Set after the record opening so later properties of the same area skip it
                    // and the closing tag is written once.
                    flag = true;
                    // 查询分录的属性名称
                    if (map.get("CLASSID")!=null){
                        // Reloaded for every property that has a CLASSID, replacing the shared
                        // list; when CLASSID is null the list from the previous property, or from
                        // initData, is reused.
                        namePropertyListMap = findPropertiesByClassId(map.get("CLASSID").toString());
                    }
                    List<Map<String, Object>> collect = namePropertyListMap.stream().filter(item -> item.get("NAME").equals(map.get("CODE"))).collect(Collectors.toList());
                    configContent.append("	<field desc=\"").append(collect.size() > 0 ? collect.get(0).get("DISPLAYNAME") : "null").append("\">").append("\n");
                    configContent.append("		<matchtag>").append(map.get("CODE")).append("</matchtag>").append("\n");
                    configContent.append("		<name>").append(map.get("CODE")).append("</name>").append("\n");
                    configContent.append("		<type>").append(DataTypeEnum.fromCode((new BigDecimal(map.get("DATATYPE").toString())).intValueExact()).getDescription()).append("</type>\n");
                    configContent.append("		<variablename>").append(map.get("CODE")).append("</variablename>").append("\n");
                    configContent.append("		<nullallowed>").append("Y".equals(map.get("REQUIRED")) ? "yes" : "no").append("</nullallowed>").append("\n");
                    if (map.get("METAID") != null){
                        configContent.append("		<basdoc>").append(map.get("METAID")).append("</basdoc>").append("\n");
                    }
                    configContent.append("	</field>").append("\n");
                }
                // Areas skipped by the break, or with no visible properties, never opened a record
                // and get no closing tag.
                if (flag) {
                    configContent.append("	</record>").append("\n");
                }
            }
        } catch (Exception e) {
            logger.error("ImportExportTool 查询信息出错", e);
            configContent.setLength(start);
            return;
        }
    }

    /**
     * Runs its own body-area queries, separate from getBillBody, and returns the md_class rows
     * (DISPLAYNAME, DEFAULTTABLENAME, ID) that become ref(item) fields. Areas with no visible
     * properties, or whose class lacks a table name, add nothing. Two areas bound to the same
     * class add two identical rows.
     */
    public List<Map<String, Object>> getSubTableInfo() throws SQLException {
        // 查询表体区域id
        List<String> listBodys = findSubAreaIdByTemplateId(pkPageTemplet);
        if (listBodys == null || listBodys.isEmpty()) {
            logger.info("ImportExportTool 查询pub_area信息出错:未找到表体区域");
            return new ArrayList<>();
        }
        // 查询各表体区域对应的子实体元数据
        List<Map<String, Object>> resultMap = new ArrayList<>();
        for (String body : listBodys){
            List<Map<String, Object>> listMap = findFormPropertiesByAreaId(body);
            if (listMap.isEmpty()){
                continue;
            }
            // Only the first property's class stands for the area, as in getBillBody.
            String classid = listMap.get(0).get("CLASSID").toString();
            List<Map<String, Object>> mdListMap = findMDPropertyByClassId(classid);
            resultMap.addAll(mdListMap);
        }
        return  resultMap;
    }

    /**
     * 根据单据段落中的名称查询classId
     * @param billname
     * @return String
     */
    private String findClassIdByBillName(String billname, String modulename) throws SQLException {
        // Matching is a substring LIKE, so % or _ inside the bill name also act as wildcards.
        // Example: "order" becomes "%order%".
        String sql = " SELECT id FROM md_class WHERE ISPRIMARY = 'Y' AND displayname LIKE ? ";
        Object[] params = {"%" + billname + "%"};
        // The module filter is added only when the name is known to the cache; an unknown module
        // name is ignored and the search covers all modules.
        if (!StringUtils.isEmpty(modulename) && cacheUtil.getAllModuleNames().contains(modulename)){
            sql += " AND COMPONENTID IN (" +
                    "    SELECT id FROM md_component WHERE OWNMODULE IN (" +
                    "      SELECT ID FROM md_module WHERE DISPLAYNAME = ?" +
                    "    )" +
                    ") ";
            // Rebuilt so the parameters follow the placeholder order: bill pattern first, then
            // module name.
            params = new Object[]{"%" + billname + "%", modulename};
        }
        List<Map<String, Object>> maps = jdbcUtil.executeQuery(sql, params);
        // There is no ORDER BY, so when several classes match, the row the database returns first
        // wins.
        if (maps != null && !maps.isEmpty() && maps.get(0).get("ID") != null) {
            return maps.get(0).get("ID").toString();
        }  else {
            // Fallback: matches menu item names instead and takes the metadata id of the
            // registered app; this search is never narrowed by module.
            String smsql = " SELECT mdid FROM sm_appregister WHERE code IN (" +
                    "    SELECT menuitemcode FROM sm_appmenuitem WHERE menuitemname LIKE ? " +
                    ") ";
            Object[] smparams = {"%" + billname + "%"};
            List<Map<String, Object>> smmaps = jdbcUtil.executeQuery(smsql, smparams);
            if (smmaps != null && !smmaps.isEmpty() && smmaps.get(0).get("MDID") != null) {
                return smmaps.get(0).get("MDID").toString();
            }
        }
        return null;
    }

    /**
     * Returns the md_class rows for one id, each enriched with WRAPCLASSNAME from md_accessorpara
     * when a row with the same id exists. A class without DEFAULTTABLENAME is treated as not found
     * and yields an empty list.
     */
    private List<Map<String, Object>> findMDPropertyByClassId(String classId) throws SQLException {
        String sql = " SELECT accessorclassname, displayname, defaulttablename, fullclassname, id " +
                " FROM md_class WHERE id = ? ";
        Object[] params = {classId};
        List<Map<String, Object>> maps = jdbcUtil.executeQuery(sql, params);
        if (maps == null || maps.isEmpty() || maps.get(0).get("DEFAULTTABLENAME") == null) {
            return new ArrayList<>();
        }
        List<Object> listPKs = maps.stream()
                .map(item -> item.get("ID"))
                .filter(Objects::nonNull)
                .collect(Collectors.toList());
        if (!listPKs.isEmpty()) {
            // One placeholder per collected id, for example a single id gives "IN (?)".
            String placeholders = listPKs.stream()
                    .map(id -> "?")
                    .collect(Collectors.joining(","));
            String query = " SELECT id, paravalue FROM md_accessorpara WHERE id IN (" + placeholders +")";
            List<Map<String, Object>> result = jdbcUtil.executeQuery(query, listPKs.toArray());
            for(Map<String, Object> map : maps){
                if (map.get("ID") != null){
                    // Ids are matched with equals, so both queries must return the id as the same
                    // Java type for the lookup to succeed.
                    List<Map<String, Object>> collect = result.stream().filter(item -> item.get("ID").equals(map.get("ID"))).collect(Collectors.toList());
                    if(!collect.isEmpty()){
                        // Adds the key to the row map returned by the first query, so callers read
                        // WRAPCLASSNAME from the same map as the other columns.
                        map.put("WRAPCLASSNAME",collect.get(0).get("PARAVALUE"));
                    }
                }
            }
        }
        return maps;
    }

    /**
     * 根据组成单据元数据的classId查询单据对应的页面模板pk
     * @param classId
     * @return String
     */
    private String findPageTemplateIdByClassId(String classId) throws SQLException {
        // The default template of any app registered for this class is tried first.
        String sql = " select pk_page_templet from pub_page_templet where isdefault = 'Y' and appcode in (select code from sm_appregister where mdid = ? )";
        Object[] params = {classId};
        List<Map<String, Object>> maps = jdbcUtil.executeQuery(sql, params);
        if (maps == null || maps.size() == 0 || maps.get(0).get("PK_PAGE_TEMPLET") == null){
            // Fallback when no default template exists: any template of those apps whose code ends
            // in "card".
            sql = " select pk_page_templet from pub_page_templet where code like '%card' and appcode in (select code from sm_appregister where mdid = ? )";
            Object[] newparams = {classId};
            maps = jdbcUtil.executeQuery(sql, newparams);
        }else {
            return maps.get(0).get("PK_PAGE_TEMPLET").toString();
        }
        // Returns null only when the fallback also finds no row.
        return maps == null || maps.size() == 0 ? null:maps.get(0).get("PK_PAGE_TEMPLET").toString();
    }

    /**
     * 查询区域类型为表头类型的区域id和编码
     * @param templateId
     * @return List<Map<String, Object>>
     */
    private List<Map<String, Object>> findMainAreaInfoByTemplateId(String templateId) throws SQLException {
        // relationcode is null restricts to top-level areas; ts desc puts the newest area first,
        // which getBillHeader relies on.
        String sql = " select pk_area,code from pub_area where templetid = ? and  areatype = 1 and relationcode is null order by ts desc";
        Object[] params = {templateId};
        return jdbcUtil.executeQuery(sql, params);
    }

    /**
     * 查询区域类型为表体类型的区域id
     * @param templateId
     * @return List<String>
     */
    private List<String> findSubAreaIdByTemplateId(String templateId) throws SQLException {
        // In SQL, PAGINATION != 'true' is not true for NULL, so the explicit IS NULL test is
        // needed to keep areas without that column set.
        String sql = " select pk_area from pub_area where templetid = ? and areatype = 2 and (PAGINATION != 'true' or PAGINATION is null) ";
        Object[] params = {templateId};
        List<Map<String, Object>> maps = jdbcUtil.executeQuery(sql, params);
        // Only the first row's PK_AREA is checked before the list is treated as empty.
        if (maps == null || maps.size() == 0 || maps.get(0).get("PK_AREA") == null){
            return new ArrayList<>();
        }
        List<String> pkAreaList = new ArrayList<>();
        for (Map<String, Object> map : maps){
            pkAreaList.add(map.get("PK_AREA").toString());
        }
        return pkAreaList;
    }

    /**
     * 查询区域类型为表体类型的区域id、编码和类名
     * @param templateId
     * @return List<Map<String, Object>>
     */
    private List<Map<String, Object>> findSubAreaInfoByTemplateId(String templateId) throws SQLException {
        // Must keep the same WHERE clause as findSubAreaIdByTemplateId so every body area id finds
        // its CODE and CLAZZ here.
        String sql = " select pk_area,code,clazz  from pub_area where templetid = ? and areatype = 2 and (PAGINATION != 'true' or PAGINATION is null) ";
        Object[] params = {templateId};
        List<Map<String, Object>> maps = jdbcUtil.executeQuery(sql, params);
        if (maps == null || maps.size() == 0 || maps.get(0).get("PK_AREA") == null){
            return new ArrayList<>();
        }
        return maps;
    }

    /**
     * 查询组成单据元数据属性信息
     * @param classId
     * @return List<Map<String, Object>>
     * @throws SQLException
     */
    private List<Map<String, Object>> findPropertiesByClassId(String classId) throws SQLException {
        // NAME is matched against form property CODE to give each field its DISPLAYNAME.
        String sql = " select NAME,DISPLAYNAME from md_property where CLASSID = ? ";
        Object[] params = {classId};
        return jdbcUtil.executeQuery(sql, params);
    }

    /**
     * 查询单据模板上的区域属性
     * @param areaId
     * @return List<Map<String, Object>>
     */
    private List<Map<String, Object>> findFormPropertiesByAreaId(String areaId) throws SQLException {
        // Only visible properties are returned, so hidden template fields never reach the XML.
        String sql = " select label,required,code,metaid,itemtype,datatype,classid,areaid from pub_form_property where areaid = ? and visible = 'Y' ";
        Object[] params = {areaId};
        return jdbcUtil.executeQuery(sql, params);
    }

}
