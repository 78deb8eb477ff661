/*
 * Subclasses SecurityIdentityProxy so it can be injected wherever SecurityIdentity is wanted,
 * while each method forwards to the instance for the currently active request context. delegate
 * finds that instance, creates it on first use in a request, and throws ContextNotActiveException
 * when no request context is active. Each method overridden here, from the principal and roles
 * through credentials, attributes and permission checks, follows the same pattern, so one injected
 * proxy answers for whichever request context is active when it is called.
 */
package io.quarkus.security.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.credential.Credential;
import io.smallrye.mutiny.Uni;

import java.security.Permission;
import java.security.Principal;
import java.util.Map;
import java.util.Set;

import javax.enterprise.context.ContextNotActiveException;

public class SecurityIdentityProxy_ClientProxy extends SecurityIdentityProxy implements ClientProxy {

    private final SecurityIdentityProxy_Bean bean;

    public SecurityIdentityProxy_ClientProxy(SecurityIdentityProxy_Bean bean) {
        this.bean = bean;
    }

    private SecurityIdentityProxy delegate() {
        Class scope = bean.getScope();
        // Resolved per call, so a proxy held by a longer-lived object still reaches the identity
        // of the request active at the time of the call.
        InjectableContext context = Arc.container().getActiveContext(scope);
        if (context != null) {
            Object result = context.get(bean);
            if (result == null) {
                result = context.get(bean, new CreationalContextImpl<>(bean));
            }
            return (SecurityIdentityProxy) result;
        }
        throw new ContextNotActiveException(scope.toString());
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public Principal getPrincipal() {
        // bean is still null if a method runs from the superclass constructor, before this field
        // is assigned; such calls use the inherited method instead of a delegate.
        return bean != null ? delegate().getPrincipal() : super.getPrincipal();
    }

    @Override
    public boolean isAnonymous() {
        return bean != null ? delegate().isAnonymous() : super.isAnonymous();
    }

    @Override
    public Set<String> getRoles() {
        return bean != null ? delegate().getRoles() : super.getRoles();
    }

    @Override
    public boolean hasRole(String role) {
        // hasRole is forwarded on its own rather than built on getRoles here, so the delegate's
        // own rule for matching a role applies.
        return bean != null ? delegate().hasRole(role) : super.hasRole(role);
    }

    @Override
    public <T extends Credential> T getCredential(Class<T> credentialType) {
        // The requested credential type passes through unchanged, so the delegate's lookup decides
        // what comes back for it.
        return bean != null ? delegate().getCredential(credentialType) : super.getCredential(credentialType);
    }

    @Override
    public Set<Credential> getCredentials() {
        return bean != null ? delegate().getCredentials() : super.getCredentials();
    }

    @Override
    public <T> T getAttribute(String name) {
        // The type parameter is not checked here; the value comes straight from the delegate and
        // is cast at the caller.
        return bean != null ? delegate().getAttribute(name) : super.getAttribute(name);
    }

    @Override
    public Map<String, Object> getAttributes() {
        return bean != null ? delegate().getAttributes() : super.getAttributes();
    }

    @Override
    public Uni<Boolean> checkPermission(Permission permission) {
        // Both permission checks forward: the Uni form returns the delegate's asynchronous result
        // as is, and the blocking form returns its boolean.
        return bean != null ? delegate().checkPermission(permission) : super.checkPermission(permission);
    }

    @Override
    public boolean checkPermissionBlocking(Permission permission) {
        return bean != null ? delegate().checkPermissionBlocking(permission) : super.checkPermissionBlocking(permission);
    }

    @Override
    public String toString() {
        return bean != null ? delegate().toString() : super.toString();
    }
}
