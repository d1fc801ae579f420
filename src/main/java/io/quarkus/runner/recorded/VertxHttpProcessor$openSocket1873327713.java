/*
 * Starts the HTTP server through VertxHttpRecorder.startServer. It uses the Vert.x supplier under
 * "proxykey79", the I/O thread supplier under "proxykey49" and the ShutdownContext published under
 * its class name. Config mappings are loaded and wrapped as in the other router tasks, and the
 * WebSocket sub-protocol list is passed empty. Any throwable from startServer leaves deploy_0
 * through rethrow unchanged, even a checked exception that deploy_0 does not declare.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$openSocket1873327713 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        Object httpBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        Object managementBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ManagementInterfaceBuildTimeConfig.class, "quarkus.management");
        Object httpConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        Object managementConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ManagementConfig.class, "quarkus.management");
        Object shutdownConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        // The value registry is read under its class-name key and, like the other runtime inputs,
        // handed to the recorder as a RuntimeValue.
        Object valueRegistry = context.getValue("io.quarkus.value.registry.ValueRegistry");
        RuntimeValue httpConfigValue = new RuntimeValue(httpConfig);
        RuntimeValue managementConfigValue = new RuntimeValue(managementConfig);
        RuntimeValue shutdownConfigValue = new RuntimeValue(shutdownConfig);
        RuntimeValue valueRegistryValue = new RuntimeValue(valueRegistry);
        VertxHttpRecorder recorder = new VertxHttpRecorder((VertxHttpBuildTimeConfig) httpBuildTimeConfig,
                (ManagementInterfaceBuildTimeConfig) managementBuildTimeConfig, httpConfigValue, managementConfigValue,
                shutdownConfigValue, valueRegistryValue);
        // Left empty, so no WebSocket sub-protocols are passed to the server.
        ArrayList websocketSubProtocols = new ArrayList<>();
        Object vertx = context.getValue("proxykey79");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object ioThreads = context.getValue("proxykey49");
        try {
            // startServer can throw checked exceptions, which deploy_0 cannot declare because it
            // implements deploy's call path without a throws clause.
            recorder.startServer((Supplier) vertx, (ShutdownContext) shutdownContext, LaunchMode.NORMAL, false, true,
                    (Supplier) ioThreads, websocketSubProtocols, false, true);
        } catch (java.lang.Throwable t) {
            // rethrow always throws, so this throw never runs itself; it lets the compiler treat
            // the catch branch as ending here.
            throw rethrow(t);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable without declaring it
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(
            java.lang.Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the compiler needs no throws
        // clause there; the cast is unchecked through erasure, so at run time the original
        // throwable is thrown as is, keeping its type and stack trace.
        throw (T) thrown;
    }
}
