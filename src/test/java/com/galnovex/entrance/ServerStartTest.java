/*
 * Checks how many tools each SSE endpoint lists on the shared server. It also checks that, under
 * the prod environment, call counts are saved to tool_statistics.dat in the working directory and
 * survive a restart.
 */
package com.galnovex.entrance;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ObjectInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * 服务启动：各端点的工具列表，以及 prod 环境下的调用统计持久化
 */
public class ServerStartTest {

    @ParameterizedTest
    @CsvSource({
            "/mcp/sse, 27", "/mcp/sse/ultimate, 7", "/mcp/sse/bf, 8", "/mcp/sse/business, 3",
            "/mcp/sse/gd, 1", "/mcp/sse/scbu, 8", "/mcp/sse/sd, 7", "/mcp/sse/sdteam, 12",
            "/mcp/sse/sd/libin, 9", "/mcp/sse/zb1, 6", "/mcp/sse/zlhy, 14", "/mcp/sse/ext, 68",
            "/mcp/sse/sdlizh6, 7", "/mcp/sse/sdUlt, 2", "/mcp/sse/ultimate/ext, 9"})
    public void endpointListsItsTools(String path, int count) throws Exception {
        // Counts come from tools/list, so this table must change whenever an endpoint gains or
        // loses a tool.
        assertEquals(count, McpTestServer.shared().toolCount(path));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void prodCountsCallsAndKeepsThemAcrossRestart() throws Exception {
        Path dir = Files.createTempDirectory("prod");
        Path stats = dir.resolve("tool_statistics.dat");
        // Both runs share dir, so the second server starts from the file the first one left. The
        // count for the schedule-task key goes from 1 to 2.
        for (int run = 1; run <= 2; run++) {
            try (McpTestServer server = McpTestServer.start(dir, "--solon.env=prod")) {
                server.call("/mcp/sse/ultimate", "getScheduleTask", "input", "每天同步一次");
            }
            // The file is checked only after the server has stopped.
            assertTrue(Files.exists(stats));
            try (ObjectInputStream in = new ObjectInputStream(Files.newInputStream(stats))) {
                // The file is read with Java serialization as a map from tool label to call count.
                Map<String, Long> counts = (Map<String, Long>) in.readObject();
                assertEquals(Long.valueOf(run), counts.get("scheduletask - 调度任务开发"), counts.toString());
            }
        }
    }
}
