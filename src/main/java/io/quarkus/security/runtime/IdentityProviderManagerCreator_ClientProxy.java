/*
 * Stands in for IdentityProviderManagerCreator wherever it is injected: each call resolves the
 * real instance from the active application context and forwards to it, creating that instance on
 * first use. Only ipm and toString are forwarded.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.identity.IdentityProviderManager;

import javax.enterprise.context.ContextNotActiveException;

public class IdentityProviderManagerCreator_ClientProxy extends IdentityProviderManagerCreator implements ClientProxy {

    private final IdentityProviderManagerCreator_Bean bean;

    public IdentityProviderManagerCreator_ClientProxy(IdentityProviderManagerCreator_Bean bean) {
        this.bean = bean;
    }

    private IdentityProviderManagerCreator delegate() {
        Class scope = bean.getScope();
        InjectableContext context = Arc.container().getActiveContext(scope);
        // get(bean) returns null when no instance exists yet, and the second call with a fresh
        // creational context creates and stores one; with no active context the proxy throws
        // ContextNotActiveException naming the scope.
        if (context != null) {
            Object result = context.get(bean);
            if (result == null) {
                result = context.get(bean, new CreationalContextImpl<>(bean));
            }
            return (IdentityProviderManagerCreator) result;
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
    public IdentityProviderManager ipm() {
        // bean is still null if a method runs from the superclass constructor, before this field
        // is assigned; such calls use the superclass method instead of a delegate.
        return bean != null ? delegate().ipm() : super.ipm();
    }

    @Override
    public String toString() {
        return bean != null ? delegate().toString() : super.toString();
    }
}
