/*
 * Registers three health checks in SmallRye's registries before the application starts: an up
 * liveness check, a down readiness check and an up check in the group "disk". The test then reads
 * them back through the /q/health routes. A route reports UP with 200 only when every check it
 * covers is up; otherwise it reports DOWN with 503, and a route that covers no checks reports UP
 * with an empty list.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.smallrye.health.api.HealthType;
import io.smallrye.health.registry.HealthRegistries;

import java.net.http.HttpResponse;

import org.eclipse.microprofile.health.HealthCheckResponse;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HealthTest {

    @BeforeAll
    static void start() throws Exception {
        HealthRegistries.getRegistry(HealthType.LIVENESS).register("alive", () -> HealthCheckResponse.up("alive"));
        HealthRegistries.getRegistry(HealthType.READINESS).register("db", () -> HealthCheckResponse.down("db"));
        HealthRegistries.getHealthGroupRegistry("disk").register("space", () -> HealthCheckResponse.up("space"));
        RunningApp.start();
    }

    @AfterAll
    static void stop() throws Exception {
        RunningApp.stop();
    }

    @Test
    void routesReportTheRegisteredChecks() throws Exception {
        HttpResponse<String> health = get("/q/health");
        // The combined route covers liveness and readiness together, so the single down "db" check
        // makes the whole answer DOWN with 503.
        assertEquals(503, health.statusCode());
        assertTrue(health.body().contains("\"status\": \"DOWN\""), health.body());
        assertTrue(health.body().contains("\"alive\"") && health.body().contains("\"db\""), health.body());

        HttpResponse<String> live = get("/q/health/live");
        assertEquals(200, live.statusCode());
        assertTrue(live.body().contains("\"status\": \"UP\"") && live.body().contains("\"alive\""), live.body());
        // The liveness route must not include the readiness check.
        assertFalse(live.body().contains("\"db\""), live.body());

        // Readiness holds only the down "db" check, so this route also gives 503.
        assertEquals(503, get("/q/health/ready").statusCode());

        // The check registered under "disk" must appear both in the list of all groups and under
        // the group's own name.
        for (String path : new String[] { "/q/health/group", "/q/health/group/disk" }) {
            HttpResponse<String> group = get(path);
            assertEquals(200, group.statusCode());
            assertTrue(group.body().contains("\"space\""), group.body());
        }

        for (String path : new String[] { "/q/health/group/unknown", "/q/health/well", "/q/health/started" }) {
            HttpResponse<String> empty = get(path);
            assertEquals(200, empty.statusCode());
            assertTrue(empty.body().contains("\"status\": \"UP\""), empty.body());
            // Whitespace is removed because the JSON body is pretty-printed, so the spacing around
            // "checks" cannot be relied on.
            assertTrue(empty.body().replaceAll("\\s", "").contains("\"checks\":[]"), empty.body());
        }
    }

    /**
     * Sends a GET to the given path and reads the body as a String.
     */
    private static HttpResponse<String> get(String path) throws Exception {
        return RunningApp.send(RunningApp.request(path));
    }
}
