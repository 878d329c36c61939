/*
 * Pairs an arbitrary data object with a message string. success simply calls the Lombok-generated
 * two-argument constructor, and the fields have getters only.
 */
package com.galnovex.entrance.extmcp.premium.impl.scbu.model;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * RPC响应包装：数据与附带的字符串
 */
@Getter
@AllArgsConstructor
public class RpcResponse {
    private Object data;
    private String message;

    public static RpcResponse success(Object data, String message) {
        return new RpcResponse(data, message);
    }
}
