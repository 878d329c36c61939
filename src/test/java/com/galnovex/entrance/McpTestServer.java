/*
 * Runs the application as a separate JVM on a free port and talks to it through McpSseClient. The
 * constructor reserves a port and launches App with the test classpath and extra arguments in a
 * given working directory. It then polls the log until the startup message appears. toolCount and
 * call each open and close their own client. shared keeps one instance for the whole run and stops
 * it at JVM exit, while start gives a test a private server that the test must close.
 */
package com.galnovex.entrance;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * 测试辅助：以 App.main 的方式在子进程中启动服务，再以 MCP 客户端（SSE）列出、调用工具
 */
public class McpTestServer implements AutoCloseable {

    /**
     * Created lazily by shared under the class lock and never reset.
     */
    private static McpTestServer shared;

    private final Path log;
    private final int port;
    private final Process process;

    /** 所有测试共用的服务：样例 HOME 目录，默认数据库与替身服务配置（app.yml），并显式配置旗舰版本地文档路径 */
    public static synchronized McpTestServer shared() throws Exception {
        if (shared == null) {
            shared = start(Files.createTempDirectory("mcp"), "--homepath=" + new File("stubs/home").getAbsolutePath(),
                    "--tool.path.ultimate.local=doc/ultimate/platform/");
            // The hook stops the shared child process at JVM exit; tests never close it
            // themselves.
            Runtime.getRuntime().addShutdownHook(new Thread(shared::close));
        }
        return shared;
    }

    public static McpTestServer start(Path workDir, String... args) throws Exception {
        return new McpTestServer(workDir, args);
    }

    private McpTestServer(Path workDir, String... args) throws Exception {
        this.log = workDir.resolve("server.log");
        // Binding to port 0 lets the OS choose a free port. The socket is closed at once so the
        // child can bind that port.
        try (ServerSocket socket = new ServerSocket(0)) {
            this.port = socket.getLocalPort();
        }
        // Runs the same java binary and classpath as the tests. The port argument comes first,
        // followed by the caller's arguments.
        List<String> cmd = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
                "-cp", System.getProperty("java.class.path"), App.class.getName(), "--server.port=" + port));
        cmd.addAll(Arrays.asList(args));
        // Output and errors go together into server.log in the working directory, which is what
        // logText reads.
        this.process = new ProcessBuilder(cmd).directory(workDir.toFile())
                .redirectErrorStream(true).redirectOutput(log.toFile()).start();
        // Waits up to 90 seconds, checking every 200 ms. If the process exits or the deadline
        // passes, it fails with the full log text.
        long deadline = System.currentTimeMillis() + 90_000;
        while (!logText().contains("galnovex-mcp应用启动成功")) {
            if (!process.isAlive() || System.currentTimeMillis() > deadline) {
                throw new IllegalStateException("服务启动失败:\n" + logText());
            }
            Thread.sleep(200);
        }
    }

    public String logText() throws IOException {
        // Returns an empty string until the child has created the log file.
        return Files.exists(log) ? new String(Files.readAllBytes(log), StandardCharsets.UTF_8) : "";
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port;
    }

    public int toolCount(String path) throws Exception {
        try (McpSseClient client = new McpSseClient(baseUrl(), path)) {
            return client.request("tools/list", Map.of()).get("tools").size();
        }
    }

    /** 调用工具，参数成对给出：名称, 值, 名称, 值... */
    public String call(String path, String tool, Object... nameValues) throws Exception {
        Map<String, Object> args = new HashMap<>();
        // Values are kept as objects, so booleans such as includeData are sent as JSON booleans.
        // An odd number of arguments fails on the missing value.
        for (int i = 0; i < nameValues.length; i += 2) {
            args.put((String) nameValues[i], nameValues[i + 1]);
        }
        try (McpSseClient client = new McpSseClient(baseUrl(), path)) {
            JsonNode result = client.request("tools/call", Map.of("name", tool, "arguments", args));
            // Only the text of the first content item is returned.
            return result.get("content").get(0).get("text").asText();
        }
    }

    /** 停止服务（SIGTERM，与用户按 Ctrl+C 相同） */
    @Override
    public void close() {
        process.destroy();
        try {
            process.waitFor();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that waitFor cleared, so callers can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
