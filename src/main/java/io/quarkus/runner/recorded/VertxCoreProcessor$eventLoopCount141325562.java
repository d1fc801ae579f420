/*
 * Computes the number of event loop threads through VertxCoreRecorder.calculateEventLoopThreads
 * and stores the result under proxykey49. The recorder is built from the quarkus.vertx,
 * quarkus.thread-pool and quarkus.shutdown mappings, as in the other Vert.x core tasks. This task
 * reads no values from the startup context, so it has no ordering dependency on the other tasks'
 * keys.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$eventLoopCount141325562 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // Three separate getConfig calls load the three mappings, each cast to SmallRyeConfig,
        // which throws ClassCastException if the active Config is another implementation.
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
        context.putValue("proxykey49",
                recorder.calculateEventLoopThreads());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
