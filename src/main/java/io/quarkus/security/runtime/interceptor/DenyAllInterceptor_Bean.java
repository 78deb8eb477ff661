/*
 * Describes DenyAllInterceptor to the Arc container as an around-invoke interceptor bound to the
 * DenyAll annotation, with priority 1000. Each create builds a new interceptor and sets only its
 * handler field, taken from a SecurityHandler provider that the constructor's supplier yields when
 * create runs. get delegates to create, so no instance is cached. intercept casts the instance
 * back and passes the InvocationContext to its intercept method.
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

import javax.annotation.security.DenyAll_Shared_AnnotationLiteral;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.InvocationContext;

public class DenyAllInterceptor_Bean implements InjectableInterceptor, Supplier {

    private final Set types;
    private final Set bindings;
    private final Supplier handlerProviderSupplier;

    public DenyAllInterceptor_Bean(Supplier handlerProviderSupplier) {
        this.handlerProviderSupplier = handlerProviderSupplier;
        this.types = Set.of(DenyAllInterceptor.class);
        // One DenyAll literal is the only binding, so this interceptor applies where that
        // annotation is present.
        this.bindings = Set.of(new DenyAll_Shared_AnnotationLiteral());
    }

    @Override
    public String getIdentifier() {
        return "dc1f9d562c46e25f52b400256442636df8fc3d50";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public DenyAllInterceptor create(CreationalContext creationalContext) {
        DenyAllInterceptor instance = new DenyAllInterceptor();
        // The provider is fetched per create, and the handler gets a child CreationalContextImpl
        // so its dependent state is tied to this interceptor instance.
        InjectableReferenceProvider handlerProvider = (InjectableReferenceProvider) handlerProviderSupplier.get();
        instance.handler = (SecurityHandler) handlerProvider.get(CreationalContextImpl.child(handlerProvider, creationalContext));
        return instance;
    }

    @Override
    public DenyAllInterceptor get(CreationalContext creationalContext) {
        // Every call builds and wires a new DenyAllInterceptor.
        return create(creationalContext);
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return DenyAllInterceptor.class;
    }

    @Override
    public Set getInterceptorBindings() {
        return bindings;
    }

    @Override
    public boolean intercepts(InterceptionType type) {
        // Any InterceptionType other than AROUND_INVOKE returns false.
        return type == InterceptionType.AROUND_INVOKE;
    }

    @Override
    public Object intercept(InterceptionType type, Object instance, InvocationContext ctx) throws Exception {
        // The cast expects an instance made by create; another type throws ClassCastException.
        return ((DenyAllInterceptor) instance).intercept(ctx);
    }

    @Override
    public int getPriority() {
        // Equal to the priority of the other three security interceptor beans shown.
        return 1000;
    }

    @Override
    public boolean equals(Object obj) {
        // Equal to any InjectableBean reporting the same identifier, matching hashCode below.
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "dc1f9d562c46e25f52b400256442636df8fc3d50".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "dc1f9d562c46e25f52b400256442636df8fc3d50".hashCode();
    }
}
