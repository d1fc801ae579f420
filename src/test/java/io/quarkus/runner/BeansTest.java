/*
 * Starts the application with the arguments "--greeting hello", then asks the CDI container for
 * runtime objects and checks that each is the very instance the running application built. These
 * are the Vert.x instance, the router, the HTTP server, the Netty event-loop groups, the
 * command-line arguments, Jackson support, the TLS registry and the managed executor. @BeforeAll
 * starts one application and @AfterAll stops it.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import io.netty.channel.EventLoopGroup;
import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.jackson.runtime.JacksonSupport;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.tls.TlsConfigurationRegistry;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.http.HttpServer;
import io.smallrye.context.SmallRyeManagedExecutor;
import io.vertx.core.Vertx;
import io.vertx.core.impl.VertxInternal;
import io.vertx.ext.web.Router;

import jakarta.enterprise.util.AnnotationLiteral;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BeansTest {

    @BeforeAll
    static void start() throws Exception {
        // These arguments reach Quarkus.run and must come back unchanged from the
        // @CommandLineArguments bean.
        RunningApp.start("--greeting", "hello");
    }

    @AfterAll
    static void stop() throws Exception {
        RunningApp.stop();
    }

    @Test
    void containerGivesTheRuntimeValues() {
        ArcContainer container = Arc.container();
        Vertx vertx = VertxCoreRecorder.getVertx().get();
        assertSame(vertx, container.instance(Vertx.class).get());
        Router router = container.instance(Router.class).get();
        assertNotNull(router);
        // The Mutiny router wraps a Vert.x router, and its delegate must be the same router the
        // plain bean returns.
        assertSame(router, container.instance(io.vertx.mutiny.ext.web.Router.class).get().getDelegate());
        // The server bean must report the free port that RunningApp picked.
        assertEquals(RunningApp.port, container.instance(HttpServer.class).get().getPort());
        EventLoopGroup main = container.instance(EventLoopGroup.class, MainEventLoopGroup.Literal.INSTANCE).get();
        EventLoopGroup boss = container.instance(EventLoopGroup.class, BossEventLoopGroup.Literal.INSTANCE).get();
        // The main group is Vert.x's own Netty event-loop group and the boss group is its acceptor
        // group. They must be two distinct objects.
        assertSame(vertx.nettyEventLoopGroup(), main);
        assertSame(((VertxInternal) vertx).getAcceptorEventLoopGroup(), boss);
        assertNotSame(main, boss);
        assertArrayEquals(new String[] { "--greeting", "hello" },
                container.instance(String[].class, new AnnotationLiteral<CommandLineArguments>() {
                }).get());
        // No naming strategy is configured, so the Optional is empty.
        assertFalse(container.instance(JacksonSupport.class).get().configuredNamingStrategy().isPresent());
        assertNotNull(container.instance(TlsConfigurationRegistry.class).get());
        // The executor must actually run the task, so join() returns the supplier's 42.
        assertEquals(42, container.instance(SmallRyeManagedExecutor.class).get().supplyAsync(() -> 42).join());
    }
}
