/*
 * A startup task that passes the ExecutorService stored under proxykey31 to
 * ArcRecorder.initExecutor.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.concurrent.ExecutorService;

public class ArcProcessor$setupExecutor1596466120 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.setupExecutor");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] recorderContext) {recorderContext[0] = new ArcRecorder();
        // An earlier task must have stored proxykey31, and the value is cast to ExecutorService.
        Object executor = context.getValue("proxykey31");
        ((ArcRecorder)recorderContext[0]).initExecutor(((ExecutorService)executor));
    }

}
