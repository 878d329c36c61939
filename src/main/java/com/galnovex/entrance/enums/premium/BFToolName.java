/*
 * Defines the BF tool names as enum constants, each pairing the code callers look up with a
 * Chinese display name; fromCode maps a code back to its constant and toString prints both fields.
 */
package com.galnovex.entrance.enums.premium;

import com.galnovex.entrance.enums.ToolEnum;

import lombok.Getter;

/**
 * BF部落工具名枚举类
 * 
 * @Description 定义BF部落相关的工具名称和对应的编码
 */
@Getter
public enum BFToolName implements ToolEnum {

    // 工具名枚举值定义
    Register("register", "注册"),
    SendEmail("sendEmail", "发送邮件"),
    BUDGET_CMP_APPLY("budgetcmpapply", "付款申请提交和审批通过时受旗舰版预算控制"),
    BIP_OPEN_API("bipopenapi", "在高级版使用旗舰版openapi客户端"),
    BIP_LISTENER("biplistener", "在高级版使用旗舰版事件订阅"),
    Dblink("dblink", "dblink创建"),
    PickmBodyImport("pickmBodyImport", "备料计划子表导入"),
    VoucherToPDF("voucherToPDF", "凭证生成PDF附件"),
    NC65Https("nc65Https", "NC65访问https"),
    NCC_SERVLET("nccservlet", "NCC开发Servlet接口");

    private final String code;
    private final String name;

    BFToolName(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * 根据编码获取枚举值
     * 
     * @param code 工具编码
     * @return 对应的枚举值，如果未找到返回null
     */
    public static BFToolName fromCode(String code) {
        // Scans values() in declaration order comparing with String.equals, so matching is exact
        // and case-sensitive: fromCode("nc65Https") returns NC65Https, while "NC65HTTPS" or a null
        // code matches nothing and yields null.
        for (BFToolName toolName : BFToolName.values()) {
            if (toolName.getCode().equals(code)) {
                return toolName;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "BFToolName{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
