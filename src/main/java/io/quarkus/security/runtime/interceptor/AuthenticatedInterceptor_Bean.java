/*
 * Describes AuthenticatedInterceptor to the Arc container as an around-invoke interceptor bound to
 * the Authenticated annotation, with priority 1000. Each create builds a fresh interceptor and
 * fills its controller and handler fields from two reference providers. Those providers are
 * obtained through the suppliers passed to the constructor only when create runs. get delegates
 * straight to create, so this bean keeps no instance of its own. intercept casts the given
 * instance back and forwards the InvocationContext to that instance's intercept method.
 */
package io.quarkus.security.runtime.interceptor;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;
import io.quarkus.security.Authenticated_Shared_AnnotationLiteral;
import io.quarkus.security.spi.runtime.AuthorizationController;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.InvocationContext;

public class AuthenticatedInterceptor_Bean implements InjectableInterceptor, Supplier {

    private final Set types;
    private final Set bindings;
    /**
     * Holding suppliers rather than providers means each provider is fetched at the moment an
     * interceptor is built, not when this bean object is constructed.
     */
    private final Supplier controllerProviderSupplier;
    private final Supplier handlerProviderSupplier;

    public AuthenticatedInterceptor_Bean(Supplier controllerProviderSupplier, Supplier handlerProviderSupplier) {
        this.controllerProviderSupplier = controllerProviderSupplier;
        this.handlerProviderSupplier = handlerProviderSupplier;
        this.types = Set.of(AuthenticatedInterceptor.class);
        // The binding set holds one Authenticated literal, which the container matches against the
        // annotations on intercepted methods and classes.
        this.bindings = Set.of(new Authenticated_Shared_AnnotationLiteral());
    }

    @Override
    public String getIdentifier() {
        return "ed7e602de88faf73d24caad56857c960e3bdedb5";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public AuthenticatedInterceptor create(CreationalContext creationalContext) {
        AuthenticatedInterceptor instance = new AuthenticatedInterceptor();
        // Each dependency gets a child CreationalContextImpl of the caller's context, so its
        // dependent state is recorded under the interceptor instance that is being built.
        InjectableReferenceProvider controllerProvider = (InjectableReferenceProvider) controllerProviderSupplier.get();
        instance.controller = (AuthorizationController) controllerProvider.get(CreationalContextImpl.child(controllerProvider, creationalContext));
        InjectableReferenceProvider handlerProvider = (InjectableReferenceProvider) handlerProviderSupplier.get();
        instance.handler = (SecurityHandler) handlerProvider.get(CreationalContextImpl.child(handlerProvider, creationalContext));
        return instance;
    }

    @Override
    public AuthenticatedInterceptor get(CreationalContext creationalContext) {
        // No caching here: each call yields a new AuthenticatedInterceptor, freshly wired with
        // controller and handler.
        return create(creationalContext);
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return AuthenticatedInterceptor.class;
    }

    @Override
    public Set getInterceptorBindings() {
        return bindings;
    }

    @Override
    public boolean intercepts(InterceptionType type) {
        // Only around-invoke interception is claimed; every other InterceptionType returns false,
        // so intercept is reached only for method invocations.
        return type == InterceptionType.AROUND_INVOKE;
    }

    @Override
    public Object intercept(InterceptionType type, Object instance, InvocationContext ctx) throws Exception {
        // The cast expects an instance produced by this bean's create; any other object throws
        // ClassCastException.
        return ((AuthenticatedInterceptor) instance).intercept(ctx);
    }

    @Override
    public int getPriority() {
        // The DenyAll, PermitAll and RolesAllowed interceptor beans in this package return the
        // same value, so none of these four outranks the others by priority.
        return 1000;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality is by identifier, the same way as for the other beans here, and hashCode below
        // hashes that identifier.
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "ed7e602de88faf73d24caad56857c960e3bdedb5".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "ed7e602de88faf73d24caad56857c960e3bdedb5".hashCode();
    }
}
