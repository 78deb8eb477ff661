package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        deploy_0(context, new Object[3]);
    }

    public void deploy_0(StartupContext context, Object[] recorderContext) {try {
        recorderContext[1] = Config.HttpBuildTimeConfig;
        recorderContext[2] = Config.HttpConfiguration_2;
        recorderContext[0] = new VertxHttpRecorder();
        Object vertx = context.getValue("proxykey16");
        Object shutdown = context.getValue("io.quarkus.runtime.ShutdownContext");
        Object buildTimeConfig = recorderContext[1];
        Object httpConfiguration = recorderContext[2];
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        boolean startVirtual = false;
        boolean startSocket = true;
        // Both suppliers must already be in the context, so the Vert.x build task (proxykey16) and
        // the event loop count task (proxykey14) must run before this one.
        Object ioThreads = context.getValue("proxykey14");
        ((VertxHttpRecorder)recorderContext[0]).startServer(((Supplier)vertx),((ShutdownContext)shutdown),((HttpBuildTimeConfig)buildTimeConfig),((HttpConfiguration)httpConfiguration),launchMode,startVirtual,startSocket,((Supplier)ioThreads),"");
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so no ClassCastException occurs and the original
        // throwable propagates as is; the RuntimeException return type only lets callers write
        // throw.
        throw (T) thrown;
    }

}
