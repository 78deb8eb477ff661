/*
 * Startup task that sets up Vert.x through VertxCoreRecorder and publishes three results in the
 * StartupContext: the value from configureVertx under proxykey16, and the main and boss suppliers
 * under proxykey23 and proxykey24. Other tasks in this package read proxykey16 as their Vert.x
 * supplier, so this task must run before them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;

public class VertxCoreProcessor$build_956362597 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, Object[] recorderContext) {recorderContext[1] = Config.VertxConfiguration;
        recorderContext[2] = new ArrayList<>();
        // Slots 2 and 3 hold the same list, so the close-task list handed to configureVertx is the
        // empty list created just above.
        recorderContext[3] = recorderContext[2];
        recorderContext[0] = new VertxCoreRecorder();
        Object recorder = recorderContext[0];
        Object config = recorderContext[1];
        LaunchMode runMode = LaunchMode.valueOf("NORMAL");
        Object shutdown = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object closeTasks = recorderContext[3];
        context.putValue("proxykey16",((VertxCoreRecorder)recorder).configureVertx(((VertxConfiguration)config),runMode,((ShutdownContext)shutdown),((List)closeTasks)));
        context.putValue("proxykey23",((VertxCoreRecorder)recorder).mainSupplier());
        context.putValue("proxykey24",((VertxCoreRecorder)recorder).bossSupplier());
    }

}
