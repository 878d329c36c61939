/*
 * Catalogues this edition's tool types, each pairing a lower-case code with a Chinese description,
 * and maps a code string back to its constant. Lombok's @Getter supplies getCode() and getName(),
 * and getName() returns the description rather than the constant's name(). No two constants share
 * a code.
 */
package com.galnovex.entrance.enums.ultimate;

import com.galnovex.entrance.enums.ToolEnum;

import lombok.Getter;

/**
 * 旗舰版工具类型枚举
 *
 */
@Getter
public enum UltKKToolName implements ToolEnum {
    ATTACHMENT_DOWNLOAD("attachmentdownload", "附件批量下载"),

    AUTO_APPROVE("autoapprove", "自动审批"),

    CONVERSION_RULE("conversionrule", "调用单据转换规则生成下游单据"),

    FILE_UPLOAD_BILL("fileuploadbill", "附件上传到单据"),

    PRIVATIZE_SINGLE_POINTS_PUBLIC("privatizesinglepointspublic", "私有化单点登录到公有云"),

    PUSH_TREASURER_PENDING_SETTLEMENT("pushtreasurerpendingsettlement", "三方系统推司库待结算数据"),

    BUSINESS_UNIT_SYNC_BEISEN("businessunitsyncbeisen", "业务单元同步北森系统"),

    PUBLIC_CLOUD_BATCH_OPERATE("publiccloudbatchoperate", "公共云实现单据的批量新增或修改"),

    PURCHASE_ORDER_PUSH_SAP("purchaseorderpushsap", "采购订单推送至SAP系统"),

    ITEM_ENTRY_PUSH_NCC("itementrypushncc", "事项分录推ncc总账凭证"),

    PUSH_THIRD_PARTY_TODO("pushthirdpartytodo", "推送三方待办消息"),

    THIRD_PARTY_SINGLE_POINTS_BIP("thirdpartysinglepointsbip", "三方系统单点到BIP"),

    BIP_SALE_INVOICE_PUSH_TO_HTJST("bipsaleinvoicepushtohtjst", "BIP销售发票推送航天金税"),

    GPS_LOCATION("gpslocation", "GPS定位"),

    OCR_RECOGNITION("ocrrecognition", "OCR识别"),

    EMPLOYEE_ATTACHMENT_DOWNLOAD("employeeattachmentdownload", "员工信息附件批量下载"),

    CREATE_REFERENCE_FROM_THIRD_PARTY("createreferencefromthirdparty", "新建参照从三方系统获取数据源"),

    BILL_OPERATION("billoperation", "业务单据操作类"),

    MDD_RULE_CHAIN("mddrulechain", "MDD框架规则链扩展开发"),

    YPD_PLUGIN("ypdplugin", "YPD框架插件扩展开发"),

    MDF_FRAMEWORK("mdfframework", "MDF前端框架扩展开发"),

    BUSINESS_OBJECT("businessobject", "获取业务对象"),

    SCHEDULE_TASK("scheduletask", "调度任务"),

    OPEN_API_INVOCATION("openapiinvocation", "openAPI调用开发示例"),

    FORMULA_FUNCTION("formulafunction", "公式函数开发"),

    YMS_JDBC("ymsjdbc", "YMS-JDBS数据库中间件示例代码"),

    TEST("test", "测试");

    private final String code;
    private final String name;

    UltKKToolName(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * Scans values() in declaration order with a case-sensitive equals. fromCode("gpslocation")
     * gives GPS_LOCATION, while "GPSLocation" or an unknown code gives null. A null argument also
     * yields null because equals(null) is false, so callers must check the result.
     */
    public static UltKKToolName fromCode(String code) {
        for (UltKKToolName toolName : values()) {
            if (toolName.getCode().equals(code)) {
                return toolName;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        // Prints the code and description under the label UltimateToolName, for example
        // UltimateToolName{code='test', name='测试'}, so logs never show the enum's own class name.
        return "UltimateToolName{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
