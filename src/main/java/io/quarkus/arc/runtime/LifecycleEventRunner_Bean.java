/*
 * Describes the dependent bean for LifecycleEventRunner: each get builds a new runner and gives it
 * two Event objects. One fires StartupEvent and the other ShutdownEvent, both with the Default
 * qualifier. The two providers are built once per bean object and reused for every runner this
 * bean creates. The runner receives them through direct field writes rather than constructor
 * arguments.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.EventProvider;
import io.quarkus.arc.impl.Objects;
import io.quarkus.runtime.ShutdownEvent;
import io.quarkus.runtime.StartupEvent;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.event.Event;
import javax.enterprise.inject.Default;

public class LifecycleEventRunner_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Each provider yields an Event tied to one event type; they are shared across all created
     * runners.
     */
    private final InjectableReferenceProvider startupProvider;
    private final InjectableReferenceProvider shutdownProvider;

    public LifecycleEventRunner_Bean() {
        // The qualifier set is copied into a mutable HashSet instead of passing the immutable
        // Set.of result straight to EventProvider.
        this.startupProvider = new EventProvider(StartupEvent.class, new HashSet<>(Set.of(Default.Literal.INSTANCE)));
        this.shutdownProvider = new EventProvider(ShutdownEvent.class, new HashSet<>(Set.of(Default.Literal.INSTANCE)));
        this.types = Set.of(LifecycleEventRunner.class, Object.class);
    }

    @Override
    public String getIdentifier() {
        return "12fc2402a40566a35aaf6bd0cacea9be4bc27e02";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public LifecycleEventRunner create(CreationalContext creationalContext) {
        LifecycleEventRunner instance = new LifecycleEventRunner();
        // Each Event gets a child of the caller's creational context, linking it to this runner's
        // creation. The fields are assigned after construction, so the runner's constructor cannot
        // use them.
        instance.startup = (Event) startupProvider.get(CreationalContextImpl.child(startupProvider, creationalContext));
        instance.shutdown = (Event) shutdownProvider.get(CreationalContextImpl.child(shutdownProvider, creationalContext));
        return instance;
    }

    @Override
    public LifecycleEventRunner get(CreationalContext creationalContext) {
        // No scope lookup: every call yields a new runner from create.
        return create(creationalContext);
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return LifecycleEventRunner.class;
    }

    @Override
    public boolean equals(Object obj) {
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "12fc2402a40566a35aaf6bd0cacea9be4bc27e02".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "12fc2402a40566a35aaf6bd0cacea9be4bc27e02".hashCode();
    }
}
