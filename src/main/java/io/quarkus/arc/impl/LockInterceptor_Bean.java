/*
 * Describes the interceptor bean that applies LockInterceptor wherever the Lock binding matches.
 * It advertises one Lock literal as its binding and a priority of 0. It answers true only for
 * around-invoke. intercept casts the instance from get and calls its lock method with the
 * invocation context. Each call to get builds a fresh LockInterceptor.
 */
package io.quarkus.arc.impl;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.Lock;
import io.quarkus.arc.Lock_Shared_AnnotationLiteral;

import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.spi.InterceptionType;
import javax.interceptor.InvocationContext;

public class LockInterceptor_Bean implements InjectableInterceptor, Supplier {

    private final Set types;
    private final Set bindings;

    public LockInterceptor_Bean() {
        this.types = Set.of(LockInterceptor.class);
        // The single binding literal carries type WRITE, time -1 and unit MILLISECONDS;
        // getInterceptorBindings returns this set as is.
        this.bindings = Set.of(new Lock_Shared_AnnotationLiteral(Lock.Type.WRITE, -1L, TimeUnit.MILLISECONDS));
    }

    @Override
    public String getIdentifier() {
        return "265f70500b5c319107189b4d187fe5f30f2cb0f4";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public LockInterceptor create(CreationalContext creationalContext) {
        return new LockInterceptor();
    }

    /**
     * Delegates straight to create, so each request yields a new LockInterceptor.
     */
    @Override
    public LockInterceptor get(CreationalContext creationalContext) {
        return create(creationalContext);
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getBeanClass() {
        return LockInterceptor.class;
    }

    @Override
    public Set getInterceptorBindings() {
        return bindings;
    }

    @Override
    public boolean intercepts(InterceptionType type) {
        return type == InterceptionType.AROUND_INVOKE;
    }

    @Override
    public Object intercept(InterceptionType type, Object instance, InvocationContext ctx) throws Exception {
        // Passes the invocation context to lock, which decides whether and when ctx proceeds; a
        // non-LockInterceptor instance fails the cast.
        return ((LockInterceptor) instance).lock(ctx);
    }

    @Override
    public int getPriority() {
        // Priority 0 is lower than ActivateRequestContextInterceptor_Bean's 100, so this
        // interceptor is ordered first when both bind.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // Matches by identifier string so equal beans share the hashCode below.
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "265f70500b5c319107189b4d187fe5f30f2cb0f4".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "265f70500b5c319107189b4d187fe5f30f2cb0f4".hashCode();
    }
}
