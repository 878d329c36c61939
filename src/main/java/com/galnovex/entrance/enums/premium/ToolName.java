/*
 * Defines the general tool names as enum constants, each pairing the code used for lookup with a
 * Chinese display name; fromCode maps a code back to its constant by a linear scan over values()
 * and toString prints code and name.
 */
package com.galnovex.entrance.enums.premium;

import com.galnovex.entrance.enums.ToolEnum;

import lombok.Getter;

/**
 * 工具名枚举类
 * 
 * @Description 提供工具名称的枚举值和根据code查找枚举值的静态方法
 */
@Getter
public enum ToolName implements ToolEnum{

    // 工具名枚举值定义
    AUTH("auth", "鉴权"),
    BACKGROUND("background", "后台任务"),
    /**
     * Codes are shorter than the constant names in places, e.g. DATA_REPORT uses report and
     * PRE_ALERT uses alert.
     */
    DATA_REPORT("report", "数据报表后端"),
    DATA_REPORT_FRONT("reportfront", "数据报表前端"),
    EXPORT_SCRIPT("export", "导出脚本"),
    FETCH_BACK("fetchback", "拉单后端"),
    FETCH_FRONT("fetchfront", "拉单前端"),
    INNER_FUNCTION("function", "内部函数"),
    LISTENER("listener", "监听器"),
    OPEN_API("openapi", "开放API"),
    PRE_ALERT("alert", "预警"),
    PRINT("print", "打印"),
    PROMPT("prompt", "提示"),
    REFER_FILTER("referfilter", "参照过滤"),
    /**
     * REFER's code refer is a prefix of REFER_FILTER's referfilter, but equals matching keeps them
     * apart: fromCode("refer") returns REFER.
     */
    REFER("refer", "参照"),
    USER_DEF("userdef", "自定义项"),
    BUSINESS_BP("businessbp", "业务BP"),
    BUSINESS_LOG("businesslog", "记录日志"),
    CONTROLLER("controller_action", "控制器Action开发"),
    IMPORTANDOUTPUT_BACK("importandoutputback", "导入导出后端"),
    IMPORTANDOUTPUT_FRONT("importandoutputfront", "导入导出前端"),
    BILL_SCRIPT_ACTION("billscriptaction", "动作脚本执行调用开发"),
    BUSINESS_RULE("businessrule", "业务规则"),
    COMMON_CRUD("commoncrud", "常用功能CRUD开发"),
    META_INFO("metainfo", "元数据信息"),
    BIP_SQL("bipsql", "写SQL，联查SQL，子查询SQL，SQL，数据表结构查询"),
    ITF_AND_IMPL("itfandimpl", "业务接口与实现类"),
    SENDMSG_BIP("sendmsg", "发送消息到友空间");

    private final String code;
    private final String name;

    ToolName(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * 根据编码获取枚举值
     * 
     * @param code 工具编码
     * @return 对应的枚举值，如果未找到返回null
     */
    public static ToolName fromCode(String code) {
        // A null argument never matches because equals on a non-null code returns false, so it
        // yields null like any unknown code.
        for (ToolName toolName : ToolName.values()) {
            if (toolName.getCode().equals(code)) {
                return toolName;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "ToolName{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
