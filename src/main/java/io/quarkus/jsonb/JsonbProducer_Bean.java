/*
 * Describes the singleton bean for JsonbProducer, typed as JsonbProducer and Object. get asks the
 * active Singleton context for the instance, and that context calls create when it holds none.
 * Equality and hashing rely only on the fixed identifier string.
 */
package io.quarkus.jsonb;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class JsonbProducer_Bean implements InjectableBean, Supplier {

    private final Set types;

    public JsonbProducer_Bean() {
        this.types = Set.of(JsonbProducer.class, Object.class);
    }

    @Override
    public String getIdentifier() {
        return "2ebec872623a36018a5368ccc7395f8279178145";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public JsonbProducer create(CreationalContext creationalContext) {
        // No injection happens here: create only calls the no-argument constructor.
        return new JsonbProducer();
    }

    @Override
    public JsonbProducer get(CreationalContext creationalContext) {
        // The Singleton context controls reuse; callers should use get rather than create.
        return (JsonbProducer) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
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
        return JsonbProducer.class;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal to any InjectableBean with this identifier, matching the hashCode below.
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "2ebec872623a36018a5368ccc7395f8279178145".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "2ebec872623a36018a5368ccc7395f8279178145".hashCode();
    }
}
