/*
 * A startup task that hands the shutdown context and the bean container to
 * ArcRecorder.handleLifecycleEvents.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

public class LifecycleEventsBuildStep$startupEvent_1209713146 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LifecycleEventsBuildStep.startupEvent");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] recorderContext) {recorderContext[0] = new ArcRecorder();
        Object shutdown = context.getValue("io.quarkus.runtime.ShutdownContext");
        // proxykey62 is stored by ArcProcessor$generateResources_900349706, so that task must run
        // first or the container lookup finds nothing.
        Object beanContainer = context.getValue("proxykey62");
        ((ArcRecorder)recorderContext[0]).handleLifecycleEvents(((ShutdownContext)shutdown),((BeanContainer)beanContainer));
    }

}
