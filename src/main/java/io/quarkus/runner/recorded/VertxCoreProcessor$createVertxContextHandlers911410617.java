/*
 * Builds the execution context handler from a VertxCoreRecorder created over the quarkus.vertx,
 * quarkus.thread-pool and quarkus.shutdown mappings. It puts the single handler found under
 * proxykey43 into a list and stores recorder.executionContextHandler for that list under
 * proxykey65. The thread pool setup task reads proxykey65 as a ContextHandler, so this task must
 * deploy before it.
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

import java.util.ArrayList;

import org.eclipse.microprofile.config.ConfigProvider;

public class VertxCoreProcessor$createVertxContextHandlers911410617 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // Each mapping comes from a fresh ConfigProvider.getConfig call cast to SmallRyeConfig; a
        // Config of another implementation fails the cast.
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
        // Sized for exactly one handler; the value under proxykey43 is added with no cast or null
        // check, so whatever is stored there goes into the list as it is.
        ArrayList handlers = new ArrayList(1);
        Object handler = context.getValue("proxykey43");
        handlers.add(handler);
        context.putValue("proxykey65",
                recorder.executionContextHandler(handlers));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
