/*
 * A startup task that calls ArcRecorder.initStaticSupplierBeans with a map.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic_1182253410 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, new Object[2]);
    }

    /**
     * The map is created empty here, so initStaticSupplierBeans receives no entries from this
     * task.
     */
    public void deploy_0(StartupContext context, Object[] recorderContext) {recorderContext[1] = new HashMap<>();
        recorderContext[0] = new ArcRecorder();
        Object beanMap = recorderContext[1];
        ((ArcRecorder)recorderContext[0]).initStaticSupplierBeans(((Map)beanMap));
    }

}
