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

import java.util.function.Function;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Creates the router under "proxykey133" and registers the health routes on it. It then adds the
 * "/api" routes to the router the pre-initialize step stored under "proxykey83".
 */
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
        // Published first, because every health route below reads the router back from this key.
        context.putValue("proxykey133", recorder.initializeRouter((Supplier) context.getValue("proxykey79")));
        BasicRoute route = new BasicRoute();
        route.setName("/q/health");
        // Paths are relative to this router. Once it is mounted under "/q/", "/health" answers at
        // "/q/health", which matches the route name.
        route.setPath("/health");
        SmallRyeHealthHandler handler = new SmallRyeHealthHandler();
        Object value5 = context.getValue("proxykey133");
        // valueOf throws IllegalArgumentException if "NORMAL" is not a HandlerType constant.
        HandlerType type = HandlerType.valueOf("NORMAL");
        // BasicRoute goes through the Function parameter, so the cast fails at runtime unless
        // BasicRoute is a Function.
        recorder.addRoute((RuntimeValue) value5, (Function) route, (Handler) handler, type);
        BasicRoute route1 = new BasicRoute();
        route1.setName("/q/health/live");
        route1.setPath("/health/live");
        SmallRyeLivenessHandler handler1 = new SmallRyeLivenessHandler();
        Object value6 = context.getValue("proxykey133");
        HandlerType type1 = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) value6, (Function) route1, (Handler) handler1, type1);
        BasicRoute route2 = new BasicRoute();
        route2.setName("/q/health/ready");
        route2.setPath("/health/ready");
        SmallRyeReadinessHandler handler2 = new SmallRyeReadinessHandler();
        Object value7 = context.getValue("proxykey133");
        HandlerType type2 = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) value7, (Function) route2, (Handler) handler2, type2);
        BasicRoute route3 = new BasicRoute();
        route3.setName("/q/health/group");
        // Exact path only. Requests under it, such as "/health/group/db", are taken by the
        // wildcard route below.
        route3.setPath("/health/group");
        SmallRyeHealthGroupHandler handler3 = new SmallRyeHealthGroupHandler();
        Object value8 = context.getValue("proxykey133");
        HandlerType type3 = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) value8, (Function) route3, (Handler) handler3, type3);
        BasicRoute route4 = new BasicRoute();
        route4.setName("/q/health/group/");
        // The trailing "*" matches any sub-path, so each group name under "/health/group/" reaches
        // the individual group handler.
        route4.setPath("/health/group/*");
        SmallRyeIndividualHealthGroupHandler handler4 = new SmallRyeIndividualHealthGroupHandler();
        Object value9 = context.getValue("proxykey133");
        HandlerType type4 = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) value9, (Function) route4, (Handler) handler4, type4);
        BasicRoute route5 = new BasicRoute();
        route5.setName("/q/health/well");
        route5.setPath("/health/well");
        SmallRyeWellnessHandler handler5 = new SmallRyeWellnessHandler();
        Object value10 = context.getValue("proxykey133");
        HandlerType type5 = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) value10, (Function) route5, (Handler) handler5, type5);
        BasicRoute route6 = new BasicRoute();
        route6.setName("/q/health/started");
        route6.setPath("/health/started");
        SmallRyeStartupHandler handler6 = new SmallRyeStartupHandler();
        Object value11 = context.getValue("proxykey133");
        HandlerType type6 = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) value11, (Function) route6, (Handler) handler6, type6);
        BasicRoute route7 = new BasicRoute();
        // Both "/api" routes use order 20500 and the same handler from "proxykey128".
        route7.setOrder(20500);
        route7.setPath("/api");
        // Unlike the health routes, these go on the router under "proxykey83" rather than the one
        // mounted at "/q/", so no "/q/" prefix applies.
        Object value12 = context.getValue("proxykey83");
        Object value13 = context.getValue("proxykey128");
        HandlerType type7 = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) value12, (Function) route7, (Handler) value13, type7);
        BasicRoute route8 = new BasicRoute();
        route8.setOrder(20500);
        route8.setPath("/api/*");
        Object value14 = context.getValue("proxykey83");
        Object value15 = context.getValue("proxykey128");
        HandlerType type8 = HandlerType.valueOf("NORMAL");
        recorder.addRoute((RuntimeValue) value14, (Function) route8, (Handler) value15, type8);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
