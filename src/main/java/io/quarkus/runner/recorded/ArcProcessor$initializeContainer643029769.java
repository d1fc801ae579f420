/*
 * Starts the container as a single startup task: deploy names the step on the context, then
 * deploy_0 reads the shutdown context and the context factory and hands both to
 * ArcRecorder.initContainer. Any throwable from that call leaves deploy_0 unchanged through
 * rethrow.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * Starts the CDI container with the context factory from "proxykey20". Every step that calls
 * Arc.container() must run after this one.
 */
public class ArcProcessor$initializeContainer643029769 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.initializeContainer");
        // The array is empty, and deploy_0 does not read it.
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        try {
            ArcRecorder recorder = new ArcRecorder();
            Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
            Object currentContextFactory = context.getValue("proxykey20");
            recorder.initContainer((ShutdownContext) shutdownContext, (RuntimeValue) currentContextFactory, false,
                    false);
        } catch (java.lang.Throwable t) {
            // rethrow never returns; writing throw here only tells the compiler that this path
            // ends.
            throw rethrow(t);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable without declaring it
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(
            java.lang.Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not,
        // propagates as it is.
        throw (T) thrown;
    }
}
