/*
 * A startup task that builds the authentication handler and the permission-check handler from one
 * HttpSecurityRecorder and stores them under proxykey40 and proxykey41.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$setupAuthenticationMechanisms_1813294612 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupAuthenticationMechanisms");
        deploy_0(context, new Object[1]);
    }

    public void deploy_0(StartupContext context, Object[] recorderContext) {recorderContext[0] = new HttpSecurityRecorder();
        Object recorder = recorderContext[0];
        // Fixed to true here; authenticationMechanismHandler receives no other value.
        boolean proactiveAuthentication = true;
        context.putValue("proxykey40",((HttpSecurityRecorder)recorder).authenticationMechanismHandler(proactiveAuthentication));
        // Both handlers come from the same recorder object, and each is stored under its own key
        // for later tasks.
        context.putValue("proxykey41",((HttpSecurityRecorder)recorder).permissionCheckHandler());
    }

}
