/*
 * Maps code strings to enum constants, each paired with a Chinese display name, and implements
 * ToolEnum. Lombok's @Getter generates getCode and getName. fromCode turns a code back into its
 * constant by scanning values() in declaration order, and it returns null when nothing matches.
 */
package com.galnovex.entrance.enums.premium;

import com.galnovex.entrance.enums.ToolEnum;

import lombok.Getter;

@Getter
public enum ZB1ToolEnum implements ToolEnum {

    AUTH("auth", "鉴权"),
    BACKGROUND("background", "后台任务"),
    DATA_REPORT("report", "数据报表"),// 数据报表
    EXPORT_SCRIPT("export", "导出脚本"),// 脚本导出
    FETCH_BACK("fetchback", "拉单后端"),// 拉单后端
    FETCH_FRONT("fetchfront", "拉单前端"),// 拉单前端
    INNER_FUNCTION("function", "内部函数"),// 内部函数
    LISTENER("listener", "监听器"),// 监听器
    OPEN_API("openapi", "开放API"),// 开放API
    PRE_ALERT("alert", "预警"),// 预警
    PRINT("print", "打印"),// 打印
    PROMPT("prompt", "提示"),
    REFER_FILTER("referfilter", "参照过滤"),
    REFER("refer", "参照"),// 参照
    USER_DEF("userdef", "自定义项"),// 自定义项
    Example("exanple", "示例枚举"),
    Socheck("socheck", "销售合同审批校验"),
    Pucheck("pucheck", "采购合同审批校验"),
    NC57Voucher("57voucher", "57凭证同步"),
    SupplierApply("supplierapp", "供应商申请单Openapi"),
    CustApply("custapply", "客户申请单OpenApi"),
    Billcheck("billcheck", "单据追溯显示扩展"),
    BillOpearator("billOpearator", "主子表节点后端的增删改查操作"),
    UploadCheck("uploadCheck", "附件上传校验");

    /**
     * This is the lookup key that fromCode matches, and it often differs from the constant name.
     * So fromCode("report") gives DATA_REPORT, while valueOf("report") would throw.
     */
    private final String code;
    private final String name;

    ZB1ToolEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public static ZB1ToolEnum fromCode(String code) {
        for (ZB1ToolEnum toolName : values()) {
            // The match is exact and case-sensitive: "billOpearator" finds BillOpearator, but
            // "BillOpearator" does not. A null argument never matches, because every code is a
            // non-null literal.
            if (toolName.getCode().equals(code)) {
                return toolName;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "ZB1ToolEnum{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
