package io.quarkus.runner.recorded;

import io.quarkus.jackson.runtime.JacksonRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Optional;

/**
 * Publishes the JacksonSupport supplier as "proxykey75". SyntheticBeansProcessor.initStatic reads
 * it, so this step must run before it.
 */
public class JacksonProcessor$jacksonSupport1304410591 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("JacksonProcessor.jacksonSupport");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        JacksonRecorder recorder = new JacksonRecorder();
        // No property naming strategy is configured.
        Optional namingStrategy = Optional.empty();
        context.putValue("proxykey75", recorder.supplier(namingStrategy));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
