/*
 * Forwards every RefreshToken method to the instance held by the active request context, so one
 * injected proxy follows whichever request is current. The instance is looked up on each call
 * rather than cached, and a call with no active request context ends in ContextNotActiveException.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.oidc.RefreshToken;

import javax.enterprise.context.ContextNotActiveException;

public class OidcTokenCredentialProducer_ProducerMethod_currentRefreshToken_debaea5614f26457b1b8bcdc3ccfc56e3d5f6fda_ClientProxy
        extends RefreshToken implements ClientProxy {
    private final OidcTokenCredentialProducer_ProducerMethod_currentRefreshToken_debaea5614f26457b1b8bcdc3ccfc56e3d5f6fda_Bean bean;

    public OidcTokenCredentialProducer_ProducerMethod_currentRefreshToken_debaea5614f26457b1b8bcdc3ccfc56e3d5f6fda_ClientProxy(
            OidcTokenCredentialProducer_ProducerMethod_currentRefreshToken_debaea5614f26457b1b8bcdc3ccfc56e3d5f6fda_Bean bean) {
        this.bean = bean;
    }

    /**
     * Looks up the active context for the bean's scope and returns its instance, creating one
     * through the bean's create() when context.get(bean) returns null.
     */
    private RefreshToken arc$delegate() {
        try {
            OidcTokenCredentialProducer_ProducerMethod_currentRefreshToken_debaea5614f26457b1b8bcdc3ccfc56e3d5f6fda_Bean bean = this.bean;
            io.quarkus.arc.ArcContainer container = Arc.container();
            java.lang.Class scope = bean.getScope();
            InjectableContext context = container.getActiveContext(scope);
            if (context != null) {
                Object instance = context.get(bean);
                if (instance == null) {
                    CreationalContextImpl creationalContext = new CreationalContextImpl(bean);
                    instance = context.get(bean, creationalContext);
                }

                return (RefreshToken) instance;
            }

            // No active request context; the scope class name becomes the message.
            throw rethrow(new ContextNotActiveException(scope.toString()));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Unwraps the proxy to the request's actual RefreshToken.
     */
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public String toString() {
        // With bean unassigned, as during construction of the superclass, the inherited method
        // runs instead.
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }

    public String getToken() {
        return this.bean != null ? this.arc$delegate().getToken() : super.getToken();
    }

    public String getType() {
        return this.bean != null ? this.arc$delegate().getType() : super.getType();
    }

    private static <E extends Throwable> RuntimeException rethrow(Throwable t) throws E {
        throw (E) t;
    }
}
