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
        context.putValue("proxykey74",((VertxHttpRecorder)recorder).createGracefulShutdownHandler());
        recorderContext[7] = new ArrayList<>();
        recorderContext[1] = new Filters.SimpleFilter();
        Object tmp = recorderContext[1];
        Object handler = context.getValue("proxykey22");
        ((Filters.SimpleFilter)tmp).setHandler(((Handler)handler));
        Integer priority = 300;
        ((Filters.SimpleFilter)tmp).setPriority(((Integer)priority));
        recorderContext[2] = tmp;
        recorderContext[3] = new Filters.SimpleFilter();
        Object tmp1 = recorderContext[3];
        Object handler1 = context.getValue("proxykey40");
        ((Filters.SimpleFilter)tmp1).setHandler(((Handler)handler1));
        Integer priority1 = 200;
        ((Filters.SimpleFilter)tmp1).setPriority(((Integer)priority1));
        recorderContext[4] = tmp1;
        recorderContext[5] = new Filters.SimpleFilter();
        Object tmp2 = recorderContext[5];
        Object handler2 = context.getValue("proxykey41");
        ((Filters.SimpleFilter)tmp2).setHandler(((Handler)handler2));
        Integer priority2 = 100;
        ((Filters.SimpleFilter)tmp2).setPriority(((Integer)priority2));
        recorderContext[6] = tmp2;
        Object list = recorderContext[7];
        Object add = recorderContext[2];
        ((Collection)list).add(((Object)add));
        Object add1 = recorderContext[4];
        ((Collection)list).add(((Object)add1));
        Object add2 = recorderContext[6];
        ((Collection)list).add(((Object)add2));
        recorderContext[8] = list;
        recorderContext[9] = Config.LiveReloadConfig;
        recorderContext[10] = Config.HttpConfiguration_2;
        recorderContext[11] = Config.ShutdownConfig;
        Object beanContainer = context.getValue("proxykey62");
        Object filterList = recorderContext[8];
        Object vertxRuntime = context.getValue("proxykey16");
        Object liveReloadRuntime = recorderContext[9];
        Object hotReplacementContext = context.getValue("proxykey72");
        LaunchMode launchMode = LaunchMode.valueOf("NORMAL");
        boolean waitingForHotReplacementAfterFailure = false;
        Object runtimeConfig = recorderContext[10];
        Object gracefulShutdownFilter = context.getValue("proxykey74");
        Object shutdownConfig = recorderContext[11];
        Object defaultExecutor = context.getValue("proxykey31");
        ((VertxHttpRecorder)recorder).finalizeRouter(((BeanContainer)beanContainer),null,((List)filterList),((Supplier)vertxRuntime),((LiveReloadConfig)liveReloadRuntime),((RuntimeValue)hotReplacementContext),"/",launchMode,((Boolean)waitingForHotReplacementAfterFailure),null,((HttpConfiguration)runtimeConfig),((GracefulShutdownFilter)gracefulShutdownFilter),((ShutdownConfig)shutdownConfig),((Executor)defaultExecutor));
    }

}
