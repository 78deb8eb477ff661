/*
 * Registers PathMatchingHttpSecurityPolicy with the Arc container as a singleton bean. create
 * builds a new policy with the no-argument constructor. get passes the lookup to the active
 * Singleton context, which calls create only when it holds no instance yet. One fixed identifier
 * string defines the bean's identity for getIdentifier, equals and hashCode alike.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class PathMatchingHttpSecurityPolicy_Bean implements InjectableBean, Supplier {

    private final Set types;

    public PathMatchingHttpSecurityPolicy_Bean() {
        // Injection points typed as the policy, as HttpSecurityPolicy or as Object resolve to this
        // bean, and no other type does.
        this.types = Set.of(PathMatchingHttpSecurityPolicy.class, HttpSecurityPolicy.class, Object.class);
    }

    @Override
    public String getIdentifier() {
        return "ed62910cd7beb6adadbc1ba6ba25570d810e4176";
    }

    @Override
    public Object get() {
        // Used as a Supplier, this yields the bean object itself, not a policy instance.
        return this;
    }

    @Override
    public PathMatchingHttpSecurityPolicy create(CreationalContext creationalContext) {
        return new PathMatchingHttpSecurityPolicy();
    }

    @Override
    public PathMatchingHttpSecurityPolicy get(CreationalContext creationalContext) {
        // No client proxy is involved: the Singleton context returns the shared instance directly
        // and creates it through create on the first call.
        return (PathMatchingHttpSecurityPolicy) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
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
        return PathMatchingHttpSecurityPolicy.class;
    }

    @Override
    public boolean equals(Object obj) {
        // Two bean objects with the same identifier are equal, so a second instance of this class
        // equals the first.
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "ed62910cd7beb6adadbc1ba6ba25570d810e4176".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "ed62910cd7beb6adadbc1ba6ba25570d810e4176".hashCode();
    }
}
