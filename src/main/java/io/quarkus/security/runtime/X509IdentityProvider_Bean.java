/*
 * Registers X509IdentityProvider with the Arc container as a singleton bean that can be injected
 * as itself, as Object, or as an IdentityProvider of CertificateAuthenticationRequest. The
 * container calls get(CreationalContext), which asks the active Singleton context for the shared
 * instance. That context calls create, a plain no-argument construction, when it holds no instance
 * yet. Bean identity rests on one fixed identifier string, which getIdentifier, equals and
 * hashCode all use.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.request.CertificateAuthenticationRequest;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class X509IdentityProvider_Bean implements InjectableBean, Supplier {

    private final Set types;

    public X509IdentityProvider_Bean() {
        // The parameterized type entry lets injection points typed
        // IdentityProvider<CertificateAuthenticationRequest> resolve to this bean, not only those
        // typed X509IdentityProvider or Object.
        this.types = Set.of(new ParameterizedTypeImpl(IdentityProvider.class, CertificateAuthenticationRequest.class), X509IdentityProvider.class, Object.class);
    }

    @Override
    public String getIdentifier() {
        return "9da2729e68d675a9ef5ce0d8a7169968b3905185";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public X509IdentityProvider create(CreationalContext creationalContext) {
        return new X509IdentityProvider();
    }

    @Override
    public X509IdentityProvider get(CreationalContext creationalContext) {
        // The caller's creationalContext is ignored; a new CreationalContextImpl for this bean
        // goes to the Singleton context, which needs it only if it must call create.
        return (X509IdentityProvider) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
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
    public Class getBeanClass() {
        return X509IdentityProvider.class;
    }

    @Override
    public boolean equals(Object obj) {
        // Two bean objects are equal when they are the same reference or when the other
        // InjectableBean reports the same identifier, so a second instance of this class compares
        // equal to the first.
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "9da2729e68d675a9ef5ce0d8a7169968b3905185".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        // Hashing the same identifier that equals compares keeps hashCode consistent with equals.
        return "9da2729e68d675a9ef5ce0d8a7169968b3905185".hashCode();
    }
}
