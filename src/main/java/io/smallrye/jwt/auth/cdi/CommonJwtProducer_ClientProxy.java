/*
 * Takes the place of the request-scoped CommonJwtProducer wherever that is injected. Each
 * overridden method asks delegate for the producer of the active request context and forwards the
 * call to it, so one proxy object serves every request. With no active request, any forwarded call
 * throws ContextNotActiveException.
 */
package io.smallrye.jwt.auth.cdi;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import javax.enterprise.context.ContextNotActiveException;
import javax.enterprise.inject.spi.InjectionPoint;
import javax.json.JsonValue;

public class CommonJwtProducer_ClientProxy extends CommonJwtProducer implements ClientProxy {

    private final CommonJwtProducer_Bean bean;

    public CommonJwtProducer_ClientProxy(CommonJwtProducer_Bean bean) {
        this.bean = bean;
    }

    private CommonJwtProducer delegate() {
        Class scope = bean.getScope();
        InjectableContext context = Arc.container().getActiveContext(scope);
        if (context != null) {
            // First the instance the context already holds is tried. Only when there is none does
            // the second get, given a fresh creational context, make one through the bean's
            // create.
            Object result = context.get(bean);
            if (result == null) {
                result = context.get(bean, new CreationalContextImpl<>(bean));
            }
            return (CommonJwtProducer) result;
        }
        // Reached when no context for the bean's scope is active; the message names the scope
        // class.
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
    public JsonValue generalJsonValueProducer(InjectionPoint injectionPoint) {
        // bean is null only while the superclass constructor runs, before this.bean is assigned.
        // Calls made then run the inherited code instead of delegating.
        return bean != null ? delegate().generalJsonValueProducer(injectionPoint) : super.generalJsonValueProducer(injectionPoint);
    }

    @Override
    public <T> T getValue(String name, boolean isOptional) {
        return bean != null ? delegate().getValue(name, isOptional) : super.getValue(name, isOptional);
    }

    @Override
    public String getName(InjectionPoint injectionPoint) {
        return bean != null ? delegate().getName(injectionPoint) : super.getName(injectionPoint);
    }

    @Override
    public String toString() {
        return bean != null ? delegate().toString() : super.toString();
    }
}
