/*
 * Registers CommonJwtProducer with the Arc container as a request-scoped bean. create builds a
 * producer and fills its currentToken field from a token provider taken from the constructor's
 * supplier. get never builds a producer itself: it returns a single client proxy, made on first
 * use and then reused, and that proxy finds the current request's producer on each call. The
 * supplier is read in create rather than in the constructor, so the token provider only has to
 * exist once a producer is built.
 */
package io.smallrye.jwt.auth.cdi;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;

import org.eclipse.microprofile.jwt.JsonWebToken;

public class CommonJwtProducer_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Supplier currentTokenProviderSupplier;
    private volatile CommonJwtProducer_ClientProxy proxy;

    public CommonJwtProducer_Bean(Supplier currentTokenProviderSupplier) {
        this.currentTokenProviderSupplier = currentTokenProviderSupplier;
        this.types = Set.of(CommonJwtProducer.class, Object.class);
    }

    @Override
    public String getIdentifier() {
        return "23c156fbefe07297b9c19b37e4979aeb36ddd477";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public CommonJwtProducer create(CreationalContext creationalContext) {
        CommonJwtProducer instance = new CommonJwtProducer();
        InjectableReferenceProvider currentTokenProvider = (InjectableReferenceProvider) currentTokenProviderSupplier.get();
        // The child creational context records the token as a dependent of this producer's
        // creational context.
        instance.currentToken = (JsonWebToken) currentTokenProvider.get(CreationalContextImpl.child(currentTokenProvider, creationalContext));
        return instance;
    }

    @Override
    public CommonJwtProducer get(CreationalContext creationalContext) {
        // The volatile field is read once into a local. Two threads racing on the first call may
        // each build a proxy, and the one written last is kept; both behave the same, since each
        // holds only this bean.
        CommonJwtProducer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new CommonJwtProducer_ClientProxy(this);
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
        // Because the scope is per request, get hands out the proxy rather than an instance, so a
        // caller holding it always reaches the current request's producer.
        return RequestScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return CommonJwtProducer.class;
    }

    @Override
    public boolean equals(Object obj) {
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "23c156fbefe07297b9c19b37e4979aeb36ddd477".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "23c156fbefe07297b9c19b37e4979aeb36ddd477".hashCode();
    }
}
