/*
 * Stands in for HttpAuthenticator by subclassing it and sending each overridden call to the
 * instance held by the active context of the bean's scope. delegate() repeats that lookup on each
 * call and has the context create the instance when none is stored yet. Without an active context,
 * every forwarding method throws ContextNotActiveException; arc_bean does not need one.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.identity.SecurityIdentity;
import io.smallrye.mutiny.Uni;
import io.vertx.ext.web.RoutingContext;

import javax.enterprise.context.ContextNotActiveException;

public class HttpAuthenticator_ClientProxy extends HttpAuthenticator implements ClientProxy {

    private final HttpAuthenticator_Bean bean;

    public HttpAuthenticator_ClientProxy(HttpAuthenticator_Bean bean) {
        this.bean = bean;
    }

    private HttpAuthenticator delegate() {
        Class scope = bean.getScope();
        InjectableContext context = Arc.container().getActiveContext(scope);
        if (context != null) {
            Object result = context.get(bean);
            if (result == null) {
                result = context.get(bean, new CreationalContextImpl<>(bean));
            }
            return (HttpAuthenticator) result;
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

    /**
     * bean is assigned only after HttpAuthenticator's constructor has run, so it is null during
     * that constructor. Any of these methods called then runs the superclass code instead of a
     * lookup. Overriding this package-private method works only because both classes share the
     * package.
     */
    @Override
    IdentityProviderManager getIdentityProviderManager() {
        return bean != null ? delegate().getIdentityProviderManager() : super.getIdentityProviderManager();
    }

    @Override
    public Uni<SecurityIdentity> attemptAuthentication(RoutingContext routingContext) {
        return bean != null ? delegate().attemptAuthentication(routingContext) : super.attemptAuthentication(routingContext);
    }

    @Override
    public Uni<Boolean> sendChallenge(RoutingContext routingContext) {
        return bean != null ? delegate().sendChallenge(routingContext) : super.sendChallenge(routingContext);
    }

    @Override
    public Uni<ChallengeData> getChallenge(RoutingContext routingContext) {
        return bean != null ? delegate().getChallenge(routingContext) : super.getChallenge(routingContext);
    }

    /**
     * toString also forwards, so printing the proxy resolves the instance and throws when no
     * context is active.
     */
    @Override
    public String toString() {
        return bean != null ? delegate().toString() : super.toString();
    }
}
