/*
 * Starts one application for the whole class, with CORS limited to one origin and a 1K body limit,
 * and then checks over real HTTP calls: the /api 404, CORS preflight answers, the size limit,
 * static files served from the class path, and which threads may block. The application is started
 * in @BeforeAll but has no @AfterAll. It is stopped by the last test instead, which
 * @Order(Integer.MAX_VALUE) places after the unannotated tests, since those get JUnit's default
 * order value, which is lower.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.runtime.BlockingOperationControl;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

import java.io.InputStream;
import java.net.ConnectException;
import java.net.Socket;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class ApplicationTest {

    @BeforeAll
    static void start() throws Exception {
        // These properties must be set before RunningApp.start, because the application reads its
        // configuration while starting. They stay set in this JVM after the class ends.
        System.setProperty("quarkus.http.cors.enabled", "true");
        System.setProperty("quarkus.http.cors.origins", "http://allowed.test");
        // A limit of 1K is 1024 bytes, so the 2048-byte POST below goes over it and gets 413.
        System.setProperty("quarkus.http.limits.max-body-size", "1K");
        RunningApp.start();
    }

    @Test
    void apiAnswersStandInNotFound() throws Exception {
        HttpResponse<String> response = RunningApp.send(RunningApp.request("/api/items/7"));
        assertEquals(404, response.statusCode());
        // The /api handler ends with 404 and a body built from the request's method and path, here
        // "GET" and "/api/items/7".
        assertEquals("No REST resource for GET /api/items/7", response.body());
    }

    @Test
    void corsPreflightAllowsOnlyTheConfiguredOrigin() throws Exception {
        // When the preflight's Origin matches the configured origin, the server sends that origin
        // back. Any other origin gets 403 and no Access-Control-Allow-Origin header.
        HttpResponse<String> allowed = RunningApp.send(preflight("http://allowed.test"));
        assertEquals(Optional.of("http://allowed.test"), allowed.headers().firstValue("Access-Control-Allow-Origin"));
        HttpResponse<String> refused = RunningApp.send(preflight("http://other.test"));
        assertEquals(403, refused.statusCode());
        assertFalse(refused.headers().firstValue("Access-Control-Allow-Origin").isPresent());
    }

    @Test
    void bodyOverTheLimitIsRefused() throws Exception {
        HttpResponse<String> response = RunningApp.send(RunningApp.request("/api/items")
                .POST(HttpRequest.BodyPublishers.ofString("x".repeat(2048))));
        assertEquals(413, response.statusCode());
    }

    @Test
    void staticResourcesComeFromTheClassPath() throws Exception {
        // Each served file must match, byte for byte, the class-path resource under
        // /META-INF/resources plus the same path.
        for (String file : new String[] { "linux/amd64/files", "linux/aarch64/bin/libtruffleattach.so" }) {
            String path = "/engine/libtruffleattach/" + file;
            // This calls the client directly with a byte-array handler, because send() always
            // decodes the body as a String and that would alter binary files such as the .so.
            HttpResponse<byte[]> response = RunningApp.CLIENT.send(RunningApp.request(path).build(),
                    HttpResponse.BodyHandlers.ofByteArray());
            assertEquals(200, response.statusCode());
            try (InputStream resource = getClass().getResourceAsStream("/META-INF/resources" + path)) {
                assertArrayEquals(resource.readAllBytes(), response.body());
            }
        }
        // A path with no resource behind it must give 404, not some fallback content.
        HttpResponse<String> unlisted = RunningApp.send(RunningApp.request("/engine/libtruffleattach/linux/amd64/other"));
        assertEquals(404, unlisted.statusCode());
    }

    @Test
    void blockingIsRefusedOnlyOnTheEventLoop() throws Exception {
        CompletableFuture<Boolean> onEventLoop = new CompletableFuture<>();
        // A context made from a non-Vert.x thread runs on an event-loop thread, so the handler
        // reads the blocking flag there. The future carries the result back to the test thread.
        VertxCoreRecorder.getVertx().get().getOrCreateContext()
                .runOnContext(ignored -> onEventLoop.complete(BlockingOperationControl.isBlockingAllowed()));
        assertFalse(onEventLoop.get(10, TimeUnit.SECONDS));
        // On the plain JUnit thread, blocking stays allowed.
        assertTrue(BlockingOperationControl.isBlockingAllowed());
    }

    @Test
    @Order(Integer.MAX_VALUE)
    void stoppedApplicationClosesItsPort() throws Exception {
        RunningApp.stop();
        // The Socket constructor connects at once, so a refused connection shows that the port is
        // no longer bound.
        assertThrows(ConnectException.class, () -> new Socket("localhost", RunningApp.port).close());
    }

    /**
     * Builds a CORS preflight: an OPTIONS request with no body that names the origin and asks
     * whether it may send GET.
     */
    private static HttpRequest.Builder preflight(String origin) {
        return RunningApp.request("/api/items").method("OPTIONS", HttpRequest.BodyPublishers.noBody())
                .header("Origin", origin).header("Access-Control-Request-Method", "GET");
    }
}
