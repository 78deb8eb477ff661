/*
 * Describes the interceptor bean that applies ActivateRequestContextInterceptor to methods bound
 * by the ActivateRequestContext annotation. The container reads the bindings and priority to match
 * and order the interceptor. It gets an instance through get, then passes each around-invoke call
 * through intercept to that instance's aroundInvoke. Identity rests on the fixed identifier
 * string.
 */
package io.quarkus.arc.impl;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.control.ActivateRequestContext_Shared_AnnotationLiteral;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.InvocationContext;

public class ActivateRequestContextInterceptor_Bean implements InjectableInterceptor, Supplier {

    private final Set types;
    private final Set bindings;

    public ActivateRequestContextInterceptor_Bean() {
        this.types = Set.of(ActivateRequestContextInterceptor.class);
        // The single binding literal takes no arguments, so this set always holds exactly one
        // element.
        this.bindings = Set.of(new ActivateRequestContext_Shared_AnnotationLiteral());
    }

    @Override
    public String getIdentifier() {
        return "dbf1993ec212e2fe67e79bbe5aaa6fa38a029def";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public ActivateRequestContextInterceptor create(CreationalContext creationalContext) {
        return new ActivateRequestContextInterceptor();
    }

    /**
     * No scope lookup happens here: every call returns a new interceptor built by create.
     */
    @Override
    public ActivateRequestContextInterceptor get(CreationalContext creationalContext) {
        return create(creationalContext);
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return ActivateRequestContextInterceptor.class;
    }

    @Override
    public Set getInterceptorBindings() {
        return bindings;
    }

    /**
     * Only around-invoke is handled; every other interception type reports false.
     */
    @Override
    public boolean intercepts(InterceptionType type) {
        return type == InterceptionType.AROUND_INVOKE;
    }

    @Override
    public Object intercept(InterceptionType type, Object instance, InvocationContext ctx) throws Exception {
        // The instance must be an ActivateRequestContextInterceptor, such as one from create; any
        // other object makes the cast throw ClassCastException.
        return ((ActivateRequestContextInterceptor) instance).aroundInvoke(ctx);
    }

    @Override
    public int getPriority() {
        // Under CDI ordering, lower priorities run first, so this interceptor (100) wraps inside
        // LockInterceptor_Bean's (0) when both apply.
        return 100;
    }

    @Override
    public boolean equals(Object obj) {
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "dbf1993ec212e2fe67e79bbe5aaa6fa38a029def".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "dbf1993ec212e2fe67e79bbe5aaa6fa38a029def".hashCode();
    }
}
