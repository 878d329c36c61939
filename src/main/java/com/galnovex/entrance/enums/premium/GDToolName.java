/*
 * Defines the GD tool names, holding a single constant that pairs the code nccFileUploadApi with a
 * Chinese display name, plus a code lookup and a toString showing both fields.
 */
package com.galnovex.entrance.enums.premium;

import com.galnovex.entrance.enums.ToolEnum;

import lombok.Getter;

/**
 * GD部落工具名枚举类
 * 
 * @Description 定义GD部落相关的工具名称和对应的编码
 */
@Getter
public enum GDToolName implements ToolEnum {

    // 工具名枚举值定义
    NCCFILEUPLOADAPI("nccFileUploadApi", "高级版文件上传并关联单据");

    private final String code;
    private final String name;

    GDToolName(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * 根据编码获取枚举值
     * 
     * @param code 工具编码
     * @return 对应的枚举值，如果未找到返回null
     */
    public static GDToolName fromCode(String code) {
        // Only the exact string nccFileUploadApi yields NCCFILEUPLOADAPI; any other spelling,
        // including nccfileuploadapi, falls through to null.
        for (GDToolName toolName : GDToolName.values()) {
            if (toolName.getCode().equals(code)) {
                return toolName;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "GDToolName{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
