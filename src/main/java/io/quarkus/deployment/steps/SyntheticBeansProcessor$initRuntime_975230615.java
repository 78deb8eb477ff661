/*
 * Collects run-time values for synthetic beans. Five objects read from the startup context are put
 * into a HashMap keyed by bean identifier strings, and the map is passed to
 * ArcRecorder.initRuntimeSupplierBeans. The values come from other tasks, so the tasks that write
 * proxykey16, 23, 24, 26 and 34 must run before this one.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime_975230615
        implements
        StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        Object[] locals = new Object[3];
        deploy_0(context, locals);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        locals[1] = new HashMap<>();
        Object beans = locals[1];
        // The two EventLoopGroup identifiers share a prefix and differ only in their suffix;
        // swapping the proxy keys read here and below would attach each group to the other
        // identifier.
        Object bossEventLoopGroup = context.getValue("proxykey24");
        ((Map<String, Object>) beans).put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d",
                bossEventLoopGroup);
        // proxykey16 is the same key ResteasyStandaloneBuildStep.boot reads, where it is cast to a
        // Supplier.
        Object vertx = context.getValue("proxykey16");
        ((Map<String, Object>) beans).put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c",
                vertx);
        Object basicAuthMechanism = context.getValue("proxykey26");
        ((Map<String, Object>) beans).put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c",
                basicAuthMechanism);
        Object mainEventLoopGroup = context.getValue("proxykey23");
        ((Map<String, Object>) beans).put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0",
                mainEventLoopGroup);
        Object tenantConfigBean = context.getValue("proxykey34");
        ((Map<String, Object>) beans).put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c",
                tenantConfigBean);
        // The map is complete, with all five entries, before the recorder is created and called.
        locals[2] = beans;
        locals[0] = new ArcRecorder();
        Object beanMap = locals[2];
        ((ArcRecorder) locals[0]).initRuntimeSupplierBeans((Map) beanMap);
    }
}
