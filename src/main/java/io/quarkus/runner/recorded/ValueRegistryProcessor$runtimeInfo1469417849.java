/*
 * Wraps the ValueRegistry found in the startup context in a RuntimeValue and loads the HttpServer
 * class through the thread's context class loader. It stores recorder.runtimeInfo for that class
 * under proxykey57, which the runtime synthetic bean task turns into the HttpServer bean function.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ValueRegistryRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class ValueRegistryProcessor$runtimeInfo1469417849 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ValueRegistryProcessor.runtimeInfo");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        try {
            Object valueRegistry = context.getValue("io.quarkus.value.registry.ValueRegistry");
            RuntimeValue valueRegistryValue = new RuntimeValue(valueRegistry);
            ValueRegistryRecorder recorder = new ValueRegistryRecorder(valueRegistryValue);
            // Passing true makes Class.forName initialize the class as it loads; a missing class
            // raises ClassNotFoundException, which the catch below rethrows unchanged.
            Class httpServerClass = Class.forName("io.quarkus.vertx.http.HttpServer", true,
                    Thread.currentThread().getContextClassLoader());
            context.putValue("proxykey57",
                    recorder.runtimeInfo(httpServerClass));
        } catch (java.lang.Throwable t) {
            throw rethrow(t);
        }
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }

    // Rethrows any throwable without declaring it
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(
            java.lang.Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the caught throwable propagates as it is,
        // checked or not. The RuntimeException return type lets deploy_0 write throw rethrow(t),
        // although the method never returns normally.
        throw (T) thrown;
    }
}
