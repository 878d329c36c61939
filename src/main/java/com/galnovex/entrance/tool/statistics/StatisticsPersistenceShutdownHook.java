/*
 * When the application stops, writes the current counts to the file and stops the periodic save,
 * but only when persistence is enabled. If the service does not exist yet, getInstance creates it
 * here. When persistence is disabled, only the two log lines run.
 */
package com.galnovex.entrance.tool.statistics;

import org.noear.solon.annotation.Component;
import org.noear.solon.core.event.AppStopEndEvent;
import org.noear.solon.core.event.EventListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 统计信息持久化关闭钩子
 * 在应用关闭前保存统计信息到文件
 */
@Component
public class StatisticsPersistenceShutdownHook implements EventListener<AppStopEndEvent> {
    private static final Logger logger = LoggerFactory.getLogger(StatisticsPersistenceShutdownHook.class);

    @Override
    public void onEvent(AppStopEndEvent appStopEndEvent) throws Throwable {
        logger.info("应用即将停止，保存统计信息到文件...");
        
        StatisticsPersistenceService persistenceService = StatisticsPersistenceService.getInstance();
        if (persistenceService.isPersistenceEnabled()) {
            persistenceService.saveStatsToFile();
            persistenceService.shutdown();
        }
        
        logger.info("统计信息已保存，服务即将停止");
    }
}
