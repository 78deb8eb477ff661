/*
 * Subclasses OidcTokenCredentialProducer so it can be injected wherever that type is expected, and
 * forwards each overridden method to the request-scoped instance that delegate() finds or creates
 * in the active context. The bean != null guards send a call to the superclass body only while
 * bean is still unset, which is the case if a superclass constructor calls an overridden method
 * before this constructor assigns the field.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import javax.enterprise.context.ContextNotActiveException;

/**
 * Original type: io.quarkus.oidc.runtime.OidcTokenCredentialProducer
 */
public class OidcTokenCredentialProducer_ClientProxy extends OidcTokenCredentialProducer implements ClientProxy {

    /**
     * Null until this constructor body runs.
     */
    private final OidcTokenCredentialProducer_Bean bean;

    public OidcTokenCredentialProducer_ClientProxy(OidcTokenCredentialProducer_Bean bean) {
        this.bean = bean;
    }

    /**
     * Outside an active request context this throws ContextNotActiveException, so every forwarded
     * method needs an active request.
     */
    private OidcTokenCredentialProducer delegate() {
        ArcContainer container = Arc.container();
        Class scope = bean.getScope();
        InjectableContext context = container.getActiveContext(scope);
        if (context != null) {
            Object result = context.get(bean);
            if (result == null) {
                CreationalContextImpl<Object> creationalContext = new CreationalContextImpl<>(bean);
                result = context.get(bean, creationalContext);
            }
            return (OidcTokenCredentialProducer) result;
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
    public io.quarkus.oidc.RefreshToken currentRefreshToken() {
        if (bean != null) {
            // For example, two calls in the same request reach the same producer instance, while
            // calls in different requests reach different ones.
            return delegate().currentRefreshToken();
        }
        return super.currentRefreshToken();
    }

    @Override
    public io.quarkus.oidc.AccessTokenCredential currentAccessToken() {
        if (bean != null) {
            return delegate().currentAccessToken();
        }
        return super.currentAccessToken();
    }

    @Override
    public java.lang.String toString() {
        if (bean != null) {
            return delegate().toString();
        }
        return super.toString();
    }

    @Override
    public io.quarkus.oidc.UserInfo currentUserInfo() {
        if (bean != null) {
            return delegate().currentUserInfo();
        }
        return super.currentUserInfo();
    }

    @Override
    public io.quarkus.oidc.IdTokenCredential currentIdToken() {
        if (bean != null) {
            return delegate().currentIdToken();
        }
        return super.currentIdToken();
    }

}
