package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$ioThreadDetector_1463825589 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.ioThreadDetector");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] recorderContext) {recorderContext[0] = new VertxCoreRecorder();
        Object recorder = recorderContext[0];
        // Stores the detector under proxykey11 so other steps can read it by that key. This step
        // reads no configuration.
        context.putValue("proxykey11",((VertxCoreRecorder)recorder).detector());
    }

}
