/*
 * Describes the request-scoped OidcTokenCredentialProducer bean to the Arc container: its types,
 * scope, identifier and how to build an instance. create() builds the producer and fills its
 * identity field from the injected SecurityIdentity provider. get() never hands out that instance
 * directly; it returns one lazily built client proxy, which finds the per-request instance on each
 * call. Equality and hashing rest only on the fixed identifier string, so any InjectableBean
 * reporting the same identifier counts as equal.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;
import io.quarkus.security.identity.SecurityIdentity;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

/**
 * Original type: io.quarkus.oidc.runtime.OidcTokenCredentialProducer
 */
public class OidcTokenCredentialProducer_Bean
        implements
            InjectableBean,
            Supplier {

    /**
     * Bean types used for resolution: the producer class and Object; unmodifiable after
     * construction.
     */
    private final Set types;

    /**
     * volatile so a proxy written by one thread is seen whole by others; if two threads race, each
     * may build a proxy and the last write wins, and both delegate through this same bean.
     */
    private volatile OidcTokenCredentialProducer_ClientProxy proxy;

    private OidcTokenCredentialProducer_ClientProxy proxy() {
        OidcTokenCredentialProducer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new OidcTokenCredentialProducer_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    /**
     * Yields the provider of the SecurityIdentity reference; it is called inside create, not at
     * construction.
     */
    private final Supplier injectProviderSupplier;

    public OidcTokenCredentialProducer_Bean(Supplier injectProviderSupplier) {
        // Class.forName with initialize set to true loads each type through the thread context
        // class loader; a missing class is rethrown as is through sneakyThrow.
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        this.injectProviderSupplier = injectProviderSupplier;
        try {
            Set types = new HashSet();
            types.add(Class.forName("io.quarkus.oidc.runtime.OidcTokenCredentialProducer", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (ClassNotFoundException e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "d4e74ae86621eb08a0ba68b1c0766b301d188517";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public OidcTokenCredentialProducer create(CreationalContext creationalContext) {
        OidcTokenCredentialProducer instance = new OidcTokenCredentialProducer();
        try {
            InjectableReferenceProvider injectProvider = (InjectableReferenceProvider) injectProviderSupplier.get();
            // The child creational context records the injected identity as a dependent of this
            // producer instance, so its lifecycle follows the producer's.
            CreationalContextImpl childContext = CreationalContextImpl.child(injectProvider, creationalContext);
            instance.identity = (SecurityIdentity) injectProvider.get(childContext);
        } catch (RuntimeException e) {
            throw new RuntimeException(
                    "Error injecting io.quarkus.security.identity.SecurityIdentity io.quarkus.oidc.runtime.OidcTokenCredentialProducer.identity",
                    e);
        }
        return instance;
    }

    @Override
    public OidcTokenCredentialProducer get(CreationalContext creationalContext) {
        // Returns the shared proxy, not a new instance; create only runs when the proxy's
        // delegate() finds no instance in the request context.
        return proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        // One producer instance per active request context.
        return RequestScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return OidcTokenCredentialProducer.class;
    }

    @Override
    public boolean equals(Object obj) {
        // A match on the identifier alone is enough, so distinct bean objects with this identifier
        // compare equal.
        if (Objects.referenceEquals(this, obj)) {
            return true;
        }
        if (obj == null) {
            return false;
        } else if (obj instanceof InjectableBean) {
            return "d4e74ae86621eb08a0ba68b1c0766b301d188517".equals(((InjectableBean) obj).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Consistent with equals, since both use only the identifier.
        return "d4e74ae86621eb08a0ba68b1c0766b301d188517".hashCode();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception leaves unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

}
