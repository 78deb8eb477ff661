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
            Object result = context.get(bean);
            if (result == null) {
                result = context.get(bean, new CreationalContextImpl<>(bean));
            }
            return (CommonJwtProducer) result;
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
    public JsonValue generalJsonValueProducer(InjectionPoint arg0) {
        return bean != null ? delegate().generalJsonValueProducer(arg0) : super.generalJsonValueProducer(arg0);
    }

    @Override
    public <T> T getValue(String arg0, boolean arg1) {
        return bean != null ? delegate().getValue(arg0, arg1) : super.getValue(arg0, arg1);
    }

    @Override
    public String getName(InjectionPoint arg0) {
        return bean != null ? delegate().getName(arg0) : super.getName(arg0);
    }

    @Override
    public String toString() {
        return bean != null ? delegate().toString() : super.toString();
    }
}
