/*
 * Forwards every JsonWebToken call, plus hashCode, equals and toString, to the token instance held
 * by the bean's currently active scope context. Each call runs delegate(), which asks the Arc
 * container for the active context of the bean's scope, reuses the instance already stored there
 * or has the context create one, and casts it to JsonWebToken. The proxy keeps only the bean
 * reference, so one proxy object can serve many scope instances over time. Calls made while no
 * context for that scope is active fail with ContextNotActiveException.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Set;

import javax.enterprise.context.ContextNotActiveException;
import javax.security.auth.Subject;

import org.eclipse.microprofile.jwt.JsonWebToken;

/**
 * Original type: io.quarkus.oidc.runtime.OidcJsonWebTokenProducer
 */
public class OidcJsonWebTokenProducer_ProducerMethod_currentIdToken_fd05e4c440bc560635edfdf219600734450212ad_ClientProxy
        implements ClientProxy, JsonWebToken {

    /**
     * Supplies the scope and identity used to pick the contextual instance; fixed once the
     * constructor has run.
     */
    private final OidcJsonWebTokenProducer_ProducerMethod_currentIdToken_fd05e4c440bc560635edfdf219600734450212ad_Bean bean;

    public OidcJsonWebTokenProducer_ProducerMethod_currentIdToken_fd05e4c440bc560635edfdf219600734450212ad_ClientProxy(
            OidcJsonWebTokenProducer_ProducerMethod_currentIdToken_fd05e4c440bc560635edfdf219600734450212ad_Bean bean) {
        this.bean = bean;
    }

    /**
     * Nothing is cached here, so each call reaches whichever instance is current in the active
     * context at the moment of the call.
     */
    private JsonWebToken delegate() {
        ArcContainer container = Arc.container();
        Class scope = bean.getScope();
        InjectableContext context = container.getActiveContext(scope);
        if (context != null) {
            // This plain get only returns an instance that already exists; null means this context
            // has none yet.
            Object result = context.get(bean);
            if (result == null) {
                // A fresh creational context for the bean lets the context create, store and later
                // destroy the new instance.
                CreationalContextImpl<Object> creationalContext = new CreationalContextImpl<>(bean);
                result = context.get(bean, creationalContext);
            }
            return (JsonWebToken) result;
        }
        // No active context for the scope: the scope class name becomes the exception message.
        throw new ContextNotActiveException(scope.toString());
    }

    @Override
    public Object arc_contextualInstance() {
        // Gives callers the real instance behind the proxy, so they can call it without going
        // through the proxy again.
        return delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public int hashCode() {
        // Identity methods also go to the contextual instance, so two proxies resolving to the
        // same active token hash alike.
        return delegate().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return delegate().equals(obj);
    }

    @Override
    public long getIssuedAtTime() {
        return delegate().getIssuedAtTime();
    }

    @Override
    public java.util.Optional claim(String claimName) {
        return delegate().claim(claimName);
    }

    @Override
    public String toString() {
        return delegate().toString();
    }

    @Override
    public String getTokenID() {
        return delegate().getTokenID();
    }

    @Override
    public long getExpirationTime() {
        return delegate().getExpirationTime();
    }

    @Override
    public Set getAudience() {
        return delegate().getAudience();
    }

    @Override
    public boolean implies(Subject subject) {
        return delegate().implies(subject);
    }

    @Override
    public Set getGroups() {
        return delegate().getGroups();
    }

    @Override
    public String getSubject() {
        return delegate().getSubject();
    }

    @Override
    public String getIssuer() {
        return delegate().getIssuer();
    }

    @Override
    public Set getClaimNames() {
        return delegate().getClaimNames();
    }

    @Override
    public String getRawToken() {
        return delegate().getRawToken();
    }

    @Override
    public String getName() {
        return delegate().getName();
    }

    @Override
    public boolean containsClaim(String claimName) {
        return delegate().containsClaim(claimName);
    }

    @Override
    public Object getClaim(String claimName) {
        return delegate().getClaim(claimName);
    }

}
