/*
 * A startup task that builds a CORS handler from the HTTP runtime configuration and stores it
 * under proxykey22 for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;

public class VertxHttpProcessor$cors_1439271315 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.cors");
        deploy_0(context, new Object[2]);
    }

    /**
     * The configuration comes from the static Config.HttpConfiguration_2 field and is cast to
     * HttpConfiguration.
     */
    public void deploy_0(StartupContext context, Object[] recorderContext) {recorderContext[1] = Config.HttpConfiguration_2;
        recorderContext[0] = new CORSRecorder();
        Object httpConfiguration = recorderContext[1];
        context.putValue("proxykey22",((CORSRecorder)recorderContext[0]).corsHandler(((HttpConfiguration)httpConfiguration)));
    }

}
