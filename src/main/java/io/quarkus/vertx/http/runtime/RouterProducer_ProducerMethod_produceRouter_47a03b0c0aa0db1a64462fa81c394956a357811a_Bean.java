/*
 * Describes the Router made by RouterProducer.produceRouter() as an application-scoped bean,
 * exposed as Router, Object and Handler<HttpServerRequest>. create() gets the declaring
 * RouterProducer through the supplier given at construction, calls the producer method, and
 * rejects a null result. get() hands out one shared client proxy, which later reaches the real
 * Router through the application-scoped context and create().
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.vertx.core.Handler;
import io.vertx.core.http.HttpServerRequest;
import io.vertx.ext.web.Router;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.IllegalProductException;

public class RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Yields the declaring bean. It is used as a reference provider in create() and returned as an
     * InjectableBean by getDeclaringBean(), and it is asked again on each use.
     */
    private final Supplier declaringProviderSupplier;
    /**
     * volatile, so a proxy stored by one thread is seen fully built by others; it is made lazily
     * on the first get.
     */
    private volatile RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_ClientProxy proxy;

    public RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean(Supplier declaringProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
        this.types = Set.of(Router.class, Object.class, new ParameterizedTypeImpl(Handler.class, HttpServerRequest.class));
    }

    @Override
    public String getIdentifier() {
        return "2f4cbcc73234827699a8552d22b09a89e86fc75b";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public Router create(CreationalContext creationalContext) {
        // The declaring RouterProducer is obtained under a new creational context bound to this
        // bean, not under the one passed to create.
        Object declaring = ((InjectableReferenceProvider) declaringProviderSupplier.get()).get(new CreationalContextImpl<>(this));
        Router instance = ((RouterProducer) declaring).produceRouter();
        // A normal-scoped bean is reached only through its proxy, which must have a real instance
        // to forward to, so a null product is refused with IllegalProductException.
        if (instance == null) {
            throw new IllegalProductException("Normal scoped producer method may not return null: io.quarkus.vertx.http.runtime.RouterProducer.produceRouter()");
        }
        return instance;
    }

    @Override
    public Router get(CreationalContext creationalContext) {
        // Reads the volatile field once into a local. Two threads racing here may each build a
        // proxy; either one works, because a proxy holds only this bean.
        RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_ClientProxy(this);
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
        return ApplicationScoped.class;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return RouterProducer.class;
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean equals(Object obj) {
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "2f4cbcc73234827699a8552d22b09a89e86fc75b".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "2f4cbcc73234827699a8552d22b09a89e86fc75b".hashCode();
    }
}
