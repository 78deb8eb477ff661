/*
 * Describes to the container a bean of type JsonbConfig whose instances come from calling
 * jsonbConfig on a JsonbProducer. create first obtains the declaring JsonbProducer through the
 * supplied provider. It then passes that producer an Instance of JsonbConfigCustomizer, which the
 * constructor sets up once and reuses. get calls create directly, so each lookup runs the producer
 * method again and returns a new JsonbConfig. equals and hashCode both rest on the fixed
 * identifier string, so two bean objects that report it are treated as the same bean.
 */
package io.quarkus.jsonb;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.Objects;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;
import javax.json.bind.JsonbConfig;

public class JsonbProducer_ProducerMethod_jsonbConfig_1c79043e425bda1d4532b032b7700718f0f73683_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Supplier declaringProviderSupplier;
    /**
     * Provider of the Instance<JsonbConfigCustomizer> argument; built once in the constructor and
     * shared by every create call.
     */
    private final InjectableReferenceProvider customizersProvider;

    public JsonbProducer_ProducerMethod_jsonbConfig_1c79043e425bda1d4532b032b7700718f0f73683_Bean(Supplier declaringProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
        // The Instance resolves JsonbConfigCustomizer beans with the default qualifiers. The
        // reflected jsonbConfig(Instance) method and position 0 describe the injection point as
        // that method's first parameter.
        this.customizersProvider = new InstanceProvider(new ParameterizedTypeImpl(Instance.class, JsonbConfigCustomizer.class),
                Qualifiers.IP_DEFAULT_QUALIFIERS, this, Set.of(), Reflections.findMethod(JsonbProducer.class, "jsonbConfig", Instance.class), 0);
        this.types = Set.of(JsonbConfig.class, Object.class);
    }

    @Override
    public String getIdentifier() {
        return "e1bca0dc0fd47827ae210aa53645c9b0d628adc1";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public JsonbConfig create(CreationalContext creationalContext) {
        // The declaring producer is fetched with a fresh creational context owned by this bean,
        // not the caller's context.
        JsonbProducer declaring = (JsonbProducer) ((InjectableReferenceProvider) declaringProviderSupplier.get())
                .get(new CreationalContextImpl<>(this));
        // The customizer Instance is created in a child of the caller's creational context, which
        // ties it to the JsonbConfig being built.
        return declaring.jsonbConfig((Instance) customizersProvider.get(CreationalContextImpl.child(customizersProvider, creationalContext)));
    }

    @Override
    public JsonbConfig get(CreationalContext creationalContext) {
        // Nothing is cached here: each call runs create and so invokes jsonbConfig again.
        return create(creationalContext);
    }

    @Override
    public Set getTypes() {
        return types;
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
        // Marks this as a default bean, which the container can set aside when another JsonbConfig
        // bean is enabled.
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        // The object itself, or any InjectableBean reporting the same identifier, counts as equal.
        // hashCode hashes the same string, so the two stay consistent.
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "e1bca0dc0fd47827ae210aa53645c9b0d628adc1".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "e1bca0dc0fd47827ae210aa53645c9b0d628adc1".hashCode();
    }
}
