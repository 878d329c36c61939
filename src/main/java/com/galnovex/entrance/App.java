/*
 * Starts a Solon-based MCP server: port, environment, home path and primary data source settings
 * are read from JVM system properties with defaults, then overridden by matching --key=value
 * command line arguments. A single mutable AppConfig flows through parseConfig, startApplication
 * and printStartupInfo in that order. The start callback can still replace port and env from the
 * application's own config before printing reads them.
 */
package com.galnovex.entrance;

import java.util.HashMap;
import java.util.Map;

import org.noear.snack.core.utils.StringUtil;
import org.noear.solon.Solon;
import org.noear.solon.SolonApp;
import org.noear.solon.annotation.SolonMain;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 应用程序启动类
 */
@SolonMain
public class App {
    private static final Logger logger = LoggerFactory.getLogger(App.class);
    
    /**
     * 应用程序入口
     */
    public static void main(String[] args) {
        // Any exception from parsing, starting or printing ends up in the catch below and stops
        // the JVM with exit code 1.
        try {
            // 解析系统属性和命令行参数
            AppConfig config = parseConfig(args);
            
            // 启动应用
            startApplication(args, config);
            
            // 打印启动信息
            printStartupInfo(config);
            
        } catch (Exception e) {
            logger.error("应用启动失败", e);
            System.exit(1);
        }
    }
    
    /**
     * 解析应用配置
     */
    private static AppConfig parseConfig(String[] args) {
        AppConfig config = new AppConfig();
        
        // 从系统属性获取配置
        config.port = System.getProperty("server.port", "9000");
        config.env = System.getProperty("solon.env", "dev");
        config.homepath = System.getProperty("homepath", "/Users/demo/Documents/home/20230824");
        
        // 解析数据库配置（系统属性）
        config.dbConfig = new HashMap<>();
        // Every database key is seeded with at least an empty string, so setDatabaseConfig can
        // call isEmpty without a null check. An empty value means "not given".
        config.dbConfig.put("url", System.getProperty("db.url", ""));
        config.dbConfig.put("username", System.getProperty("db.username", ""));
        config.dbConfig.put("password", System.getProperty("db.password", ""));
        config.dbConfig.put("driver", System.getProperty("db.driver", ""));
        
        // 解析命令行参数（优先级更高）
        parseCommandLineArgs(args, config);
        
        return config;
    }
    
    /**
     * 解析命令行参数
     */
    private static void parseCommandLineArgs(String[] args, AppConfig config) {
        // Arguments are scanned in order, so a repeated key keeps its last value:
        // "--server.port=8080 --server.port=8081" gives 8081. Arguments without a known prefix are
        // ignored. "--db.url=" stores an empty string, which later counts as not given.
        for (String arg : args) {
            if (arg.startsWith("--server.port=")) {
                config.port = arg.substring("--server.port=".length());
            }
            if (arg.startsWith("--solon.env=")) {
                config.env = arg.substring("--solon.env=".length());
            }
            if (arg.startsWith("--homepath=")) {
                config.homepath = arg.substring("--homepath=".length());
            }
            if (arg.startsWith("--db.url=")) {
                config.dbConfig.put("url", arg.substring("--db.url=".length()));
            }
            if (arg.startsWith("--db.username=")) {
                config.dbConfig.put("username", arg.substring("--db.username=".length()));
            }
            if (arg.startsWith("--db.password=")) {
                config.dbConfig.put("password", arg.substring("--db.password=".length()));
            }
            if (arg.startsWith("--db.driver=")) {
                config.dbConfig.put("driver", arg.substring("--db.driver=".length()));
            }
        }
    }
    
    /**
     * 启动Solon应用
     */
    private static void startApplication(String[] args, AppConfig config) {
        // The lambda receives the SolonApp during startup, so the properties it sets are in place
        // while the application starts.
        Solon.start(App.class, args, app -> {
            // 基础配置
            if ("9000".equals(config.port)) {
                // The value "9000" is treated as unset whether it came from the default or was
                // passed explicitly. In that case mcp.server.port from the loaded config replaces
                // it, falling back to 9000 itself.
                config.port = app.cfg().get("mcp.server.port", config.port);
            }
            
            // Works like the port rule: "dev" defers to mcp.server.env from the loaded config when
            // that key is present.
            if ("dev".equals(config.env)) {
                config.env = app.cfg().get("mcp.server.env", config.env);
            }
            
            // 设置系统属性
            System.setProperty("homepath", config.homepath);
            

            // 设置应用配置
            app.cfg().setProperty("server.port", config.port);
            // The same port is written under both keys, so code reading either key sees one value.
            app.cfg().setProperty("mcp.server.port", config.port);
            app.cfg().setProperty("solon.env", config.env);
            app.cfg().setProperty("solon.data.enabled", "true");
            app.cfg().setProperty("tool.homepath", config.homepath);
            
            // 配置数据库（非空的值覆盖默认配置）
            setDatabaseConfig(app, config.dbConfig);
        });
    }
    
    /**
     * 设置数据库配置
     */
    private static void setDatabaseConfig(SolonApp solonApp, Map<String, String> dbConfig) {

        // 设置数据库连接参数
        if (!dbConfig.get("url").isEmpty()) {
            // Only non-empty values are written, so any solon.data.source.primary settings already
            // in the loaded config stay in force for keys that were not supplied.
            solonApp.cfg().setProperty("solon.data.source.primary.jdbcUrl", dbConfig.get("url"));
        }
        
        if (!dbConfig.get("username").isEmpty()) {
            solonApp.cfg().setProperty("solon.data.source.primary.username", dbConfig.get("username"));
        }
        
        if (!dbConfig.get("password").isEmpty()) {
            solonApp.cfg().setProperty("solon.data.source.primary.password", dbConfig.get("password"));
        }
        
        if (!dbConfig.get("driver").isEmpty()) {
            solonApp.cfg().setProperty("solon.data.source.primary.driverClassName", dbConfig.get("driver"));
        }
    }
    
    /**
     * 打印启动信息
     */
    private static void printStartupInfo(AppConfig config) {
        // 获取Solon实际使用的端口
        String actualPort = Solon.cfg().get("server.port", config.port);
        
        // The env logged here is config.env after the start callback, which may already have been
        // replaced from mcp.server.env.
        logger.info("应用启动成功，监听端口: {}，环境: {}，主路径: {}", actualPort, config.env, config.homepath);
        
        System.out.println("================================================================");
        System.out.println("galnovex-mcp应用启动成功！");
        System.out.println("当前环境为" + config.env);
        // When homepath is empty, for example from "--homepath=", this line is skipped.
        if (!StringUtil.isEmpty(config.homepath)) {
            System.out.println("高级版HOME路径为" + config.homepath);
        }
        System.out.println("------------------------------------------");
        System.out.println("访问MCP服务器URL列表:");
        // Each of the four URLs is built by appending actualPort and a path suffix to the loopback
        // address; the suffixes are the endpoint paths printed for users.
        System.out.println("  高级版本地内置MCP: http://127.0.0.1:" + actualPort+"/mcp/sse");
        System.out.println("  高级版本地扩展MCP: http://127.0.0.1:" + actualPort+"/mcp/sse/ext");
        System.out.println("  旗舰版本地内置MCP: http://127.0.0.1:" + actualPort+"/mcp/sse/ultimate");
        System.out.println("  旗舰版本地扩展MCP: http://127.0.0.1:" + actualPort+"/mcp/sse/ultimate/ext");
        System.out.println("================================================================");
    }
    
    /**
     * 应用配置类
     */
    private static class AppConfig {
        /**
         * The port is kept as a string throughout and is never parsed to a number here.
         */
        String port;
        String env;
        String homepath;
        Map<String, String> dbConfig;
    }
    
}
