/*
 * Registers CurrentVertxRequest as a request-scoped bean. get never returns the real object: it
 * lazily builds one CurrentVertxRequest_ClientProxy and hands out that same proxy afterwards. The
 * proxy looks up the instance of the active request on each call, and the request context calls
 * create to make a new CurrentVertxRequest the first time a request needs one. A single injected
 * reference therefore reaches a different instance for each active request.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Objects;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

public class CurrentVertxRequest_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * volatile so the lazily built proxy is visible across threads; concurrent first calls may
     * build two proxies, each bound to this bean.
     */
    private volatile CurrentVertxRequest_ClientProxy proxy;

    public CurrentVertxRequest_Bean() {
        this.types = Set.of(CurrentVertxRequest.class, Object.class);
    }

    @Override
    public String getIdentifier() {
        return "9260aa608251c44230eeb9b234f605844a7622bf";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public CurrentVertxRequest create(CreationalContext creationalContext) {
        // Called by the request context, so it runs once per request that touches the bean.
        return new CurrentVertxRequest();
    }

    @Override
    public CurrentVertxRequest get(CreationalContext creationalContext) {
        // A single read of the volatile field keeps the check and the return consistent.
        CurrentVertxRequest_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new CurrentVertxRequest_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return RequestScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return CurrentVertxRequest.class;
    }

    @Override
    public boolean equals(Object obj) {
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "9260aa608251c44230eeb9b234f605844a7622bf".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "9260aa608251c44230eeb9b234f605844a7622bf".hashCode();
    }
}
