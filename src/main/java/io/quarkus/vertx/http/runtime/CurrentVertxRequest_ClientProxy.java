package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.vertx.ext.web.RoutingContext;

import javax.enterprise.context.ContextNotActiveException;

/**
 * Delegate lookup throws ContextNotActiveException when no request context is active, so every
 * override below fails outside a request.
 */
public class CurrentVertxRequest_ClientProxy extends CurrentVertxRequest implements ClientProxy {

    private final CurrentVertxRequest_Bean bean;

    public CurrentVertxRequest_ClientProxy(CurrentVertxRequest_Bean bean) {
        this.bean = bean;
    }

    /**
     * Looks up the active context for the bean's scope, takes the existing instance or creates one
     * through the bean, and throws ContextNotActiveException when no context is active.
     */
    private CurrentVertxRequest delegate() {
        Class scope = bean.getScope();
        InjectableContext context = Arc.container().getActiveContext(scope);
        if (context != null) {
            Object result = context.get(bean);
            if (result == null) {
                result = context.get(bean, new CreationalContextImpl<>(bean));
            }
            return (CurrentVertxRequest) result;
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
    public RoutingContext getCurrent() {
        // bean is null only while the CurrentVertxRequest constructor runs, before this
        // constructor assigns the field, so calls made then go to the superclass instead of
        // delegate.
        return bean != null ? delegate().getCurrent() : super.getCurrent();
    }

    @Override
    public CurrentVertxRequest setCurrent(RoutingContext current) {
        // Returns whatever the request's instance returns, not this proxy.
        return bean != null ? delegate().setCurrent(current) : super.setCurrent(current);
    }

    @Override
    public String toString() {
        // Outside construction, toString also resolves the request instance, so it throws when no
        // request context is active.
        return bean != null ? delegate().toString() : super.toString();
    }
}
