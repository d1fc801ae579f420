/*
 * Stores the I/O thread detector from VertxCoreRecorder.detector under proxykey32. The recorder is
 * built from three RuntimeValue instances created with no value, so no configuration is read and
 * nothing is taken from the startup context.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$ioThreadDetector1463825589 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        RuntimeValue vertxConfigValue = new RuntimeValue();
        RuntimeValue threadPoolConfigValue = new RuntimeValue();
        RuntimeValue shutdownConfigValue = new RuntimeValue();
        VertxCoreRecorder recorder = new VertxCoreRecorder(vertxConfigValue, threadPoolConfigValue, shutdownConfigValue);
        context.putValue("proxykey32", recorder.detector());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
