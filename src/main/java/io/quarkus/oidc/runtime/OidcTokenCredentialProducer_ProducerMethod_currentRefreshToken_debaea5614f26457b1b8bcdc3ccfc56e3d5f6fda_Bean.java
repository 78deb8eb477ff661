/*
 * Registers the request-scoped RefreshToken that OidcTokenCredentialProducer.currentRefreshToken()
 * produces. get(CreationalContext) always hands out one lazily built client proxy. The proxy asks
 * the active request context for the real token, and the first lookup in a request reaches
 * create(), which unwraps the producer's own proxy and calls the producer method. equals and
 * hashCode both depend only on the fixed identifier.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;
import io.quarkus.oidc.RefreshToken;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.IllegalProductException;

public class OidcTokenCredentialProducer_ProducerMethod_currentRefreshToken_debaea5614f26457b1b8bcdc3ccfc56e3d5f6fda_Bean
        implements InjectableBean, Supplier {
    /**
     * Injection types this bean satisfies, read-only once the constructor finishes.
     */
    private final Set types;
    /**
     * Lazily created proxy shared by all injection points; volatile for visibility across threads.
     */
    private volatile OidcTokenCredentialProducer_ProducerMethod_currentRefreshToken_debaea5614f26457b1b8bcdc3ccfc56e3d5f6fda_ClientProxy proxy;
    /**
     * Supplies the declaring producer bean, used both as a bean and as a reference provider.
     */
    private final Supplier declaringProviderSupplier;

    private OidcTokenCredentialProducer_ProducerMethod_currentRefreshToken_debaea5614f26457b1b8bcdc3ccfc56e3d5f6fda_ClientProxy proxy() {
        // A single read of the volatile field keeps the check and the return consistent.
        OidcTokenCredentialProducer_ProducerMethod_currentRefreshToken_debaea5614f26457b1b8bcdc3ccfc56e3d5f6fda_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new OidcTokenCredentialProducer_ProducerMethod_currentRefreshToken_debaea5614f26457b1b8bcdc3ccfc56e3d5f6fda_ClientProxy(
                    this);
            this.proxy = proxy;
        }
        return proxy;
    }

    public OidcTokenCredentialProducer_ProducerMethod_currentRefreshToken_debaea5614f26457b1b8bcdc3ccfc56e3d5f6fda_Bean(
            Supplier declaringProviderSupplier) {
        try {
            // The context class loader resolves and initializes each listed type; any failure is
            // rethrown as is.
            ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
            this.declaringProviderSupplier = declaringProviderSupplier;
            Set types = new HashSet();
            types.add(Class.forName("io.quarkus.security.credential.TokenCredential", true, classLoader));
            types.add(Class.forName("io.quarkus.oidc.RefreshToken", true, classLoader));
            types.add(Class.forName("io.quarkus.security.credential.Credential", true, classLoader));
            types.add(Class.forName("java.lang.Object", true, classLoader));
            this.types = Collections.unmodifiableSet(types);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public String getIdentifier() {
        return "a58c4b8cb4c8ebd98415b0ad38554d62bcbf3fd4";
    }

    public Object get() {
        return this;
    }

    /**
     * Invoked by the request context on its first lookup in a request; a new CreationalContextImpl
     * for this bean replaces the argument when the producer is resolved.
     */
    public RefreshToken create(CreationalContext creationalContext) {
        try {
            CreationalContextImpl ctx = new CreationalContextImpl(this);
            // arc_contextualInstance turns the producer's client proxy into the concrete
            // OidcTokenCredentialProducer, so currentRefreshToken runs on the real instance.
            RefreshToken instance = ((OidcTokenCredentialProducer) ((ClientProxy) ((InjectableReferenceProvider) this.declaringProviderSupplier
                    .get()).get(ctx)).arc_contextualInstance()).currentRefreshToken();
            if (instance != null) {
                return instance;
            }

            // A null product for a normal-scoped bean is refused with IllegalProductException.
            throw rethrow(new IllegalProductException(
                    "Normal scoped producer method may not return null: io.quarkus.oidc.runtime.OidcTokenCredentialProducer.currentRefreshToken()"));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Hands out the proxy, never a created token, so injected references stay valid across
     * requests.
     */
    public RefreshToken get(CreationalContext creationalContext) {
        return proxy();
    }

    public Set getTypes() {
        return this.types;
    }

    public Class getScope() {
        return RequestScoped.class;
    }

    public InjectableBean getDeclaringBean() {
        return (InjectableBean) this.declaringProviderSupplier.get();
    }

    public Class getBeanClass() {
        return OidcTokenCredentialProducer.class;
    }

    public InjectableBean.Kind getKind() {
        return InjectableBean.Kind.PRODUCER_METHOD;
    }

    /**
     * Identity check first, then null, then a comparison of identifiers with any other
     * InjectableBean.
     */
    public boolean equals(Object obj) {
        if (!Objects.referenceEquals(this, obj)) {
            if (obj != null) {
                if (obj instanceof InjectableBean) {
                    return "a58c4b8cb4c8ebd98415b0ad38554d62bcbf3fd4"
                            .equals(((InjectableBean) obj).getIdentifier());
                }

                return false;
            }

            return false;
        }

        return true;
    }

    public int hashCode() {
        // Derived from the identifier, matching equals.
        return "a58c4b8cb4c8ebd98415b0ad38554d62bcbf3fd4".hashCode();
    }

    /**
     * Rethrows t without wrapping it, checked or not, and lets callers write "throw rethrow(t)".
     */
    private static <E extends Throwable> RuntimeException rethrow(Throwable t) throws E {
        throw (E) t;
    }
}
