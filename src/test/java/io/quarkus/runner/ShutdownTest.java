/*
 * Starts the application with a 5 s shutdown timeout. It checks that responses carry no Connection
 * header at first, then begins shutdown by hand and checks that later responses ask the client to
 * close the connection. @AfterAll still runs the full stop.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.Optional;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ShutdownTest {

    @BeforeAll
    static void start() throws Exception {
        System.setProperty("quarkus.shutdown.timeout", "5s");
        RunningApp.start();
    }

    @AfterAll
    static void stop() throws Exception {
        RunningApp.stop();
    }

    @Test
    void responsesCloseTheConnectionOnceShutdownBegins() throws Exception {
        assertEquals(Optional.empty(), connectionHeader());
        // This starts the shutdown phase while the server keeps answering, so the next request
        // sees the closing behaviour.
        ShutdownRecorder.runShutdown();
        assertEquals(Optional.of("close"), connectionHeader());
    }

    private static Optional<String> connectionHeader() throws Exception {
        return RunningApp.send(RunningApp.request("/q/health")).headers().firstValue("Connection");
    }
}
