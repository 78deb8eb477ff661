/*
 * Boots the standalone RESTEasy handler at run time. A Vert.x supplier, the bean container and an
 * executor are read from the startup context and, with the static HTTP configuration, passed to
 * vertxRequestHandler; its result is published under proxykey70. start is then called with the
 * shutdown context. The executor key proxykey31 is the one ThreadPoolSetup.createExecutor writes,
 * so that task has to run first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class ResteasyStandaloneBuildStep$boot_614950547
        implements
        StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.boot");
        Object[] locals = new Object[2];
        deploy_0(context, locals);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        locals[1] = Config.HttpConfiguration_2;
        locals[0] = new ResteasyStandaloneRecorder();
        Object vertxSupplier = context.getValue("proxykey16");
        Object beanContainer = context.getValue("proxykey62");
        Object executor = context.getValue("proxykey31");
        Object httpConfiguration = locals[1];
        Object recorder = locals[0];
        // The handler is built and stored before start runs, so start always comes second.
        context.putValue("proxykey70",
                ((ResteasyStandaloneRecorder) recorder).vertxRequestHandler((Supplier) vertxSupplier,
                        (BeanContainer) beanContainer, (Executor) executor, (HttpConfiguration) httpConfiguration));
        // The shutdown context is looked up by its class name rather than by a proxy key.
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        Boolean isVirtual = false;
        ((ResteasyStandaloneRecorder) recorder).start((ShutdownContext) shutdownContext, isVirtual);
    }
}
