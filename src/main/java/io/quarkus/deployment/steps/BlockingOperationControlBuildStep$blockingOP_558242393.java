/*
 * A startup task that wraps the detector stored under proxykey11 in a one-element list and passes
 * that list to BlockingOperationRecorder.control.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.BlockingOperationRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BlockingOperationControlBuildStep$blockingOP_558242393 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("BlockingOperationControlBuildStep.blockingOP");
        deploy_0(context, new Object[2]);
    }

    /**
     * Slot 1 holds the detector list and slot 0 the recorder, hence the array of two.
     */
    public void deploy_0(StartupContext context, Object[] recorderContext) {recorderContext[1] = new ArrayList<>();
        Object detectors = recorderContext[1];
        // An earlier task must have stored proxykey11 for the list to hold a detector.
        Object detector = context.getValue("proxykey11");
        ((Collection)detectors).add(detector);
        recorderContext[0] = new BlockingOperationRecorder();
        ((BlockingOperationRecorder)recorderContext[0]).control(((List)detectors));
    }

}
