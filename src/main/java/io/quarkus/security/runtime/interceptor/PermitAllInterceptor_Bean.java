/*
 * Describes PermitAllInterceptor to the Arc container as an around-invoke interceptor bound to the
 * PermitAll annotation, with priority 1000. create makes a new interceptor and injects its handler
 * field from a SecurityHandler provider. That provider comes from the constructor's supplier,
 * which is asked only when create runs. get just calls create, so each request for the interceptor
 * yields a fresh instance. intercept casts the instance and forwards the InvocationContext to it.
 */
package io.quarkus.security.runtime.interceptor;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;
import io.quarkus.security.spi.runtime.AuthorizationController;

import java.util.Set;
import java.util.function.Supplier;

import javax.annotation.security.PermitAll_Shared_AnnotationLiteral;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.InvocationContext;

public class PermitAllInterceptor_Bean implements InjectableInterceptor, Supplier {

    private final Set types;
    private final Set bindings;
    private final Supplier handlerProviderSupplier;

    public PermitAllInterceptor_Bean(Supplier handlerProviderSupplier) {
        this.handlerProviderSupplier = handlerProviderSupplier;
        this.types = Set.of(PermitAllInterceptor.class);
        // A single PermitAll literal forms the binding set that the container uses to decide where
        // this interceptor applies.
        this.bindings = Set.of(new PermitAll_Shared_AnnotationLiteral());
    }

    @Override
    public String getIdentifier() {
        return "38f8d8236185b49c0930cebf3bcba9b17b8726ac";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public PermitAllInterceptor create(CreationalContext creationalContext) {
        PermitAllInterceptor instance = new PermitAllInterceptor();
        // The handler reference gets a child CreationalContextImpl of the caller's context, tying
        // its dependent state to the interceptor being built.
        InjectableReferenceProvider handlerProvider = (InjectableReferenceProvider) handlerProviderSupplier.get();
        instance.handler = (SecurityHandler) handlerProvider.get(CreationalContextImpl.child(handlerProvider, creationalContext));
        return instance;
    }

    @Override
    public PermitAllInterceptor get(CreationalContext creationalContext) {
        // No instance is kept between calls; each one returns a newly wired PermitAllInterceptor.
        return create(creationalContext);
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return PermitAllInterceptor.class;
    }

    @Override
    public Set getInterceptorBindings() {
        return bindings;
    }

    @Override
    public boolean intercepts(InterceptionType type) {
        // Only AROUND_INVOKE is accepted; constructor, lifecycle and timeout interception types
        // return false.
        return type == InterceptionType.AROUND_INVOKE;
    }

    @Override
    public Object intercept(InterceptionType type, Object instance, InvocationContext ctx) throws Exception {
        // The instance must be one built by create, or the cast throws ClassCastException.
        return ((PermitAllInterceptor) instance).intercept(ctx);
    }

    @Override
    public int getPriority() {
        // Same priority as the Authenticated, DenyAll and RolesAllowed interceptor beans.
        return 1000;
    }

    @Override
    public boolean equals(Object obj) {
        // Identifier-based equality, consistent with the identifier hash in hashCode.
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "38f8d8236185b49c0930cebf3bcba9b17b8726ac".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "38f8d8236185b49c0930cebf3bcba9b17b8726ac".hashCode();
    }
}
