/*
 * Registers shutdown listeners: a one-element list holding the value stored under proxykey74 is
 * passed, with the static ShutdownConfig, to ShutdownRecorder.setListeners.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ShutdownListenerBuildStep$setupShutdown24485890
        implements
        StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        Object[] locals = new Object[4];
        deploy_0(context, locals);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        locals[1] = new ArrayList<>();
        Object listeners = locals[1];
        // The listener comes from another startup task through the context, so that task has to
        // store proxykey74 before this one runs.
        Object listener = context.getValue("proxykey74");
        ((Collection<Object>) listeners).add(listener);
        locals[2] = listeners;
        locals[3] = Config.ShutdownConfig;
        locals[0] = new ShutdownRecorder();
        Object listenerList = locals[2];
        Object shutdownConfig = locals[3];
        ((ShutdownRecorder) locals[0]).setListeners((List) listenerList, (ShutdownConfig) shutdownConfig);
    }
}
