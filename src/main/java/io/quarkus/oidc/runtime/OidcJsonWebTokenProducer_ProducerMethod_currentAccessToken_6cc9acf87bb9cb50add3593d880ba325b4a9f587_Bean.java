/*
 * Exposes the result of OidcJsonWebTokenProducer.currentAccessToken as a request-scoped
 * JsonWebToken bean, also typed as Principal. create fetches the declaring producer, which arrives
 * as a client proxy, and unwraps the current instance with arc_contextualInstance. It then calls
 * currentAccessToken on that instance. A null result is rejected with IllegalProductException,
 * because a normal-scoped bean needs a real object behind its proxy. get hands out one lazily
 * built client proxy that resolves the token per request.
 */
package io.quarkus.oidc.runtime;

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

import org.eclipse.microprofile.jwt.JsonWebToken;

public class OidcJsonWebTokenProducer_ProducerMethod_currentAccessToken_6cc9acf87bb9cb50add3593d880ba325b4a9f587_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Supplier declaringProviderSupplier;
    /**
     * Single shared proxy; volatile makes it visible across threads, and a duplicate built in a
     * first-use race is just as usable.
     */
    private volatile OidcJsonWebTokenProducer_ProducerMethod_currentAccessToken_6cc9acf87bb9cb50add3593d880ba325b4a9f587_ClientProxy proxy;

    public OidcJsonWebTokenProducer_ProducerMethod_currentAccessToken_6cc9acf87bb9cb50add3593d880ba325b4a9f587_Bean(Supplier declaringProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
        // Principal and JsonWebToken are both listed, so injection points of either type match
        // this bean.
        this.types = Set.of(Principal.class, JsonWebToken.class, Object.class);
    }

    @Override
    public String getIdentifier() {
        return "088fd58e764035af689c3564663e4c789d49d37b";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public JsonWebToken create(CreationalContext creationalContext) {
        // The declaring producer is fetched with a new creational context owned by this bean.
        Object declaring = ((InjectableReferenceProvider) declaringProviderSupplier.get()).get(new CreationalContextImpl<>(this));
        // The cast to ClientProxy assumes the declaring provider returns a client proxy, as a
        // normal-scoped bean does; any other object fails here with ClassCastException.
        JsonWebToken instance = ((OidcJsonWebTokenProducer) ((ClientProxy) declaring).arc_contextualInstance()).currentAccessToken();
        // A request-scoped bean is reached only through its proxy, so a null token cannot be
        // stored. A null token fails creation instead of reaching injection points.
        if (instance == null) {
            throw new IllegalProductException("Normal scoped producer method may not return null: io.quarkus.oidc.runtime.OidcJsonWebTokenProducer.currentAccessToken()");
        }
        return instance;
    }

    @Override
    public JsonWebToken get(CreationalContext creationalContext) {
        OidcJsonWebTokenProducer_ProducerMethod_currentAccessToken_6cc9acf87bb9cb50add3593d880ba325b4a9f587_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new OidcJsonWebTokenProducer_ProducerMethod_currentAccessToken_6cc9acf87bb9cb50add3593d880ba325b4a9f587_ClientProxy(this);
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
        // Request scope ties each token to the request in which it was first used.
        return RequestScoped.class;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return OidcJsonWebTokenProducer.class;
    }

    @Override
    public Kind getKind() {
        // Marks this as a producer method bean, whose declaring bean is available through
        // getDeclaringBean.
        return Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean equals(Object obj) {
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "088fd58e764035af689c3564663e4c789d49d37b".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "088fd58e764035af689c3564663e4c789d49d37b".hashCode();
    }
}
