/*
 * Registers method-level security checks. The recorder creates eleven check objects, two
 * role-based, two permit-all, five authenticated and two deny-all, and stores each under its own
 * proxy key, with a builder under proxykey58. Each check is then read back and bound by addMethod
 * to one class, method name and parameter-type list. create is called on the builder once every
 * method has been added. Every check key from proxykey46 to proxykey56 is read exactly once, so
 * each check object belongs to a single method.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.security.runtime.SecurityCheckRecorder;
import io.quarkus.security.runtime.interceptor.check.SecurityCheck;

public class SecurityProcessor$gatherSecurityChecks_364299317
        implements
        StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SecurityProcessor.gatherSecurityChecks");
        // Fourteen slots cover locals[0] to locals[13]: the recorder, two role arrays and eleven
        // parameter-type arrays.
        Object[] locals = new Object[14];
        deploy_0(context, locals);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        // Each rolesAllowed call gets its own one-element array, so the two role checks never
        // share an array.
        String[] roles = new String[1];
        roles[0] = "";
        locals[1] = roles;
        locals[0] = new SecurityCheckRecorder();
        Object firstRoles = locals[1];
        Object recorder = locals[0];
        context.putValue("proxykey46", ((SecurityCheckRecorder) recorder).rolesAllowed((String[]) firstRoles));
        String[] roles1 = new String[1];
        roles1[0] = "";
        locals[2] = roles1;
        Object secondRoles = locals[2];
        context.putValue("proxykey47", ((SecurityCheckRecorder) recorder).rolesAllowed((String[]) secondRoles));
        // Each call's result goes under its own key; which key ends up on which method is decided
        // only by the lookups below.
        context.putValue("proxykey48", ((SecurityCheckRecorder) recorder).permitAll());
        context.putValue("proxykey49", ((SecurityCheckRecorder) recorder).permitAll());
        context.putValue("proxykey50", ((SecurityCheckRecorder) recorder).authenticated());
        context.putValue("proxykey51", ((SecurityCheckRecorder) recorder).authenticated());
        context.putValue("proxykey52", ((SecurityCheckRecorder) recorder).authenticated());
        context.putValue("proxykey53", ((SecurityCheckRecorder) recorder).authenticated());
        context.putValue("proxykey54", ((SecurityCheckRecorder) recorder).authenticated());
        context.putValue("proxykey55", ((SecurityCheckRecorder) recorder).denyAll());
        context.putValue("proxykey56", ((SecurityCheckRecorder) recorder).denyAll());
        // The builder must be stored before the lookup just below, which reads it back from this
        // key and reuses it for every addMethod call.
        context.putValue("proxykey58", ((SecurityCheckRecorder) recorder).newBuilder());

        // A method is identified by its declaring class, method name and parameter type names. For
        // example, setSecurityIdentity with one SecurityIdentity parameter gets the authenticated
        // check stored under proxykey52.
        String[] paramTypes = new String[1];
        paramTypes[0] = "io.quarkus.security.identity.SecurityIdentity";
        locals[3] = paramTypes;
        Object builder = context.getValue("proxykey58");
        Object params = locals[3];
        Object check = context.getValue("proxykey52");
        ((SecurityCheckRecorder) recorder).addMethod((RuntimeValue) builder,
                "org.kie.kogito.security.UserResource", "setSecurityIdentity", (String[]) params,
                (SecurityCheck) check);

        String[] paramTypes1 = new String[1];
        paramTypes1[0] = "javax.interceptor.InvocationContext";
        locals[4] = paramTypes1;
        Object params1 = locals[4];
        Object check1 = context.getValue("proxykey56");
        ((SecurityCheckRecorder) recorder).addMethod((RuntimeValue) builder,
                "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "intercept", (String[]) params1,
                (SecurityCheck) check1);

        String[] paramTypes2 = new String[1];
        paramTypes2[0] = "javax.interceptor.InvocationContext";
        locals[5] = paramTypes2;
        Object params2 = locals[5];
        Object check2 = context.getValue("proxykey54");
        ((SecurityCheckRecorder) recorder).addMethod((RuntimeValue) builder,
                "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "intercept", (String[]) params2,
                (SecurityCheck) check2);

        // An empty array means no parameters, and <init> is the JVM name for a constructor. This
        // binds the PermitAllInterceptor no-argument constructor to the permit-all check from
        // proxykey48.
        locals[6] = new String[0];
        Object params3 = locals[6];
        Object check3 = context.getValue("proxykey48");
        ((SecurityCheckRecorder) recorder).addMethod((RuntimeValue) builder,
                "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "<init>", (String[]) params3,
                (SecurityCheck) check3);

        // UserResource.me, which takes no parameters, is bound to the authenticated check under
        // proxykey51.
        locals[7] = new String[0];
        Object params4 = locals[7];
        Object check4 = context.getValue("proxykey51");
        ((SecurityCheckRecorder) recorder).addMethod((RuntimeValue) builder,
                "org.kie.kogito.security.UserResource", "me", (String[]) params4,
                (SecurityCheck) check4);

        locals[8] = new String[0];
        Object params5 = locals[8];
        Object check5 = context.getValue("proxykey55");
        ((SecurityCheckRecorder) recorder).addMethod((RuntimeValue) builder,
                "io.quarkus.security.runtime.interceptor.DenyAllInterceptor", "<init>", (String[]) params5,
                (SecurityCheck) check5);

        locals[9] = new String[0];
        Object params6 = locals[9];
        // The RolesAllowedInterceptor constructor gets the first role check, proxykey46; its
        // intercept method further down gets the second, proxykey47.
        Object check6 = context.getValue("proxykey46");
        ((SecurityCheckRecorder) recorder).addMethod((RuntimeValue) builder,
                "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "<init>", (String[]) params6,
                (SecurityCheck) check6);

        locals[10] = new String[0];
        Object params7 = locals[10];
        Object check7 = context.getValue("proxykey53");
        ((SecurityCheckRecorder) recorder).addMethod((RuntimeValue) builder,
                "io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor", "<init>", (String[]) params7,
                (SecurityCheck) check7);

        String[] paramTypes3 = new String[1];
        paramTypes3[0] = "javax.interceptor.InvocationContext";
        locals[11] = paramTypes3;
        Object params8 = locals[11];
        Object check8 = context.getValue("proxykey49");
        ((SecurityCheckRecorder) recorder).addMethod((RuntimeValue) builder,
                "io.quarkus.security.runtime.interceptor.PermitAllInterceptor", "intercept", (String[]) params8,
                (SecurityCheck) check8);

        String[] paramTypes4 = new String[1];
        paramTypes4[0] = "javax.interceptor.InvocationContext";
        locals[12] = paramTypes4;
        Object params9 = locals[12];
        Object check9 = context.getValue("proxykey47");
        ((SecurityCheckRecorder) recorder).addMethod((RuntimeValue) builder,
                "io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor", "intercept", (String[]) params9,
                (SecurityCheck) check9);

        // The UserResource no-argument constructor gets the last authenticated check, so all three
        // UserResource entries require authentication.
        locals[13] = new String[0];
        Object params10 = locals[13];
        Object check10 = context.getValue("proxykey50");
        ((SecurityCheckRecorder) recorder).addMethod((RuntimeValue) builder,
                "org.kie.kogito.security.UserResource", "<init>", (String[]) params10,
                (SecurityCheck) check10);

        ((SecurityCheckRecorder) recorder).create((RuntimeValue) builder);
    }
}
