package io.quarkus.runner.recorded;

import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.concurrent.ExecutorService;

/**
 * Gives the context manager the executor from "proxykey69" and publishes the managed executor
 * supplier as "proxykey77". ThreadPoolSetup must run before this step, and
 * SyntheticBeansProcessor.initRuntime after it.
 */
public class SmallRyeContextPropagationProcessor$build1909893707 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.build");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        SmallRyeContextPropagationRecorder recorder = new SmallRyeContextPropagationRecorder();
        Object executor = context.getValue("proxykey69");
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        recorder.configureRuntime((ExecutorService) executor, (ShutdownContext) shutdownContext);
        context.putValue("proxykey77", recorder.initializeManagedExecutor((ExecutorService) executor));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
