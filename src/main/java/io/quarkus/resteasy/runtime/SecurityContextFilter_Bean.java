/*
 * Registers SecurityContextFilter as a singleton bean. create builds the filter and fills two
 * fields from two providers: currentIdentityAssociation with a CurrentIdentityAssociation, and old
 * with a SecurityIdentity. Each is created in a child of the caller's creational context. get goes
 * through the Singleton context. Both fields are therefore set when the single instance is created
 * and are not refreshed later.
 */
package io.quarkus.resteasy.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;
import io.quarkus.security.identity.CurrentIdentityAssociation;
import io.quarkus.security.identity.SecurityIdentity;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class SecurityContextFilter_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Supplies the provider for the currentIdentityAssociation field.
     */
    private final Supplier associationProviderSupplier;
    /**
     * Supplies the provider for the old field.
     */
    private final Supplier identityProviderSupplier;

    public SecurityContextFilter_Bean(Supplier associationProviderSupplier, Supplier identityProviderSupplier) {
        this.associationProviderSupplier = associationProviderSupplier;
        this.identityProviderSupplier = identityProviderSupplier;
        this.types = Set.of(Object.class, SecurityContextFilter.class);
    }

    @Override
    public String getIdentifier() {
        return "b0199774d40f61a31a7759e187d375cf907da6a2";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public SecurityContextFilter create(CreationalContext creationalContext) {
        SecurityContextFilter instance = new SecurityContextFilter();
        InjectableReferenceProvider currentIdentityAssociationProvider = (InjectableReferenceProvider) associationProviderSupplier.get();
        // Created in a child of the caller's creational context, which ties the association to
        // this filter.
        instance.currentIdentityAssociation = (CurrentIdentityAssociation) currentIdentityAssociationProvider.get(CreationalContextImpl.child(currentIdentityAssociationProvider, creationalContext));
        InjectableReferenceProvider oldProvider = (InjectableReferenceProvider) identityProviderSupplier.get();
        // Resolved only once, when the filter is created, because the filter is a singleton.
        instance.old = (SecurityIdentity) oldProvider.get(CreationalContextImpl.child(oldProvider, creationalContext));
        return instance;
    }

    @Override
    public SecurityContextFilter get(CreationalContext creationalContext) {
        // The Singleton context keeps one filter and calls create only when it holds none; the
        // creationalContext argument is not used.
        return (SecurityContextFilter) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        // Singleton scope: callers receive the filter itself, with no client proxy.
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return SecurityContextFilter.class;
    }

    @Override
    public boolean equals(Object obj) {
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "b0199774d40f61a31a7759e187d375cf907da6a2".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "b0199774d40f61a31a7759e187d375cf907da6a2".hashCode();
    }
}
