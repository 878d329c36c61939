/*
 * Defines the SDLibin tool names as enum constants, each holding a lookup code and a Chinese
 * display name; fromCode scans the constants for an exact code match and returns null otherwise.
 */
package com.galnovex.entrance.enums.premium;

import com.galnovex.entrance.enums.ToolEnum;

import lombok.Getter;

/**
 * SDLibin部落工具名枚举类
 * 
 * @Description 定义SDLibin部落相关的工具名称和对应的编码
 */
@Getter
public enum SDLibinToolName implements ToolEnum {

    // 工具名枚举值定义
    ApprovePoints("approvePoints", "共享审核要点"),
    RestAPI("restAPI", "rest接口，不需要授权的rest接口"),
    InitializationToken("initializationToken", "NCC异步线程调用上下文初始化"),
    archiveBill("archiveBill", "电子档案归档客开单据或者不支持的单据"),
    /**
     * Codes mix starting cases, e.g. approvePoints versus ProcessSpecification, so callers must
     * pass the exact casing.
     */
    ProcessSpecification("ProcessSpecification", "审核流执行中执行环节审批人"),
    NCCToBIPUtil("NCCToBIPUtil", "NCC调用BIP旗舰版接口工具类"),
    VouvherPlug("VouvherPlug", "高级版凭证业务插件拓展开发"),
    ARAPForInvoiceWallet("ARAPForInvoiceWallet", "付款单适配个人票夹"),
    FileServices("FileServices", "NCC对接文件服务器，附件调用工具类");

    private final String code;
    private final String name;

    SDLibinToolName(String code, String name) {
        this.code = code;
        this.name = name;
    }

    /**
     * 根据编码获取枚举值
     * 
     * @param code 工具编码
     * @return 对应的枚举值，如果未找到返回null
     */
    public static SDLibinToolName fromCode(String code) {
        // The first constant whose code equals the argument wins; fromCode("processSpecification")
        // returns null because the stored code starts with an upper-case P.
        for (SDLibinToolName toolName : SDLibinToolName.values()) {
            if (toolName.getCode().equals(code)) {
                return toolName;
            }
        }
        return null;
    }

    @Override
    public String toString() {
        return "SDLibinToolName{" +
                "code='" + code + '\'' +
                ", name='" + name + '\'' +
                '}';
    }
}
