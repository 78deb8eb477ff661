package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

public class VertxCoreProcessor$eventLoopCount1012482323 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.eventLoopCount");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] recorderContext) {recorderContext[1] = Config.VertxConfiguration;
        recorderContext[0] = new VertxCoreRecorder();
        Object recorder = recorderContext[0];
        Object config = recorderContext[1];
        // Publishes the event loop thread count under proxykey14. openSocket reads it as its
        // ioThreads supplier, so this step must run before it.
        context.putValue("proxykey14",((VertxCoreRecorder)recorder).calculateEventLoopThreads(((VertxConfiguration)config)));
    }

}
