/*
 * Stands in for OidcJsonWebTokenProducer by resolving, on each call, the instance held in the
 * context of its bean's scope. It throws ContextNotActiveException when that context is not
 * active.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import javax.enterprise.context.ContextNotActiveException;

public class OidcJsonWebTokenProducer_ClientProxy extends OidcJsonWebTokenProducer implements ClientProxy {

    private final OidcJsonWebTokenProducer_Bean bean;

    public OidcJsonWebTokenProducer_ClientProxy(OidcJsonWebTokenProducer_Bean bean) {
        this.bean = bean;
    }

    private OidcJsonWebTokenProducer delegate() {
        Class scope = bean.getScope();
        InjectableContext context = Arc.container().getActiveContext(scope);
        if (context != null) {
            // An existing instance is reused. Only when the context has none is one created
            // through the bean.
            Object result = context.get(bean);
            if (result == null) {
                result = context.get(bean, new CreationalContextImpl<>(bean));
            }
            return (OidcJsonWebTokenProducer) result;
        }
        throw new ContextNotActiveException(scope.toString());
    }

    @Override
    public Object arc_contextualInstance() {
        // Other beans use this to reach the real producer, for example to call currentAccessToken
        // on it.
        return delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public String toString() {
        // bean is null only while the superclass constructor runs, before this field is set; in
        // that window the superclass toString is used.
        return bean != null ? delegate().toString() : super.toString();
    }
}
