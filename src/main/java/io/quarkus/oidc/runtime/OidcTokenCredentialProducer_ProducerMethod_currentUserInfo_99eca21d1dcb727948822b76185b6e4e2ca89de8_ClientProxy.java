/*
 * Acts as the injected UserInfo and forwards each claim lookup to the instance in the active
 * request context. arc$delegate runs on every call, so each request reads its own UserInfo through
 * the same proxy. Each named getter passes its name argument on unchanged, and a call with no
 * active request context fails with ContextNotActiveException.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.oidc.UserInfo;

import javax.enterprise.context.ContextNotActiveException;
import javax.json.JsonArray;
import javax.json.JsonObject;

public class OidcTokenCredentialProducer_ProducerMethod_currentUserInfo_99eca21d1dcb727948822b76185b6e4e2ca89de8_ClientProxy
        extends UserInfo implements ClientProxy {
    private final OidcTokenCredentialProducer_ProducerMethod_currentUserInfo_99eca21d1dcb727948822b76185b6e4e2ca89de8_Bean bean;

    public OidcTokenCredentialProducer_ProducerMethod_currentUserInfo_99eca21d1dcb727948822b76185b6e4e2ca89de8_ClientProxy(
            OidcTokenCredentialProducer_ProducerMethod_currentUserInfo_99eca21d1dcb727948822b76185b6e4e2ca89de8_Bean bean) {
        this.bean = bean;
    }

    /**
     * Gets the context for the bean's scope; when context.get(bean) returns null, the two-argument
     * get creates the instance through the bean's create().
     */
    private UserInfo arc$delegate() {
        try {
            OidcTokenCredentialProducer_ProducerMethod_currentUserInfo_99eca21d1dcb727948822b76185b6e4e2ca89de8_Bean bean = this.bean;
            io.quarkus.arc.ArcContainer container = Arc.container();
            java.lang.Class scope = bean.getScope();
            InjectableContext context = container.getActiveContext(scope);
            if (context != null) {
                Object instance = context.get(bean);
                if (instance == null) {
                    CreationalContextImpl creationalContext = new CreationalContextImpl(bean);
                    instance = context.get(bean, creationalContext);
                }

                return (UserInfo) instance;
            }

            // No active request context: the scope class name is the message.
            throw rethrow(new ContextNotActiveException(scope.toString()));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Returns the current request's real UserInfo rather than the proxy.
     */
    public Object arc_contextualInstance() {
        return arc$delegate();
    }

    public InjectableBean arc_bean() {
        return this.bean;
    }

    public String toString() {
        // When bean has not been assigned yet, as during the superclass constructor, the inherited
        // method answers instead.
        return this.bean != null ? this.arc$delegate().toString() : super.toString();
    }

    public String getString(String name) {
        // The name is passed on unchanged, so lookups behave exactly as on the delegate, including
        // for absent names.
        return this.bean != null ? this.arc$delegate().getString(name) : super.getString(name);
    }

    public JsonArray getArray(String name) {
        return this.bean != null ? this.arc$delegate().getArray(name) : super.getArray(name);
    }

    public JsonObject getObject(String name) {
        return this.bean != null ? this.arc$delegate().getObject(name) : super.getObject(name);
    }

    public Object get(String name) {
        return this.bean != null ? this.arc$delegate().get(name) : super.get(name);
    }

    private static <E extends Throwable> RuntimeException rethrow(Throwable t) throws E {
        throw (E) t;
    }
}
