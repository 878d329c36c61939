package com.galnovex.entrance.tool.exception;

/**
 * 数据库(DESIGN)连接异常
 */
public class DatabaseConnectionException extends RuntimeException {
    /**
     * Unchecked and message-only; JdbcUtil throws it when no connection can be obtained.
     */
    public DatabaseConnectionException(String message) {
        super(message);
    }
}
