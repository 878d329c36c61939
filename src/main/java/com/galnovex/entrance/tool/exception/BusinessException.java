package com.galnovex.entrance.tool.exception;

/**
 * 业务异常：信息不完整或不明确，需要用户补全
 */
public class BusinessException extends RuntimeException {
    /**
     * Unchecked and message-only; OracleDataDumpTemplate throws it for missing or invalid
     * arguments.
     */
    public BusinessException(String message) {
        super(message);
    }
}
