/*
 * Creates the main HTTP router from the Vert.x supplier under "proxykey79" and a Mutiny router
 * over it, and stores them as "proxykey83" and "proxykey84". Later tasks depend on both keys:
 * initializeRouter adds the API routes to "proxykey83", and finalizeRouter mounts the framework
 * router on it and passes both routers on.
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

import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$preinitializeRouter1141331088 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.preinitializeRouter");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // The five mappings and the value registry are loaded just as in the other router tasks,
        // because the VertxHttpRecorder constructor needs all of them even though only router
        // creation happens here.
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
        RuntimeValue httpConfigValue = new RuntimeValue(httpConfig);
        RuntimeValue managementConfigValue = new RuntimeValue(managementConfig);
        RuntimeValue shutdownConfigValue = new RuntimeValue(shutdownConfig);
        RuntimeValue valueRegistryValue = new RuntimeValue(valueRegistry);
        // This recorder is separate from the one initializeRouter builds, even though both call
        // initializeRouter with the same Vert.x supplier, so each produces its own router.
        VertxHttpRecorder recorder = new VertxHttpRecorder((VertxHttpBuildTimeConfig) httpBuildTimeConfig,
                (ManagementInterfaceBuildTimeConfig) managementBuildTimeConfig, httpConfigValue, managementConfigValue,
                shutdownConfigValue, valueRegistryValue);
        context.putValue("proxykey83", recorder.initializeRouter((Supplier) context.getValue("proxykey79")));
        // Must follow the put above, since createMutinyRouter takes the main router read back from
        // "proxykey83".
        context.putValue("proxykey84", recorder.createMutinyRouter((RuntimeValue) context.getValue("proxykey83")));
    }

    /**
     * Returns a new zero-length array on every call.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
