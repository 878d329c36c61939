/*
 * Lists integration tools as enum constants, each pairing a code string with a Chinese
 * description, and implements ToolEnum through Lombok-generated getCode and getName. Callers
 * resolve a code with fromCode, which scans values() in declaration order and returns null for an
 * unknown code.
 */
package com.galnovex.entrance.enums.premium;

import com.galnovex.entrance.enums.ToolEnum;

import lombok.Getter;

@Getter
public enum ZLHYToolName implements ToolEnum {

    FIELD_COLOR_CTL("FIELD_COLOR_CTL", "BIP字段根据字段值动态设置颜色"),
    CMP_PAYABLE_GEN_PAY("CMP_PAYABLE_GEN_PAY", "采购付款申请单自动生成财务付款单"),
    Autosign("autosign", "单据审批接口"),
    CheckAD("checkAD", "BIP登录集成AD域认证"),
    Change4C("Change4C", "销售退货实现换货业务"),
    DH23ToLims("DH23ToLims", "采购到货单对接LIMS实现请检业务"),
    ControlSettle("controlSettle", "报销单通过结算方式控制传结算"),
    APPROVE_GEN_PRAY_BILL("APPROVE_GEN_PRAY_BILL", "物资需求申请审批生成请购单"),
    SavePrice("SavePrice", "新增供应商价目表"),
    SaveBom("SaveBom", "新增BOM表"),
    IMPORT_EXPORT("importExport", "导入导出"),
    SALE_ORDER("saleOrder", "销售订单OPENAPI"),
    CAL_PU_ORDER_BODY_MNY("puOrderBodyCalMny", "采购订单表体根据价税合计公式表体金额"),
    ADJPROMOTE("AdjPromote", "促销价格调整单OPENAPI"),
    SK_BILL_PRE_USE("skBillPreUseTool", "付款申请单对接司库票据占用释放");
    /**
     * Codes mix casing styles. Some equal the constant name, such as FIELD_COLOR_CTL, while others
     * do not, such as IMPORT_EXPORT, whose code is "importExport".
     */
    private final String code;
    private final String name;

    ZLHYToolName(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public static ZLHYToolName fromCode(String code) {
        for (ZLHYToolName toolName : values()) {
            // The comparison is exact and case-sensitive: fromCode("autosign") returns Autosign,
            // but fromCode("Autosign") returns null.
            if (toolName.getCode().equals(code)) {
                return toolName;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "ZLHYToolName{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
