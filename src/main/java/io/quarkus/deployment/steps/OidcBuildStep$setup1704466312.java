/*
 * A startup task that runs OidcRecorder.setup with the OIDC configuration and the Vert.x supplier,
 * and stores the result under proxykey34.
 */
package io.quarkus.deployment.steps;

import io.quarkus.oidc.runtime.OidcConfig;
import io.quarkus.oidc.runtime.OidcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.function.Supplier;

public class OidcBuildStep$setup1704466312 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("OidcBuildStep.setup");
        deploy_0(context, new Object[2]);
    }

    /**
     * The configuration comes from the static Config.OidcConfig field.
     */
    public void deploy_0(StartupContext context, Object[] recorderContext) {recorderContext[1] = Config.OidcConfig;
        recorderContext[0] = new OidcRecorder();
        Object config = recorderContext[1];
        // An earlier task must have stored proxykey16, and the value is cast to Supplier.
        Object vertx = context.getValue("proxykey16");
        context.putValue("proxykey34",((OidcRecorder)recorderContext[0]).setup(((OidcConfig)config),((Supplier)vertx)));
    }

}
