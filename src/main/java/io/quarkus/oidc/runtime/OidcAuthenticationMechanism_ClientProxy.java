/*
 * Takes the place of OidcAuthenticationMechanism wherever the bean is injected and forwards every
 * public method to the current contextual instance. That instance comes from the context captured
 * in the constructor. It is looked up on each call and created by the context through the bean
 * when it does not exist yet. arc_bean and arc_contextualInstance expose the bean and the real
 * instance behind the proxy.
 */
package io.quarkus.oidc.runtime;

/**
 * ArC generated bean client.
 */
public class OidcAuthenticationMechanism_ClientProxy extends io.quarkus.oidc.runtime.OidcAuthenticationMechanism implements io.quarkus.arc.ClientProxy {
    
    private final OidcAuthenticationMechanism_Bean bean;
    /**
     * Active context for the bean's scope, fixed when the proxy is constructed.
     */
    private final io.quarkus.arc.InjectableContext context;
    
    public OidcAuthenticationMechanism_ClientProxy(final OidcAuthenticationMechanism_Bean bean) {
        super();
        this.bean = bean;
        this.context = io.quarkus.arc.Arc
                    .container()
                    .getActiveContext(
                        ((io.quarkus.arc.InjectableBean) bean)
                            .getScope());
    }
    
    /**
     * Looks up the existing instance without a creational context first, so ordinary calls create
     * nothing. On a miss it passes a new CreationalContextImpl for the bean, and the context
     * creates and keeps the instance.
     */
    private OidcAuthenticationMechanism arc$delegate() {
        final OidcAuthenticationMechanism_Bean localBean = bean;
        final io.quarkus.arc.InjectableContext localContext = context;
        OidcAuthenticationMechanism result = (OidcAuthenticationMechanism) (((javax.enterprise.context.spi.Context) localContext).get((javax.enterprise.context.spi.Contextual) localBean));
        if (null == result) {
            javax.enterprise.context.spi.CreationalContext creationalContext = new io.quarkus.arc.impl.CreationalContextImpl(localBean);
            result = (OidcAuthenticationMechanism) ((javax.enterprise.context.spi.Context) localContext).get(localBean, creationalContext);
        }
        return result;
    }
    
    /**
     * Gives the real instance behind the proxy, creating it through the context if needed.
     */
    public java.lang.Object arc_contextualInstance() {
        return arc$delegate();
    }
    
    public io.quarkus.arc.InjectableBean arc_bean() {
        return bean;
    }
    
    public io.quarkus.vertx.http.runtime.security.HttpCredentialTransport getCredentialTransport() {
        final OidcAuthenticationMechanism_Bean localBean = bean;
        // While the superclass constructor runs, bean is not yet assigned, so calls made there use
        // the inherited method rather than an instance that cannot be reached yet.
        if (null != localBean) {
            return arc$delegate().getCredentialTransport();
        } else {
            return super.getCredentialTransport();
        }
    }
    
    public java.lang.String toString() {
        final OidcAuthenticationMechanism_Bean localBean = bean;
        if (null != localBean) {
            return arc$delegate().toString();
        } else {
            return super.toString();
        }
    }
    
    public io.smallrye.mutiny.Uni authenticate(final io.vertx.ext.web.RoutingContext context, final io.quarkus.security.identity.IdentityProviderManager identityProviderManager) {
        final OidcAuthenticationMechanism_Bean localBean = bean;
        if (null != localBean) {
            // The routing context and identity manager pass through unchanged; the returned Uni is
            // the one the real instance builds.
            return arc$delegate().authenticate(context, identityProviderManager);
        } else {
            return super.authenticate(context, identityProviderManager);
        }
    }
    
    public java.util.Set getCredentialTypes() {
        final OidcAuthenticationMechanism_Bean localBean = bean;
        if (null != localBean) {
            return arc$delegate().getCredentialTypes();
        } else {
            return super.getCredentialTypes();
        }
    }
    
    public io.smallrye.mutiny.Uni getChallenge(final io.vertx.ext.web.RoutingContext context) {
        final OidcAuthenticationMechanism_Bean localBean = bean;
        if (null != localBean) {
            return arc$delegate().getChallenge(context);
        } else {
            return super.getChallenge(context);
        }
    }
    
    public io.smallrye.mutiny.Uni sendChallenge(final io.vertx.ext.web.RoutingContext context) {
        final OidcAuthenticationMechanism_Bean localBean = bean;
        if (null != localBean) {
            return arc$delegate().sendChallenge(context);
        } else {
            return super.sendChallenge(context);
        }
    }
    
}
