/*
 * Builds the injection setup for RESTEasy: a list holding one ClientProxyUnwrapper and the bean
 * container read from the startup context go to ResteasyInjectorFactoryRecorder.setup. The
 * returned value is stored under proxykey67 for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.arc.runtime.ClientProxyUnwrapper;
import io.quarkus.resteasy.common.runtime.ResteasyInjectorFactoryRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ResteasyCommonProcessor$setupResteasyInjection_1799175235
        implements
        StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyCommonProcessor.setupResteasyInjection");
        // Five slots cover indices 0 to 4 written by deploy_0; a smaller array would throw
        // ArrayIndexOutOfBoundsException on the first write past its end.
        Object[] locals = new Object[5];
        deploy_0(context, locals);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        locals[3] = new ArrayList<>();
        locals[1] = new ClientProxyUnwrapper();
        locals[2] = locals[1];
        Object unwrappers = locals[3];
        Object unwrapper = locals[2];
        ((Collection<Object>) unwrappers).add(unwrapper);
        // The list is complete before setup is called and holds exactly the one unwrapper added
        // above.
        locals[4] = unwrappers;
        locals[0] = new ResteasyInjectorFactoryRecorder();
        // values are exchanged with other startup tasks through proxy keys
        Object beanContainer = context.getValue("proxykey62");
        Object unwrapperList = locals[4];
        context.putValue("proxykey67",
                ((ResteasyInjectorFactoryRecorder) locals[0]).setup((BeanContainer) beanContainer,
                        (List) unwrapperList));
    }
}
