/*
 * Subclasses SecurityIdentityAssociation so it can be injected where that class is expected, while
 * every overridden method forwards to the association of the currently active request context.
 * delegate looks the instance up, creates it if the request has none yet, and throws
 * ContextNotActiveException when no request context is active. Setting an identity through the
 * proxy therefore changes only the current request's association, and a later getIdentity in that
 * same request reads it back.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.identity.SecurityIdentity;
import io.smallrye.mutiny.Uni;

import javax.enterprise.context.ContextNotActiveException;

public class SecurityIdentityAssociation_ClientProxy extends SecurityIdentityAssociation implements ClientProxy {

    private final SecurityIdentityAssociation_Bean bean;

    public SecurityIdentityAssociation_ClientProxy(SecurityIdentityAssociation_Bean bean) {
        this.bean = bean;
    }

    private SecurityIdentityAssociation delegate() {
        Class scope = bean.getScope();
        // Looked up on every call rather than cached, because the request-scoped instance differs
        // from one request to the next.
        InjectableContext context = Arc.container().getActiveContext(scope);
        if (context != null) {
            Object result = context.get(bean);
            if (result == null) {
                result = context.get(bean, new CreationalContextImpl<>(bean));
            }
            return (SecurityIdentityAssociation) result;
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
    public void setIdentity(SecurityIdentity identity) {
        // bean is still null if a method runs from the superclass constructor, before this field
        // is assigned; such calls use the inherited method on the proxy itself.
        if (bean != null) {
            delegate().setIdentity(identity);
        } else {
            super.setIdentity(identity);
        }
    }

    @Override
    public void setIdentity(Uni<SecurityIdentity> identity) {
        if (bean != null) {
            // The Uni overload takes an identity not yet resolved and is forwarded the same way,
            // so both setters reach the same request instance.
            delegate().setIdentity(identity);
        } else {
            super.setIdentity(identity);
        }
    }

    @Override
    public Uni<SecurityIdentity> getDeferredIdentity() {
        // Both getters read from the current request's instance, so they return what a setter
        // stored earlier in that request.
        return bean != null ? delegate().getDeferredIdentity() : super.getDeferredIdentity();
    }

    @Override
    public SecurityIdentity getIdentity() {
        return bean != null ? delegate().getIdentity() : super.getIdentity();
    }

    @Override
    public String toString() {
        return bean != null ? delegate().toString() : super.toString();
    }
}
