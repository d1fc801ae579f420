/*
 * Wraps the ValueRegistry held in the startup context in a RuntimeValue and stores
 * recorder.valueRegistry() under proxykey59. The runtime synthetic bean task reads that key as a
 * Supplier to register the ValueRegistry bean.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ValueRegistryRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ValueRegistryProcessor$valueRegistry295811999 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ValueRegistryProcessor.valueRegistry");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        Object valueRegistry = context.getValue("io.quarkus.value.registry.ValueRegistry");
        RuntimeValue valueRegistryValue = new RuntimeValue(valueRegistry);
        ValueRegistryRecorder recorder = new ValueRegistryRecorder(valueRegistryValue);
        context.putValue("proxykey59", recorder.valueRegistry());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
