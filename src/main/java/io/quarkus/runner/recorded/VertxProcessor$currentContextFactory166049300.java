package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.runtime.VertxEventBusConsumerRecorder;

/**
 * Publishes the Vert.x current context factory as "proxykey20". ArcProcessor.initializeContainer
 * reads it, so this step must run before it.
 */
public class VertxProcessor$currentContextFactory166049300 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxProcessor.currentContextFactory");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        VertxEventBusConsumerRecorder recorder = new VertxEventBusConsumerRecorder();
        context.putValue("proxykey20", recorder.currentContextFactory());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
