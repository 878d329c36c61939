/*
 * Creates the persistence singleton after the application has finished loading. Its constructor
 * loads the saved counts and starts the periodic save when the environment is prod or production.
 */
package com.galnovex.entrance.tool.statistics;

import org.noear.solon.annotation.Component;
import org.noear.solon.core.event.AppLoadEndEvent;
import org.noear.solon.core.event.EventListener;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 统计信息持久化初始化器
 * 在应用启动完成后初始化统计信息持久化服务
 */
@Component
public class StatisticsPersistenceInitializer implements EventListener<AppLoadEndEvent> {
    private static final Logger logger = LoggerFactory.getLogger(StatisticsPersistenceInitializer.class);

    @Override
    public void onEvent(AppLoadEndEvent appLoadEndEvent) throws Throwable {
        logger.info("应用启动完成，初始化统计信息持久化服务...");
        
        // 初始化统计服务（启用持久化时会加载历史数据并启动定时同步）
        StatisticsPersistenceService.getInstance();
        
        logger.info("统计信息持久化服务初始化完成");
    }
}
