/*
 * Creates the run-time executor: ExecutorRecorder.setupRunTime receives the shutdown context, the
 * static ThreadPoolConfig and the NORMAL launch mode. The result is stored under proxykey31, where
 * ResteasyStandaloneBuildStep.boot reads it as its Executor.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

public class ThreadPoolSetup$createExecutor_168269452
        implements
        StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        Object[] locals = new Object[2];
        deploy_0(context, locals);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        locals[1] = Config.ThreadPoolConfig;
        locals[0] = new ExecutorRecorder();
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object threadPoolConfig = locals[1];
        // valueOf resolves the constant by its exact name and throws IllegalArgumentException for
        // any name that matches no LaunchMode constant.
        LaunchMode mode = LaunchMode.valueOf("NORMAL");
        context.putValue("proxykey31",
                ((ExecutorRecorder) locals[0]).setupRunTime((ShutdownContext) shutdownContext,
                        (ThreadPoolConfig) threadPoolConfig, mode));
    }
}
