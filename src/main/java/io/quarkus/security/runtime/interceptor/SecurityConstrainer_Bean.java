/*
 * Registers SecurityConstrainer as a singleton bean. create builds it with the no-argument
 * constructor and then sets its identity (SecurityIdentity) and storage (SecurityCheckStorage)
 * fields. Each value comes from a reference provider reached through a constructor supplier and
 * gets a child CreationalContextImpl. get asks the active Singleton context for the shared
 * instance, and that context calls create only when it holds none. SecurityHandler_Bean takes a
 * SecurityConstrainer for its constrainer field.
 */
package io.quarkus.security.runtime.interceptor;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;
import io.quarkus.security.identity.SecurityIdentity;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class SecurityConstrainer_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Supplier identityProviderSupplier;
    /**
     * Both suppliers are called only inside create, so the providers are looked up when the
     * singleton is first built.
     */
    private final Supplier storageProviderSupplier;

    public SecurityConstrainer_Bean(Supplier identityProviderSupplier, Supplier storageProviderSupplier) {
        this.identityProviderSupplier = identityProviderSupplier;
        this.storageProviderSupplier = storageProviderSupplier;
        this.types = Set.of(SecurityConstrainer.class, Object.class);
    }

    @Override
    public String getIdentifier() {
        return "20276a2662fe9c7954a4032e0bcede55c7a12722";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public SecurityConstrainer create(CreationalContext creationalContext) {
        SecurityConstrainer instance = new SecurityConstrainer();
        InjectableReferenceProvider identityProvider = (InjectableReferenceProvider) identityProviderSupplier.get();
        // The reference the identity provider returns here is kept in the field for as long as
        // this singleton lives.
        instance.identity = (SecurityIdentity) identityProvider.get(CreationalContextImpl.child(identityProvider, creationalContext));
        InjectableReferenceProvider storageProvider = (InjectableReferenceProvider) storageProviderSupplier.get();
        // The same holds for storage: whatever reference the storage provider returns is kept for
        // as long as this singleton lives.
        instance.storage = (SecurityCheckStorage) storageProvider.get(CreationalContextImpl.child(storageProvider, creationalContext));
        return instance;
    }

    @Override
    public SecurityConstrainer get(CreationalContext creationalContext) {
        // The caller's creationalContext is not used; the Singleton context receives a new one for
        // this bean and uses it only when create must run.
        return (SecurityConstrainer) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return SecurityConstrainer.class;
    }

    @Override
    public boolean equals(Object obj) {
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "20276a2662fe9c7954a4032e0bcede55c7a12722".equals(((InjectableBean) obj).getIdentifier());
    }

    /**
     * Hashes the same identifier that equals compares, so equal beans share a hash.
     */
    @Override
    public int hashCode() {
        return "20276a2662fe9c7954a4032e0bcede55c7a12722".hashCode();
    }
}
