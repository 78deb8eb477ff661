/*
 * Assembles a QuarkusResteasyDeployment and hands it to ResteasyStandaloneRecorder.staticInit with
 * the root path "/". deploy_0 first creates every collection the deployment needs, storing each in
 * one locals slot with an alias in the next. It fills only two of them: the scanned resource
 * classes get a single class name, and the provider classes get RESTEasy and Quarkus provider
 * class names. It then calls one setter per property on the same deployment object. staticInit
 * receives the deployment only after all setters have run, so the recorder sees it fully
 * configured.
 */
package io.quarkus.deployment.steps;

import io.quarkus.resteasy.runtime.standalone.ResteasyStandaloneRecorder;
import io.quarkus.resteasy.server.common.runtime.QuarkusResteasyDeployment;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.jboss.resteasy.spi.ResteasyDeployment;

public class ResteasyStandaloneBuildStep$staticInit_210558872
        implements
        StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ResteasyStandaloneBuildStep.staticInit");
        // Forty-one slots match the highest index written in deploy_0, locals[40]; a new slot
        // means enlarging this array, or the write throws ArrayIndexOutOfBoundsException.
        Object[] locals = new Object[41];
        deploy_0(context, locals);
    }

    public void deploy_0(StartupContext context, Object[] locals) {
        // The deployment stays in slot 39 while every setter runs, then is copied to slot 40 for
        // the staticInit call; both slots point to the same object.
        locals[39] = new QuarkusResteasyDeployment();
        // Each new collection is stored at an odd slot and aliased at the next even slot, and the
        // setters below read the even slot, so both slots share one instance. Example: locals[1]
        // and locals[2] are the same HashMap, later passed to setLanguageExtensions.
        locals[1] = new HashMap<>();
        locals[2] = locals[1];
        locals[3] = new ArrayList<>();
        locals[4] = locals[3];
        locals[5] = new HashMap<>();
        locals[6] = locals[5];
        locals[7] = new HashMap<>();
        locals[8] = locals[7];
        locals[9] = new ArrayList<>();
        locals[10] = locals[9];
        locals[11] = new ArrayList<>();
        // This is the only scanned resource class, and it is the same class the method security
        // checks in SecurityProcessor.gatherSecurityChecks are registered against.
        Object scannedResources = locals[11];
        ((Collection<Object>) scannedResources).add("org.kie.kogito.security.UserResource");
        locals[12] = scannedResources;
        locals[13] = new ArrayList<>();
        locals[14] = locals[13];
        locals[15] = new ArrayList<>();
        locals[16] = locals[15];
        locals[17] = new HashMap<>();
        locals[18] = locals[17];
        locals[19] = new ArrayList<>();
        // Providers are given as fully qualified class names rather than Class objects, so the
        // compiler does not check them and a misspelled name is not caught here.
        Object providers = locals[19];
        ((Collection<Object>) providers).add("org.jboss.resteasy.plugins.providers.sse.SseEventOutputProvider");
        ((Collection<Object>) providers).add("org.jboss.resteasy.plugins.providers.jsonp.JsonObjectProvider");
        ((Collection<Object>) providers).add("io.quarkus.resteasy.runtime.vertx.JsonObjectWriter");
        ((Collection<Object>) providers).add("org.jboss.resteasy.plugins.providers.ReactiveStreamProvider");
        ((Collection<Object>) providers).add("org.jboss.resteasy.plugins.interceptors.CacheControlFeature");
        ((Collection<Object>) providers)
                .add("org.jboss.resteasy.plugins.interceptors.ServerContentEncodingAnnotationFeature");
        ((Collection<Object>) providers).add("io.quarkus.resteasy.common.runtime.jsonb.QuarkusJsonbContextResolver");
        ((Collection<Object>) providers).add("org.jboss.resteasy.plugins.providers.CompletionStageProvider");
        ((Collection<Object>) providers)
                .add("org.jboss.resteasy.plugins.interceptors.ClientContentEncodingAnnotationFeature");
        ((Collection<Object>) providers).add("org.jboss.resteasy.plugins.providers.jsonb.JsonBindingProvider");
        ((Collection<Object>) providers).add("org.jboss.resteasy.plugins.providers.FileProvider");
        ((Collection<Object>) providers).add("io.quarkus.resteasy.runtime.ForbiddenExceptionMapper");
        ((Collection<Object>) providers)
                .add("org.jboss.resteasy.plugins.interceptors.MessageSanitizerContainerResponseFilter");
        ((Collection<Object>) providers).add("org.jboss.resteasy.plugins.providers.MultiValuedParamConverterProvider");
        ((Collection<Object>) providers).add("org.jboss.resteasy.plugins.providers.jsonp.JsonArrayProvider");
        ((Collection<Object>) providers).add("org.jboss.resteasy.plugins.providers.ByteArrayProvider");
        ((Collection<Object>) providers).add("io.quarkus.resteasy.runtime.SecurityContextFilter");
        ((Collection<Object>) providers).add("org.jboss.resteasy.plugins.providers.StringTextStar");
        ((Collection<Object>) providers).add("io.quarkus.resteasy.runtime.vertx.JsonArrayWriter");
        ((Collection<Object>) providers).add("io.quarkus.resteasy.runtime.UnauthorizedExceptionMapper");
        ((Collection<Object>) providers).add("io.quarkus.resteasy.runtime.AuthenticationFailedExceptionMapper");
        ((Collection<Object>) providers).add("org.jboss.resteasy.plugins.providers.jsonp.JsonStructureProvider");
        ((Collection<Object>) providers).add("org.jboss.resteasy.plugins.providers.StreamingOutputProvider");
        ((Collection<Object>) providers).add("org.jboss.resteasy.plugins.providers.ReaderProvider");
        ((Collection<Object>) providers).add("org.jboss.resteasy.plugins.providers.sse.SseEventSinkInterceptor");
        ((Collection<Object>) providers).add("org.jboss.resteasy.plugins.providers.DataSourceProvider");
        ((Collection<Object>) providers).add("org.jboss.resteasy.plugins.providers.AsyncStreamingOutputProvider");
        ((Collection<Object>) providers).add("org.jboss.resteasy.plugins.providers.FileRangeWriter");
        ((Collection<Object>) providers).add("org.jboss.resteasy.plugins.providers.InputStreamProvider");
        ((Collection<Object>) providers).add("org.jboss.resteasy.plugins.providers.jsonp.JsonValueProvider");
        // Stored at slot 20 so that setProviderClasses reads this filled list rather than an empty
        // one.
        locals[20] = providers;
        locals[21] = new ArrayList<>();
        locals[22] = locals[21];
        locals[23] = new ArrayList<>();
        locals[24] = locals[23];
        locals[25] = new HashMap<>();
        locals[26] = locals[25];
        locals[27] = new ArrayList<>();
        locals[28] = locals[27];
        locals[29] = new ArrayList<>();
        locals[30] = locals[29];
        locals[31] = new ArrayList<>();
        locals[32] = locals[31];
        locals[33] = new ArrayList<>();
        locals[34] = locals[33];
        // Unlike the other maps this is a TreeMap, so the properties passed to setProperties keep
        // their keys in sorted order.
        locals[35] = new TreeMap<>();
        locals[36] = locals[35];
        locals[37] = new ArrayList<>();
        locals[38] = locals[37];

        // From here on, each setter receives either an alias slot filled above or a literal. Every
        // collection except the scanned resources and the provider classes reaches the deployment
        // empty, but non-null and mutable.
        Object deployment = locals[39];
        Object languageExtensions = locals[2];
        ((QuarkusResteasyDeployment) deployment).setLanguageExtensions((Map) languageExtensions);
        Object resourceClasses = locals[4];
        ((QuarkusResteasyDeployment) deployment).setResourceClasses((List) resourceClasses);
        Object constructedDefaultContextObjects = locals[6];
        ((QuarkusResteasyDeployment) deployment)
                .setConstructedDefaultContextObjects((Map) constructedDefaultContextObjects);
        // Flags and numbers in this section are fixed literals; none is read from configuration at
        // this point.
        Boolean widerRequestMatching = false;
        ((QuarkusResteasyDeployment) deployment).setWiderRequestMatching(widerRequestMatching);
        Object defaultContextObjects = locals[8];
        ((QuarkusResteasyDeployment) deployment).setDefaultContextObjects((Map) defaultContextObjects);
        Boolean deploymentSensitiveFactoryEnabled = false;
        ((QuarkusResteasyDeployment) deployment)
                .setDeploymentSensitiveFactoryEnabled(deploymentSensitiveFactoryEnabled);
        // Built-in provider registration is switched off, so the provider class list set below is
        // what supplies this deployment's providers.
        Boolean registerBuiltin = false;
        ((QuarkusResteasyDeployment) deployment).setRegisterBuiltin(registerBuiltin);
        Object resourceFactories = locals[10];
        ((QuarkusResteasyDeployment) deployment).setResourceFactories((List) resourceFactories);
        Boolean useContainerFormParams = false;
        ((QuarkusResteasyDeployment) deployment).setUseContainerFormParams(useContainerFormParams);
        Object scannedResourceClasses = locals[12];
        ((QuarkusResteasyDeployment) deployment).setScannedResourceClasses((List) scannedResourceClasses);
        Object actualResourceClasses = locals[14];
        ((QuarkusResteasyDeployment) deployment).setActualResourceClasses((List) actualResourceClasses);
        Object jndiResources = locals[16];
        ((QuarkusResteasyDeployment) deployment).setJndiResources((List) jndiResources);
        // The async job service limits are all recorded even though setAsyncJobServiceEnabled
        // receives false further down. These are 100 results, 100 threads, the base path
        // /asynch/jobs and the max wait of 300000L.
        Integer asyncJobServiceMaxJobResults = 100;
        ((QuarkusResteasyDeployment) deployment)
                .setAsyncJobServiceMaxJobResults(asyncJobServiceMaxJobResults);
        Integer asyncJobServiceThreadPoolSize = 100;
        ((QuarkusResteasyDeployment) deployment)
                .setAsyncJobServiceThreadPoolSize(asyncJobServiceThreadPoolSize);
        ((QuarkusResteasyDeployment) deployment).setAsyncJobServiceBasePath("/asynch/jobs");
        Object scannedResourceClassesWithBuilder = locals[18];
        ((QuarkusResteasyDeployment) deployment)
                .setScannedResourceClassesWithBuilder((Map) scannedResourceClassesWithBuilder);
        Boolean asyncJobServiceEnabled = false;
        ((QuarkusResteasyDeployment) deployment).setAsyncJobServiceEnabled(asyncJobServiceEnabled);
        // This is the only flag set to true on this deployment; every other Boolean passed here is
        // false.
        Boolean addCharset = true;
        ((QuarkusResteasyDeployment) deployment).setAddCharset(addCharset);
        // Right after the provider classes, the injector factory is also named by a class string,
        // so it is likewise not checked by the compiler.
        Object providerClasses = locals[20];
        ((QuarkusResteasyDeployment) deployment).setProviderClasses((List) providerClasses);
        ((QuarkusResteasyDeployment) deployment)
                .setInjectorFactoryClass("io.quarkus.resteasy.common.runtime.QuarkusInjectorFactory");
        Object resources = locals[22];
        ((QuarkusResteasyDeployment) deployment).setResources((List) resources);
        ((QuarkusResteasyDeployment) deployment).setAsyncJobServiceMaxWait(300000L);
        Object jndiComponentResources = locals[24];
        ((QuarkusResteasyDeployment) deployment).setJndiComponentResources((List) jndiComponentResources);
        Object mediaTypeMappings = locals[26];
        ((QuarkusResteasyDeployment) deployment).setMediaTypeMappings((Map) mediaTypeMappings);
        Object unwrappedExceptions = locals[28];
        ((QuarkusResteasyDeployment) deployment).setUnwrappedExceptions((List) unwrappedExceptions);
        Object actualProviderClasses = locals[30];
        ((QuarkusResteasyDeployment) deployment).setActualProviderClasses((List) actualProviderClasses);
        Object scannedProviderClasses = locals[32];
        ((QuarkusResteasyDeployment) deployment).setScannedProviderClasses((List) scannedProviderClasses);
        Object scannedJndiComponentResources = locals[34];
        ((QuarkusResteasyDeployment) deployment)
                .setScannedJndiComponentResources((List) scannedJndiComponentResources);
        // securityEnabled is false on the deployment object; the method security checks for this
        // program are built separately by SecurityProcessor.gatherSecurityChecks.
        Boolean securityEnabled = false;
        ((QuarkusResteasyDeployment) deployment).setSecurityEnabled(securityEnabled);
        Object properties = locals[36];
        ((QuarkusResteasyDeployment) deployment).setProperties((Map) properties);
        // setProviders receives the empty provider-instance list, separate from the named provider
        // classes set earlier.
        Object providerInstances = locals[38];
        ((QuarkusResteasyDeployment) deployment).setProviders((List) providerInstances);
        // The copy to slot 40 happens only after the last setter, so the staticInit call below
        // never gets a partly configured deployment.
        locals[40] = deployment;
        // The recorder is created only after the deployment is complete; staticInit then gets that
        // deployment and the root path "/".
        locals[0] = new ResteasyStandaloneRecorder();
        Object configuredDeployment = locals[40];
        ((ResteasyStandaloneRecorder) locals[0]).staticInit((ResteasyDeployment) configuredDeployment, "/");
    }
}
