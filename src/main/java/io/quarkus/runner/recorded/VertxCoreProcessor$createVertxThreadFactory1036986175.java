/*
 * Creates the thread factory for launch mode NORMAL from a VertxCoreRecorder built over the
 * quarkus.vertx, quarkus.thread-pool and quarkus.shutdown mappings, and stores it under
 * proxykey45. The thread pool setup task casts that value to ThreadFactory when it builds the
 * executor under proxykey69, so this task must deploy first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$createVertxThreadFactory1036986175 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxThreadFactory");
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
        // The recorder takes the three mappings in the order vertx, thread pool, shutdown, the
        // same order used by every configured VertxCoreRecorder in these tasks.
        VertxCoreRecorder recorder = new VertxCoreRecorder(vertxConfigValue, threadPoolConfigValue, shutdownConfigValue);
        // The launch mode is fixed to NORMAL rather than read from configuration.
        context.putValue("proxykey45",
                recorder.createThreadFactory(LaunchMode.NORMAL));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
