/*
 * Minimal MCP client for tests over HTTP with server-sent events. The constructor opens the GET
 * stream and passes it to a daemon reader thread, which turns event/data lines into [type, data]
 * pairs on a queue. It then waits for the endpoint event, and only after that can it post. request
 * posts a JSON-RPC message and drains the queue until the reply carrying its own id arrives. The
 * order matters: the endpoint must be known before any post, and initialize plus the initialized
 * notification are sent before the constructor returns.
 */
package com.galnovex.entrance;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.InputStream;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 测试用 MCP 客户端（HTTP+SSE 传输）：GET 建立事件流，取得 endpoint 后以 POST 发送 JSON-RPC，
 * 响应从事件流读回。每个请求阻塞等待自己的响应。
 */
public class McpSseClient implements AutoCloseable {

    /**
     * One mapper both encodes outgoing posts and parses incoming replies.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    private final HttpClient http = HttpClient.newHttpClient();
    private final String base;
    private final InputStream stream;
    /**
     * Only the reader thread fills this queue, and next drains it. While waiting, next drops any
     * event whose type differs from the one it wants.
     */
    private final BlockingQueue<String[]> events = new LinkedBlockingQueue<>();
    /**
     * The counter is per client, so initialize always gets id 1.
     */
    private final AtomicInteger ids = new AtomicInteger();
    /**
     * Taken from the endpoint event's data; every post goes to base plus this value.
     */
    private final String endpoint;

    public McpSseClient(String base, String ssePath) throws Exception {
        this.base = base;
        // With ofInputStream, send returns once the headers arrive, so the body stays open for
        // later events.
        this.stream = http.send(HttpRequest.newBuilder(URI.create(base + ssePath))
                .header("Accept", "text/event-stream").build(), HttpResponse.BodyHandlers.ofInputStream()).body();
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
        Thread readerThread = new Thread(() -> readEvents(reader));
        // The thread is a daemon so an open stream cannot keep the JVM running.
        readerThread.setDaemon(true);
        readerThread.start();
        // Blocks until the endpoint event arrives; without it, posts have no target.
        this.endpoint = next("endpoint");
        request("initialize", Map.of("protocolVersion", "2024-11-05", "capabilities", Map.of(),
                "clientInfo", Map.of("name", "test", "version", "1.0.0")));
        // A notification carries no id, so it is posted directly rather than through request,
        // which would wait for a reply.
        post(Map.of("jsonrpc", "2.0", "method", "notifications/initialized"));
    }

    /**
     * Follows SSE framing. "event:" sets the type, "data:" lines are appended with no separator,
     * and a blank line ends the event, after which the type resets to message. A blank line with
     * no pending data is ignored. For example, "event:endpoint", "data:abc", "" yields [endpoint,
     * abc].
     */
    private void readEvents(BufferedReader reader) {
        try {
            String event = "message";
            StringBuilder data = new StringBuilder();
            for (String line; (line = reader.readLine()) != null; ) {
                if (line.startsWith("event:")) {
                    event = line.substring(6).trim();
                } else if (line.startsWith("data:")) {
                    data.append(line.substring(5));
                } else if (line.isEmpty() && data.length() > 0) {
                    events.add(new String[]{event, data.toString()});
                    event = "message";
                    data.setLength(0);
                }
            }
        } catch (IOException e) {
            // 流被关闭
        }
    }

    private String next(String type) throws InterruptedException {
        while (true) {
            // The 60-second limit applies to each poll, so it restarts after every skipped event.
            String[] event = events.poll(60, TimeUnit.SECONDS);
            if (event == null) {
                throw new IllegalStateException("等待 " + type + " 事件超时");
            }
            if (type.equals(event[0])) {
                return event[1];
            }
        }
    }

    /** 发送请求并返回其 result（出错时抛出） */
    public JsonNode request(String method, Object params) throws Exception {
        int id = ids.incrementAndGet();
        Map<String, Object> message = new HashMap<>();
        message.put("jsonrpc", "2.0");
        message.put("id", id);
        message.put("method", method);
        message.put("params", params);
        post(message);
        while (true) {
            JsonNode reply = MAPPER.readTree(next("message"));
            // path("id").asInt() gives 0 when there is no id. Ids start at 1, so messages without
            // an id never match, and replies to other ids are skipped.
            if (reply.path("id").asInt() == id) {
                if (reply.has("error")) {
                    throw new IllegalStateException(reply.get("error").toString());
                }
                return reply.get("result");
            }
        }
    }

    /**
     * Retries once only; a second IOException propagates to the caller.
     */
    private void post(Object message) throws Exception {
        try {
            send(message);
        } catch (IOException e) {
            // 复用的连接已被服务端关闭时，换新连接再发一次
            send(message);
        }
    }

    private void send(Object message) throws Exception {
        // The POST response body is discarded, because the JSON-RPC answer arrives on the event
        // stream instead.
        http.send(HttpRequest.newBuilder(URI.create(base + endpoint)).header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofByteArray(MAPPER.writeValueAsBytes(message))).build(),
                HttpResponse.BodyHandlers.discarding());
    }

    @Override
    public void close() throws IOException {
        // Closing the stream makes readLine in the reader thread end or throw, which stops that
        // thread quietly.
        stream.close();
    }
}
