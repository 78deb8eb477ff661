/*
 * Registers OidcJsonWebTokenProducer as a request-scoped bean. create builds the producer with new
 * and fills its identity field with the SecurityIdentity from the supplied provider. get never
 * calls create. It returns a single client proxy, built lazily and then reused, which finds the
 * current request's instance on each call; the context for that scope is what calls create.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;
import io.quarkus.security.identity.SecurityIdentity;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

public class OidcJsonWebTokenProducer_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Supplier identityProviderSupplier;
    /**
     * Cached proxy; volatile so a proxy built on one thread is seen by others. Two threads racing
     * on first use may each build one, and either works because a proxy holds nothing but this
     * bean.
     */
    private volatile OidcJsonWebTokenProducer_ClientProxy proxy;

    public OidcJsonWebTokenProducer_Bean(Supplier identityProviderSupplier) {
        this.identityProviderSupplier = identityProviderSupplier;
        this.types = Set.of(OidcJsonWebTokenProducer.class, Object.class);
    }

    @Override
    public String getIdentifier() {
        return "a195b60e2fc6bdfb7e7f96cdb27425644f9ec216";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public OidcJsonWebTokenProducer create(CreationalContext creationalContext) {
        OidcJsonWebTokenProducer instance = new OidcJsonWebTokenProducer();
        InjectableReferenceProvider identityProvider = (InjectableReferenceProvider) identityProviderSupplier.get();
        // The identity is created in a child of the caller's creational context, which ties it to
        // this producer instance.
        instance.identity = (SecurityIdentity) identityProvider.get(CreationalContextImpl.child(identityProvider, creationalContext));
        return instance;
    }

    @Override
    public OidcJsonWebTokenProducer get(CreationalContext creationalContext) {
        // Reads the field once into a local so the null check and the return use the same value.
        OidcJsonWebTokenProducer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new OidcJsonWebTokenProducer_ClientProxy(this);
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
        // Request scope is why get returns a proxy: the real instance differs per request and is
        // looked up when a method is called.
        return RequestScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return OidcJsonWebTokenProducer.class;
    }

    @Override
    public boolean equals(Object obj) {
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "a195b60e2fc6bdfb7e7f96cdb27425644f9ec216".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "a195b60e2fc6bdfb7e7f96cdb27425644f9ec216".hashCode();
    }
}
