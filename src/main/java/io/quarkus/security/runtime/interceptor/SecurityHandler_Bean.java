/*
 * Registers SecurityHandler as a singleton bean whose single dependency, the constrainer field, is
 * filled with a SecurityConstrainer from a provider. That provider comes from the constructor's
 * supplier when create runs and gets a child CreationalContextImpl of the caller's context. get
 * returns the shared instance from the active Singleton context, which calls create only when it
 * has none. The interceptor beans in this package inject this type into their handler fields.
 */
package io.quarkus.security.runtime.interceptor;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class SecurityHandler_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Supplier constrainerProviderSupplier;

    public SecurityHandler_Bean(Supplier constrainerProviderSupplier) {
        this.constrainerProviderSupplier = constrainerProviderSupplier;
        this.types = Set.of(SecurityHandler.class, Object.class);
    }

    @Override
    public String getIdentifier() {
        return "c0a4a0bcb4fe9fab090277d77752bad39d5502f6";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public SecurityHandler create(CreationalContext creationalContext) {
        SecurityHandler instance = new SecurityHandler();
        InjectableReferenceProvider constrainerProvider = (InjectableReferenceProvider) constrainerProviderSupplier.get();
        // The constrainer is set after construction, so the SecurityHandler constructor cannot see
        // it yet.
        instance.constrainer = (SecurityConstrainer) constrainerProvider.get(CreationalContextImpl.child(constrainerProvider, creationalContext));
        return instance;
    }

    @Override
    public SecurityHandler get(CreationalContext creationalContext) {
        // The caller's context is ignored; the Singleton context gets a new CreationalContextImpl
        // and reuses its stored instance when one exists.
        return (SecurityHandler) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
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
        return SecurityHandler.class;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is by identifier, consistent with hashCode below.
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "c0a4a0bcb4fe9fab090277d77752bad39d5502f6".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "c0a4a0bcb4fe9fab090277d77752bad39d5502f6".hashCode();
    }
}
