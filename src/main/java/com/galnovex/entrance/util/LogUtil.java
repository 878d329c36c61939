/*
 * Wraps an SLF4J logger named after the given class. info and debug pass the format and arguments
 * straight through, so SLF4J fills the {} placeholders.
 */
package com.galnovex.entrance.util;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 日志工具（slf4j）
 */
public class LogUtil {

    private final Logger logger;

    public LogUtil(Class<?> clazz) {
        this.logger = LoggerFactory.getLogger(clazz);
    }

    public void info(String format, Object... args) {
        logger.info(format, args);
    }

    public void debug(String format, Object... args) {
        logger.debug(format, args);
    }
}
