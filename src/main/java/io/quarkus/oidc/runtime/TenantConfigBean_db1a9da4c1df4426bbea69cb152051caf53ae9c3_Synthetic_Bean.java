/*
 * Registers a synthetic singleton bean of type TenantConfigBean whose instance comes from a
 * Supplier stored in ArcRecorder.supplierMap under a fixed key. create reads that entry and throws
 * CreationException when the map has no entry for the key. get goes through the Singleton context.
 * The supplier is therefore called when the context has no instance yet, and its result is then
 * shared.
 */
package io.quarkus.oidc.runtime;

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

public class TenantConfigBean_db1a9da4c1df4426bbea69cb152051caf53ae9c3_Synthetic_Bean implements InjectableBean, Supplier {

    private final Set types;

    public TenantConfigBean_db1a9da4c1df4426bbea69cb152051caf53ae9c3_Synthetic_Bean() {
        // Only TenantConfigBean is listed, without Object, so a lookup by Object does not match
        // this bean.
        this.types = Set.of(TenantConfigBean.class);
    }

    @Override
    public String getIdentifier() {
        return "db1a9da4c1df4426bbea69cb152051caf53ae9c3";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public TenantConfigBean create(CreationalContext creationalContext) {
        // The supplier is read at creation time rather than in the constructor, so it only has to
        // be present in the map by the first use.
        Supplier supplier = (Supplier) ArcRecorder.supplierMap.get("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c");
        // A missing entry fails creation with the key in the message instead of a
        // NullPointerException.
        if (supplier == null) {
            throw new CreationException("Synthetic bean instance for TenantConfigBean not initialized yet: io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c");
        }
        // The supplier's result is cast without a check; an object of another type fails here with
        // ClassCastException.
        return (TenantConfigBean) supplier.get();
    }

    @Override
    public TenantConfigBean get(CreationalContext creationalContext) {
        // The Singleton context keeps one instance and calls create only when it holds none; the
        // creationalContext argument is not used.
        return (TenantConfigBean) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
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
        return TenantConfigBean.class;
    }

    @Override
    public Kind getKind() {
        // Synthetic: the instance comes from the stored supplier, not from a constructor or
        // producer method.
        return Kind.SYNTHETIC;
    }

    @Override
    public boolean equals(Object obj) {
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "db1a9da4c1df4426bbea69cb152051caf53ae9c3".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "db1a9da4c1df4426bbea69cb152051caf53ae9c3".hashCode();
    }
}
