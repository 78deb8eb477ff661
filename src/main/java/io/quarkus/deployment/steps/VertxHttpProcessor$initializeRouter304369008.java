package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter304369008 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, new Object[5]);
    }

    public void deploy_0(StartupContext context, Object[] recorderContext) {recorderContext[0] = new VertxHttpRecorder();
        Object vertxSupplier = context.getValue("proxykey16");
        Object recorder = recorderContext[0];
        context.putValue("proxykey72",((VertxHttpRecorder)recorder).initializeRouter(((Supplier)vertxSupplier)));
        recorderContext[1] = new BasicRoute();
        Object rootRoute = recorderContext[1];
        ((BasicRoute)rootRoute).setPath("/");
        Integer order = 10001;
        ((BasicRoute)rootRoute).setOrder(order);
        recorderContext[2] = rootRoute;
        // Read back from the context, so both addRoute calls use exactly the object stored under
        // proxykey72.
        Object mainRouter = context.getValue("proxykey72");
        Object rootRouteSupplier = recorderContext[2];
        Object routeHandler = context.getValue("proxykey70");
        HandlerType normal = HandlerType.valueOf("NORMAL");
        ((VertxHttpRecorder)recorder).addRoute(((RuntimeValue)mainRouter),((Function)rootRouteSupplier),((Handler)routeHandler),normal);
        // A second route object with the wildcard path; it reuses the order value 10001 and the
        // same handler as the "/" route.
        recorderContext[3] = new BasicRoute();
        Object wildcardRoute = recorderContext[3];
        ((BasicRoute)wildcardRoute).setPath("/*");
        ((BasicRoute)wildcardRoute).setOrder(order);
        recorderContext[4] = wildcardRoute;
        Object wildcardRouteSupplier = recorderContext[4];
        ((VertxHttpRecorder)recorder).addRoute(((RuntimeValue)mainRouter),((Function)wildcardRouteSupplier),((Handler)routeHandler),normal);
    }

}
