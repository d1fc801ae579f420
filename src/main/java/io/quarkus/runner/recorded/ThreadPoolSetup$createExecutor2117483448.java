/*
 * Creates the main executor by reading the quarkus.thread-pool mapping and combining it with the
 * shutdown context, the thread factory under proxykey45 and the context handler under proxykey65.
 * It stores the result of setupRunTime under proxykey69. The Vert.x thread factory and context
 * handler tasks supply those two inputs, so this task runs after them. The Vert.x build task and
 * the runtime synthetic bean task read proxykey69 afterwards.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.concurrent.ThreadFactory;

import org.eclipse.microprofile.config.ConfigProvider;
import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor2117483448 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        SmallRyeConfig config = ((SmallRyeConfig) ConfigProvider.getConfig());
        Object threadPoolConfig = config.getConfigMapping(ThreadPoolConfig.class, "quarkus.thread-pool");
        RuntimeValue threadPoolConfigValue = new RuntimeValue(threadPoolConfig);
        ExecutorRecorder recorder = new ExecutorRecorder(threadPoolConfigValue);
        Object threadFactory = context.getValue("proxykey45");
        Object contextHandler = context.getValue("proxykey65");
        // Launch mode is fixed to NORMAL. The Vert.x build task casts the stored value to both
        // ScheduledExecutorService and ExecutorService, so the returned object must implement the
        // former.
        context.putValue("proxykey69",
                recorder.setupRunTime((ShutdownContext) shutdownContext, LaunchMode.NORMAL, (ThreadFactory) threadFactory,
                        (ContextHandler) contextHandler));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
