/*
 * Delivers SecurityIdentity events to SecurityIdentityAssociation.setIdentity. The container
 * matches events against the observed type and links this observer to the association bean through
 * its identifier. On notify, the declaring bean is fetched, its get yields the client proxy, and
 * the event object is passed to setIdentity on it.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableObserverMethod;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.identity.SecurityIdentity;

import java.lang.reflect.Type;
import java.util.function.Supplier;

import javax.enterprise.inject.spi.EventContext;

public class SecurityIdentityAssociation_Observer_setIdentity_347950e340f3faa97f97144539d550dfea004f92
        implements InjectableObserverMethod {

    /**
     * Supplies the association bean; notify fetches it for each event instead of holding it.
     */
    private final Supplier declaringProviderSupplier;

    public SecurityIdentityAssociation_Observer_setIdentity_347950e340f3faa97f97144539d550dfea004f92(
            Supplier declaringProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
    }

    @Override
    public Class getBeanClass() {
        return SecurityIdentityAssociation.class;
    }

    @Override
    public Type getObservedType() {
        // Events are matched against this type, and the cast of the event object in notify relies
        // on it.
        return SecurityIdentity.class;
    }

    @Override
    public String getDeclaringBeanIdentifier() {
        // Must equal the identifier of SecurityIdentityAssociation_Bean so the container ties this
        // observer to that bean.
        return "aba1c02763d7b5960e5b4bb68a012c84567f5f56";
    }

    @Override
    public void notify(EventContext eventContext) {
        // the client proxy reaches the request's instance, or throws ContextNotActiveException
        InjectableBean bean = (InjectableBean) declaringProviderSupplier.get();
        ((SecurityIdentityAssociation) bean.get(new CreationalContextImpl<>(bean)))
                .setIdentity((SecurityIdentity) eventContext.getEvent());
    }
}
