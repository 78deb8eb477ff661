/*
 * Stands in for an OidcIdentityProvider and forwards each call to the instance held by the context
 * of the bean's scope. delegate looks up that context on every call. It reuses an existing
 * instance or has the context create one, and throws ContextNotActiveException when no context is
 * active. The bean != null checks matter while the OidcIdentityProvider constructor runs: that
 * happens before this class's final field is assigned. Any overridden method called during that
 * window falls back to the superclass.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.identity.AuthenticationRequestContext;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.identity.request.TokenAuthenticationRequest;
import io.smallrye.mutiny.Uni;

import javax.enterprise.context.ContextNotActiveException;

public class OidcIdentityProvider_ClientProxy extends OidcIdentityProvider implements ClientProxy {

    private final OidcIdentityProvider_Bean bean;

    public OidcIdentityProvider_ClientProxy(OidcIdentityProvider_Bean bean) {
        this.bean = bean;
    }

    /**
     * Resolves the target again on each call, so the proxy never keeps an instance of its own.
     */
    private OidcIdentityProvider delegate() {
        Class scope = bean.getScope();
        InjectableContext context = Arc.container().getActiveContext(scope);
        if (context != null) {
            // The one-argument get only reads an existing instance. The two-argument get runs only
            // when none exists, and creates and stores one.
            Object result = context.get(bean);
            if (result == null) {
                result = context.get(bean, new CreationalContextImpl<>(bean));
            }
            return (OidcIdentityProvider) result;
        }
        // No active context for the scope: the exception message is the scope class name.
        throw new ContextNotActiveException(scope.toString());
    }

    @Override
    public Object arc_contextualInstance() {
        // Returns the real instance behind this proxy, resolved the same way as any forwarded
        // call.
        return delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public Class<TokenAuthenticationRequest> getRequestType() {
        // bean is null only during superclass construction; from then on, every call goes to the
        // contextual instance.
        return bean != null ? delegate().getRequestType() : super.getRequestType();
    }

    @Override
    public Uni<SecurityIdentity> authenticate(TokenAuthenticationRequest request, AuthenticationRequestContext context) {
        // Authentication runs on the instance from the active context, never on the proxy's own
        // superclass state once bean is set.
        return bean != null ? delegate().authenticate(request, context) : super.authenticate(request, context);
    }

    @Override
    public String toString() {
        return bean != null ? delegate().toString() : super.toString();
    }
}
