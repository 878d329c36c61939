/*
 * Looks up business metadata (classes, properties with their enum values, bill types, components,
 * modules, and lists of bill and module names) through JdbcUtil, passing every value as a
 * positional "?" parameter and reading each row as a map keyed by upper-case column names.
 * findClassIdByBillName does the most work: it fuzzy-matches a bill name and, when possible, a
 * module, then falls back to menu tables. It then narrows the rows to primary entities and exact
 * name matches, and adds WRAPCLASSNAME from md_accessorpara. Two methods turn failures into
 * exceptions, findClassIdByBillName and getAllModuleName; the others log the failure and return
 * null.
 */
package com.galnovex.entrance.tool.metadata;

import com.galnovex.entrance.tool.exception.BusinessException;
import com.galnovex.entrance.tool.exception.DatabaseConnectionException;
import com.galnovex.entrance.util.JdbcUtil;

import java.sql.SQLException;
import java.sql.SQLTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.noear.solon.annotation.Component;
import org.noear.solon.annotation.Inject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.smartboot.http.common.utils.StringUtils;

@Component
public class MetadataQueryUtil {

    private static final Logger logger = LoggerFactory.getLogger(MetadataQueryUtil.class);

    /**
     * Runs every query here; each call passes SQL whose "?" placeholders match the Object[]
     * entries one for one, in order.
     */
    @Inject
    private JdbcUtil jdbcUtil;
    /**
     * Used only for the module name list that decides whether the module filter is added to the
     * class query.
     */
    @Inject
    private BillCacheUtil cacheUtil;

    /**
     * 根据单据名称查询对应的类信息
     *
     * @param billname 单据名称
     * @param modulename 模块名称
     * @return 类信息列表
     */
    public List<Map<String, Object>> findClassIdByBillName(String billname,String modulename) {
        try {
            // Every "--" comment in the text block ends at a line break, so the columns after it
            // stay in the SQL; the trailing \s keeps the space after md_class that a text block
            // would otherwise strip.
            String sql = """
                     SELECT   \s
                      ID, -- 类ID
                      VERSIONTYPE, -- 版本标识
                      PARENTCLASSID, -- 父实体ID
                      COMPONENTID, -- 组件ID
                      KEYATTRIBUTE, -- 主键属性
                      NAME, -- 名称
                      DISPLAYNAME, -- 显示名称
                      DESCRIPTION, -- 描述信息
                      HELP, -- 帮助信息
                      FULLCLASSNAME, -- 类全路径名称
                      CLASSTYPE, -- 数据类型
                      ACCESSORCLASSNAME, -- 访问器对应类名
                      FIXEDLENGTH, -- 是否定长
                      PRECISE, -- 精度
                      REFMODELNAME, -- 参照名称
                      RETURNTYPE, -- 枚举类型返回类型
                      ISPRIMARY, -- 是否主实体
                      ISACTIVE, -- 是否启用
                      CREATETIME, -- 创建时间
                      MODIFYTIME, -- 修改时间
                      ISAUTHEN, -- 是否安全授权
                      RESID, -- 名称资源ID
                      BIZITFIMPCLASSNAME, -- 业务接口实现类
                      MODINFOCLASSNAME, -- 元数据动态修改类
                      CREATOR, -- 创建人
                      DEFAULTTABLENAME -- 数据表名
                    FROM md_class\s""";
            sql += " WHERE DISPLAYNAME like ? ";
            // The bill name is wrapped for a contains match: "采购订单" becomes "%采购订单%" and matches
            // any display name holding it.
            Object[] params = new Object[]{"%" + billname + "%"};

            // The module must equal a cached module name exactly before the filter is used, even
            // though the SQL below then matches modules with a looser contains pattern.
            List<String> findModule = cacheUtil.getAllModuleNames().stream()
                    .filter(item -> item.equals(modulename))
                    .collect(Collectors.toList());

            // 如果传了模块并且模块有值，将作为判断依据，并且配合单据名称一起筛选,提高筛选精度
            if (!StringUtils.isEmpty(modulename) && !findModule.isEmpty()) {
                // 需要联查md_component和md_module筛选
                sql += " and COMPONENTID in ( ";
                // 根据模块名称查询组件id，再过滤md_class中的componentid
                sql += " select id from md_component where OWNMODULE in ( ";
                sql += "  select ID from md_module where DISPLAYNAME like ? ";
                sql += "))";
                // Parameters are replaced, not extended, so their order is the bill pattern first,
                // then the module pattern, matching the two placeholders.
                params = new Object[]{"%" + billname + "%", "%" + modulename + "%"};
            }

            List<Map<String, Object>> maps = jdbcUtil.executeQuery(sql, params);

            // 模块配不上，尝试通过菜单，查询md_class表
            if (maps == null || maps.size() == 0 || maps.get(0).get("ID") == null) {

                // Menu fallback: the bill name must equal a menu item name exactly; its codes lead
                // to registered apps, whose mdid values lead to md_class display names.
                String smsql = " select displayname from md_class where id in ( select mdid from sm_appregister where code in ( select menuitemcode from sm_appmenuitem where menuitemname = ? ) ) ";
                Object[] smparams = new Object[]{billname};
                List<Map<String, Object>> smmaps = jdbcUtil.executeQuery(smsql, smparams);

                if (smmaps == null || smmaps.size() == 0 || smmaps.get(0).get("DISPLAYNAME") == null) {
                    // Returns null rather than an empty list, both here and when the second class
                    // query finds nothing.
                    return null;
                }

                // Only the first returned display name is used when the menu item leads to several
                // classes.
                String DISPLAYNAME = smmaps.get(0).get("DISPLAYNAME").toString();

                // Reruns the class query with the menu's display name in place of the bill name
                // pattern, keeping the module pattern when the module filter is in the SQL. No % is
                // added, so LIKE must match that whole name.
                Object[] displayparams = params.length > 1 ? new Object[]{DISPLAYNAME, params[1]} : new Object[]{DISPLAYNAME};
                // Reuses sql unchanged, so the module subquery is still there whenever params held
                // two entries.
                maps = jdbcUtil.executeQuery(sql, displayparams);

                // 通过菜单名称查询的表元数据，依旧没有找到，那也告辞了
                if (maps == null || maps.size() == 0 || maps.get(0).get("ID") == null) {
                    logger.debug("未找到单据名称 '{}' 的类信息记录", billname);
                    return null;
                }

            }

            // 结果不唯一时，优先保留主实体
            if (maps.size() > 1) {
                // Keeps only rows whose ISPRIMARY is the exact string "Y"; for example, two rows
                // "Y" and "N" become one row.
                List<Map<String, Object>> isprimary = maps.stream()
                        .filter(map -> "Y".equals(map.get("ISPRIMARY")))
                        .collect(Collectors.toList());

                // With no primary rows, every row is kept rather than returning nothing.
                if (isprimary.size() > 0) {
                    maps = isprimary;
                }
            }

            // 关联md_accessorpara，查询实体类名称
            if (maps.size() > 0) {
                // One ID per row, in row order; this list is the parameter array for the accessor
                // query.
                List<Object> listPKs = maps.stream()
                        .map(item -> item.get("ID"))
                        .collect(Collectors.toList());

                // Always true here, since maps holds at least one row and every row adds an entry.
                if (!listPKs.isEmpty()) {
                    // One placeholder per ID, e.g. three class rows give "?,?,?".
                    String placeholders = listPKs.stream().map(id -> "?").collect(Collectors.joining(","));
                    String query =  " SELECT id, paravalue FROM md_accessorpara WHERE id IN (" + placeholders + ")";

                    // Accessor rows are matched on their own id equal to the class ID, not through
                    // a separate foreign key column.
                    List<Map<String, Object>> result = jdbcUtil.executeQuery(query, listPKs.toArray());

                    for (Map<String, Object> map : maps) {
                        // Compares IDs with Object.equals, so a match needs the same Java type
                        // from both queries; if several rows match, the first one's PARAVALUE is
                        // used.
                        List<Map<String, Object>> collect = result.stream()
                                .filter(item -> item.get("ID").equals(map.get("ID")))
                                .collect(Collectors.toList());

                        if (!collect.isEmpty()) {
                            // Writes into the row maps that will be returned; rows with no
                            // accessor match get no WRAPCLASSNAME key at all.
                            map.put("WRAPCLASSNAME", collect.get(0).get("PARAVALUE"));
                        }
                    }

                }
            }
            // The count is logged before the exact-name narrowing below, so it can exceed the
            // number of rows returned.
            logger.debug("成功查询到单据名称 '{}' 的 {} 条类信息记录",
                    billname, maps.size());
            // 结果不唯一时，优先取显示名称与单据名称完全一致的记录
            if (maps.size() > 1 && !billname.isEmpty()) {
                // Equality is checked against DISPLAYNAME; if no row equals the bill name, every
                // candidate is kept.
                List<Map<String, Object>> filterList = maps.stream()
                        .filter(item -> billname.equals(item.get("DISPLAYNAME"))).collect(Collectors.toList());
                if (filterList.size() > 0) {
                    maps = filterList;
                }
            }

            return maps;
        } catch (DatabaseConnectionException e) {
            logger.error("查询单据名称 '{}' 的类信息时发生数据库连接异常: {}",
                    billname, e.getMessage(), e);
            // Rethrown as a new exception carrying only the message, so callers see a connection
            // failure rather than null.
            throw new DatabaseConnectionException(e.getMessage());
        } catch (SQLException e) {
            logger.error("查询单据名称 '{}' 的类信息时发生数据库异常: {}",
                    billname, e.getMessage(), e);
            // SQL failures reach the caller as BusinessException with the driver's message.
            throw new BusinessException(e.getMessage());
        } catch (Exception e) {
            logger.error("查询单据名称 '{}' 的类信息时发生未知异常: {}",
                    billname, e.getMessage(), e);
            throw new BusinessException(e.getMessage());
        }
    }

    /**
     * 根据类ID查询对应的属性信息
     *
     * @param classId 类ID
     * @return 属性信息列表
     */
    public List<Map<String, Object>> findPropertiesByClassId(String classId) {
        try {
            // Each "-- ..." fragment ends with "\n"; without it the SQL line comment would swallow
            // the following columns and the FROM clause.
            String sql = " SELECT   " +
                    " ID, -- 属性ID\n" +
                    " VERSIONTYPE, -- 版本标识\n" +
                    " NAME, -- 名称\n" +
                    " DISPLAYNAME, -- 显示名称\n" +
                    " DESCRIPTION, -- 描述信息\n" +
                    " HELP, -- 帮助信息\n" +
                    " CLASSID, -- 所属类ID\n" +
                    " DEFAULTVALUE, -- 默认值\n" +
                    " FIXEDLENGTH, -- 是否定长\n" +
                    " DATATYPESTYLE, -- 数据类型\n" +
                    " DATATYPE -- 数据类型\n" +
                    " FROM md_property ";
            sql += " WHERE CLASSID = ? ";
            // Properties whose DATATYPE equals this fixed ID are left out of the result.
            sql += " and DATATYPE != 'BS000010000100001056' ";
            Object[] params = new Object[]{classId};

            List<Map<String, Object>> result = jdbcUtil.executeQuery(sql, params);

            // Null stands for both "no properties" and, through the catch blocks, "query failed".
            if(result == null || result.size() == 0 || result.get(0).get("ID") == null) {
                logger.warn("未找到类ID '{}' 的属性信息", classId);
                return null;
            }

            // 获取属性数据类型对应的枚举信息
            List<String> datatype = result.stream().map(item -> String.valueOf(item.get("DATATYPE"))).distinct().collect(Collectors.toList());
            // Enum rows are found where MD_ENUMVALUE.id equals a property's DATATYPE, with one
            // placeholder per distinct type.
            String enumsql = " select id,name,value from MD_ENUMVALUE where id in (" + datatype.stream().map(s -> "?").collect(Collectors.joining(",")) + ") ";
            List<Map<String, Object>> enumresult = jdbcUtil.executeQuery(enumsql, datatype.toArray());
            if(enumresult != null && enumresult.size() > 0) {
                // 以枚举id为key分组，避免不同的引用属性混用同一组枚举
                Map<String,List<Map<String,Object>>> enummap = enumresult.stream().collect(Collectors.groupingBy(item -> String.valueOf(item.get("ID"))));
                Map<String,String> enumJsonByType = new HashMap<>();

                // Each enum ID's values are joined as JSON-like objects, each followed by a comma
                // with no enclosing brackets: values A/1 and B/2 give
                // {"枚举名称":"A","枚举值":"1"},{"枚举名称":"B","枚举值":"2"},
                for(String key : enummap.keySet()) {
                    List<Map<String,Object>> maps = enummap.get(key);
                    // 枚举和枚举名称的string
                    StringBuilder sb = new StringBuilder();
                    for(Map<String,Object> map : maps) {
                        sb.append("{\"枚举名称\":\"")
                                .append(map.get("NAME")).append("\",\"枚举值\":\"")
                                .append(map.get("VALUE")).append("\"},");
                    }

                    enumJsonByType.put(key,sb.toString());
                }

                // Properties whose DATATYPE has no enum rows get ENUMS set to null, because
                // HashMap.get returns null for them.
                result.forEach(item -> item.put("ENUMS",enumJsonByType.get(String.valueOf(item.get("DATATYPE")))));
            }

            logger.debug("成功查询到类ID '{}' 的 {} 条属性信息记录",
                    classId, result.size());

            return result;
        } catch (SQLException e) {
            logger.error("查询类ID '{}' 的属性信息时发生数据库异常: {}",
                    classId, e.getMessage(), e);
            // Errors are logged and turned into null; this method never throws to its caller.
            return null;
        } catch (Exception e) {
            logger.error("查询类ID '{}' 的属性信息时发生未知异常: {}",
                    classId, e.getMessage(), e);
            return null;
        }
    }

    /**
     * 根据单据名称和组件ID查询对应的单据类型
     *
     * @param billname 单据名称
     * @param component 组件ID列表
     * @return 单据类型列表
     */
    public List<Map<String, Object>> findBilltypeByComponent(String billname, List<String> component) {
        try {
            String sql = " SELECT   " +
                    " PK_BILLTYPEID, -- 主键\n" +
                    " PK_BILLTYPECODE, -- 编码\n" +
                    " BILLTYPENAME, -- 名称\n" +
                    " ACCOUNTCLASS, -- 会计平台类\n" +
                    " BILLSTYLE -- 单据大类\n" +
                    " FROM BD_BILLTYPE ";
            sql += " WHERE billtypename like ? ";
            // Component IDs become one placeholder each; the subquery turns them into component
            // names, which are matched against BD_BILLTYPE.component. An empty list produces "in
            // ()".
            sql += "AND component in ( select distinct name from md_component where id in (" + String.join(",", component.stream().map(s -> "?").collect(Collectors.toList())) + ") ) ";
            // Slot 0 holds the bill pattern and slots 1..n hold the component IDs in list order,
            // matching the placeholder order in the SQL.
            Object[] params = new Object[1 + component.size()];
            params[0] = "%" + billname + "%";
            for (int i = 0; i < component.size(); i++) {
                params[i+1] = component.get(i);
            }

            List<Map<String, Object>> result = jdbcUtil.executeQuery(sql, params);

            logger.debug("成功查询到单据名称 '{}' 和组件信息的 {} 条单据类型记录",
                    billname, result != null ? result.size() : 0);

            return result;
        } catch (SQLException e) {
            logger.error("查询单据名称 '{}' 和组件信息的单据类型时发生数据库异常: {}",
                    billname, e.getMessage(), e);
            return null;
        } catch (Exception e) {
            logger.error("查询单据名称 '{}' 和组件信息的单据类型时发生未知异常: {}",
                    billname, e.getMessage(), e);
            return null;
        }
    }

    /**
     * 根据组件ID查询对应的信息
     *
     * @param component 组件ID列表
     * @return 组件信息列表
     */
    public List<Map<String, Object>> findMDComponentByID(List<String> component) {
        try {
            // Aliases rename NAME to COMPONENT_CODE and OWNMODULE to MODULE_CODE, so callers read
            // those keys.
            String sql = " SELECT  " +
                    " NAME AS COMPONENT_CODE, -- 组件编码\n" +
                    " OWNMODULE AS MODULE_CODE -- 模块编码\n" +
                    " FROM md_component ";
            // One placeholder per component ID; duplicate IDs only repeat a placeholder.
            sql += " where id in (" + String.join(",", component.stream().map(s -> "?").collect(Collectors.toList())) + ")";
            Object[] params = new Object[component.size()];
            for (int i = 0; i < component.size(); i++) {
                params[i] = component.get(i);
            }

            List<Map<String, Object>> result = jdbcUtil.executeQuery(sql, params);

            logger.debug("成功查询到 {} 个组件的组件信息记录",
                    result != null ? result.size() : 0);

            return result;
        } catch (SQLException e) {
            logger.error("查询组件信息时发生数据库异常: {}", e.getMessage(), e);
            return null;
        } catch (Exception e) {
            logger.error("查询组件信息时发生未知异常: {}", e.getMessage(), e);
            return null;
        }
    }

    /**
     * 根据组件ID查询对应的模块信息
     *
     * @param component 组件ID列表
     * @return 模块信息列表
     */
    public List<Map<String, Object>> findMDModuleByID(List<String> component) {
        // The SQL is built before the try, so a null component list throws NullPointerException to
        // the caller instead of returning null.
        StringBuilder sb = new StringBuilder();
        // Two nested IN lookups: component IDs lead to their owning module IDs, then to module
        // rows; modules shared by several components come back once.
        sb.append(" select displayname,name from md_module where id in ( ");
        sb.append(" select ownmodule from md_component where id in ( ");
        sb.append(String.join(",", component.stream().map(s -> "?").collect(Collectors.toList())));
        sb.append(" ) ) ");

        Object[] params = new Object[component.size()];
        for (int i = 0; i < component.size(); i++) {
            params[i] = component.get(i);
        }

        try {
            List<Map<String, Object>> result = jdbcUtil.executeQuery(sb.toString(), params);

            logger.debug("成功查询到 {} 个模块的模块信息记录",
                    result != null ? result.size() : 0);

            return result;
        } catch (SQLException e) {
            logger.error("查询模块信息时发生数据库异常: {}", e.getMessage(), e);
            return null;
        } catch (Exception e) {
            logger.error("查询模块信息时发生未知异常: {}", e.getMessage(), e);
            return null;
        }
    }

    /**
     * 查询所有单据名称
     *
     * @return 单据名称列表
     */
    public List<String> getAllBillName() {
        try {
            // DISTINCT collapses classes that share a display name into one entry.
            String sql = " SELECT DISTINCT DISPLAYNAME FROM MD_CLASS ";

            // A null parameter array is passed because the query has no placeholders.
            List<Map<String, Object>> result = jdbcUtil.executeQuery(sql, null);

            // 转换为字符串列表
            List<String> billname = result.stream()
                    .map(item -> String.valueOf(item.get("DISPLAYNAME")))
                    .collect(Collectors.toList());

            logger.debug("成功查询到 {} 个单据名称", billname.size());

            return billname;
        } catch (SQLException e) {
            logger.error("查询所有单据名称时发生数据库异常: {}", e.getMessage(), e);
            return null;
        } catch (Exception e) {
            logger.error("查询所有单据名称时发生未知异常: {}", e.getMessage(), e);
            return null;
        }
    }

    /**
     * 查询所有模块名称
     *
     * @return 模块名称列表
     */
    public List<String> getAllModuleName() {
        try {
            String sql = " SELECT DISTINCT DISPLAYNAME FROM MD_MODULE ";

            List<Map<String, Object>> result = jdbcUtil.executeQuery(sql, null);

            // 转换为字符串列表
            List<String> billname = result.stream()
                    .map(item -> String.valueOf(item.get("DISPLAYNAME")))
                    .collect(Collectors.toList());

            logger.debug("成功查询到 {} 个模块名称", billname.size());

            return billname;
        } catch (SQLTimeoutException e) {
            logger.error("查询所有单据名称时发生数据库超时异常: {}", e.getMessage(), e);
            throw new DatabaseConnectionException(e.getMessage());
        } catch (DatabaseConnectionException e) {
            logger.error("查询所有模块名称时数据库连接失败: {}", e.getMessage(), e);
            throw e;
        } catch (SQLException e) {
            logger.error("查询所有单据名称时发生数据库异常: {}", e.getMessage(), e);
            // Unlike getAllBillName, failures here are thrown to the caller instead of returning
            // null.
            throw new BusinessException(e.getMessage());
        } catch (Exception e) {
            logger.error("查询所有单据名称时发生未知异常: {}", e.getMessage(), e);
            throw new BusinessException(e.getMessage());
        }
    }
}
