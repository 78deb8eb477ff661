/*
 * Describes RolesAllowedInterceptor to the Arc container as an around-invoke interceptor bound to
 * the RolesAllowed annotation, with priority 1000. Each create builds a new interceptor and
 * injects two fields, controller (AuthorizationController) and handler (SecurityHandler). Both
 * come from reference providers that the constructor's suppliers yield at creation time. get
 * delegates to create, so nothing is cached. intercept casts the instance and hands it the
 * InvocationContext.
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

import javax.annotation.security.RolesAllowed_Shared_AnnotationLiteral;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.InvocationContext;

public class RolesAllowedInterceptor_Bean implements InjectableInterceptor, Supplier {

    private final Set types;
    private final Set bindings;
    private final Supplier controllerProviderSupplier;
    /**
     * Suppliers are resolved inside create, so each provider is obtained when an interceptor is
     * built rather than when this bean object is constructed.
     */
    private final Supplier handlerProviderSupplier;

    public RolesAllowedInterceptor_Bean(Supplier controllerProviderSupplier, Supplier handlerProviderSupplier) {
        this.controllerProviderSupplier = controllerProviderSupplier;
        this.handlerProviderSupplier = handlerProviderSupplier;
        this.types = Set.of(RolesAllowedInterceptor.class);
        // The binding is a RolesAllowed literal built with a one-element string array, since that
        // annotation's value member is an array of role names.
        this.bindings = Set.of(new RolesAllowed_Shared_AnnotationLiteral(new String[] { "" }));
    }

    @Override
    public String getIdentifier() {
        return "a0028189bbfee9a777e7b9f502ef7043a7f66703";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public RolesAllowedInterceptor create(CreationalContext creationalContext) {
        RolesAllowedInterceptor instance = new RolesAllowedInterceptor();
        // Each dependency gets its own child CreationalContextImpl of the caller's context, so
        // both are recorded as dependents of this interceptor instance.
        InjectableReferenceProvider controllerProvider = (InjectableReferenceProvider) controllerProviderSupplier.get();
        instance.controller = (AuthorizationController) controllerProvider.get(CreationalContextImpl.child(controllerProvider, creationalContext));
        InjectableReferenceProvider handlerProvider = (InjectableReferenceProvider) handlerProviderSupplier.get();
        instance.handler = (SecurityHandler) handlerProvider.get(CreationalContextImpl.child(handlerProvider, creationalContext));
        return instance;
    }

    @Override
    public RolesAllowedInterceptor get(CreationalContext creationalContext) {
        // Each call builds a new RolesAllowedInterceptor with fresh controller and handler
        // lookups.
        return create(creationalContext);
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return RolesAllowedInterceptor.class;
    }

    @Override
    public Set getInterceptorBindings() {
        return bindings;
    }

    @Override
    public boolean intercepts(InterceptionType type) {
        // Only method interception is claimed; every other InterceptionType returns false.
        return type == InterceptionType.AROUND_INVOKE;
    }

    @Override
    public Object intercept(InterceptionType type, Object instance, InvocationContext ctx) throws Exception {
        // The cast relies on the instance having come from this bean's create; another type throws
        // ClassCastException.
        return ((RolesAllowedInterceptor) instance).intercept(ctx);
    }

    @Override
    public int getPriority() {
        // Matches the priority of the other security interceptor beans here, so ordering among
        // them is not set by this value.
        return 1000;
    }

    @Override
    public boolean equals(Object obj) {
        // Beans compare equal by identifier, consistent with hashCode.
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "a0028189bbfee9a777e7b9f502ef7043a7f66703".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "a0028189bbfee9a777e7b9f502ef7043a7f66703".hashCode();
    }
}
