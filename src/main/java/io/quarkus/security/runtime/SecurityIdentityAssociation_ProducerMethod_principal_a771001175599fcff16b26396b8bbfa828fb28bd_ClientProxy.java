/*
 * Implements Principal by forwarding every method, including equals, hashCode and toString, to the
 * request's produced principal found in the active request context. delegate returns the existing
 * instance or creates it through the producer bean's create, and throws ContextNotActiveException
 * outside a request.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.security.Principal;

import javax.enterprise.context.ContextNotActiveException;
import javax.security.auth.Subject;

public class SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_ClientProxy implements ClientProxy, Principal {

    private final SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_Bean bean;

    public SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_ClientProxy(SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_Bean bean) {
        this.bean = bean;
    }

    private Principal delegate() {
        Class scope = bean.getScope();
        InjectableContext context = Arc.container().getActiveContext(scope);
        if (context != null) {
            // A null result means this request has no principal yet; the next call runs the
            // producer through a new creational context.
            Object result = context.get(bean);
            if (result == null) {
                result = context.get(bean, new CreationalContextImpl<>(bean));
            }
            return (Principal) result;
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
    public boolean equals(Object obj) {
        // equals and hashCode forward too, so the proxy compares and hashes like the current
        // request's principal, and calling either outside a request throws instead of returning a
        // value.
        return delegate().equals(obj);
    }

    @Override
    public String toString() {
        return delegate().toString();
    }

    @Override
    public int hashCode() {
        return delegate().hashCode();
    }

    @Override
    public String getName() {
        // implies is forwarded as well, so whichever version the delegate has is the one that
        // answers.
        return delegate().getName();
    }

    @Override
    public boolean implies(Subject subject) {
        return delegate().implies(subject);
    }
}
