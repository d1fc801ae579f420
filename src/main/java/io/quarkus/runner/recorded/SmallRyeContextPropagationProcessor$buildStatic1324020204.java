package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationRecorder;

import java.util.ArrayList;

/**
 * Builds the context manager that SmallRyeContextPropagationProcessor.build finishes at runtime,
 * so this step must run before it.
 */
public class SmallRyeContextPropagationProcessor$buildStatic1324020204 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeContextPropagationProcessor.buildStatic");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        SmallRyeContextPropagationRecorder recorder = new SmallRyeContextPropagationRecorder();
        // No thread context provider or context manager extension is registered.
        ArrayList providers = new ArrayList();
        ArrayList extensions = new ArrayList();
        recorder.configureStaticInit(providers, extensions);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
