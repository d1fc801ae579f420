/*
 * Boots the application in two phases that share one StartupContext held in a static field. The
 * static initializer fixes logging, the launch mode and the config mappings, then starts the CDI
 * container and the other steps that need no runtime input. doStart adds the arguments and the
 * value registry, then runs the rest in a fixed order, because each step reads values that earlier
 * steps stored under string keys. The HTTP socket opens only after routing, security and shutdown
 * handling are in place.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.logging.InitialConfigurator;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.runner.recorded.ArcProcessor$initializeContainer643029769;
import io.quarkus.runner.recorded.BlockingOperationControlBuildStep$blockingOP558072755;
import io.quarkus.runner.recorded.CertificatesProcessor$initializeCertificate829381569;
import io.quarkus.runner.recorded.HttpSecurityProcessor$initBasicAuth285971087;
import io.quarkus.runner.recorded.JacksonProcessor$jacksonSupport1304410591;
import io.quarkus.runner.recorded.RestLayerStub;
import io.quarkus.runner.recorded.ShutdownListenerBuildStep$setupShutdown1533204416;
import io.quarkus.runner.recorded.SmallRyeContextPropagationProcessor$build1909893707;
import io.quarkus.runner.recorded.SmallRyeContextPropagationProcessor$buildStatic1324020204;
import io.quarkus.runner.recorded.StaticResourcesProcessor$runtimeInit1742689569;
import io.quarkus.runner.recorded.SyntheticBeansProcessor$initRuntime975230615;
import io.quarkus.runner.recorded.SyntheticBeansProcessor$initStatic1190120725;
import io.quarkus.runner.recorded.ThreadPoolSetup$createExecutor2117483448;
import io.quarkus.runner.recorded.ValueRegistryProcessor$runtimeInfo1469417849;
import io.quarkus.runner.recorded.ValueRegistryProcessor$valueRegistry295811999;
import io.quarkus.runner.recorded.VertxCoreProcessor$build216427889;
import io.quarkus.runner.recorded.VertxCoreProcessor$createVertxContextHandlers911410617;
import io.quarkus.runner.recorded.VertxCoreProcessor$createVertxThreadFactory1036986175;
import io.quarkus.runner.recorded.VertxCoreProcessor$dontPropagateCdiContext731300267;
import io.quarkus.runner.recorded.VertxCoreProcessor$eventLoopCount141325562;
import io.quarkus.runner.recorded.VertxCoreProcessor$ioThreadDetector1463825589;
import io.quarkus.runner.recorded.VertxHttpProcessor$bodyHandler1176441513;
import io.quarkus.runner.recorded.VertxHttpProcessor$cors1160642915;
import io.quarkus.runner.recorded.VertxHttpProcessor$finalizeRouter1664818879;
import io.quarkus.runner.recorded.VertxHttpProcessor$initializeRouter1170558285;
import io.quarkus.runner.recorded.VertxHttpProcessor$openSocket1873327713;
import io.quarkus.runner.recorded.VertxHttpProcessor$preinitializeRouter1141331088;
import io.quarkus.runner.recorded.VertxProcessor$currentContextFactory166049300;
import io.quarkus.runner.recorded.VirtualThreadsProcessor$setup1414761027;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.ValueRegistryImpl;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.tls.runtime.config.TlsConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.HttpServerRuntimeInfoProvider;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.management.ManagementConfig;
import io.quarkus.vertx.http.runtime.management.ManagementInterfaceBuildTimeConfig;
import io.quarkus.virtual.threads.VirtualThreadsConfig;

import java.util.logging.Handler;
import java.util.logging.LogManager;

/**
 * The application that Quarkus.run loads by name. Its static init sets up logging, the config and
 * the static-init steps; doStart runs the runtime steps and doStop closes what they opened.
 */
public class ApplicationImpl extends Application {

    /**
     * Set once by the static initializer and read by doStart and doStop, so both work on the
     * context that the static steps filled; being static, it is shared by all instances.
     */
    static StartupContext STARTUP_CONTEXT;

    static {
        // Starts the timing that Timing.printStartupTime reports at the end of doStart.
        Timing.staticInitStarted(false);
        // The log manager gives the root logger the delayed handler, which logs once it has a
        // handler of its own.
        LogManager.getLogManager();
        InitialConfigurator.DELAYED_HANDLER.setHandlers(new Handler[] { InitialConfigurator.createDefaultHandler() });
        // Fixed to NORMAL; VirtualThreadsProcessor.setup passes the same LaunchMode.NORMAL.
        LaunchMode.set(LaunchMode.NORMAL);
        // Registers each config interface under its property prefix before any step runs, because
        // the steps fetch them with getConfigMapping; the HTTP and the management prefixes each
        // carry both a build-time and a runtime mapping.
        QuarkusConfigFactory.setConfig(ConfigUtils.emptyConfigBuilder()
                .withMapping(VertxHttpBuildTimeConfig.class, "quarkus.http")
                .withMapping(VertxHttpConfig.class, "quarkus.http")
                .withMapping(ManagementInterfaceBuildTimeConfig.class, "quarkus.management")
                .withMapping(ManagementConfig.class, "quarkus.management")
                .withMapping(ShutdownConfig.class, "quarkus.shutdown")
                .withMapping(ThreadPoolConfig.class, "quarkus.thread-pool")
                .withMapping(VertxConfiguration.class, "quarkus.vertx")
                .withMapping(LiveReloadConfig.class, "quarkus.live-reload")
                .withMapping(LogBuildTimeConfig.class, "quarkus.log")
                .withMapping(VirtualThreadsConfig.class, "quarkus.virtual-threads")
                .withMapping(TlsConfig.class, "quarkus.tls")
                .build());
        StartupContext context = new StartupContext();
        STARTUP_CONTEXT = context;
        // Puts "proxykey20", which the container start on the next line reads, so these two lines
        // must stay in this order.
        new VertxProcessor$currentContextFactory166049300().deploy(context);
        // Starts the container before doStart, so VertxCoreProcessor.dontPropagateCdiContext can
        // read its context factory at runtime.
        new ArcProcessor$initializeContainer643029769().deploy(context);
        // Puts "proxykey32" for BlockingOperationControlBuildStep on the next line.
        new VertxCoreProcessor$ioThreadDetector1463825589().deploy(context);
        new BlockingOperationControlBuildStep$blockingOP558072755().deploy(context);
        new VirtualThreadsProcessor$setup1414761027().deploy(context);
        // Prepares the context manager that SmallRyeContextPropagationProcessor.build completes in
        // doStart.
        new SmallRyeContextPropagationProcessor$buildStatic1324020204().deploy(context);
        // Puts "proxykey75" before SyntheticBeansProcessor.initStatic reads it.
        new JacksonProcessor$jacksonSupport1304410591().deploy(context);
        new SyntheticBeansProcessor$initStatic1190120725().deploy(context);
    }

    public ApplicationImpl() {
        super(false);
    }

    @Override
    protected void doStart(String[] args) {
        StartupContext context = STARTUP_CONTEXT;
        // The arguments arrive only here, so they reach the context before any runtime step runs.
        context.setCommandLineArguments(args);
        // Stored under the ValueRegistry class name as key, ahead of the ValueRegistryProcessor
        // steps.
        context.putValue("io.quarkus.value.registry.ValueRegistry", getValueRegistry());
        // Lets ValueRegistryProcessor.runtimeInfo's supplier find the HTTP server's info.
        new HttpServerRuntimeInfoProvider().register(getValueRegistry(),
                ValueRegistryImpl.ConfigRuntimeSource.runtimeSource());
        // Each step reads only keys that the steps above it put.
        new VertxCoreProcessor$dontPropagateCdiContext731300267().deploy(context);
        new VertxCoreProcessor$createVertxThreadFactory1036986175().deploy(context);
        new VertxCoreProcessor$createVertxContextHandlers911410617().deploy(context);
        // Puts "proxykey69", the executor that SmallRyeContextPropagationProcessor.build on the
        // next line reads.
        new ThreadPoolSetup$createExecutor2117483448().deploy(context);
        new SmallRyeContextPropagationProcessor$build1909893707().deploy(context);
        // Puts "proxykey79", the Vert.x supplier that the certificate step on the next line
        // validates against.
        new VertxCoreProcessor$build216427889().deploy(context);
        // Puts "proxykey92" for SyntheticBeansProcessor.initRuntime.
        new CertificatesProcessor$initializeCertificate829381569().deploy(context);
        new VertxCoreProcessor$eventLoopCount141325562().deploy(context);
        new ValueRegistryProcessor$valueRegistry295811999().deploy(context);
        new ValueRegistryProcessor$runtimeInfo1469417849().deploy(context);
        new VertxHttpProcessor$preinitializeRouter1141331088().deploy(context);
        // Puts "proxykey52"; together with "proxykey47", "proxykey77" and "proxykey92", it must
        // exist before initRuntime on the next line.
        new HttpSecurityProcessor$initBasicAuth285971087().deploy(context);
        new SyntheticBeansProcessor$initRuntime975230615().deploy(context);
        new VertxHttpProcessor$bodyHandler1176441513().deploy(context);
        new VertxHttpProcessor$cors1160642915().deploy(context);
        new StaticResourcesProcessor$runtimeInit1742689569().deploy(context);
        new RestLayerStub().deploy(context);
        new VertxHttpProcessor$initializeRouter1170558285().deploy(context);
        // Puts "proxykey135", the listener that setupShutdown on the next line registers.
        new VertxHttpProcessor$finalizeRouter1664818879().deploy(context);
        new ShutdownListenerBuildStep$setupShutdown1533204416().deploy(context);
        // Runs last, once the router is finalized and the shutdown listener is registered.
        new VertxHttpProcessor$openSocket1873327713().deploy(context);
        // getName() supplies "app" as the application name in this report.
        Timing.printStartupTime(getName(), null, "3.33.2", "cdi, smallrye-health, vertx, vertx-http",
                ConfigUtils.getProfiles(), false, false);
    }

    @Override
    protected void doStop() {
        // Runs the shutdown tasks that the steps registered, which stop Vert.x and the executors.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "app";
    }
}
