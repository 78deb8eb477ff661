/*
 * Registers OidcIdentityProvider as an application-scoped bean, exposed as
 * IdentityProvider<TokenAuthenticationRequest>, its own class and Object. The constructor keeps
 * the supplier of the provider for the tenantResolver field and computes the types. create builds
 * an instance and sets that one field. get returns a single client proxy that reaches the
 * application context on each call. Equality and hash code rest on the fixed identifier string.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

/**
 * ArC generated bean.
 */
public class OidcIdentityProvider_Bean implements io.quarkus.arc.InjectableBean, java.util.function.Supplier {
    
    private final java.util.Set<java.lang.reflect.Type> types;
    /**
     * Client proxy, built on the first get and then returned by every later one; volatile so other
     * threads see it once stored.
     */
    private volatile OidcIdentityProvider_ClientProxy proxy;
    private final java.util.function.Supplier injectProviderSupplier1;
    
    /**
     * Reads the field once into a local, creates and stores a proxy only when none is there, and
     * returns the local, which is never null.
     */
    private OidcIdentityProvider_ClientProxy proxy() {
        OidcIdentityProvider_ClientProxy proxy = this.proxy;
        if (null == proxy) {
            proxy = new OidcIdentityProvider_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }
    
    public OidcIdentityProvider_Bean(final java.util.function.Supplier injectProviderSupplier1) {
        try {
            final java.lang.ClassLoader classLoader = java.lang.Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            final java.util.HashSet set = new java.util.HashSet();
            // The generic bean type is kept as a ParameterizedTypeImpl of IdentityProvider with
            // TokenAuthenticationRequest as its argument, not as the raw interface.
            set.add(new io.quarkus.arc.impl.ParameterizedTypeImpl(Class.forName("io.quarkus.security.identity.IdentityProvider", true, classLoader),
                Class.forName("io.quarkus.security.identity.request.TokenAuthenticationRequest", true, classLoader)));
            set.add(Class.forName("io.quarkus.oidc.runtime.OidcIdentityProvider", true, classLoader));
            set.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = java.util.Collections.unmodifiableSet(set);
        } catch (final java.lang.Throwable t) {
            // A class that cannot be loaded ends construction with its original Throwable.
            throw rethrow(t);
        }
    }
    
    public java.lang.String getIdentifier() {
        return "3c8eb0db4bc925cb1702d4af5a15e45b948511e4";
    }
    
    public java.lang.Object get() {
        return this;
    }
    
    public OidcIdentityProvider create(final javax.enterprise.context.spi.CreationalContext creationalContext) {
        try {
            final OidcIdentityProvider instance = new OidcIdentityProvider();
            try {
                // The provider is fetched when an instance is created and gets a child of the
                // caller's creational context. Any RuntimeException, a failed cast included, is
                // wrapped in one naming OidcIdentityProvider.tenantResolver.
                final java.util.function.Supplier supplier = injectProviderSupplier1;
                final InjectableReferenceProvider provider = (InjectableReferenceProvider) supplier.get();
                instance.tenantResolver = (DefaultTenantConfigResolver) provider.get(CreationalContextImpl.child(provider, creationalContext));
            } catch (final java.lang.RuntimeException e) {
                throw new java.lang.RuntimeException("Error injecting io.quarkus.oidc.runtime.DefaultTenantConfigResolver io.quarkus.oidc.runtime.OidcIdentityProvider.tenantResolver", e);
            }
            return instance;
        } catch (final java.lang.Throwable t) {
            // Rethrows the wrapped injection error, or anything else, unchanged.
            throw rethrow(t);
        }
    }
    
    /**
     * Returns the shared proxy; the real instance is made by the application context when a method
     * is first called on it.
     */
    public OidcIdentityProvider get(final javax.enterprise.context.spi.CreationalContext creationalContext) {
        return (OidcIdentityProvider) proxy();
    }
    
    public java.util.Set getTypes() {
        return this.types;
    }
    
    public java.lang.Class getScope() {
        return javax.enterprise.context.ApplicationScoped.class;
    }
    
    public java.lang.Class getBeanClass() {
        return OidcIdentityProvider.class;
    }
    
    /**
     * Equal to itself, or to another InjectableBean reporting the same identifier; null or any
     * other object gives false, and hashCode uses that same string.
     */
    public boolean equals(final java.lang.Object o) {
        if (!io.quarkus.arc.impl.Objects.referenceEquals(this, o)) {
            if (null != o) {
                if (o instanceof io.quarkus.arc.InjectableBean) {
                    return "3c8eb0db4bc925cb1702d4af5a15e45b948511e4"
                        .equals(((io.quarkus.arc.InjectableBean) o).getIdentifier());
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }
    
    public int hashCode() {
        return "3c8eb0db4bc925cb1702d4af5a15e45b948511e4".hashCode();
    }
    
    /**
     * Throws t as is; because the cast is unchecked, checked exceptions pass without wrapping.
     */
    private static <T extends java.lang.Throwable> RuntimeException rethrow(java.lang.Throwable t) throws T {
        throw (T) t;
    }
    
}
