/*
 * Registers QuarkusJsonbContextResolver as an application-scoped bean. Its types include the
 * parameterized type ContextResolver<Jsonb>, so lookups by that generic type match. create builds
 * the resolver and fills its jsonb field from the supplied Jsonb provider. get never calls create.
 * It returns one lazily built client proxy, which resolves the application-scoped instance when a
 * method is called.
 */
package io.quarkus.resteasy.common.runtime.jsonb;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;
import io.quarkus.arc.impl.ParameterizedTypeImpl;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.json.bind.Jsonb;
import javax.ws.rs.ext.ContextResolver;

public class QuarkusJsonbContextResolver_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Supplier jsonbProviderSupplier;
    /**
     * Cached proxy; volatile for visibility across threads, and a duplicate built in a first-use
     * race works the same way.
     */
    private volatile QuarkusJsonbContextResolver_ClientProxy proxy;

    public QuarkusJsonbContextResolver_Bean(Supplier jsonbProviderSupplier) {
        this.jsonbProviderSupplier = jsonbProviderSupplier;
        // ContextResolver is recorded with its Jsonb type argument; a raw ContextResolver.class
        // would not match ContextResolver<Jsonb> lookups.
        this.types = Set.of(QuarkusJsonbContextResolver.class, Object.class, new ParameterizedTypeImpl(ContextResolver.class, Jsonb.class));
    }

    @Override
    public String getIdentifier() {
        return "dba5610cf1fcd92e73605af14915aaa84197f82c";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public QuarkusJsonbContextResolver create(CreationalContext creationalContext) {
        QuarkusJsonbContextResolver instance = new QuarkusJsonbContextResolver();
        InjectableReferenceProvider jsonbProvider = (InjectableReferenceProvider) jsonbProviderSupplier.get();
        // The Jsonb reference is created in a child of the caller's creational context, which ties
        // it to this resolver instance.
        instance.jsonb = (Jsonb) jsonbProvider.get(CreationalContextImpl.child(jsonbProvider, creationalContext));
        return instance;
    }

    @Override
    public QuarkusJsonbContextResolver get(CreationalContext creationalContext) {
        QuarkusJsonbContextResolver_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new QuarkusJsonbContextResolver_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        // Application scope means one resolver instance is shared, always reached through the
        // proxy.
        return ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return QuarkusJsonbContextResolver.class;
    }

    @Override
    public boolean equals(Object obj) {
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "dba5610cf1fcd92e73605af14915aaa84197f82c".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "dba5610cf1fcd92e73605af14915aaa84197f82c".hashCode();
    }
}
