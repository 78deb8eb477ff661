/*
 * Describes the application-scoped bean for CommandLineArgumentsProducer. Callers of get never
 * receive the real object; they get one client proxy per bean object, built lazily and cached. The
 * proxy later resolves the real instance from the ApplicationScoped context, which calls create to
 * build it.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Objects;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class CommandLineArgumentsProducer_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * The field is volatile so that a proxy published by one thread is seen fully built by others.
     */
    private volatile CommandLineArgumentsProducer_ClientProxy proxy;

    public CommandLineArgumentsProducer_Bean() {
        this.types = Set.of(CommandLineArgumentsProducer.class, Object.class);
    }

    @Override
    public String getIdentifier() {
        return "64cd4dad4f02b53662e6c06d41b7432fe7bc6fbe";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public CommandLineArgumentsProducer create(CreationalContext creationalContext) {
        // Builds the real instance; only the scope context should call this, since callers reach
        // the instance through the proxy.
        return new CommandLineArgumentsProducer();
    }

    @Override
    public CommandLineArgumentsProducer get(CreationalContext creationalContext) {
        // The field is read once into a local. Racing threads may each build a proxy, and the last
        // write stays. Either proxy wraps this same bean and delegates through the same scope
        // lookup.
        CommandLineArgumentsProducer_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new CommandLineArgumentsProducer_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    /**
     * Drives both the proxy's context lookup and the one-proxy caching above.
     */
    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return CommandLineArgumentsProducer.class;
    }

    @Override
    public boolean equals(Object obj) {
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "64cd4dad4f02b53662e6c06d41b7432fe7bc6fbe".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "64cd4dad4f02b53662e6c06d41b7432fe7bc6fbe".hashCode();
    }
}
