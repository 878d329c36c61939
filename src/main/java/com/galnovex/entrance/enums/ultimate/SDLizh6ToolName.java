/*
 * Defines seven tool constants, each with a code and a Chinese description, read through Lombok
 * getters and implementing ToolEnum. fromCode maps a code back to its constant, or to null.
 */
package com.galnovex.entrance.enums.ultimate;

import com.galnovex.entrance.enums.ToolEnum;

import lombok.Getter;

@Getter
public enum SDLizh6ToolName implements ToolEnum {

    PAYPLAN_REFFILTER("payplanRefFilter", "付款单付款计划参照过滤"),
    BIPSSOLOAD("BIPSSOLoad", "BIP单点登录"),
    SM4ENCRYPT("sm4Encrypt", "sm4加密"),
    BIPTASK("bipTask", "bip调度任务"),
    CUSTRELATIONSHIP("custRelationship", "客户维护上级客户时维护处理客户关系"),
    ZNBZBXAPPEXTEND("znbzbxAppExtend", "友费控移动端扩展说明"),
    FIELDJUMP("fieldJump", "字符型字段点击跳转");

    private final String code;
    private final String name;

    SDLizh6ToolName(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public static SDLizh6ToolName fromCode(String code) {
        // This is a linear scan in declaration order with case-sensitive matching, so "bipTask"
        // yields BIPTASK while "BIPTASK" yields null.
        for (SDLizh6ToolName toolName : values()) {
            if (toolName.getCode().equals(code)) {
                return toolName;
            }
        }
        return null;
    }

    /**
     * Renders both fields, for example SDToolName{code='sm4Encrypt', name='sm4加密'} for SM4ENCRYPT.
     */
    @Override
    public String toString() {
        return "SDToolName{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
