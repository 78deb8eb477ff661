/*
 * Registers AuthorizationController as a singleton bean, injectable as itself or as Object. create
 * makes a new controller with the no-argument constructor and injects nothing. get defers to the
 * active Singleton context, which calls create when it holds no instance and otherwise returns the
 * stored one. The Authenticated and RolesAllowed interceptor beans take an AuthorizationController
 * for their controller fields.
 */
package io.quarkus.security.spi.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.inject.Singleton;

public class AuthorizationController_Bean implements InjectableBean, Supplier {

    private final Set types;

    public AuthorizationController_Bean() {
        this.types = Set.of(AuthorizationController.class, Object.class);
    }

    @Override
    public String getIdentifier() {
        return "95c75cc35d8f7066185a00c5635e8717de3eed69";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public AuthorizationController create(CreationalContext creationalContext) {
        return new AuthorizationController();
    }

    @Override
    public AuthorizationController get(CreationalContext creationalContext) {
        // A new CreationalContextImpl is handed over on each call, but the Singleton context needs
        // it only when it has to create the instance.
        return (AuthorizationController) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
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
        return AuthorizationController.class;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal when same reference or same identifier, matching the identifier hash below.
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "95c75cc35d8f7066185a00c5635e8717de3eed69".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "95c75cc35d8f7066185a00c5635e8717de3eed69".hashCode();
    }
}
