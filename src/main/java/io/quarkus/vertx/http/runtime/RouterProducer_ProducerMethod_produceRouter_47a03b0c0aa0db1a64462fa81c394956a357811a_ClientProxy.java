package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.core.Handler;
import io.vertx.core.http.HttpMethod;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.ext.web.Route;
import io.vertx.ext.web.Router;
import io.vertx.ext.web.RoutingContext;

import java.util.List;

import javax.enterprise.context.ContextNotActiveException;

public class RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_ClientProxy implements ClientProxy, Router {

    private final RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean bean;

    public RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_ClientProxy(RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean bean) {
        this.bean = bean;
    }

    private Router delegate() {
        Class scope = bean.getScope();
        InjectableContext context = Arc.container().getActiveContext(scope);
        if (context != null) {
            Object result = context.get(bean);
            if (result == null) {
                result = context.get(bean, new CreationalContextImpl<>(bean));
            }
            return (Router) result;
        }
        throw new ContextNotActiveException(scope.toString());
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public void accept(HttpServerRequest arg0) {
        delegate().accept(arg0);
    }

    @Override
    public Route route() {
        return delegate().route();
    }

    @Override
    public Route route(HttpMethod arg0, String arg1) {
        return delegate().route(arg0, arg1);
    }

    @Override
    public Route route(String arg0) {
        return delegate().route(arg0);
    }

    @Override
    public Route routeWithRegex(HttpMethod arg0, String arg1) {
        return delegate().routeWithRegex(arg0, arg1);
    }

    @Override
    public Route routeWithRegex(String arg0) {
        return delegate().routeWithRegex(arg0);
    }

    @Override
    public Route get() {
        return delegate().get();
    }

    @Override
    public Route get(String arg0) {
        return delegate().get(arg0);
    }

    @Override
    public Route getWithRegex(String arg0) {
        return delegate().getWithRegex(arg0);
    }

    @Override
    public Route head() {
        return delegate().head();
    }

    @Override
    public Route head(String arg0) {
        return delegate().head(arg0);
    }

    @Override
    public Route headWithRegex(String arg0) {
        return delegate().headWithRegex(arg0);
    }

    @Override
    public Route options() {
        return delegate().options();
    }

    @Override
    public Route options(String arg0) {
        return delegate().options(arg0);
    }

    @Override
    public Route optionsWithRegex(String arg0) {
        return delegate().optionsWithRegex(arg0);
    }

    @Override
    public Route put() {
        return delegate().put();
    }

    @Override
    public Route put(String arg0) {
        return delegate().put(arg0);
    }

    @Override
    public Route putWithRegex(String arg0) {
        return delegate().putWithRegex(arg0);
    }

    @Override
    public Route post() {
        return delegate().post();
    }

    @Override
    public Route post(String arg0) {
        return delegate().post(arg0);
    }

    @Override
    public Route postWithRegex(String arg0) {
        return delegate().postWithRegex(arg0);
    }

    @Override
    public Route delete() {
        return delegate().delete();
    }

    @Override
    public Route delete(String arg0) {
        return delegate().delete(arg0);
    }

    @Override
    public Route deleteWithRegex(String arg0) {
        return delegate().deleteWithRegex(arg0);
    }

    @Override
    public Route trace() {
        return delegate().trace();
    }

    @Override
    public Route trace(String arg0) {
        return delegate().trace(arg0);
    }

    @Override
    public Route traceWithRegex(String arg0) {
        return delegate().traceWithRegex(arg0);
    }

    @Override
    public Route connect() {
        return delegate().connect();
    }

    @Override
    public Route connect(String arg0) {
        return delegate().connect(arg0);
    }

    @Override
    public Route connectWithRegex(String arg0) {
        return delegate().connectWithRegex(arg0);
    }

    @Override
    public Route patch() {
        return delegate().patch();
    }

    @Override
    public Route patch(String arg0) {
        return delegate().patch(arg0);
    }

    @Override
    public Route patchWithRegex(String arg0) {
        return delegate().patchWithRegex(arg0);
    }

    @Override
    public List<Route> getRoutes() {
        return delegate().getRoutes();
    }

    @Override
    public Router clear() {
        return delegate().clear();
    }

    @Override
    public Router mountSubRouter(String arg0, Router arg1) {
        return delegate().mountSubRouter(arg0, arg1);
    }

    @Override
    public Router exceptionHandler(Handler<Throwable> arg0) {
        return delegate().exceptionHandler(arg0);
    }

    @Override
    public Router errorHandler(int arg0, Handler<RoutingContext> arg1) {
        return delegate().errorHandler(arg0, arg1);
    }

    @Override
    public void handleContext(RoutingContext arg0) {
        delegate().handleContext(arg0);
    }

    @Override
    public void handleFailure(RoutingContext arg0) {
        delegate().handleFailure(arg0);
    }

    @Override
    public Router modifiedHandler(Handler<Router> arg0) {
        return delegate().modifiedHandler(arg0);
    }

    @Override
    public void handle(HttpServerRequest arg0) {
        delegate().handle(arg0);
    }
}
