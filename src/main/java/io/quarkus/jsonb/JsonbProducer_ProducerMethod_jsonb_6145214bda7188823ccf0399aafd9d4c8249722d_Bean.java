/*
 * Registers the Jsonb producer method with the container as a singleton default bean, exposed as
 * Jsonb, AutoCloseable and Object. create resolves two things through the suppliers: the declaring
 * JsonbProducer and the JsonbConfig reference. It then passes that config to jsonb. get does not
 * call create itself. It asks the active Singleton context for the instance, and that context
 * calls create when it holds none for this bean yet. As a result, callers share one Jsonb.
 */
package io.quarkus.jsonb;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;
import javax.json.bind.Jsonb;
import javax.json.bind.JsonbConfig;

public class JsonbProducer_ProducerMethod_jsonb_6145214bda7188823ccf0399aafd9d4c8249722d_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Supplier declaringProviderSupplier;
    /**
     * The JsonbConfig provider is fetched inside create rather than in the constructor, so it is
     * resolved only when a Jsonb is actually built.
     */
    private final Supplier jsonbConfigProviderSupplier;

    public JsonbProducer_ProducerMethod_jsonb_6145214bda7188823ccf0399aafd9d4c8249722d_Bean(Supplier declaringProviderSupplier, Supplier jsonbConfigProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
        this.jsonbConfigProviderSupplier = jsonbConfigProviderSupplier;
        // Jsonb extends AutoCloseable, so an injection point of either type, or of Object, can
        // match this bean.
        this.types = Set.of(AutoCloseable.class, Object.class, Jsonb.class);
    }

    @Override
    public String getIdentifier() {
        return "eadc32419c2f73917f0321fe10c30cbf741def32";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public Jsonb create(CreationalContext creationalContext) {
        JsonbProducer declaring = (JsonbProducer) ((InjectableReferenceProvider) declaringProviderSupplier.get())
                .get(new CreationalContextImpl<>(this));
        InjectableReferenceProvider configProvider = (InjectableReferenceProvider) jsonbConfigProviderSupplier.get();
        // The config is obtained in a child of the caller's creational context, which ties it to
        // this Jsonb instance.
        return declaring.jsonb((JsonbConfig) configProvider.get(CreationalContextImpl.child(configProvider, creationalContext)));
    }

    @Override
    public Jsonb get(CreationalContext creationalContext) {
        // Going through the Singleton context is what makes the Jsonb shared: the context keeps
        // one instance and calls create only when it has none. The creationalContext argument is
        // not used; a new context owned by this bean is passed instead.
        return (Jsonb) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        // Singleton scope means callers receive the instance itself, with no client proxy in
        // between.
        return Singleton.class;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return JsonbProducer.class;
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean isDefaultBean() {
        // Default bean: the container can set it aside when another Jsonb bean is enabled.
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hashCode both follow the identifier string, as in the other bean classes.
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "eadc32419c2f73917f0321fe10c30cbf741def32".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "eadc32419c2f73917f0321fe10c30cbf741def32".hashCode();
    }
}
