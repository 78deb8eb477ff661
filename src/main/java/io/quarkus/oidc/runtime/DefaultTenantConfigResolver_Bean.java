/*
 * Registers DefaultTenantConfigResolver as an application-scoped bean and builds its instances
 * with three injected fields. The provider for the first field comes in through the constructor.
 * The two Instance fields get providers built here from their field, generic type, default
 * qualifiers and Inject annotation. create fills the fields in order and then calls
 * verifyResolvers. get never returns a real instance but a single client proxy that reaches the
 * application context on each call, and identity rests only on the fixed identifier string.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;

import javax.enterprise.inject.literal.InjectLiteral;

/**
 * ArC generated bean.
 */
public class DefaultTenantConfigResolver_Bean implements io.quarkus.arc.InjectableBean, java.util.function.Supplier {
    
    private final java.util.Set<java.lang.reflect.Type> types;
    /**
     * Client proxy created on the first get; volatile so other threads see the proxy once one
     * thread stores it.
     */
    private volatile DefaultTenantConfigResolver_ClientProxy proxy;
    private final java.util.function.Supplier injectProviderSupplier1;
    private final java.util.function.Supplier injectProviderSupplier2;
    private final java.util.function.Supplier injectProviderSupplier3;
    
    /**
     * Reads the volatile field once into a local, builds a proxy only when none is stored yet, and
     * returns the local, so the result is never null.
     */
    private DefaultTenantConfigResolver_ClientProxy proxy() {
        DefaultTenantConfigResolver_ClientProxy proxy = this.proxy;
        if (null == proxy) {
            proxy = new DefaultTenantConfigResolver_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }
    
    public DefaultTenantConfigResolver_Bean(final java.util.function.Supplier injectProviderSupplier1) {
        try {
            final java.lang.ClassLoader classLoader = java.lang.Thread.currentThread().getContextClassLoader();
            this.injectProviderSupplier1 = injectProviderSupplier1;
            // Default qualifiers, a parameterized Instance<TenantConfigResolver> type, the Inject
            // annotation and the field tenantConfigResolver, looked up by name, describe this
            // injection point; position -1 goes with that field member.
            final java.util.Set qualifiers = io.quarkus.arc.impl.Qualifiers.IP_DEFAULT_QUALIFIERS;
            final java.lang.reflect.Type type = new io.quarkus.arc.impl.ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", true, java.lang.Thread.currentThread().getContextClassLoader()),
                Class.forName("io.quarkus.oidc.TenantConfigResolver", true, java.lang.Thread.currentThread().getContextClassLoader()));
            final java.util.Set annotations = new java.util.HashSet();
            annotations.add(InjectLiteral.INSTANCE);
            final java.lang.reflect.Member member = io.quarkus.arc.impl.Reflections.findField(DefaultTenantConfigResolver.class, "tenantConfigResolver");
            final int position = -1;
            // FixedValueSupplier keeps this one InstanceProvider, so every create call gets the
            // same provider.
            this.injectProviderSupplier2 = new io.quarkus.arc.impl.FixedValueSupplier(new io.quarkus.arc.impl.InstanceProvider(
                type, qualifiers, this, annotations, member, position));
            // The same description is repeated for Instance<TenantResolver> on the tenantResolver
            // field.
            final java.util.Set qualifiers1 = io.quarkus.arc.impl.Qualifiers.IP_DEFAULT_QUALIFIERS;
            final java.lang.reflect.Type type1 = new io.quarkus.arc.impl.ParameterizedTypeImpl(Class.forName("javax.enterprise.inject.Instance", true, java.lang.Thread.currentThread().getContextClassLoader()),
                Class.forName("io.quarkus.oidc.TenantResolver", true, java.lang.Thread.currentThread().getContextClassLoader()));
            final java.util.Set annotations1 = new java.util.HashSet();
            annotations1.add(InjectLiteral.INSTANCE);
            final java.lang.reflect.Member member1 = io.quarkus.arc.impl.Reflections.findField(DefaultTenantConfigResolver.class, "tenantResolver");
            final int position1 = -1;
            this.injectProviderSupplier3 = new io.quarkus.arc.impl.FixedValueSupplier(new io.quarkus.arc.impl.InstanceProvider(
                type1, qualifiers1, this, annotations1, member1, position1));
            // Bean types are only the class itself and Object.
            final java.util.HashSet set = new java.util.HashSet();
            set.add(Class.forName("io.quarkus.oidc.runtime.DefaultTenantConfigResolver", true, classLoader));
            set.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = java.util.Collections.unmodifiableSet(set);
        } catch (final java.lang.Throwable t) {
            // A class or field that cannot be resolved ends construction with the original
            // Throwable, not a wrapper.
            throw rethrow(t);
        }
    }
    
    public java.lang.String getIdentifier() {
        return "ad4deb107bee08c9e03b4590711c2fb08198ddc3";
    }
    
    public java.lang.Object get() {
        return this;
    }
    
    public DefaultTenantConfigResolver create(final javax.enterprise.context.spi.CreationalContext creationalContext) {
        try {
            final DefaultTenantConfigResolver instance = new DefaultTenantConfigResolver();
            try {
                // Each provider is fetched from its supplier at create time and given a child of
                // the caller's creational context. Any RuntimeException, a failed cast included,
                // is wrapped in one whose message names the injection point.
                final java.util.function.Supplier supplier = injectProviderSupplier1;
                final InjectableReferenceProvider provider = (InjectableReferenceProvider) supplier.get();
                instance.tenantConfigBean = (TenantConfigBean) provider.get(CreationalContextImpl.child(provider, creationalContext));
            } catch (final java.lang.RuntimeException e) {
                throw new java.lang.RuntimeException("Error injecting io.quarkus.oidc.runtime.TenantConfigBean io.quarkus.oidc.runtime.DefaultTenantConfigResolver.tenantConfigBean", e);
            }
            try {
                final java.util.function.Supplier supplier1 = injectProviderSupplier2;
                final InjectableReferenceProvider provider1 = (InjectableReferenceProvider) supplier1.get();
                instance.tenantConfigResolver = (javax.enterprise.inject.Instance) provider1.get(CreationalContextImpl.child(provider1, creationalContext));
            } catch (final java.lang.RuntimeException e1) {
                throw new java.lang.RuntimeException("Error injecting javax.enterprise.inject.Instance<io.quarkus.oidc.TenantConfigResolver> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.tenantConfigResolver", e1);
            }
            try {
                final java.util.function.Supplier supplier2 = injectProviderSupplier3;
                final InjectableReferenceProvider provider2 = (InjectableReferenceProvider) supplier2.get();
                instance.tenantResolver = (javax.enterprise.inject.Instance) provider2.get(CreationalContextImpl.child(provider2, creationalContext));
            } catch (final java.lang.RuntimeException e2) {
                throw new java.lang.RuntimeException("Error injecting javax.enterprise.inject.Instance<io.quarkus.oidc.TenantResolver> io.quarkus.oidc.runtime.DefaultTenantConfigResolver.tenantResolver", e2);
            }
            // verifyResolvers runs only after all three fields are set, so it sees the injected
            // values; an exception it throws is not wrapped.
            instance.verifyResolvers();
            return instance;
        } catch (final java.lang.Throwable t) {
            throw rethrow(t);
        }
    }
    
    /**
     * Returns the shared client proxy, never the real instance; the application context creates
     * the instance when a method is first called through the proxy.
     */
    public DefaultTenantConfigResolver get(final javax.enterprise.context.spi.CreationalContext creationalContext) {
        return (DefaultTenantConfigResolver) proxy();
    }
    
    public java.util.Set getTypes() {
        return this.types;
    }
    
    public java.lang.Class getScope() {
        return javax.enterprise.context.ApplicationScoped.class;
    }
    
    public java.lang.Class getBeanClass() {
        return DefaultTenantConfigResolver.class;
    }
    
    /**
     * Equal to itself, or to another InjectableBean reporting the same identifier; null or any
     * other object gives false, and hashCode uses the same string so it agrees with equals.
     */
    public boolean equals(final java.lang.Object o) {
        if (!io.quarkus.arc.impl.Objects.referenceEquals(this, o)) {
            if (null != o) {
                if (o instanceof io.quarkus.arc.InjectableBean) {
                    return "ad4deb107bee08c9e03b4590711c2fb08198ddc3"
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
        return "ad4deb107bee08c9e03b4590711c2fb08198ddc3".hashCode();
    }
    
    /**
     * Throws t as is; the unchecked cast lets checked exceptions pass without wrapping.
     */
    private static <T extends java.lang.Throwable> RuntimeException rethrow(java.lang.Throwable t) throws T {
        throw (T) t;
    }
    
}
