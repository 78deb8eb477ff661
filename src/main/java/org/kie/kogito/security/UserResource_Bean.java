/*
 * Describes UserResource as a singleton bean to the Arc container, with a fixed identifier, its
 * bean types and the Path stereotype. create builds an intercepted UserResource_Subclass, then
 * injects a SecurityIdentity into its identity field. get does not build instances itself: it asks
 * the container's active Singleton context, which calls create when it needs a new instance.
 * Equality and hashing use only the identifier string.
 */
package org.kie.kogito.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;
import io.quarkus.security.identity.SecurityIdentity;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;
import javax.ws.rs.Path;

public class UserResource_Bean implements InjectableBean, java.util.function.Supplier {

    /**
     * Holds the UserResource and Object classes as an unmodifiable set, built once in the
     * constructor.
     */
    private final Set types;
    private final Set stereotypes;

    /**
     * Supplies the SecurityIdentity provider; it is only called inside create, so the provider is
     * looked up per creation rather than at construction.
     */
    private final Supplier injectProviderSupplier1;

    private final Supplier interceptorProviderSupplier2;

    /**
     * Class.forName can throw the checked ClassNotFoundException, so all the work sits in one try
     * that rethrows anything unchecked through rethrow.
     */
    public UserResource_Bean(Supplier injectProviderSupplier1,Supplier interceptorProviderSupplier2
    ) {
        try {
        ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();
        this.injectProviderSupplier1 = injectProviderSupplier1;

        this.interceptorProviderSupplier2 = interceptorProviderSupplier2;

            {
            Set<java.lang.reflect.Type> types = new HashSet<>();
                    // Loading through the context class loader with initialize set to true also
                    // runs the class's static initializers here.
                    types.add(Class.forName("org.kie.kogito.security.UserResource", true, contextClassLoader));
                    types.add(Class.forName("java.lang.Object", true, contextClassLoader));
            
            this.types = Collections.unmodifiableSet(types);
            }
            {
            Set<Class<? extends java.lang.annotation.Annotation>> stereotypes = new HashSet<>();
                    stereotypes.add(Path.class);
            
            this.stereotypes = Collections.unmodifiableSet(stereotypes);
            }
        } catch (Throwable e) {
            // rethrow never returns; the throw keyword lets the compiler see that the final fields
            // need no assignment on this path.
            throw rethrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "1748be0026fb768c83debf52b278c7c9fa16b27b";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public org.kie.kogito.security.UserResource create(CreationalContext creationalContext) {
        // The interceptor must be fetched before construction because the subclass constructor
        // builds its interceptor chain from it.
        InjectableInterceptor interceptor = (InjectableInterceptor)interceptorProviderSupplier2.get();
        org.kie.kogito.security.UserResource bean = new org.kie.kogito.security.UserResource_Subclass(creationalContext,interceptor);
        try {
            InjectableReferenceProvider<SecurityIdentity> provider = (InjectableReferenceProvider<SecurityIdentity>)injectProviderSupplier1.get();

        // A child context ties any dependent objects made for the SecurityIdentity to this bean's
        // creational context, so they are released with it.
        CreationalContextImpl<SecurityIdentity> injectionPointCreationalContext = CreationalContextImpl.child(provider, creationalContext);
        bean.identity = provider.get(injectionPointCreationalContext);

        } catch(java.lang.RuntimeException e) {
            throw new java.lang.RuntimeException("Error injecting io.quarkus.security.identity.SecurityIdentity org.kie.kogito.security.UserResource.identity", e);
        }

        return bean;
    }

    @Override
    public org.kie.kogito.security.UserResource get(CreationalContext creationalContext) {
        // The Singleton context returns the stored instance if one exists, otherwise it calls
        // create with the fresh context made here.
        ArcContainer container = Arc.container();
        CreationalContextImpl<org.kie.kogito.security.UserResource> impl = new CreationalContextImpl<>(this);
        return (org.kie.kogito.security.UserResource) container.getActiveContext(Singleton.class).get(this, impl);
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
    public Set getStereotypes() {
        return stereotypes;
    }

    @Override
    public Class getBeanClass() {
        return org.kie.kogito.security.UserResource.class;
    }
    
    @Override
    public boolean equals(Object obj) {
        if (Objects.referenceEquals(this, obj)) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Any InjectableBean with the same identifier counts as equal, even if it is a different
        // class.
        if (obj instanceof InjectableBean == false) {
            return false;
        }
        return "1748be0026fb768c83debf52b278c7c9fa16b27b".equals(((InjectableBean)obj).getIdentifier());
    }
    
    @Override
    public int hashCode() {
        // Hashing the same string keeps hashCode consistent with equals.
        return "1748be0026fb768c83debf52b278c7c9fa16b27b".hashCode();
    }

    // Rethrows any throwable, checked or not, without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
