/*
 * Lets the Arc container inject the Vertx instance as a singleton, although this bean never
 * constructs one. create looks up a supplier that ArcRecorder keeps in a shared map under a fixed
 * key and returns what that supplier yields. The supplier must be in the map before the first
 * lookup of Vertx; until then create throws CreationException. get passes the lookup to the
 * Singleton context, so after one successful create every later lookup gets the same object.
 */
package io.vertx.core;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;
import io.quarkus.arc.runtime.ArcRecorder;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.CreationException;
import javax.inject.Singleton;

public class Vertx_7c31d5064e6d5db248fafa10f188ca6323f3f983_Synthetic_Bean implements InjectableBean, Supplier {

    private final Set types;

    public Vertx_7c31d5064e6d5db248fafa10f188ca6323f3f983_Synthetic_Bean() {
        // Only Vertx is listed, so this bean matches Vertx injection points alone.
        this.types = Set.of(Vertx.class);
    }

    @Override
    public String getIdentifier() {
        return "7c31d5064e6d5db248fafa10f188ca6323f3f983";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public Vertx create(CreationalContext creationalContext) {
        Supplier supplier = (Supplier) ArcRecorder.supplierMap.get("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c");
        if (supplier == null) {
            // Throwing here, rather than returning null, makes an early lookup fail with a message
            // that names the missing key.
            throw new CreationException("Synthetic bean instance for Vertx not initialized yet: io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c");
        }
        return (Vertx) supplier.get();
    }

    @Override
    public Vertx get(CreationalContext creationalContext) {
        return (Vertx) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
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
        return Vertx.class;
    }

    @Override
    public Kind getKind() {
        // SYNTHETIC tells the container that the instance comes from the recorded supplier, not
        // from a bean class constructor.
        return Kind.SYNTHETIC;
    }

    @Override
    public boolean equals(Object obj) {
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "7c31d5064e6d5db248fafa10f188ca6323f3f983".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "7c31d5064e6d5db248fafa10f188ca6323f3f983".hashCode();
    }
}
