/*
 * Overrides setSecurityIdentity and me so that each call first runs through a one-element
 * around-invoke interceptor chain. The constructor records, under the keys m1 and m2, the
 * reflected method, the chain and the Authenticated binding. Each override packs its arguments
 * into an array and passes performAroundInvoke a terminus lambda. When the chain proceeds, that
 * lambda calls a $$superaccessor method, which reaches the UserResource implementation. If
 * metadata is still null, as during the superclass constructor, calls go straight to super.
 */
package org.kie.kogito.security;

import io.quarkus.arc.ArcUndeclaredThrowableException;
import io.quarkus.arc.InjectableInterceptor;
import io.quarkus.arc.Subclass;
import io.quarkus.arc.impl.AnnotationLiterals;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InterceptedMethodMetadata;
import io.quarkus.arc.impl.InterceptorInvocation;
import io.quarkus.arc.impl.InvocationContexts;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.security.Authenticated_Shared_AnnotationLiteral;
import io.quarkus.security.identity.SecurityIdentity;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import javax.enterprise.context.spi.CreationalContext;
import javax.interceptor.InvocationContext;

public class UserResource_Subclass extends org.kie.kogito.security.UserResource implements Subclass {

    /**
     * It is assigned only after super() returns, so methods called from the UserResource
     * constructor see null here.
     */
    private final Map metadata;

    public UserResource_Subclass(CreationalContext parentCreationalContext,InjectableInterceptor interceptor) {
        // A child context ties the interceptor instance's lifecycle to the parent creational
        // context.
        CreationalContextImpl parentCreationalContextImpl = CreationalContextImpl.child(parentCreationalContext);
        Object interceptorInstance = interceptor.get(parentCreationalContextImpl);
        Map<String, InterceptedMethodMetadata> interceptedMethodsMetadata = new HashMap<>(3);
        this.metadata = interceptedMethodsMetadata;
        List interceptorChain;
        Method method;
        Set interceptorBindings;
        InterceptedMethodMetadata methodMetadata;
            // Both methods share this single chain and the single Authenticated binding set.
            interceptorChain = Collections.singletonList(InterceptorInvocation.aroundInvoke(interceptor, interceptorInstance));
            // Looks up the method by name and parameter types so the interceptor sees the real
            // UserResource method.
            method = Reflections.findMethod(org.kie.kogito.security.UserResource.class, "setSecurityIdentity", SecurityIdentity.class);
            interceptorBindings = Collections.singleton(new Authenticated_Shared_AnnotationLiteral());
            methodMetadata = new InterceptedMethodMetadata(interceptorChain, method, interceptorBindings);
            interceptedMethodsMetadata.put("m1", methodMetadata);
        
            method = Reflections.findMethod(org.kie.kogito.security.UserResource.class, "me", AnnotationLiterals.EMPTY_CLASS_ARRAY);
            methodMetadata = new InterceptedMethodMetadata(interceptorChain, method, interceptorBindings);
            interceptedMethodsMetadata.put("m2", methodMetadata);
        
    }

    public void setSecurityIdentity(io.quarkus.security.identity.SecurityIdentity securityIdentity) {
            Object[] originalParamsArray = new Object[] { securityIdentity };
            if (metadata != null) {
                Function aroundInvokeTerminus = ic -> {
                    // The parameter is read from the invocation context, not the original array,
                    // so an interceptor that replaces parameters changes what reaches super.
                    Object originalParamValue = ((InvocationContext) ic).getParameters()[0];
                    setSecurityIdentity$$superaccessor1((io.quarkus.security.identity.SecurityIdentity)originalParamValue);
                    return null;
                };
                try {
                    InterceptedMethodMetadata m1 = (InterceptedMethodMetadata) metadata.get("m1");
                    InvocationContexts.performAroundInvoke(this, m1.method, aroundInvokeTerminus, originalParamsArray, m1.chain, m1.bindings);
                    // Returning here keeps the direct super call below from running a second time
                    // after the chain completes.
                    return;
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
                }
            }
            super.setSecurityIdentity(securityIdentity);
    }

    /**
     * Public entry to the superclass implementation without interception, called by the terminus
     * at the end of the chain.
     */
    public void setSecurityIdentity$$superaccessor1(SecurityIdentity securityIdentity) {
        super.setSecurityIdentity(securityIdentity);
    }

    public org.kie.kogito.security.UserResource.User me() {
            Object[] originalParamsArray = new Object[] {};
            if (metadata != null) {
                // me takes no arguments, so the terminus ignores the context and calls the
                // accessor directly.
                Function aroundInvokeTerminus = ic -> {
                    return me$$superaccessor2();
                };
                try {
                    InterceptedMethodMetadata m2 = (InterceptedMethodMetadata) metadata.get("m2");
                    // The chain returns Object, and the cast restores the User type that the
                    // terminus produced.
                    return (org.kie.kogito.security.UserResource.User) InvocationContexts.performAroundInvoke(this, m2.method, aroundInvokeTerminus, originalParamsArray, m2.chain, m2.bindings);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new ArcUndeclaredThrowableException("Error invoking subclass method", e);
                }
            }
            // Reached only when metadata is null, skipping the interceptor entirely.
            return super.me();
    }

    /**
     * Lets the terminus reach UserResource.me, since a lambda cannot call super.me through the
     * overriding method.
     */
    public org.kie.kogito.security.UserResource.User me$$superaccessor2() {
        return super.me();
    }

}
