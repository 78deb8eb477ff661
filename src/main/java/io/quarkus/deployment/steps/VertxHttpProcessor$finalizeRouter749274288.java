package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter749274288 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        deploy_0(context, new Object[12]);
    }

    public void deploy_0(StartupContext context, Object[] recorderContext) {recorderContext[0] = new VertxHttpRecorder();
        Object recorder = recorderContext[0];
        // Stored first because it is read back below, under the same key, as the
        // gracefulShutdownFilter argument.
        context.putValue("proxykey74",((VertxHttpRecorder)recorder).createGracefulShutdownHandler());
        // Slot 7 is the filter list; it stays empty until all three filters are configured.
        recorderContext[7] = new ArrayList<>();
        recorderContext[1] = new Filters.SimpleFilter();
        Object corsFilter = recorderContext[1];
        // Handler stored under proxykey22 by an earlier task; this filter gets priority 300, the
        // highest of the three.
        Object corsHandler = context.getValue("proxykey22");
        ((Filters.SimpleFilter)corsFilter).setHandler(((Handler)corsHandler));
        ((Filters.SimpleFilter)corsFilter).setPriority(300);
        recorderContext[2] = corsFilter;
        recorderContext[3] = new Filters.SimpleFilter();
        Object authenticationFilter = recorderContext[3];
        // Priority 200 places the authentication filter between the CORS filter (300) and the
        // permission check filter (100).
        Object authenticationHandler = context.getValue("proxykey40");
        ((Filters.SimpleFilter)authenticationFilter).setHandler(((Handler)authenticationHandler));
        ((Filters.SimpleFilter)authenticationFilter).setPriority(200);
        recorderContext[4] = authenticationFilter;
        recorderContext[5] = new Filters.SimpleFilter();
        Object permissionCheckFilter = recorderContext[5];
        Object permissionCheckHandler = context.getValue("proxykey41");
        ((Filters.SimpleFilter)permissionCheckFilter).setHandler(((Handler)permissionCheckHandler));
        ((Filters.SimpleFilter)permissionCheckFilter).setPriority(100);
        recorderContext[6] = permissionCheckFilter;
        // The list is filled in the order CORS, authentication, permission check, while the
        // priorities 300, 200 and 100 are set on the filters themselves.
        Object list = recorderContext[7];
        ((Collection)list).add(recorderContext[2]);
        ((Collection)list).add(recorderContext[4]);
        ((Collection)list).add(recorderContext[6]);
        recorderContext[8] = list;
        recorderContext[9] = Config.LiveReloadConfig;
        recorderContext[10] = Config.HttpConfiguration_2;
        recorderContext[11] = Config.ShutdownConfig;
        Object beanContainer = context.getValue("proxykey62");
        Object filterList = recorderContext[8];
        Object vertx = context.getValue("proxykey16");
        Object liveReloadConfig = recorderContext[9];
        Object mainRouter = context.getValue("proxykey72");
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        boolean requireBodyHandler = false;
        Object httpConfiguration = recorderContext[10];
        Object gracefulShutdownFilter = context.getValue("proxykey74");
        Object shutdownConfig = recorderContext[11];
        // The finalizeRouter call below passes null as its second and tenth arguments, the string
        // "/" and NORMAL launch mode; the executor comes from proxykey31.
        Object defaultExecutor = context.getValue("proxykey31");
        ((VertxHttpRecorder)recorder).finalizeRouter(((BeanContainer)beanContainer),null,((List)filterList),((Supplier)vertx),((LiveReloadConfig)liveReloadConfig),((RuntimeValue)mainRouter),"/",launchMode,requireBodyHandler,null,((HttpConfiguration)httpConfiguration),((GracefulShutdownFilter)gracefulShutdownFilter),((ShutdownConfig)shutdownConfig),((Executor)defaultExecutor));
    }

}
