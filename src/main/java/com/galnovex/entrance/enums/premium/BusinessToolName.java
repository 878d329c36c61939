/*
 * Defines the business-scenario tool names, pairing each lookup code with a Chinese display name;
 * fromCode turns a code back into its constant and returns null when none matches.
 */
package com.galnovex.entrance.enums.premium;

import com.galnovex.entrance.enums.ToolEnum;

import lombok.Getter;

/**
 * 业务场景工具名枚举类
 * 
 * @Description 定义业务场景相关的工具名称和对应的编码
 */
@Getter
public enum BusinessToolName implements ToolEnum {

    // 工具名枚举值定义
    SendFIP("sendfip", "单据同步凭证，单据发送凭证"),
    SYNCPSNDOCTOBIP("syncpsndoctobip", "同步员工信息到旗舰版"),
    /**
     * Its code is sendmsgbip, distinct from the sendmsg code that ToolName.SENDMSG_BIP uses, so
     * each enum resolves only its own spelling.
     */
    SENDMSG_BIP("sendmsgbip", "发送消息到友空间");

    private final String code;
    private final String name;

    BusinessToolName(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * 根据编码获取枚举值
     * 
     * @param code 工具编码
     * @return 对应的枚举值，如果未找到返回null
     */
    public static BusinessToolName fromCode(String code) {
        for (BusinessToolName toolName : BusinessToolName.values()) {
            if (toolName.getCode().equals(code)) {
                return toolName;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "BusinessToolName{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
