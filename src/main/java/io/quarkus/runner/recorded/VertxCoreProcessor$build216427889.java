/*
 * Configures Vert.x by building a VertxCoreRecorder from the quarkus.vertx, quarkus.thread-pool
 * and quarkus.shutdown mappings. It wraps the executor under proxykey69 for Mutiny, then stores
 * the result of configureVertx under proxykey79 and the main and boss suppliers under proxykey80
 * and proxykey81. The executor comes from the thread pool setup task. The runtime synthetic bean
 * task consumes all three stored keys, so this task sits between the other two.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$build216427889 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        SmallRyeConfig config = ((SmallRyeConfig) ConfigProvider.getConfig());
        Object vertxConfig = config.getConfigMapping(VertxConfiguration.class, "quarkus.vertx");
        config = ((SmallRyeConfig) ConfigProvider.getConfig());
        Object threadPoolConfig = config.getConfigMapping(ThreadPoolConfig.class, "quarkus.thread-pool");
        config = ((SmallRyeConfig) ConfigProvider.getConfig());
        Object shutdownConfig = config.getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        RuntimeValue vertxConfigValue = new RuntimeValue(vertxConfig);
        RuntimeValue threadPoolConfigValue = new RuntimeValue(threadPoolConfig);
        RuntimeValue shutdownConfigValue = new RuntimeValue(shutdownConfig);
        VertxCoreRecorder recorder = new VertxCoreRecorder(vertxConfigValue, threadPoolConfigValue, shutdownConfigValue);
        // proxykey69 is read twice, cast first to ScheduledExecutorService and then to
        // ExecutorService; both casts succeed only if the value implements
        // ScheduledExecutorService. The wrapping happens before configureVertx receives the same
        // executor.
        recorder.wrapMainExecutorForMutiny((ScheduledExecutorService) context.getValue("proxykey69"));
        // Customizers, service providers and verticle factories are all passed as empty lists.
        ArrayList customizers = new ArrayList();
        ArrayList vertxServiceProviders = new ArrayList();
        ArrayList verticleFactories = new ArrayList();
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object executor = context.getValue("proxykey69");
        context.putValue("proxykey79",
                recorder.configureVertx(LaunchMode.NORMAL, (ShutdownContext) shutdownContext, customizers,
                        vertxServiceProviders, verticleFactories, (ExecutorService) executor));
        // mainSupplier and bossSupplier are taken from the same recorder after configureVertx has
        // been called on it.
        context.putValue("proxykey80", recorder.mainSupplier());
        context.putValue("proxykey81", recorder.bossSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
