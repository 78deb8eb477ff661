/*
 * Extends AccessTokenCredential so it can be injected where that type is expected, and forwards
 * each overridden method to the credential stored in the active request context, which delegate()
 * finds or has the context create. Each call looks the instance up again, so the same proxy
 * returns the token of whichever request is active when it is called. The bean != null checks fall
 * back to the superclass body only while bean is still unset during construction.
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
public class OidcTokenCredentialProducer_ProducerMethod_currentAccessToken_2ea677db7bf0133828209ca63ca9fe0cc61c73ac_ClientProxy
        extends
            io.quarkus.oidc.AccessTokenCredential
        implements
            ClientProxy {

    /**
     * Null only while superclass construction runs; assigned once after that.
     */
    private final OidcTokenCredentialProducer_ProducerMethod_currentAccessToken_2ea677db7bf0133828209ca63ca9fe0cc61c73ac_Bean bean;

    public OidcTokenCredentialProducer_ProducerMethod_currentAccessToken_2ea677db7bf0133828209ca63ca9fe0cc61c73ac_ClientProxy(
            OidcTokenCredentialProducer_ProducerMethod_currentAccessToken_2ea677db7bf0133828209ca63ca9fe0cc61c73ac_Bean bean) {
        this.bean = bean;
    }

    /**
     * Outside an active request context this throws ContextNotActiveException rather than
     * returning null.
     */
    private io.quarkus.oidc.AccessTokenCredential delegate() {
        ArcContainer container = Arc.container();
        Class scope = bean.getScope();
        InjectableContext context = container.getActiveContext(scope);
        if (context != null) {
            Object result = context.get(bean);
            if (result == null) {
                CreationalContextImpl<Object> creationalContext = new CreationalContextImpl<>(bean);
                result = context.get(bean, creationalContext);
            }
            return (io.quarkus.oidc.AccessTokenCredential) result;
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
    public io.vertx.ext.web.RoutingContext getContext() {
        if (bean != null) {
            // getContext is not declared on AccessTokenCredential, so the instance is cast to
            // ContextAwareTokenCredential, one of the types the bean lists.
            return ((io.quarkus.oidc.runtime.ContextAwareTokenCredential) delegate()).getContext();
        }
        return null; // the proxy's own context, never set; getContext() is not visible through AccessTokenCredential
    }

    @Override
    public java.lang.String toString() {
        if (bean != null) {
            return delegate().toString();
        }
        return super.toString();
    }

    @Override
    public java.lang.String getToken() {
        if (bean != null) {
            // For example, getToken in request A returns A's token and in request B returns B's,
            // through the same proxy object.
            return delegate().getToken();
        }
        return super.getToken();
    }

    @Override
    public boolean isOpaque() {
        if (bean != null) {
            return delegate().isOpaque();
        }
        return super.isOpaque();
    }

    @Override
    public io.quarkus.oidc.RefreshToken getRefreshToken() {
        if (bean != null) {
            return delegate().getRefreshToken();
        }
        return super.getRefreshToken();
    }

    @Override
    public java.lang.String getType() {
        if (bean != null) {
            return delegate().getType();
        }
        return super.getType();
    }

}
