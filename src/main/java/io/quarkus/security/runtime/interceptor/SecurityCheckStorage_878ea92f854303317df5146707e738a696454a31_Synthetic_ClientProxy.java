/*
 * Stands in for the application-scoped SecurityCheckStorage. Each call to getSecurityCheck or
 * arc_contextualInstance looks up the active context for the bean's scope, takes the existing
 * instance or has the context create one, and forwards the call to it. When no context for the
 * scope is active, the call throws ContextNotActiveException.
 */
package io.quarkus.security.runtime.interceptor;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.security.runtime.interceptor.check.SecurityCheck;

import java.lang.reflect.Method;

import javax.enterprise.context.ContextNotActiveException;

public class SecurityCheckStorage_878ea92f854303317df5146707e738a696454a31_Synthetic_ClientProxy implements ClientProxy, SecurityCheckStorage {

    private final SecurityCheckStorage_878ea92f854303317df5146707e738a696454a31_Synthetic_Bean bean;

    public SecurityCheckStorage_878ea92f854303317df5146707e738a696454a31_Synthetic_ClientProxy(SecurityCheckStorage_878ea92f854303317df5146707e738a696454a31_Synthetic_Bean bean) {
        this.bean = bean;
    }

    private SecurityCheckStorage delegate() {
        // The scope is read from the bean on each call, so the proxy follows whatever getScope
        // returns, here ApplicationScoped.
        Class scope = bean.getScope();
        InjectableContext context = Arc.container().getActiveContext(scope);
        if (context != null) {
            // The one-argument get returns only an existing instance; on null the two-argument get
            // makes the context create one through the bean's create.
            Object result = context.get(bean);
            if (result == null) {
                result = context.get(bean, new CreationalContextImpl<>(bean));
            }
            return (SecurityCheckStorage) result;
        }
        // The scope class's string form becomes the exception message.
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
    public SecurityCheck getSecurityCheck(Method method) {
        // delegate resolves the target on every call, so the proxy itself caches no storage
        // instance.
        return delegate().getSecurityCheck(method);
    }
}
