/*
 * Describes the currentAccessToken producer method as a request-scoped bean of
 * AccessTokenCredential and its related types. create() resolves the declaring
 * OidcTokenCredentialProducer through its provider, unwraps the client proxy to the real request
 * instance and calls currentAccessToken() on it. get() returns one lazily built client proxy
 * instead. A null result from the producer is rejected with IllegalProductException, so the proxy
 * always resolves to a real credential.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.IllegalProductException;

/**
 * Original type: io.quarkus.oidc.runtime.OidcTokenCredentialProducer
 */
public class OidcTokenCredentialProducer_ProducerMethod_currentAccessToken_2ea677db7bf0133828209ca63ca9fe0cc61c73ac_Bean
        implements
            InjectableBean,
            Supplier {

    /**
     * Five bean types, so the credential can be injected as TokenCredential,
     * ContextAwareTokenCredential, Credential, AccessTokenCredential or Object.
     */
    private final Set types;

    /**
     * Built on first use and shared by every caller; a race may build two, and both delegate
     * through this same bean.
     */
    private volatile OidcTokenCredentialProducer_ProducerMethod_currentAccessToken_2ea677db7bf0133828209ca63ca9fe0cc61c73ac_ClientProxy proxy;

    private OidcTokenCredentialProducer_ProducerMethod_currentAccessToken_2ea677db7bf0133828209ca63ca9fe0cc61c73ac_ClientProxy proxy() {
        OidcTokenCredentialProducer_ProducerMethod_currentAccessToken_2ea677db7bf0133828209ca63ca9fe0cc61c73ac_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new OidcTokenCredentialProducer_ProducerMethod_currentAccessToken_2ea677db7bf0133828209ca63ca9fe0cc61c73ac_ClientProxy(
                    this);
            this.proxy = proxy;
        }
        return proxy;
    }

    /**
     * Result is cast to InjectableReferenceProvider in create and to InjectableBean in
     * getDeclaringBean, so it has to be both.
     */
    private final Supplier declaringProviderSupplier;

    public OidcTokenCredentialProducer_ProducerMethod_currentAccessToken_2ea677db7bf0133828209ca63ca9fe0cc61c73ac_Bean(
            Supplier declaringProviderSupplier) {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        this.declaringProviderSupplier = declaringProviderSupplier;
        try {
            Set types = new HashSet();
            types.add(Class.forName("io.quarkus.security.credential.TokenCredential", true, classLoader));
            types.add(Class.forName("io.quarkus.oidc.runtime.ContextAwareTokenCredential", true, classLoader));
            types.add(Class.forName("io.quarkus.security.credential.Credential", true, classLoader));
            types.add(Class.forName("io.quarkus.oidc.AccessTokenCredential", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (ClassNotFoundException e) {
            // Rethrows the checked ClassNotFoundException unchanged, without declaring it.
            throw sneakyThrow(e);
        }
    }

    @Override
    public String getIdentifier() {
        return "fd7fbf7c7371c8c175845d9e15bbcc68e758c2da";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public io.quarkus.oidc.AccessTokenCredential create(CreationalContext creationalContext) {
        // Creational context owned by this bean, used only to fetch the declaring producer
        // reference.
        CreationalContextImpl<?> ctx = new CreationalContextImpl(this);
        // The reference is cast to ClientProxy, so the provider must return a proxy;
        // arc_contextualInstance then yields the request's real producer, and currentAccessToken
        // is called on it directly rather than through the proxy.
        io.quarkus.oidc.AccessTokenCredential instance = ((OidcTokenCredentialProducer) ((ClientProxy) ((InjectableReferenceProvider) declaringProviderSupplier.get())
                .get(ctx)).arc_contextualInstance())
                        .currentAccessToken();
        if (instance != null) {
            return instance;
        } else {
            // A normal-scoped bean's proxy needs a non-null instance to delegate to, so a null
            // from the producer fails creation here.
            throw new IllegalProductException(
                    "Normal scoped producer method may not return null: io.quarkus.oidc.runtime.OidcTokenCredentialProducer.currentAccessToken()");
        }
    }

    @Override
    public io.quarkus.oidc.AccessTokenCredential get(CreationalContext creationalContext) {
        // The credential itself is created later, when the proxy's delegate() finds none in the
        // request context.
        return proxy();
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return RequestScoped.class;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        // The declaring bean is the producer bean whose method supplies the credential.
        return ((InjectableBean) declaringProviderSupplier.get());
    }

    @Override
    public Class getBeanClass() {
        return OidcTokenCredentialProducer.class;
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean equals(Object obj) {
        if (Objects.referenceEquals(this, obj)) {
            return true;
        }
        if (obj == null) {
            return false;
        } else if (obj instanceof InjectableBean) {
            // Equality rests only on the identifier, matching hashCode below.
            return "fd7fbf7c7371c8c175845d9e15bbcc68e758c2da".equals(((InjectableBean) obj).getIdentifier());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return "fd7fbf7c7371c8c175845d9e15bbcc68e758c2da".hashCode();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
