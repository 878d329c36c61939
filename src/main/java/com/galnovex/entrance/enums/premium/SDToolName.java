/*
 * Defines the SD tool names as enum constants, each pairing a lookup code with a Chinese display
 * name; fromCode resolves a code to its constant by a linear scan, returning null when nothing
 * matches, and toString prints both fields.
 */
package com.galnovex.entrance.enums.premium;

import com.galnovex.entrance.enums.ToolEnum;

import lombok.Getter;

/**
 * SD部落工具名枚举类
 * 
 * @Description 定义SD部落相关的工具名称和对应的编码
 */
@Getter
public enum SDToolName implements ToolEnum {

    // 工具名枚举值定义
    PLUGIN_PRINT("pluginprint", "插件打印"),
    CTPU4DELETEROW("ctpu4deleterow", "采购合同变更增加删行校验及分摊规则"),
    /**
     * Constant names and codes do not always line up, e.g. CTPUSENDWARNING carries
     * ctpu4sendwarning and CTPU2PAYMENY carries ctpu2payment, so lookups must go by code.
     */
    CTPUSENDWARNING("ctpu4sendwarning", "采购合同发送到货期限预警"),
    CTPU2PROCON("ctpu2procon", "采购合同生成进度确认单"),
    LISTSHOWCARD("listshowcard", "列表页展示子表详情"),
    CTPU2PAYMENY("ctpu2payment", "采购合同生成付款协议"),
    PushOrder("pushorder", "上下游推单开发"),
    AtachmentSyn("attachmentsyn", "单据附件同步三方请求调用"),
    QueryCustomer("querycustomer", "客户查询OpenApi-自定义"),
    DocSynZkh("docsynzkh", "基础数据同步示例公司"),
    OpentoEdit("opentoedit", "页面跳转编辑态"),
    BxApplyFilter("bxapplyfilter", "报销单根据用户角色代理设置查询申请数据"),
    AddFormula("addformula", "考勤公式增加信息集"),
    HomepageJump("homepagejump", "NCC功能应用一键跳转三方"),
    CustomerAutoOrg("customerautoorg", "客户新增自动分配组织"),
    ContractAutoTerms("contractautoterms", "采购合同自动带出合同条款"),
    Dropdown("dropdown", "前端_表体字段批量下拉"),
    AutoGeneratePu("autogeneratepu", "一键生成采购流程(请购-订单-到货-入库)");

    private final String code;
    private final String name;

    SDToolName(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * 根据编码获取枚举值
     * 
     * @param code 工具编码
     * @return 对应的枚举值，如果未找到返回null
     */
    public static SDToolName fromCode(String code) {
        // For example fromCode("ctpu4sendwarning") returns CTPUSENDWARNING, while the constant
        // name CTPUSENDWARNING passed as a code returns null.
        for (SDToolName toolName : SDToolName.values()) {
            if (toolName.getCode().equals(code)) {
                return toolName;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "SDToolName{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
