/*
 * Defers tool setup until Solon signals that application loading has ended. On that signal it
 * scans the basic and extensible tool managers once, then runs the subclass's initializeTools.
 * Each subclass instance adds its own listener, and a static flag shared by all of them limits the
 * scan to the first callback.
 */
package com.galnovex.entrance.tool.init;

import com.galnovex.entrance.tool.ToolManager;
import com.galnovex.entrance.tool.ext.ExtensibleToolManager;

import org.noear.solon.Solon;
import org.noear.solon.core.event.AppLoadEndEvent;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 基础初始化服务抽象类
 * 提供通用的工具扫描注册逻辑
 */
public abstract class AbstractInitializationService {
    
    private static final Logger logger = LoggerFactory.getLogger(AbstractInitializationService.class);
    
    // 静态变量，确保工具只被注册一次
    private static volatile boolean toolsScanned = false;
    
    public AbstractInitializationService() {
        Solon.context().onEvent(AppLoadEndEvent.class, e -> {
            // 只在第一次收到事件时执行工具扫描注册
            if (!toolsScanned) {
                // Double-checked locking: the volatile flag lets later callbacks skip the lock,
                // and the inner check stops a listener that waited on the lock from scanning
                // again.
                synchronized (AbstractInitializationService.class) {
                    if (!toolsScanned) {
                        logger.info("开始扫描工具...");
                        
                        ToolManager.getInstance().scanAndRegisterTools();
                        
                        ExtensibleToolManager.getInstance().scanAndRegisterExtensibleTools();
                        
                        System.out.println("基础工具扫描和注册完成，总共注册基础工具数量: " + ToolManager.getInstance().getAllTools().size());
                        System.out.println("扩展工具扫描和注册完成，总共注册扩展工具数量: " + ExtensibleToolManager.getInstance().getAllExtensibleTools().size());
                        
                        // Set only after both scans return, so if either throws, the flag stays
                        // false, this listener's initializeTools does not run, and the next
                        // listener retries.
                        toolsScanned = true;
                    }
                }
            }
            
            // 调用子类的初始化工具方法
            initializeTools();
        });
    }

    /**
     * 抽象方法：初始化工具列表
     * 子类应该在这个方法中添加相应的工具到对应的MCP端点
     */
    protected abstract void initializeTools();
}
