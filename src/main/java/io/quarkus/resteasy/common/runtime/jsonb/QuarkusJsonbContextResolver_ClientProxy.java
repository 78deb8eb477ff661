/*
 * Stands in for QuarkusJsonbContextResolver. On each call it looks up the instance in the context
 * of the bean's scope, creating it when the context has none, and throws ContextNotActiveException
 * when no context is active.
 */
package io.quarkus.resteasy.common.runtime.jsonb;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import javax.enterprise.context.ContextNotActiveException;
import javax.json.bind.Jsonb;

public class QuarkusJsonbContextResolver_ClientProxy extends QuarkusJsonbContextResolver implements ClientProxy {

    private final QuarkusJsonbContextResolver_Bean bean;

    public QuarkusJsonbContextResolver_ClientProxy(QuarkusJsonbContextResolver_Bean bean) {
        this.bean = bean;
    }

    private QuarkusJsonbContextResolver delegate() {
        Class scope = bean.getScope();
        InjectableContext context = Arc.container().getActiveContext(scope);
        if (context != null) {
            // The existing instance is reused; the two-argument get creates one only when the
            // context holds none.
            Object result = context.get(bean);
            if (result == null) {
                result = context.get(bean, new CreationalContextImpl<>(bean));
            }
            return (QuarkusJsonbContextResolver) result;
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
    public Jsonb getContext(Class<?> type) {
        // bean is null only while the superclass constructor runs; after that, getContext always
        // goes to the contextual instance.
        return bean != null ? delegate().getContext(type) : super.getContext(type);
    }

    @Override
    public String toString() {
        return bean != null ? delegate().toString() : super.toString();
    }
}
