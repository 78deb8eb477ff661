/*
 * Describes a singleton-scoped synthetic bean of type EventLoopGroup, qualified with Any and the
 * MainEventLoopGroup literal. It mirrors the boss-group bean but reads a different supplier key.
 * get(CreationalContext) asks the active Singleton context for the instance, and that context
 * calls create when it holds none. create takes the EventLoopGroup from the supplier that
 * ArcRecorder.supplierMap must already contain. Equality and hashing rest only on the fixed
 * identifier string.
 */
package io.netty.channel;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.netty.MainEventLoopGroup_Shared_AnnotationLiteral;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.CreationException;
import javax.inject.Singleton;

public class EventLoopGroup_e0d9529bd8e82f33c3bbdde0861773027f3f2e0a_Synthetic_Bean implements InjectableBean, Supplier {

    /**
     * Created once per bean object and returned unchanged by getTypes and getQualifiers.
     */
    private final Set types;
    private final Set qualifiers;

    public EventLoopGroup_e0d9529bd8e82f33c3bbdde0861773027f3f2e0a_Synthetic_Bean() {
        this.types = Set.of(EventLoopGroup.class);
        this.qualifiers = Set.of(Any.Literal.INSTANCE, new MainEventLoopGroup_Shared_AnnotationLiteral());
    }

    @Override
    public String getIdentifier() {
        return "e0d9529bd8e82f33c3bbdde0861773027f3f2e0a";
    }

    /**
     * Returns the bean itself so it can be registered wherever a Supplier of beans is expected.
     */
    @Override
    public Object get() {
        return this;
    }

    @Override
    public EventLoopGroup create(CreationalContext creationalContext) {
        // A missing entry means the recorder has not yet stored this group's supplier, and the
        // lookup then ends in CreationException. The bean must therefore not be resolved before
        // that point.
        Supplier supplier = (Supplier) ArcRecorder.supplierMap.get("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0");
        if (supplier == null) {
            throw new CreationException("Synthetic bean instance for EventLoopGroup not initialized yet: io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0");
        }
        return (EventLoopGroup) supplier.get();
    }

    @Override
    public EventLoopGroup get(CreationalContext creationalContext) {
        // Goes through the Singleton context rather than calling create directly, so that context
        // controls reuse of the instance.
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
        // Equality is by identifier, not by object identity alone. Any InjectableBean with this
        // identifier string matches, consistent with hashCode below.
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "e0d9529bd8e82f33c3bbdde0861773027f3f2e0a".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "e0d9529bd8e82f33c3bbdde0861773027f3f2e0a".hashCode();
    }
}
