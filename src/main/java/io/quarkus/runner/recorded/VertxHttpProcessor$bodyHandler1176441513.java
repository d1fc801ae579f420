/*
 * Builds the HTTP request body handler at startup and publishes it in the startup context under
 * "proxykey62". The finalizeRouter task reads it from there and passes it to
 * VertxHttpRecorder.finalizeRouter. deploy sets the step name and calls deploy_0. deploy_0 loads
 * five config mappings, wraps the runtime inputs in RuntimeValue, builds a recorder and stores
 * what createBodyHandler returns.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$bodyHandler1176441513 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // Sets the step name on the shared context before deploy_0 runs, so the name is in place
        // for all of this task's work.
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        // The argument array is always empty here, and deploy_0 never reads it.
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // Each mapping is looked up by interface and prefix, and "quarkus.http" serves both the
        // build-time and the runtime HTTP mapping; the cast requires the config behind
        // ConfigProvider to be a SmallRyeConfig, or it throws ClassCastException.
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
        Object valueRegistry = context.getValue("io.quarkus.value.registry.ValueRegistry");
        // The four runtime inputs go to the recorder wrapped in RuntimeValue, while the two
        // build-time mappings are passed as plain casts.
        RuntimeValue httpConfigValue = new RuntimeValue(httpConfig);
        RuntimeValue managementConfigValue = new RuntimeValue(managementConfig);
        RuntimeValue shutdownConfigValue = new RuntimeValue(shutdownConfig);
        RuntimeValue valueRegistryValue = new RuntimeValue(valueRegistry);
        // The recorder is used once and then dropped; only the handler it creates is kept, under
        // the key that finalizeRouter reads as its body handler.
        context.putValue("proxykey62",
                new VertxHttpRecorder((VertxHttpBuildTimeConfig) httpBuildTimeConfig,
                        (ManagementInterfaceBuildTimeConfig) managementBuildTimeConfig, httpConfigValue,
                        managementConfigValue, shutdownConfigValue, valueRegistryValue)
                        .createBodyHandler());
    }

    /**
     * Returns a new zero-length array on every call.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
