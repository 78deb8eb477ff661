/*
 * Describes RouterProducer to the container as a singleton bean whose instance is made with its
 * no-argument constructor and nothing injected. get(CreationalContext) goes through the Singleton
 * context, which keeps the one shared instance. equals and hashCode rest on a fixed identifier
 * string, so any InjectableBean reporting that identifier counts as equal.
 */
package io.quarkus.vertx.http.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class RouterProducer_Bean implements InjectableBean, Supplier {

    private final Set types;

    public RouterProducer_Bean() {
        this.types = Set.of(RouterProducer.class, Object.class);
    }

    @Override
    public String getIdentifier() {
        return "9668042d4e9a29d5b4421f8667371f65e67c4c7a";
    }

    /**
     * Makes the bean its own Supplier, so code holding the supplier gets the bean back and can
     * cast it to a provider or to InjectableBean.
     */
    @Override
    public Object get() {
        return this;
    }

    @Override
    public RouterProducer create(CreationalContext creationalContext) {
        return new RouterProducer();
    }

    @Override
    public RouterProducer get(CreationalContext creationalContext) {
        // The passed creational context is ignored; the Singleton context receives a new one bound
        // to this bean.
        return (RouterProducer) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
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
        return RouterProducer.class;
    }

    @Override
    public boolean equals(Object obj) {
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "9668042d4e9a29d5b4421f8667371f65e67c4c7a".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "9668042d4e9a29d5b4421f8667371f65e67c4c7a".hashCode();
    }
}
