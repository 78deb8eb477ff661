/*
 * Describes the request-scoped SecurityIdentityProxy bean, offered under SecurityIdentity,
 * SecurityIdentityProxy and Object. create builds a new SecurityIdentityProxy and sets its
 * association field from a provider supplier, using a child of the caller's creational context.
 * get returns a single lazily built client proxy that finds the current request's instance on each
 * call. Identity, equality and hashing rest on a fixed identifier string.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;
import io.quarkus.security.identity.SecurityIdentity;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

public class SecurityIdentityProxy_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Read on each create; the object it yields is cast to InjectableReferenceProvider and its get
     * supplies the association.
     */
    private final Supplier associationProviderSupplier;
    private volatile SecurityIdentityProxy_ClientProxy proxy;

    public SecurityIdentityProxy_Bean(Supplier associationProviderSupplier) {
        this.associationProviderSupplier = associationProviderSupplier;
        this.types = Set.of(SecurityIdentity.class, SecurityIdentityProxy.class, Object.class);
    }

    @Override
    public String getIdentifier() {
        return "3fe7767cea7608ae785d5ac61e84fcc0f58d1622";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public SecurityIdentityProxy create(CreationalContext creationalContext) {
        // Each request context gets its own SecurityIdentityProxy, whose only field set here is
        // association.
        SecurityIdentityProxy instance = new SecurityIdentityProxy();
        InjectableReferenceProvider associationProvider = (InjectableReferenceProvider) associationProviderSupplier.get();
        instance.association = (SecurityIdentityAssociation) associationProvider.get(CreationalContextImpl.child(associationProvider, creationalContext));
        return instance;
    }

    @Override
    public SecurityIdentityProxy get(CreationalContext creationalContext) {
        SecurityIdentityProxy_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new SecurityIdentityProxy_ClientProxy(this);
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
        // Request scope makes the client proxy resolve a different instance in each request, and
        // none outside one.
        return RequestScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return SecurityIdentityProxy.class;
    }

    @Override
    public boolean equals(Object obj) {
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "3fe7767cea7608ae785d5ac61e84fcc0f58d1622".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "3fe7767cea7608ae785d5ac61e84fcc0f58d1622".hashCode();
    }
}
