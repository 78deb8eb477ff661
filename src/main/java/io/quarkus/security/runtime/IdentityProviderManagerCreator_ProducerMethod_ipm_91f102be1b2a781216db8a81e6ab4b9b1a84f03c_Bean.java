/*
 * Describes to the container the application-scoped IdentityProviderManager made by the producer
 * method ipm on IdentityProviderManagerCreator. create asks the declaring bean's provider for a
 * reference, unwraps that client proxy to the contextual IdentityProviderManagerCreator and calls
 * ipm on it, refusing a null result. get hands out one lazily built client proxy that implements
 * IdentityProviderManager and forwards to the contextual product. The declaring bean is reached
 * through a Supplier each time it is needed, and identity rests on a fixed identifier string.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;
import io.quarkus.security.identity.IdentityProviderManager;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.IllegalProductException;

public class IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Yields the declaring bean, which this class uses both as an InjectableReferenceProvider and
     * as an InjectableBean; it is fetched on each use, not cached.
     */
    private final Supplier declaringProviderSupplier;
    private volatile IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_ClientProxy proxy;

    public IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_Bean(Supplier declaringProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
        this.types = Set.of(Object.class, IdentityProviderManager.class);
    }

    @Override
    public String getIdentifier() {
        return "37649690a7c829cbe64bf9c20b28df60672899be";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public IdentityProviderManager create(CreationalContext creationalContext) {
        // The reference is requested with a new creational context tied to this bean, not a child
        // of the caller's.
        Object declaring = ((InjectableReferenceProvider) declaringProviderSupplier.get()).get(new CreationalContextImpl<>(this));
        // The cast assumes the declaring reference is a client proxy; arc_contextualInstance then
        // lets ipm run on the real instance rather than through the proxy.
        IdentityProviderManager instance = ((IdentityProviderManagerCreator) ((ClientProxy) declaring).arc_contextualInstance()).ipm();
        // A normal-scoped product must not be null, because its client proxy needs an object to
        // forward to; null fails with IllegalProductException naming the producer method.
        if (instance == null) {
            throw new IllegalProductException("Normal scoped producer method may not return null: io.quarkus.security.runtime.IdentityProviderManagerCreator.ipm()");
        }
        return instance;
    }

    @Override
    public IdentityProviderManager get(CreationalContext creationalContext) {
        IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_ClientProxy(this);
            // As in the other beans, a racing thread may build a second proxy, and both forward to
            // the same contextual product.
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
        return ApplicationScoped.class;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        // Exposes the declaring bean so the container can link this producer to
        // IdentityProviderManagerCreator.
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return IdentityProviderManagerCreator.class;
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean equals(Object obj) {
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "37649690a7c829cbe64bf9c20b28df60672899be".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "37649690a7c829cbe64bf9c20b28df60672899be".hashCode();
    }
}
