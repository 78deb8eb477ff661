/*
 * A startup task that builds the basic-auth setup from the HTTP build-time configuration and
 * stores the result under proxykey26 for later tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

public class HttpSecurityProcessor$initBasicAuth_1029372806 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        deploy_0(context, new Object[2]);
    }

    /**
     * The configuration comes from the static Config.HttpBuildTimeConfig field and is cast to
     * HttpBuildTimeConfig before use.
     */
    public void deploy_0(StartupContext context, Object[] recorderContext) {recorderContext[1] = Config.HttpBuildTimeConfig;
        recorderContext[0] = new HttpSecurityRecorder();
        Object buildTimeConfig = recorderContext[1];
        // Tasks that read proxykey26 must run after this one.
        context.putValue("proxykey26",((HttpSecurityRecorder)recorderContext[0]).setupBasicAuth(((HttpBuildTimeConfig)buildTimeConfig)));
    }

}
