/*
 * Wraps the shutdown config for a ShutdownRecorder and gives it a one-element listener list taken
 * from the startup context. Because it reads a value put by a runtime step, it runs in doStart,
 * after the router is finalized and before the socket opens.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;
import io.smallrye.config.SmallRyeConfig;

import java.util.ArrayList;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Registers the graceful shutdown filter from "proxykey135" as a shutdown listener.
 * VertxHttpProcessor.finalizeRouter puts that key, so it must run before this step.
 */
public class ShutdownListenerBuildStep$setupShutdown1533204416 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        SmallRyeConfig config = ((SmallRyeConfig) ConfigProvider.getConfig());
        // Resolved from the "quarkus.shutdown" mapping that ApplicationImpl's config builder
        // registers.
        Object shutdownConfig = config.getConfigMapping(ShutdownConfig.class, "quarkus.shutdown");
        RuntimeValue shutdownConfigValue = new RuntimeValue(shutdownConfig);
        ShutdownRecorder recorder = new ShutdownRecorder(shutdownConfigValue);
        // Capacity 1 matches the single listener added on the next line.
        ArrayList listeners = new ArrayList(1);
        listeners.add(context.getValue("proxykey135"));
        // No shutdown delay is applied.
        recorder.setListeners(listeners, false);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
