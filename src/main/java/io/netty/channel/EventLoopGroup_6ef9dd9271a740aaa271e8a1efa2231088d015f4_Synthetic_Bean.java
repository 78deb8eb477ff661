/*
 * Describes a singleton-scoped synthetic bean of type EventLoopGroup, qualified with Any and the
 * BossEventLoopGroup literal, whose instance comes from a supplier that must already sit in
 * ArcRecorder.supplierMap. Callers go through get(CreationalContext), which hands the bean to the
 * active Singleton context. On first demand that context calls create, which looks up the supplier
 * and returns its value. Bean identity rests on one fixed identifier string, shared by
 * getIdentifier, equals and hashCode.
 */
package io.netty.channel;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.netty.BossEventLoopGroup_Shared_AnnotationLiteral;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.CreationException;
import javax.inject.Singleton;

public class EventLoopGroup_6ef9dd9271a740aaa271e8a1efa2231088d015f4_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Immutable sets built once in the constructor; getTypes and getQualifiers return these same
     * objects on every call.
     */
    private final Set types;
    private final Set qualifiers;

    public EventLoopGroup_6ef9dd9271a740aaa271e8a1efa2231088d015f4_Synthetic_Bean() {
        this.types = Set.of(EventLoopGroup.class);
        this.qualifiers = Set.of(Any.Literal.INSTANCE, new BossEventLoopGroup_Shared_AnnotationLiteral());
    }

    @Override
    public String getIdentifier() {
        return "6ef9dd9271a740aaa271e8a1efa2231088d015f4";
    }

    /**
     * The Supplier view returns this bean object itself, not an EventLoopGroup, so a registry can
     * hold the bean behind a Supplier.
     */
    @Override
    public Object get() {
        return this;
    }

    @Override
    public EventLoopGroup create(CreationalContext creationalContext) {
        // The map key differs from the string returned by getIdentifier. If no supplier has been
        // stored under this key yet, resolving the bean fails with CreationException.
        Supplier supplier = (Supplier) ArcRecorder.supplierMap.get("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d");
        if (supplier == null) {
            throw new CreationException("Synthetic bean instance for EventLoopGroup not initialized yet: io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d");
        }
        return (EventLoopGroup) supplier.get();
    }

    @Override
    public EventLoopGroup get(CreationalContext creationalContext) {
        // The Singleton context decides whether to return a stored instance or call create.
        return (EventLoopGroup) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Set getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return EventLoopGroup.class;
    }

    @Override
    public Kind getKind() {
        return Kind.SYNTHETIC;
    }

    @Override
    public boolean equals(Object obj) {
        // Any InjectableBean reporting the same identifier counts as equal, so two objects of this
        // class are equal; hashCode hashes the same string to stay consistent.
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "6ef9dd9271a740aaa271e8a1efa2231088d015f4".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "6ef9dd9271a740aaa271e8a1efa2231088d015f4".hashCode();
    }
}
