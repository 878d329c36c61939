/*
 * Keeps ToolInvocationCounter's counts across restarts by serializing the counter's map to
 * tool_statistics.dat in the working directory. The constructor of the lazily created singleton
 * decides from solon.env whether persistence is on. If it is, the constructor loads the file into
 * the counter at once and starts a daemon thread that saves every five minutes. saveStatsToFile is
 * synchronized, so the timed save and the shutdown save never write the file at the same time.
 * When persistence is off, loading and saving return immediately and no scheduler is created.
 */
package com.galnovex.entrance.tool.statistics;

import com.galnovex.entrance.tool.ToolInvocationCounter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import lombok.Getter;

import org.noear.solon.Solon;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 统计信息持久化服务
 * 只在生产环境(prod/production)下启用，负责将Tool调用次数统计信息持久化到文件，并在应用启动时加载
 */
public class StatisticsPersistenceService {
    private static final Logger logger = LoggerFactory.getLogger(StatisticsPersistenceService.class);
    
    private static final String STATS_FILE_NAME = "tool_statistics.dat";
    private static final long SYNC_INTERVAL_MINUTES = 5; // 5分钟同步一次
    
    /**
     * Fixed at construction from user.dir, so a later change to that property does not move the
     * file.
     */
    private final String statsFilePath;
    /**
     * Assigned only in the constructor. The shutdown hook reads it through the generated
     * isPersistenceEnabled() accessor.
     */
    @Getter
    private volatile boolean isPersistenceEnabled;
    /**
     * Stays null when persistence is disabled, which is why shutdown checks for null.
     */
    private ScheduledExecutorService scheduler;
    
    /**
     * The JVM initializes the holder class once, thread-safely, on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final StatisticsPersistenceService INSTANCE = new StatisticsPersistenceService();
    }
    
    private StatisticsPersistenceService() {
        // 使用程序执行的工作目录
        String userDir = System.getProperty("user.dir");
        this.statsFilePath = userDir + File.separator + STATS_FILE_NAME;
        
        // 只在生产环境启用持久化
        String env = Solon.cfg().get("solon.env","dev");
        // Only the exact values "prod" and "production" enable persistence. An unset value becomes
        // "dev", and "PROD" does not match.
        this.isPersistenceEnabled = "prod".equals(env) || "production".equals(env);
        
        if (this.isPersistenceEnabled) {
            logger.info("统计信息持久化已启用，文件路径: {}", statsFilePath);
            // The file is loaded before the schedule starts, so restored counts are already in the
            // counter before any save can overwrite the file.
            loadStatsFromFile();
            startScheduledSync();
        } else {
            logger.info("统计信息持久化未启用，当前环境: {}", env);
        }
    }
    
    public static StatisticsPersistenceService getInstance() {
        return SingletonHolder.INSTANCE;
    }
    
    /**
     * 从文件加载统计信息
     * 将加载的统计数据设置到ToolInvocationCounter中
     */
    public void loadStatsFromFile() {
        if (!isPersistenceEnabled) {
            return;
        }
        
        Path path = Paths.get(statsFilePath);
        if (!Files.exists(path)) {
            logger.info("统计信息文件不存在，将创建新文件: {}", statsFilePath);
            return;
        }
        
        // A corrupt or incompatible file is logged as a warning and the counter is left as it is.
        // An object that is not a Map is ignored without a message. A value that is not a Long
        // fails inside the loop and is caught here, possibly after some counts were already set.
        try (ObjectInputStream ois = new ObjectInputStream(new FileInputStream(statsFilePath))) {
            Object obj = ois.readObject();
            if (obj instanceof Map) {
                @SuppressWarnings("unchecked")
                Map<String, Long> persistedStats = (Map<String, Long>) obj;
                
                // 将持久化的统计数据加载到内存中
                ToolInvocationCounter counter = ToolInvocationCounter.getInstance();
                // setCount is called once per stored key. Keys that share a prefix before " - "
                // therefore target the same tool name.
                persistedStats.forEach((displayName, count) -> {
                    // 从displayName中提取工具名（格式："工具名 - 描述"）
                    String toolName = extractToolName(displayName);
                    counter.setCount(toolName, count);
                });
                
                // The logged number is the count of entries in the file, not the count of distinct
                // tool names.
                logger.info("成功从文件加载统计信息，共加载 {} 个工具的统计数据", persistedStats.size());
            }
        } catch (Exception e) {
            logger.warn("从文件加载统计信息时出错: {}", e.getMessage(), e);
        }
    }
    
    /**
     * 从displayName中提取工具名
     * displayName格式："工具名 - 描述"
     */
    private String extractToolName(String displayName) {
        if (displayName == null || displayName.isEmpty()) {
            return displayName;
        }
        // Only the first separator counts, so "a - b - c" gives "a". The index must be greater
        // than 0, so a key that starts with " - " is kept whole.
        int separatorIndex = displayName.indexOf(" - ");
        if (separatorIndex > 0) {
            return displayName.substring(0, separatorIndex);
        }
        // 没有分隔符时，displayName即为工具名
        return displayName;
    }
    
    /**
     * 将当前统计信息保存到文件（同步：定时保存与关闭时的保存不会同时写文件）
     */
    public synchronized void saveStatsToFile() {
        if (!isPersistenceEnabled) {
            return;
        }
        
        try {
            Map<String, Long> currentStats = ToolInvocationCounter.getInstance().getAllCounts();
            
            // 确保目录存在
            Path path = Paths.get(statsFilePath);
            // createDirectories does nothing when the directory already exists.
            Files.createDirectories(path.getParent());
            
            // FileOutputStream truncates the file before writing. A crash during the write leaves
            // a partial file, which the next load fails to read and logs as a warning.
            try (ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(statsFilePath))) {
                oos.writeObject(currentStats);
                oos.flush();
            }
            
            logger.debug("统计信息已保存到文件，共 {} 个工具", currentStats.size());
        } catch (Exception e) {
            logger.error("保存统计信息到文件时出错: {}", e.getMessage(), e);
        }
    }
    
    /**
     * 启动定时同步任务
     */
    private void startScheduledSync() {
        // The thread is a daemon so it does not keep the JVM alive. Its name identifies it in
        // thread dumps.
        scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "StatisticsPersistenceService");
            t.setDaemon(true);
            return t;
        });
        
        // The first save runs five minutes after startup, then five minutes after each save
        // finishes. saveStatsToFile catches its own exceptions, so one failed save does not stop
        // the later runs.
        scheduler.scheduleWithFixedDelay(this::saveStatsToFile, 
            SYNC_INTERVAL_MINUTES, 
            SYNC_INTERVAL_MINUTES, 
            TimeUnit.MINUTES);
        
        logger.info("已启动定时同步任务，间隔: {} 分钟", SYNC_INTERVAL_MINUTES);
    }
    
    /**
     * 应用关闭前保存统计信息并停止定时任务（由StatisticsPersistenceShutdownHook触发）
     */
    public void shutdown() {
        // Saving before stopping the scheduler is safe even if a timed save is running, because
        // the synchronized method makes the two writes take turns.
        saveStatsToFile();
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
            try {
                // Waits up to five seconds for a running save to finish, then interrupts it.
                if (!scheduler.awaitTermination(5, TimeUnit.SECONDS)) {
                    scheduler.shutdownNow();
                }
            } catch (InterruptedException e) {
                scheduler.shutdownNow();
                // Restores the interrupt flag so callers further up can still see the
                // interruption.
                Thread.currentThread().interrupt();
            }
        }
    }
}
