package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

public class VertxHttpProcessor$bodyHandler1204734842 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.bodyHandler");
        deploy_0(context, new Object[2]);
    }

    public void deploy_0(StartupContext context, Object[] recorderContext) {recorderContext[1] = Config.HttpConfiguration_2;
        recorderContext[0] = new VertxHttpRecorder();
        Object recorder = recorderContext[0];
        Object httpConfiguration = recorderContext[1];
        // Publishes the body handler, built from the runtime HTTP configuration, under proxykey36.
        // This step reads no context values, so it does not depend on earlier steps.
        context.putValue("proxykey36",((VertxHttpRecorder)recorder).createBodyHandler(((HttpConfiguration)httpConfiguration)));
    }

}
