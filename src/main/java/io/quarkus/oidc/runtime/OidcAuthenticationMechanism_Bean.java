/*
 * Registers OidcAuthenticationMechanism as an application-scoped bean, also visible as
 * HttpAuthenticationMechanism and Object. Its constructor takes the supplier of the provider for
 * the single injected field, resolver, and computes the bean types once. create makes an instance
 * and sets resolver from that provider. get hands out one client proxy, which asks the application
 * context for the instance on each call, so creation waits until first use. Equality and hash code
 * rest on the fixed identifier string.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

/**
 * ArC generated bean.
 */
public class OidcAuthenticationMechanism_Bean implements io.quarkus.arc.InjectableBean, java.util.function.Supplier {
    
    private final java.util.Set<java.lang.reflect.Type> types;
    /**
     * Client proxy, set lazily by proxy() and shared by all later get calls.
     */
    private volatile OidcAuthenticationMechanism_ClientProxy proxy;
    private final java.util.function.Supplier injectProviderSupplier1;
    
    /**
     * Reads the field once; when nothing is stored it builds a proxy and stores it, then returns
     * the local copy.
     */
    private OidcAuthenticationMechanism_ClientProxy proxy() {
        OidcAuthenticationMechanism_ClientProxy proxy = this.proxy;
        if (null == proxy) {
            proxy = new OidcAuthenticationMechanism_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }
    
    public OidcAuthenticationMechanism_Bean(final java.util.function.Supplier injectProviderSupplier1) {
        try {
            // Classes load through the thread context class loader and are initialized; a failure
            // is rethrown unchanged by the catch below.
            final java.lang.ClassLoader classLoader = java.lang.Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            final java.util.HashSet set = new java.util.HashSet();
            set.add(Class.forName("java.lang.Object", true, classLoader));
            set.add(Class.forName("io.quarkus.oidc.runtime.OidcAuthenticationMechanism", true, classLoader));
            set.add(Class.forName("io.quarkus.vertx.http.runtime.security.HttpAuthenticationMechanism", true, classLoader));
            this.types = java.util.Collections.unmodifiableSet(set);
        } catch (final java.lang.Throwable t) {
            throw rethrow(t);
        }
    }
    
    public java.lang.String getIdentifier() {
        return "f8992592a95b9655a9e9ffaf405c704a8f0593cb";
    }
    
    public java.lang.Object get() {
        return this;
    }
    
    public OidcAuthenticationMechanism create(final javax.enterprise.context.spi.CreationalContext creationalContext) {
        try {
            final OidcAuthenticationMechanism instance = new OidcAuthenticationMechanism();
            try {
                // The provider is obtained at create time, not in the constructor, and receives a
                // child of the caller's creational context. Any RuntimeException, a failed cast to
                // DefaultTenantConfigResolver included, is wrapped in one naming the injection
                // point.
                final java.util.function.Supplier supplier = injectProviderSupplier1;
                final InjectableReferenceProvider provider = (InjectableReferenceProvider) supplier.get();
                instance.resolver = (DefaultTenantConfigResolver) provider.get(CreationalContextImpl.child(provider, creationalContext));
            } catch (final java.lang.RuntimeException e) {
                throw new java.lang.RuntimeException("Error injecting io.quarkus.oidc.runtime.DefaultTenantConfigResolver io.quarkus.oidc.runtime.OidcAuthenticationMechanism.resolver", e);
            }
            // No call follows the injection, so the instance is returned as soon as resolver is
            // set.
            return instance;
        } catch (final java.lang.Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Returns the proxy, not the instance; the context creates the instance when it is first
     * reached through the proxy.
     */
    public OidcAuthenticationMechanism get(final javax.enterprise.context.spi.CreationalContext creationalContext) {
        return (OidcAuthenticationMechanism) proxy();
    }
    
    public java.util.Set getTypes() {
        return this.types;
    }
    
    public java.lang.Class getScope() {
        return javax.enterprise.context.ApplicationScoped.class;
    }
    
    public java.lang.Class getBeanClass() {
        return OidcAuthenticationMechanism.class;
    }
    
    /**
     * Equal to itself, or to another InjectableBean with the same identifier; null or any other
     * object gives false.
     */
    public boolean equals(final java.lang.Object o) {
        if (!io.quarkus.arc.impl.Objects.referenceEquals(this, o)) {
            if (null != o) {
                if (o instanceof io.quarkus.arc.InjectableBean) {
                    return "f8992592a95b9655a9e9ffaf405c704a8f0593cb"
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
        return "f8992592a95b9655a9e9ffaf405c704a8f0593cb".hashCode();
    }
    
    /**
     * The unchecked cast lets any Throwable, checked or not, be thrown without wrapping.
     */
    private static <T extends java.lang.Throwable> RuntimeException rethrow(java.lang.Throwable t) throws T {
        throw (T) t;
    }
    
}
