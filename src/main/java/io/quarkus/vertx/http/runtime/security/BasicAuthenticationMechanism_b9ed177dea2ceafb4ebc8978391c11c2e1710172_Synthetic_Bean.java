/*
 * Describes a BasicAuthenticationMechanism whose instance is not built here but taken from a
 * Supplier registered in ArcRecorder.supplierMap under a fixed key. The bean is a singleton, so
 * get() goes through the Singleton context, and create() runs when that context first needs the
 * instance. It is marked as a default bean and exposed only as BasicAuthenticationMechanism and
 * HttpAuthenticationMechanism.
 */
package io.quarkus.vertx.http.runtime.security;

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

public class BasicAuthenticationMechanism_b9ed177dea2ceafb4ebc8978391c11c2e1710172_Synthetic_Bean implements InjectableBean, Supplier {

    private final Set types;

    public BasicAuthenticationMechanism_b9ed177dea2ceafb4ebc8978391c11c2e1710172_Synthetic_Bean() {
        // Only these two types are listed; unlike the other beans in this package, Object is not
        // among them.
        this.types = Set.of(BasicAuthenticationMechanism.class, HttpAuthenticationMechanism.class);
    }

    @Override
    public String getIdentifier() {
        return "b9ed177dea2ceafb4ebc8978391c11c2e1710172";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public BasicAuthenticationMechanism create(CreationalContext creationalContext) {
        // The map entry must already be present when the first creation happens. A missing entry
        // makes the lookup return null, and creation then fails below instead of yielding a null
        // bean.
        Supplier supplier = (Supplier) ArcRecorder.supplierMap.get("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c");
        if (supplier == null) {
            throw new CreationException("Synthetic bean instance for BasicAuthenticationMechanism not initialized yet: io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c");
        }
        // Whatever the supplier returns is cast; a value of another type fails here with
        // ClassCastException.
        return (BasicAuthenticationMechanism) supplier.get();
    }

    @Override
    public BasicAuthenticationMechanism get(CreationalContext creationalContext) {
        // The passed creational context is ignored; the Singleton context gets a new one bound to
        // this bean and keeps the single instance.
        return (BasicAuthenticationMechanism) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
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
        return BasicAuthenticationMechanism.class;
    }

    @Override
    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    @Override
    public boolean isDefaultBean() {
        // Reports this as a default bean, which the container may set aside when another bean of
        // the same type is present.
        return true;
    }

    @Override
    public boolean equals(Object obj) {
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "b9ed177dea2ceafb4ebc8978391c11c2e1710172".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "b9ed177dea2ceafb4ebc8978391c11c2e1710172".hashCode();
    }
}
