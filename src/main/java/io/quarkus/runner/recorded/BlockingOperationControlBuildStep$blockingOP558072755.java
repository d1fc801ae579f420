package io.quarkus.runner.recorded;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;

/**
 * Hands the IO-thread detector from "proxykey32" to BlockingOperationControl.
 * VertxCoreProcessor.ioThreadDetector puts that key, so it must run before this step.
 */
public class BlockingOperationControlBuildStep$blockingOP558072755 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        BlockingOperationRecorder recorder = new BlockingOperationRecorder();
        ArrayList detectors = new ArrayList(1);
        detectors.add(context.getValue("proxykey32"));
        recorder.control(detectors);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
