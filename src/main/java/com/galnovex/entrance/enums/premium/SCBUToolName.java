/*
 * Defines the SCBU tool names as enum constants that pair a lookup code with a Chinese display
 * name, with fromCode resolving codes by linear scan and toString printing code and name.
 */
package com.galnovex.entrance.enums.premium;

import com.galnovex.entrance.enums.ToolEnum;

import lombok.Getter;

/**
 * SCBU部落工具名枚举类
 * 
 * @Description 定义SCBU部落相关的工具名称和对应的编码
 */
@Getter
public enum SCBUToolName implements ToolEnum {

    // 工具名枚举值定义
    Register("register", "注册"),
    SendEmail("sendEmail", "发送邮件"),
    /**
     * From here on the codes keep their capitalized spelling, such as DataDict, unlike register
     * and sendEmail above.
     */
    DataDict("DataDict", "数据字典"),
    DataDictTableList("DataDictTableList", "数据字典表清单"),
    LightweightTask("LightweightTask", "轻量化任务"),
    ReplaceResource("ReplaceResource", "替换资源"),
    OracleDataDumpTemplate("OracleDataDumpTemplate", "Oracle数据泵导入导出脚本模板"),
    DevelopCommunitySearch("DevelopCommunitySearch", "开发社区检索"),
    SSO("SSO", "单点登录"),
    MobileDevelopmentKnowledge("MobileDevelopmentKnowledge", "移动端开发知识");

    private final String code;
    private final String name;

    SCBUToolName(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * 根据编码获取枚举值
     * 
     * @param code 工具编码
     * @return 对应的枚举值，如果未找到返回null
     */
    public static SCBUToolName fromCode(String code) {
        // Comparison is case-sensitive, so fromCode("DataDict") returns DataDict but "datadict"
        // returns null.
        for (SCBUToolName toolName : SCBUToolName.values()) {
            if (toolName.getCode().equals(code)) {
                return toolName;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "SCBUToolName{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
