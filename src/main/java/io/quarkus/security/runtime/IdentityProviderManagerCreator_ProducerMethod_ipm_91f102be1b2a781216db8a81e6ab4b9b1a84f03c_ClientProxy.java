/*
 * Implements IdentityProviderManager by forwarding authenticate and authenticateBlocking to the
 * application-scoped product found in the active context on each call. delegate asks the
 * application context for the producer bean's instance and, when none exists, creates one through
 * the bean's create, which runs the producer method. Unlike the proxies that extend a bean class,
 * this one has no superclass to fall back to, so every call goes through delegate.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.identity.request.AuthenticationRequest;
import io.smallrye.mutiny.Uni;

import javax.enterprise.context.ContextNotActiveException;

public class IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_ClientProxy implements ClientProxy, IdentityProviderManager {

    private final IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_Bean bean;

    public IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_ClientProxy(IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_Bean bean) {
        this.bean = bean;
    }

    private IdentityProviderManager delegate() {
        Class scope = bean.getScope();
        InjectableContext context = Arc.container().getActiveContext(scope);
        if (context != null) {
            // A null result means no instance yet; the next call creates it with a new creational
            // context tied to this bean.
            Object result = context.get(bean);
            if (result == null) {
                result = context.get(bean, new CreationalContextImpl<>(bean));
            }
            return (IdentityProviderManager) result;
        }
        // Thrown when the application context is not active, so a caller never receives a null
        // manager.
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
    public Uni<SecurityIdentity> authenticate(AuthenticationRequest request) {
        // Both the reactive and the blocking form resolve the delegate anew, reaching whatever
        // instance the context holds at call time.
        return delegate().authenticate(request);
    }

    @Override
    public SecurityIdentity authenticateBlocking(AuthenticationRequest request) {
        return delegate().authenticateBlocking(request);
    }
}
