/*
 * Presents a Router that forwards every call to the Router held by the active context of its
 * bean's scope. delegate() repeats the lookup on each call. It gets that context from the Arc
 * container and returns the instance already stored there, or asks the context to create one
 * through the bean, whose create() runs the producer method. The proxy holds no instance itself,
 * so it can be injected once and shared. When no context for the scope is active, each forwarding
 * method throws ContextNotActiveException.
 */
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

    /**
     * The bean that supplies the scope for the lookup and builds the Router on first use; arc_bean
     * returns it as is.
     */
    private final RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean bean;

    public RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_ClientProxy(RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean bean) {
        this.bean = bean;
    }

    /**
     * Nothing is cached, so each forwarded call pays for one context lookup and always reaches the
     * instance of the context active at that moment.
     */
    private Router delegate() {
        Class scope = bean.getScope();
        InjectableContext context = Arc.container().getActiveContext(scope);
        if (context != null) {
            // The one-argument get returns null when the context stores no Router yet, and the
            // branch below then creates it.
            Object result = context.get(bean);
            if (result == null) {
                result = context.get(bean, new CreationalContextImpl<>(bean));
            }
            return (Router) result;
        }
        // Thrown only when no context for the scope is active; callers get this exception rather
        // than a null Router.
        throw new ContextNotActiveException(scope.toString());
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    /**
     * Needs no active context, unlike the forwarding methods.
     */
    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    /**
     * accept and handle both take an HttpServerRequest and forward it unchanged, so this proxy can
     * be used wherever a Handler<HttpServerRequest> is expected.
     */
    @Override
    public void accept(HttpServerRequest request) {
        delegate().accept(request);
    }

    /**
     * The Route comes from the resolved Router, so configuring it changes that instance directly,
     * with no further lookup.
     */
    @Override
    public Route route() {
        return delegate().route();
    }

    @Override
    public Route route(HttpMethod method, String path) {
        return delegate().route(method, path);
    }

    @Override
    public Route route(String path) {
        return delegate().route(path);
    }

    @Override
    public Route routeWithRegex(HttpMethod method, String regex) {
        return delegate().routeWithRegex(method, regex);
    }

    @Override
    public Route routeWithRegex(String regex) {
        return delegate().routeWithRegex(regex);
    }

    /**
     * This get() is Router's builder for GET routes, not a Supplier method; it returns a Route
     * from the resolved Router.
     */
    @Override
    public Route get() {
        return delegate().get();
    }

    @Override
    public Route get(String path) {
        return delegate().get(path);
    }

    @Override
    public Route getWithRegex(String regex) {
        return delegate().getWithRegex(regex);
    }

    @Override
    public Route head() {
        return delegate().head();
    }

    @Override
    public Route head(String path) {
        return delegate().head(path);
    }

    @Override
    public Route headWithRegex(String regex) {
        return delegate().headWithRegex(regex);
    }

    @Override
    public Route options() {
        return delegate().options();
    }

    @Override
    public Route options(String path) {
        return delegate().options(path);
    }

    @Override
    public Route optionsWithRegex(String regex) {
        return delegate().optionsWithRegex(regex);
    }

    @Override
    public Route put() {
        return delegate().put();
    }

    @Override
    public Route put(String path) {
        return delegate().put(path);
    }

    @Override
    public Route putWithRegex(String regex) {
        return delegate().putWithRegex(regex);
    }

    @Override
    public Route post() {
        return delegate().post();
    }

    @Override
    public Route post(String path) {
        return delegate().post(path);
    }

    @Override
    public Route postWithRegex(String regex) {
        return delegate().postWithRegex(regex);
    }

    @Override
    public Route delete() {
        return delegate().delete();
    }

    @Override
    public Route delete(String path) {
        return delegate().delete(path);
    }

    @Override
    public Route deleteWithRegex(String regex) {
        return delegate().deleteWithRegex(regex);
    }

    @Override
    public Route trace() {
        return delegate().trace();
    }

    @Override
    public Route trace(String path) {
        return delegate().trace(path);
    }

    @Override
    public Route traceWithRegex(String regex) {
        return delegate().traceWithRegex(regex);
    }

    @Override
    public Route connect() {
        return delegate().connect();
    }

    @Override
    public Route connect(String path) {
        return delegate().connect(path);
    }

    @Override
    public Route connectWithRegex(String regex) {
        return delegate().connectWithRegex(regex);
    }

    @Override
    public Route patch() {
        return delegate().patch();
    }

    @Override
    public Route patch(String path) {
        return delegate().patch(path);
    }

    @Override
    public Route patchWithRegex(String regex) {
        return delegate().patchWithRegex(regex);
    }

    @Override
    public List<Route> getRoutes() {
        return delegate().getRoutes();
    }

    /**
     * Acts on the Router held by the context, so every holder of this proxy that resolves through
     * the same active context sees the routes gone.
     */
    @Override
    public Router clear() {
        return delegate().clear();
    }

    /**
     * subRouter is passed on as given, and the Router returned is the resolved instance's result,
     * not this proxy.
     */
    @Override
    public Router mountSubRouter(String mountPoint, Router subRouter) {
        return delegate().mountSubRouter(mountPoint, subRouter);
    }

    @Override
    public Router exceptionHandler(Handler<Throwable> exceptionHandler) {
        return delegate().exceptionHandler(exceptionHandler);
    }

    @Override
    public Router errorHandler(int statusCode, Handler<RoutingContext> errorHandler) {
        return delegate().errorHandler(statusCode, errorHandler);
    }

    @Override
    public void handleContext(RoutingContext context) {
        delegate().handleContext(context);
    }

    @Override
    public void handleFailure(RoutingContext context) {
        delegate().handleFailure(context);
    }

    @Override
    public Router modifiedHandler(Handler<Router> handler) {
        return delegate().modifiedHandler(handler);
    }

    @Override
    public void handle(HttpServerRequest request) {
        delegate().handle(request);
    }
}
