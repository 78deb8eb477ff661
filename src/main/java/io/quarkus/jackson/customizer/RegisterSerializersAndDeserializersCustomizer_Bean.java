/*
 * Describes the singleton bean for RegisterSerializersAndDeserializersCustomizer. get asks the
 * active Singleton context for the instance, and that context calls create when it holds none. The
 * bean advertises several types so that both concrete and ObjectMapperCustomizer injection points
 * resolve to it. Identity rests on the fixed identifier string.
 */
package io.quarkus.jackson.customizer;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.jackson.ObjectMapperCustomizer;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class RegisterSerializersAndDeserializersCustomizer_Bean implements InjectableBean, Supplier {

    private final Set types;

    public RegisterSerializersAndDeserializersCustomizer_Bean() {
        // Lists the class, ObjectMapperCustomizer, Comparable<ObjectMapperCustomizer> and Object.
        // Injection points of any of these types, including collections of ObjectMapperCustomizer,
        // can resolve to this bean.
        this.types = Set.of(RegisterSerializersAndDeserializersCustomizer.class, ObjectMapperCustomizer.class, new ParameterizedTypeImpl(Comparable.class, ObjectMapperCustomizer.class), Object.class);
    }

    @Override
    public String getIdentifier() {
        return "fa01c1511a5093e7091f7f1aaf486740f49a1ec2";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public RegisterSerializersAndDeserializersCustomizer create(CreationalContext creationalContext) {
        // Plain construction with no fields to inject; the Singleton context calls this when it
        // holds no instance.
        return new RegisterSerializersAndDeserializersCustomizer();
    }

    @Override
    public RegisterSerializersAndDeserializersCustomizer get(CreationalContext creationalContext) {
        // Goes through the Singleton context rather than calling create, so the context decides
        // whether a stored instance is reused.
        return (RegisterSerializersAndDeserializersCustomizer) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        // Must match the context used in get; a different scope here would mismatch the lookup.
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return RegisterSerializersAndDeserializersCustomizer.class;
    }

    @Override
    public boolean equals(Object obj) {
        // Any InjectableBean reporting this identifier is treated as the same bean.
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "fa01c1511a5093e7091f7f1aaf486740f49a1ec2".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "fa01c1511a5093e7091f7f1aaf486740f49a1ec2".hashCode();
    }
}
