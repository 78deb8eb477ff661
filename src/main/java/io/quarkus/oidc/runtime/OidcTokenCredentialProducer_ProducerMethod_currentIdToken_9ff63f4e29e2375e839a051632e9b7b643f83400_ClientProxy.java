/*
 * Stands in for the request-scoped IdTokenCredential wherever it is injected, and forwards each
 * call to the instance held by the currently active request context. arc$delegate resolves that
 * instance again on every call, so one proxy serves all requests. Outside an active request
 * context, every forwarded call fails with ContextNotActiveException.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.oidc.IdTokenCredential;
import io.vertx.ext.web.RoutingContext;

import javax.enterprise.context.ContextNotActiveException;

public class OidcTokenCredentialProducer_ProducerMethod_currentIdToken_9ff63f4e29e2375e839a051632e9b7b643f83400_ClientProxy
        extends IdTokenCredential implements ClientProxy {
    private final OidcTokenCredentialProducer_ProducerMethod_currentIdToken_9ff63f4e29e2375e839a051632e9b7b643f83400_Bean bean;

    public OidcTokenCredentialProducer_ProducerMethod_currentIdToken_9ff63f4e29e2375e839a051632e9b7b643f83400_ClientProxy(
            OidcTokenCredentialProducer_ProducerMethod_currentIdToken_9ff63f4e29e2375e839a051632e9b7b643f83400_Bean bean) {
        this.bean = bean;
    }

    /**
     * Finds the context for the bean's scope; a null from context.get(bean) means no instance
     * exists yet, and the two-argument get creates one through the bean's create().
     */
    private IdTokenCredential arc$delegate() {
        try {
            OidcTokenCredentialProducer_ProducerMethod_currentIdToken_9ff63f4e29e2375e839a051632e9b7b643f83400_Bean bean = this.bean;
            io.quarkus.arc.ArcContainer container = Arc.container();
            java.lang.Class scope = bean.getScope();
            InjectableContext context = container.getActiveContext(scope);
            if (context != null) {
                Object instance = context.get(bean);
                if (instance == null) {
                    CreationalContextImpl creationalContext = new CreationalContextImpl(bean);
                    instance = context.get(bean, creationalContext);
                }

                return (IdTokenCredential) instance;
            }

            // Raised when no request context is active; the message is the scope class name.
            throw rethrow(new ContextNotActiveException(scope.toString()));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Gives the real credential for the current request, not the proxy.
     */
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public RoutingContext getContext() {
        // Casts the delegate to ContextAwareTokenCredential, one of the bean's declared types, to
        // reach its routing context.
        return this.bean != null ? ((ContextAwareTokenCredential) this.arc$delegate()).getContext()
                : null; // the proxy's own context, never set; getContext() is not visible through IdTokenCredential
    }

    public String toString() {
        // While bean is still unassigned, as during the superclass constructor, calls fall back to
        // the inherited implementation instead of resolving a delegate.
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
