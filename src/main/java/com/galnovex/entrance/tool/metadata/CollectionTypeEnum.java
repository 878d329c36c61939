/*
 * Maps the integer collection-style codes 300 to 305 to named constants and back.
 */
package com.galnovex.entrance.tool.metadata;

public enum CollectionTypeEnum {
    SINGLE(300, "SINGLE"),
    ARRAY(301, "ARRAY"),
    LIST(302, "LIST"),
    VECTOR(303, "VECTOR"),
    SET(304, "SET"),
    REF(305, "REF");
    
    private final int code;
    private final String description;
    
    CollectionTypeEnum(int code, String description) {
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
    public static CollectionTypeEnum fromCode(int code) {
        // Linear scan over all six constants; an unmatched code such as 306 returns null rather
        // than throwing, so callers must null-check the result.
        for (CollectionTypeEnum type : CollectionTypeEnum.values()) {
            if (type.getCode() == code) {
                return type;
            }
        }
        return null;
    }
}
