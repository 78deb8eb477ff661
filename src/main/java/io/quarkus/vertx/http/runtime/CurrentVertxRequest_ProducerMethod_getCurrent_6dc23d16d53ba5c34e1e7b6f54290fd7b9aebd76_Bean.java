/*
 * Registers a request-scoped RoutingContext bean produced by calling getCurrent on the current
 * CurrentVertxRequest. Injection receives a lazily built client proxy. When the request context
 * first needs the real object it calls create, which obtains the declaring bean's reference,
 * unwraps it to the contextual CurrentVertxRequest and returns its current RoutingContext. A null
 * result is rejected with IllegalProductException, because a normal-scoped producer may not yield
 * null.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;
import io.vertx.ext.web.RoutingContext;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.IllegalProductException;

public class CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Provides the declaring CurrentVertxRequest bean, used both by create and by
     * getDeclaringBean.
     */
    private final Supplier declaringProviderSupplier;
    private volatile CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_ClientProxy proxy;

    public CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean(Supplier declaringProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
        // Only Object and RoutingContext are listed, so this bean does not match injection points
        // typed CurrentVertxRequest.
        this.types = Set.of(Object.class, RoutingContext.class);
    }

    @Override
    public String getIdentifier() {
        return "829d4c411ba464dc4404d780931853771c3a2740";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public RoutingContext create(CreationalContext creationalContext) {
        // The declaring reference must be a ClientProxy or the cast throws; arc_contextualInstance
        // yields the CurrentVertxRequest of the active request, so getCurrent reads that request's
        // routing context.
        Object declaring = ((InjectableReferenceProvider) declaringProviderSupplier.get()).get(new CreationalContextImpl<>(this));
        RoutingContext instance = ((CurrentVertxRequest) ((ClientProxy) declaring).arc_contextualInstance()).getCurrent();
        // A request whose CurrentVertxRequest holds no RoutingContext fails here rather than
        // producing a null bean.
        if (instance == null) {
            throw new IllegalProductException("Normal scoped producer method may not return null: io.quarkus.vertx.http.runtime.CurrentVertxRequest.getCurrent()");
        }
        return instance;
    }

    @Override
    public RoutingContext get(CreationalContext creationalContext) {
        // The local copy of the volatile field keeps the null check and the return on the same
        // value; racing first calls may build two proxies bound to this bean.
        CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_ClientProxy(this);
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
        return RequestScoped.class;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        // The supplier's result is both the reference provider used by create and, by this cast,
        // the InjectableBean reported as declaring bean.
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return CurrentVertxRequest.class;
    }

    @Override
    public Kind getKind() {
        // PRODUCER_METHOD marks that instances come from calling getCurrent on the declaring bean
        // rather than from a constructor.
        return Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is by identifier, consistent with hashCode below.
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "829d4c411ba464dc4404d780931853771c3a2740".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "829d4c411ba464dc4404d780931853771c3a2740".hashCode();
    }
}
