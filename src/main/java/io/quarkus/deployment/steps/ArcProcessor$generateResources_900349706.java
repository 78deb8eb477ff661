/*
 * A startup task that creates the Arc container and initialises the bean container. The container
 * is built with the shutdown context read from the startup context. It registers one listener that
 * initialises command-line arguments from the raw arguments in the startup context. The result of
 * initBeanContainer is published under proxykey62 for later tasks such as
 * LifecycleEventsBuildStep$startupEvent_1209713146.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.function.Supplier;

public class ArcProcessor$generateResources_900349706 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.generateResources");
        // Four slots hold, in order, the recorder, the container, the listener list and the
        // removed-type list.
        deploy_0(context, new Object[4]);
    }

    public void deploy_0(StartupContext context, Object[] recorderContext) {try {
        recorderContext[0] = new ArcRecorder();
        Object recorder = recorderContext[0];
        Object shutdown = context.getValue("io.quarkus.runtime.ShutdownContext");
        // The container is built before initBeanContainer, which takes it from slot 1.
        recorderContext[1] = ((ArcRecorder)recorder).getContainer(((ShutdownContext)shutdown));
        Object args = context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
        recorderContext[2] = new ArrayList<>();
        Object listeners = recorderContext[2];
        ((Collection)listeners).add(((ArcRecorder)recorder).initCommandLineArgs(((Supplier)args)));
        recorderContext[3] = new ArrayList<>();
        Object removedBeanTypes = recorderContext[3];
        // removedBeanTypes is passed as a new empty list.
        context.putValue("proxykey62",((ArcRecorder)recorder).initBeanContainer(((ArcContainer)recorderContext[1]),((List)listeners),((Collection)removedBeanTypes)));
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves deploy_0 unchanged through rethrow.
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
