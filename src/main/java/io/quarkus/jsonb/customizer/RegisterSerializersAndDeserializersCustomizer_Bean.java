/*
 * Describes to the ArC container a singleton bean of RegisterSerializersAndDeserializersCustomizer
 * and produces its instance. The bean is exposed under three types: its own class, Object and
 * JsonbConfigCustomizer. The constructor resolves those types once. create builds a plain instance
 * with no injected fields, while get goes through the active Singleton context, which hands back
 * the existing instance or calls create for the first one. Equality and hash code rest only on the
 * fixed identifier string, so two bean objects reporting that identifier compare equal.
 */
package io.quarkus.jsonb.customizer;

/**
 * ArC generated bean.
 */
public class RegisterSerializersAndDeserializersCustomizer_Bean implements io.quarkus.arc.InjectableBean, java.util.function.Supplier {
    
    /**
     * Bean types, resolved once in the constructor and wrapped unmodifiable so getTypes can hand
     * the same set to every caller.
     */
    private final java.util.Set<java.lang.reflect.Type> types;
    
    public RegisterSerializersAndDeserializersCustomizer_Bean() {
        try {
            // Classes load through the thread context class loader and are initialized, so a
            // missing class fails here, when the bean object is built, rather than later.
            final java.lang.ClassLoader classLoader = java.lang.Thread.currentThread().getContextClassLoader();
            final java.util.HashSet set = new java.util.HashSet<>();
            set.add(Class.forName("io.quarkus.jsonb.customizer.RegisterSerializersAndDeserializersCustomizer", true, classLoader));
            set.add(Class.forName("java.lang.Object", true, classLoader));
            set.add(Class.forName("io.quarkus.jsonb.JsonbConfigCustomizer", true, classLoader));
            this.types = java.util.Collections.unmodifiableSet(set);
        } catch (final java.lang.Throwable t) {
            // Any Throwable, checked ones included, leaves the constructor unwrapped through
            // rethrow.
            throw rethrow(t);
        }
    }
    
    public java.lang.String getIdentifier() {
        return "141ffe729453c64156e30634f36f3bf08c0acbc4";
    }
    
    public java.lang.Object get() {
        return this;
    }
    
    public RegisterSerializersAndDeserializersCustomizer create(final javax.enterprise.context.spi.CreationalContext creationalContext) {
        return new RegisterSerializersAndDeserializersCustomizer();
    }
    
    /**
     * A fresh CreationalContextImpl tied to this bean is what the Singleton context receives if it
     * has to create the instance.
     */
    public RegisterSerializersAndDeserializersCustomizer get(final javax.enterprise.context.spi.CreationalContext creationalContext) {
        final io.quarkus.arc.ArcContainer arcContainer = io.quarkus.arc.Arc.container();
        io.quarkus.arc.impl.CreationalContextImpl ctx = new io.quarkus.arc.impl.CreationalContextImpl(this);
        final java.lang.Class scope = javax.inject.Singleton.class;
        return ((RegisterSerializersAndDeserializersCustomizer)
            ((javax.enterprise.context.spi.Context)arcContainer.getActiveContext(scope)).get(this, ctx));
    }
    
    public java.util.Set getTypes() {
        return this.types;
    }
    
    public java.lang.Class getScope() {
        return javax.inject.Singleton.class;
    }
    
    public java.lang.Class getBeanClass() {
        return RegisterSerializersAndDeserializersCustomizer.class;
    }
    
    public boolean equals(final java.lang.Object o) {
        // Equal to itself, or to another InjectableBean with the same identifier; null or any
        // other object gives false.
        if (!io.quarkus.arc.impl.Objects.referenceEquals(this, o)) {
            if (null != o) {
                if (o instanceof io.quarkus.arc.InjectableBean) {
                    return "141ffe729453c64156e30634f36f3bf08c0acbc4"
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
        return "141ffe729453c64156e30634f36f3bf08c0acbc4".hashCode();
    }
    
    /**
     * Because the cast to T is unchecked, any Throwable, checked or not, is thrown as is; the
     * RuntimeException return type only lets callers write throw rethrow(t).
     */
    private static <T extends java.lang.Throwable> RuntimeException rethrow(java.lang.Throwable t) throws T {
        throw (T) t;
    }
    
}
