/*
 * Pairs numeric metadata type codes with a type name or label, finds a constant from its code, and
 * tells whether a code lies in the primitive range.
 */
package com.galnovex.entrance.tool.metadata;

public enum DataTypeEnum {
    // 基础类型
    PRIMITIVE(0, "String"),
    TYPE_STRING(1, "String"),
    TYPE_DOUBLE(2, "Double"),
    TYPE_BOOLEAN(3, "Boolean"),
    TYPE_INTEGER(4, "Integer"),
    TYPE_DATE(5, "Date"),
    TYPE_INT(6, "int"),
    TYPE_BOOL(7, "boolean"),
    TYPE_CHAR(8, "char"),
    TYPE_BYTE(9, "byte"),
    TYPE_DOUBLE_PRIMITIVE(10, "double"),
    TYPE_FLOAT(11, "float"),
    TYPE_SHORT(12, "short"),
    TYPE_LONG(13, "long"),
    TYPE_CALENDAR(14, "UFDate"),
    TYPE_MEMO(30, "String"),
    TYPE_UFDOUBLE(31, "UFDouble"),
    TYPE_UFBOOLEAN(32, "UFBoolean"),
    TYPE_UFDATE(33, "UFDate"),
    TYPE_UFDATETIME(34, "UFDateTime"),
    TYPE_UFNUMBERFORMAT(35, "UFNumberFormat"),
    TYPE_UFTIME(36, "UFTime"),
    TYPE_UFDATE_BEGIN(37, "UFDateTime"),
    TYPE_UFDATE_END(38, "UFDateTime"),
    TYPE_UFDATE_LITERAL(39, "UFDate"),
    TYPE_BIGDECIMAL(40, "BigDecimal"),
    TYPE_UFID(51, "String"),
    TYPE_UFMONEY(52, "UFDouble"),
    TYPE_BLOB(53, "BLOB"),
    TYPE_CLOB(54, "CLOB"),
    TYPE_IMAGE(55, "IMAGE"),
    TYPE_CUSTOM(56, "CUSTOM"),
    TYPE_FREE(59, "自由项"),
    TYPE_UICUSTOM(57, "界面自定义项"),
    TYPE_CONVERSIONRATE(70, "换算率"),
    /**
     * PRIMITIVE_END is a range bound rather than a real type; isPrimitive compares against it and
     * PRIMITIVE.
     */
    PRIMITIVE_END(100, "基础类型上限"),

    // 实体类型
    ENTITY(201, "实体类型"),
    VALUEOBJECT(202, "值对象类型"),
    ENUM(203, "String"),
    REF(204, "String"),
    COLLECTION(205, "集合类型"),
    BIZINTERFACE(206, "业务接口"),
    CUSTOMENTITY(207, "自定义实体"),
    DEFCLASS(209, "用户自定义类"),

    // 多语类型
    MULTILANGUAGE(58, "多语类型"),

    // 集合类型
    STYLE_SINGLE(300, "单个"),
    /**
     * Codes 300 to 305 are the same codes CollectionTypeEnum uses.
     */
    STYLE_ARRAY(301, "数组样式"),
    STYLE_LIST(302, "列表"),
    STYLE_VECTOR(303, "向量"),
    STYLE_SET(304, "set类型"),
    STYLE_REF(305, "String");

    private final int code;
    private final String description;

    DataTypeEnum(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
    
    /**
     * 根据代码获取枚举
     * @param code 代码
     * @return 对应的枚举，如果不存在返回null
     */
    public static DataTypeEnum fromCode(int code) {
        // Every code here is distinct, so at most one constant matches: 305 yields STYLE_REF, and
        // an unknown code returns null.
        for (DataTypeEnum type : values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return null;
    }
    
    /**
     * 判断是否为基础类型
     * @return true表示是基础类型
     */
    public boolean isPrimitive() {
        // Strict bounds, so only codes 1 to 99 count: TYPE_STRING (1), MULTILANGUAGE (58) and
        // TYPE_CONVERSIONRATE (70) are primitive, while PRIMITIVE (0), PRIMITIVE_END (100) and
        // every code from 201 up are not.
        return this.code > PRIMITIVE.getCode() && this.code < PRIMITIVE_END.getCode();
    }
}
