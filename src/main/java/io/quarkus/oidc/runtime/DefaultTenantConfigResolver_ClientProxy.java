/*
 * Stands in for the application-scoped DefaultTenantConfigResolver wherever it is injected. Each
 * public method looks up the current contextual instance through the context captured at
 * construction and forwards the call to it. The context creates the real instance on the first
 * forwarded call when none exists yet. The proxy keeps its bean so arc_bean can report it.
 */
package io.quarkus.oidc.runtime;

/**
 * ArC generated bean client.
 */
public class DefaultTenantConfigResolver_ClientProxy extends io.quarkus.oidc.runtime.DefaultTenantConfigResolver implements io.quarkus.arc.ClientProxy {
    
    private final DefaultTenantConfigResolver_Bean bean;
    /**
     * Active context for the bean's scope, taken once when the proxy is built and reused for every
     * lookup.
     */
    private final io.quarkus.arc.InjectableContext context;
    
    public DefaultTenantConfigResolver_ClientProxy(final DefaultTenantConfigResolver_Bean bean) {
        super();
        this.bean = bean;
        this.context = io.quarkus.arc.Arc
                    .container()
                    .getActiveContext(
                        ((io.quarkus.arc.InjectableBean) bean)
                            .getScope());
    }
    
    /**
     * First asks the context for an existing instance without a creational context, so ordinary
     * calls create nothing. Only when that returns null does it pass a new CreationalContextImpl,
     * letting the context create the instance through the bean's create.
     */
    private DefaultTenantConfigResolver arc$delegate() {
        final DefaultTenantConfigResolver_Bean localBean = bean;
        final io.quarkus.arc.InjectableContext localContext = context;
        DefaultTenantConfigResolver result = (DefaultTenantConfigResolver) (((javax.enterprise.context.spi.Context) localContext).get((javax.enterprise.context.spi.Contextual) localBean));
        if (null == result) {
            javax.enterprise.context.spi.CreationalContext creationalContext = new io.quarkus.arc.impl.CreationalContextImpl(localBean);
            result = (DefaultTenantConfigResolver) ((javax.enterprise.context.spi.Context) localContext).get(localBean, creationalContext);
        }
        return result;
    }
    
    public java.lang.Object arc_contextualInstance() {
        return arc$delegate();
    }
    
    public io.quarkus.arc.InjectableBean arc_bean() {
        return bean;
    }
    
    public java.lang.String toString() {
        final DefaultTenantConfigResolver_Bean localBean = bean;
        // bean is still null while the superclass constructor runs, so a call made from there uses
        // the superclass method instead of forwarding.
        if (null != localBean) {
            return arc$delegate().toString();
        } else {
            return super.toString();
        }
    }
    
    public void verifyResolvers() {
        final DefaultTenantConfigResolver_Bean localBean = bean;
        if (null != localBean) {
            arc$delegate().verifyResolvers();
        } else {
            super.verifyResolvers();
        }
    }
    
    public boolean isBlocking(final io.vertx.ext.web.RoutingContext routingContext) {
        final DefaultTenantConfigResolver_Bean localBean = bean;
        if (null != localBean) {
            return arc$delegate().isBlocking(routingContext);
        } else {
            return super.isBlocking(routingContext);
        }
    }
    
    public io.quarkus.oidc.runtime.TenantConfigContext resolve(final io.vertx.ext.web.RoutingContext routingContext, final boolean create) {
        final DefaultTenantConfigResolver_Bean localBean = bean;
        if (null != localBean) {
            return arc$delegate().resolve(routingContext, create);
        } else {
            return super.resolve(routingContext, create);
        }
    }
    
}
