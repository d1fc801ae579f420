/*
 * Completes HTTP routing at startup. It builds a graceful-shutdown handler, mounts the framework
 * router under "/q/" on the main router, and builds three request filters. It passes these, with
 * handlers and routers published by other tasks, into VertxHttpRecorder.finalizeRouter. It reads
 * the main and Mutiny routers stored by preinitializeRouter, the framework router from
 * initializeRouter, the body handler from bodyHandler and the CORS handler from cors, so those
 * tasks must run before this one.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.SecurityHandlerPriorities;
import io.smallrye.config.SmallRyeConfig;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxHttpProcessor$finalizeRouter1664818879 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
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
        // Stored before anything else because the same key is read back below as
        // gracefulShutdownFilter; the later cast requires createGracefulShutdownHandler to return
        // a GracefulShutdownFilter.
        context.putValue("proxykey135", recorder.createGracefulShutdownHandler());
        Object httpRouter = context.getValue("proxykey83");
        Object frameworkRouter = context.getValue("proxykey133");
        // The health routes that initializeRouter put on the framework router are named with a
        // "/q" prefix their paths lack, such as "/q/health/live" for path "/health/live", which
        // fits this "/q/" mount point.
        recorder.mountFrameworkRouter((RuntimeValue) httpRouter, (RuntimeValue) frameworkRouter, "/q/");
        // Capacity 3 matches the three filters added below.
        ArrayList filters = new ArrayList<>(3);
        Filters.SimpleFilter filter = new Filters.SimpleFilter();
        filter.setFailureHandler(false);
        filter.setHandler((Handler) context.getValue("proxykey39"));
        // The first filter uses the literal priority 199 for the handler under "proxykey39", while
        // the next two take their priorities from SecurityHandlerPriorities constants.
        filter.setPriority(199);
        filters.add(filter);
        Filters.SimpleFilter corsFilter = new Filters.SimpleFilter();
        corsFilter.setFailureHandler(false);
        // This is the CORS handler that the cors task stored.
        corsFilter.setHandler((Handler) context.getValue("proxykey126"));
        corsFilter.setPriority(SecurityHandlerPriorities.CORS);
        filters.add(corsFilter);
        Filters.SimpleFilter failureFilter = new Filters.SimpleFilter();
        // This is the only failure filter.
        failureFilter.setFailureHandler(true);
        failureFilter.setHandler((Handler) context.getValue("proxykey131"));
        failureFilter.setPriority(SecurityHandlerPriorities.AUTH_FAILURE_HANDLER);
        filters.add(failureFilter);
        // Passed empty, so finalizeRouter receives no management filters.
        ArrayList managementFilters = new ArrayList<>();
        Object liveReloadConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(LiveReloadConfig.class, "quarkus.live-reload");
        // This one empty Optional is passed in two argument positions of finalizeRouter.
        Optional optional = Optional.empty();
        // A zero-length array, so no body-handler conditions are passed.
        BooleanSupplier[] requireBodyHandlerConditions = new BooleanSupplier[0];
        Object logBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(LogBuildTimeConfig.class, "quarkus.log");
        ArrayList errorPageActions = new ArrayList<>();
        // The remaining inputs are read by key; "proxykey62" is the bodyHandler task's output and
        // "proxykey79" the Vert.x supplier the router tasks also use.
        Object defaultRouteHandler = context.getValue("proxykey130");
        Object vertx = context.getValue("proxykey79");
        Object mutinyRouter = context.getValue("proxykey84");
        Object bodyHandler = context.getValue("proxykey62");
        Object gracefulShutdownFilter = context.getValue("proxykey135");
        Object executor = context.getValue("proxykey69");
        // Besides the values read above, the call takes "/" and "/q/" as the two root paths,
        // LaunchMode.NORMAL and null in three positions; every value is passed as a raw type after
        // a cast, so argument order must match the recorder's signature exactly.
        recorder.finalizeRouter((Consumer) defaultRouteHandler, filters, managementFilters,
                (Supplier) vertx, (LiveReloadConfig) liveReloadConfig, optional, (RuntimeValue) httpRouter,
                (RuntimeValue) mutinyRouter, (RuntimeValue) frameworkRouter, null, "/", "/q/", LaunchMode.NORMAL,
                requireBodyHandlerConditions, (Handler) bodyHandler, (GracefulShutdownFilter) gracefulShutdownFilter,
                (Executor) executor, (LogBuildTimeConfig) logBuildTimeConfig, null, null, errorPageActions,
                optional);
    }

    /**
     * Returns a new zero-length array on every call.
     */
    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
