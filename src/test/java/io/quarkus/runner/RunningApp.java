/*
 * Starts the application on its own thread and blocks until it reports that it has started. It
 * stops the application by asking it to exit and then joining that thread. The port and thread are
 * static, so each test class calls start once and stop once, and tests build their requests
 * against the current port.
 */
package io.quarkus.runner;

import io.quarkus.runtime.Application;
import io.quarkus.runtime.Quarkus;

import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Runs the program in this JVM as GeneratedMain does, on a free port, with an exit handler in place
 * of System.exit.
 */
final class RunningApp {

    /**
     * Forcing HTTP/1.1 stops the JDK client from sending h2c upgrade headers on plain-HTTP
     * requests. One client is shared by all tests.
     */
    static final HttpClient CLIENT = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build();
    static int port;
    private static Thread main;
    private static volatile Throwable failure;

    static void start(String... args) throws Exception {
        // Port 0 lets the OS pick a free port. The socket is closed right away so the application
        // can bind that port itself.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("quarkus.http.port", String.valueOf(port));
        // Quarkus.run blocks this thread until the application exits. The exit handler stores any
        // error instead of ending the JVM.
        main = new Thread(() -> Quarkus.run(null, (code, error) -> failure = error, args));
        main.start();
        // Polls every 20 ms. If the exit handler has stored an error, or the thread has died
        // before the application started, waiting would never end, so start fails instead.
        while (Application.currentApplication() == null || !Application.currentApplication().isStarted()) {
            if (failure != null || !main.isAlive()) {
                throw new IllegalStateException("The application did not start", failure);
            }
            Thread.sleep(20);
        }
    }

    static void stop() throws InterruptedException {
        Quarkus.asyncExit();
        // join waits until Quarkus.run has returned, which makes the shutdown finished by the time
        // stop returns.
        main.join();
    }

    static HttpRequest.Builder request(String path) {
        return HttpRequest.newBuilder(URI.create("http://localhost:" + port + path));
    }

    static HttpResponse<String> send(HttpRequest.Builder request) throws Exception {
        return CLIENT.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }
}
