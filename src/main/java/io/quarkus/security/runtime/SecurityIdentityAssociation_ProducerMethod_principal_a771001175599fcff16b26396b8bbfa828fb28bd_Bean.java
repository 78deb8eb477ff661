/*
 * Describes the request-scoped Principal produced by principal() on SecurityIdentityAssociation.
 * create gets the declaring association's reference, unwraps the client proxy to the request's own
 * association and calls principal on it; a null result is refused because a normal-scoped product
 * needs an object behind its proxy. get returns one lazily built Principal client proxy, which
 * resolves the current request's product on each call. Types are Principal and Object only, and
 * identity, equality and hashing rest on a fixed identifier string.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;

import java.security.Principal;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.IllegalProductException;

public class SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Supplier declaringProviderSupplier;
    private volatile SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_ClientProxy proxy;

    public SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_Bean(Supplier declaringProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
        this.types = Set.of(Principal.class, Object.class);
    }

    @Override
    public String getIdentifier() {
        return "6dc00d4b5ffdeedbd740d9655d094ccf7725f9b0";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public Principal create(CreationalContext creationalContext) {
        // arc_contextualInstance finds the association in the active request context, so principal
        // runs on the current request's instance; the cast fails if the reference is not a client
        // proxy.
        Object declaring = ((InjectableReferenceProvider) declaringProviderSupplier.get()).get(new CreationalContextImpl<>(this));
        Principal instance = ((SecurityIdentityAssociation) ((ClientProxy) declaring).arc_contextualInstance()).principal();
        // With no principal to return, the first method call on an injected Principal in that
        // request fails here instead of yielding null.
        if (instance == null) {
            throw new IllegalProductException("Normal scoped producer method may not return null: io.quarkus.security.runtime.SecurityIdentityAssociation.principal()");
        }
        return instance;
    }

    @Override
    public Principal get(CreationalContext creationalContext) {
        SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_ClientProxy(this);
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
        // The product is made at most once per request context and then reused from it for the
        // rest of that request.
        return RequestScoped.class;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        // The declaring bean is fetched from the supplier on each call, the same one create uses.
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return SecurityIdentityAssociation.class;
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean equals(Object obj) {
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "6dc00d4b5ffdeedbd740d9655d094ccf7725f9b0".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "6dc00d4b5ffdeedbd740d9655d094ccf7725f9b0".hashCode();
    }
}
