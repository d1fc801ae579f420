package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeIndividualHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.smallrye.config.SmallRyeConfig;
import io.vertx.core.Handler;

import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$initializeRouter1170558285 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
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
        Object valueRegistry = context.getValue("io.quarkus.value.registry.ValueRegistry");
        RuntimeValue httpConfigValue = new RuntimeValue(httpConfig);
        RuntimeValue managementConfigValue = new RuntimeValue(managementConfig);
        RuntimeValue shutdownConfigValue = new RuntimeValue(shutdownConfig);
        RuntimeValue valueRegistryValue = new RuntimeValue(valueRegistry);
        VertxHttpRecorder recorder = new VertxHttpRecorder((VertxHttpBuildTimeConfig) httpBuildTimeConfig,
                (ManagementInterfaceBuildTimeConfig) managementBuildTimeConfig, httpConfigValue, managementConfigValue,
                shutdownConfigValue, valueRegistryValue);
        // Each addRoute below reads this key again, so the router must be in the context before
        // the first health route is added.
        context.putValue("proxykey133", recorder.initializeRouter((Supplier) context.getValue("proxykey79")));
        // Each health route gets a name with the "/q" prefix and a path without it, here name
        // "/q/health" and path "/health"; the path is relative to the framework router that
        // finalizeRouter mounts at "/q/".
        BasicRoute healthRoute = new BasicRoute();
        healthRoute.setName("/q/health");
        healthRoute.setPath("/health");
        // Handlers are created with no arguments, and each route gets its own instance.
        SmallRyeHealthHandler healthHandler = new SmallRyeHealthHandler();
        recorder.addRoute((RuntimeValue) context.getValue("proxykey133"), healthRoute, healthHandler,
                HandlerType.NORMAL);
        BasicRoute livenessRoute = new BasicRoute();
        livenessRoute.setName("/q/health/live");
        livenessRoute.setPath("/health/live");
        SmallRyeLivenessHandler livenessHandler = new SmallRyeLivenessHandler();
        recorder.addRoute((RuntimeValue) context.getValue("proxykey133"), livenessRoute, livenessHandler,
                HandlerType.NORMAL);
        BasicRoute readinessRoute = new BasicRoute();
        readinessRoute.setName("/q/health/ready");
        readinessRoute.setPath("/health/ready");
        SmallRyeReadinessHandler readinessHandler = new SmallRyeReadinessHandler();
        recorder.addRoute((RuntimeValue) context.getValue("proxykey133"), readinessRoute, readinessHandler,
                HandlerType.NORMAL);
        BasicRoute groupRoute = new BasicRoute();
        groupRoute.setName("/q/health/group");
        groupRoute.setPath("/health/group");
        // This route matches only "/health/group" itself; the wildcard route that follows covers
        // the sub-paths below it.
        SmallRyeHealthGroupHandler groupHandler = new SmallRyeHealthGroupHandler();
        recorder.addRoute((RuntimeValue) context.getValue("proxykey133"), groupRoute, groupHandler, HandlerType.NORMAL);
        BasicRoute individualGroupRoute = new BasicRoute();
        individualGroupRoute.setName("/q/health/group/");
        individualGroupRoute.setPath("/health/group/*");
        SmallRyeIndividualHealthGroupHandler individualGroupHandler = new SmallRyeIndividualHealthGroupHandler();
        recorder.addRoute((RuntimeValue) context.getValue("proxykey133"), individualGroupRoute, individualGroupHandler,
                HandlerType.NORMAL);
        BasicRoute wellnessRoute = new BasicRoute();
        wellnessRoute.setName("/q/health/well");
        wellnessRoute.setPath("/health/well");
        SmallRyeWellnessHandler wellnessHandler = new SmallRyeWellnessHandler();
        recorder.addRoute((RuntimeValue) context.getValue("proxykey133"), wellnessRoute, wellnessHandler,
                HandlerType.NORMAL);
        BasicRoute startupRoute = new BasicRoute();
        startupRoute.setName("/q/health/started");
        startupRoute.setPath("/health/started");
        SmallRyeStartupHandler startupHandler = new SmallRyeStartupHandler();
        recorder.addRoute((RuntimeValue) context.getValue("proxykey133"), startupRoute, startupHandler,
                HandlerType.NORMAL);
        // The API routes set order 20500 and no name, and they go on the main router "proxykey83"
        // rather than the framework router, so they are not under "/q/".
        BasicRoute apiRoute = new BasicRoute();
        apiRoute.setOrder(20500);
        apiRoute.setPath("/api");
        recorder.addRoute((RuntimeValue) context.getValue("proxykey83"), apiRoute,
                (Handler) context.getValue("proxykey128"), HandlerType.NORMAL);
        BasicRoute apiWildcardRoute = new BasicRoute();
        apiWildcardRoute.setOrder(20500);
        apiWildcardRoute.setPath("/api/*");
        recorder.addRoute((RuntimeValue) context.getValue("proxykey83"), apiWildcardRoute,
                (Handler) context.getValue("proxykey128"), HandlerType.NORMAL);
    }

    /**
     * Returns a new zero-length array on every call.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
