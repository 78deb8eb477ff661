/*
 * Describes the request-scoped SecurityIdentityAssociation bean, also exposed as
 * CurrentIdentityAssociation. create builds a new association and sets its identityProviderManager
 * field from a provider supplier, using a child of the caller's creational context. get returns a
 * single lazily built client proxy that finds the current request's association on each call, so
 * one injected proxy serves every request. Identity, equality and hashing rest on a fixed
 * identifier string, which the setIdentity observer also uses to name this bean.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;
import io.quarkus.security.identity.CurrentIdentityAssociation;
import io.quarkus.security.identity.IdentityProviderManager;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

public class SecurityIdentityAssociation_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Read on each create rather than in the constructor, so the provider is fetched only when an
     * association is built.
     */
    private final Supplier identityProviderManagerProviderSupplier;
    private volatile SecurityIdentityAssociation_ClientProxy proxy;

    public SecurityIdentityAssociation_Bean(Supplier identityProviderManagerProviderSupplier) {
        this.identityProviderManagerProviderSupplier = identityProviderManagerProviderSupplier;
        this.types = Set.of(SecurityIdentityAssociation.class, CurrentIdentityAssociation.class, Object.class);
    }

    @Override
    public String getIdentifier() {
        return "aba1c02763d7b5960e5b4bb68a012c84567f5f56";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public SecurityIdentityAssociation create(CreationalContext creationalContext) {
        SecurityIdentityAssociation instance = new SecurityIdentityAssociation();
        InjectableReferenceProvider identityProviderManagerProvider = (InjectableReferenceProvider) identityProviderManagerProviderSupplier.get();
        // The child creational context records anything dependent made for this field under the
        // association, so it is destroyed along with it.
        instance.identityProviderManager = (IdentityProviderManager) identityProviderManagerProvider.get(CreationalContextImpl.child(identityProviderManagerProvider, creationalContext));
        return instance;
    }

    @Override
    public SecurityIdentityAssociation get(CreationalContext creationalContext) {
        SecurityIdentityAssociation_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new SecurityIdentityAssociation_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        // Request scope gives each active request context its own association; with none active,
        // the proxy throws ContextNotActiveException.
        return RequestScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return SecurityIdentityAssociation.class;
    }

    @Override
    public boolean equals(Object obj) {
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "aba1c02763d7b5960e5b4bb68a012c84567f5f56".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "aba1c02763d7b5960e5b4bb68a012c84567f5f56".hashCode();
    }
}
