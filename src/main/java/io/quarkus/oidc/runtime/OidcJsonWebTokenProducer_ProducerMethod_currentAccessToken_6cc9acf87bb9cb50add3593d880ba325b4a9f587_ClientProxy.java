/*
 * Implements JsonWebToken and Principal by forwarding each of their methods, as well as equals,
 * hashCode and toString, to the token held in the active context of the bean's scope. delegate
 * resolves the token again on every call. So one proxy can sit in a long-lived field while each
 * request sees its own token. With no active context, every forwarded call throws
 * ContextNotActiveException.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.Optional;
import java.util.Set;

import javax.enterprise.context.ContextNotActiveException;
import javax.security.auth.Subject;

import org.eclipse.microprofile.jwt.JsonWebToken;

/**
 * It implements interfaces rather than extending a class, so no superclass constructor runs before
 * bean is set, and the forwarding methods need no null check.
 */
public class OidcJsonWebTokenProducer_ProducerMethod_currentAccessToken_6cc9acf87bb9cb50add3593d880ba325b4a9f587_ClientProxy implements ClientProxy, JsonWebToken {

    private final OidcJsonWebTokenProducer_ProducerMethod_currentAccessToken_6cc9acf87bb9cb50add3593d880ba325b4a9f587_Bean bean;

    public OidcJsonWebTokenProducer_ProducerMethod_currentAccessToken_6cc9acf87bb9cb50add3593d880ba325b4a9f587_ClientProxy(OidcJsonWebTokenProducer_ProducerMethod_currentAccessToken_6cc9acf87bb9cb50add3593d880ba325b4a9f587_Bean bean) {
        this.bean = bean;
    }

    private JsonWebToken delegate() {
        Class scope = bean.getScope();
        InjectableContext context = Arc.container().getActiveContext(scope);
        if (context != null) {
            // The existing token in the context is used if present; otherwise the context creates
            // one through the bean, which rejects null results.
            Object result = context.get(bean);
            if (result == null) {
                result = context.get(bean, new CreationalContextImpl<>(bean));
            }
            return (JsonWebToken) result;
        }
        throw new ContextNotActiveException(scope.toString());
    }

    @Override
    public Object arc_contextualInstance() {
        // Gives access to the real token object behind this proxy.
        return delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public String getName() {
        return delegate().getName();
    }

    @Override
    public String getRawToken() {
        return delegate().getRawToken();
    }

    @Override
    public String getIssuer() {
        return delegate().getIssuer();
    }

    @Override
    public Set<String> getAudience() {
        return delegate().getAudience();
    }

    @Override
    public String getSubject() {
        return delegate().getSubject();
    }

    @Override
    public String getTokenID() {
        return delegate().getTokenID();
    }

    @Override
    public long getExpirationTime() {
        return delegate().getExpirationTime();
    }

    @Override
    public long getIssuedAtTime() {
        return delegate().getIssuedAtTime();
    }

    @Override
    public Set<String> getGroups() {
        return delegate().getGroups();
    }

    @Override
    public Set<String> getClaimNames() {
        return delegate().getClaimNames();
    }

    @Override
    public boolean containsClaim(String claimName) {
        return delegate().containsClaim(claimName);
    }

    @Override
    public <T> T getClaim(String claimName) {
        // The type argument is inferred at the call site, so a claim of a different type shows up
        // as a ClassCastException where the value is used.
        return delegate().getClaim(claimName);
    }

    @Override
    public <T> Optional<T> claim(String claimName) {
        return delegate().claim(claimName);
    }

    @Override
    public boolean equals(Object obj) {
        // equals passes obj to the current token's equals, so the result depends on the token in
        // the active context, not on this proxy's identity. hashCode and toString follow the same
        // token and can change from one request to the next.
        return delegate().equals(obj);
    }

    @Override
    public String toString() {
        return delegate().toString();
    }

    @Override
    public int hashCode() {
        return delegate().hashCode();
    }

    @Override
    public boolean implies(Subject subject) {
        // Forwarded like the other Principal methods, so it answers for the current request's
        // token.
        return delegate().implies(subject);
    }
}
