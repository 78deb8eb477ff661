/*
 * Builds the container's component registry by creating one bean object per string key and wiring
 * beans that depend on others through the Supplier instances already stored in the map.
 * getComponents fills a single HashMap in two passes, addBeans1 and then addBeans2, and then adds
 * one observer that reads from the same map. Each lookup by key must follow the put for that key,
 * so the order of statements inside and across the passes is part of the contract. The finished
 * map's values, the observer list and two empty collections are wrapped into one Components
 * object.
 */
package io.quarkus.arc.setup;

import io.netty.channel.EventLoopGroup_6ef9dd9271a740aaa271e8a1efa2231088d015f4_Synthetic_Bean;
import io.netty.channel.EventLoopGroup_e0d9529bd8e82f33c3bbdde0861773027f3f2e0a_Synthetic_Bean;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.impl.ActivateRequestContextInterceptor_Bean;
import io.quarkus.arc.impl.LockInterceptor_Bean;
import io.quarkus.arc.runtime.CommandLineArgumentsProducer_Bean;
import io.quarkus.arc.runtime.CommandLineArgumentsProducer_ProducerMethod_getCommandLineArgs_fcffb0711c3031ac5af6b7cdefb4d990a1f6c810_Bean;
import io.quarkus.arc.runtime.LifecycleEventRunner_Bean;
import io.quarkus.jackson.customizer.RegisterSerializersAndDeserializersCustomizer_Bean;
import io.quarkus.jsonb.JsonbProducer_Bean;
import io.quarkus.jsonb.JsonbProducer_ProducerMethod_jsonbConfig_1c79043e425bda1d4532b032b7700718f0f73683_Bean;
import io.quarkus.jsonb.JsonbProducer_ProducerMethod_jsonb_6145214bda7188823ccf0399aafd9d4c8249722d_Bean;
import io.quarkus.oidc.runtime.DefaultTenantConfigResolver_Bean;
import io.quarkus.oidc.runtime.OidcAuthenticationMechanism_Bean;
import io.quarkus.oidc.runtime.OidcIdentityProvider_Bean;
import io.quarkus.oidc.runtime.OidcJsonWebTokenProducer_Bean;
import io.quarkus.oidc.runtime.OidcJsonWebTokenProducer_ProducerMethod_currentAccessToken_6cc9acf87bb9cb50add3593d880ba325b4a9f587_Bean;
import io.quarkus.oidc.runtime.OidcJsonWebTokenProducer_ProducerMethod_currentIdToken_fd05e4c440bc560635edfdf219600734450212ad_Bean;
import io.quarkus.oidc.runtime.OidcTokenCredentialProducer_Bean;
import io.quarkus.oidc.runtime.OidcTokenCredentialProducer_ProducerMethod_currentAccessToken_2ea677db7bf0133828209ca63ca9fe0cc61c73ac_Bean;
import io.quarkus.oidc.runtime.OidcTokenCredentialProducer_ProducerMethod_currentIdToken_9ff63f4e29e2375e839a051632e9b7b643f83400_Bean;
import io.quarkus.oidc.runtime.OidcTokenCredentialProducer_ProducerMethod_currentRefreshToken_debaea5614f26457b1b8bcdc3ccfc56e3d5f6fda_Bean;
import io.quarkus.oidc.runtime.OidcTokenCredentialProducer_ProducerMethod_currentUserInfo_99eca21d1dcb727948822b76185b6e4e2ca89de8_Bean;
import io.quarkus.oidc.runtime.TenantConfigBean_db1a9da4c1df4426bbea69cb152051caf53ae9c3_Synthetic_Bean;
import io.quarkus.resteasy.common.runtime.jsonb.QuarkusJsonbContextResolver_Bean;
import io.quarkus.resteasy.runtime.SecurityContextFilter_Bean;
import io.quarkus.security.runtime.IdentityProviderManagerCreator_Bean;
import io.quarkus.security.runtime.IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_Bean;
import io.quarkus.security.runtime.SecurityIdentityAssociation_Bean;
import io.quarkus.security.runtime.SecurityIdentityAssociation_Observer_setIdentity_347950e340f3faa97f97144539d550dfea004f92;
import io.quarkus.security.runtime.SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_Bean;
import io.quarkus.security.runtime.SecurityIdentityProxy_Bean;
import io.quarkus.security.runtime.X509IdentityProvider_Bean;
import io.quarkus.security.runtime.interceptor.AuthenticatedInterceptor_Bean;
import io.quarkus.security.runtime.interceptor.DenyAllInterceptor_Bean;
import io.quarkus.security.runtime.interceptor.PermitAllInterceptor_Bean;
import io.quarkus.security.runtime.interceptor.RolesAllowedInterceptor_Bean;
import io.quarkus.security.runtime.interceptor.SecurityCheckStorage_878ea92f854303317df5146707e738a696454a31_Synthetic_Bean;
import io.quarkus.security.runtime.interceptor.SecurityConstrainer_Bean;
import io.quarkus.security.runtime.interceptor.SecurityHandler_Bean;
import io.quarkus.security.spi.runtime.AuthorizationController_Bean;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_Bean;
import io.quarkus.vertx.http.runtime.CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean;
import io.quarkus.vertx.http.runtime.RouterProducer_Bean;
import io.quarkus.vertx.http.runtime.RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism_b9ed177dea2ceafb4ebc8978391c11c2e1710172_Synthetic_Bean;
import io.quarkus.vertx.http.runtime.security.HttpAuthenticator_Bean;
import io.quarkus.vertx.http.runtime.security.HttpAuthorizer_Bean;
import io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy_Bean;
import io.smallrye.jwt.auth.cdi.CommonJwtProducer_Bean;
import io.vertx.core.Vertx_7c31d5064e6d5db248fafa10f188ca6323f3f983_Synthetic_Bean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.kie.kogito.security.UserResource_Bean;

/**
 * Exposes the registry through the ComponentsProvider interface and keeps no fields, so every call
 * to getComponents builds a fresh set of bean objects and shares no state with earlier calls.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents() {
        // Raw Map keyed by the hex string ids; each value is a bean object that later code casts
        // to Supplier, so a value that is not a Supplier would fail with ClassCastException at
        // that cast.
        Map beans = new HashMap<>();
        // Must run before addBeans2, because addBeans2 looks up keys such as the security identity
        // association, the identity proxy, the security handler and the current Vert.x request
        // that only addBeans1 puts.
        addBeans1(beans);
        addBeans2(beans);
        // Filled after both bean passes, because the single observer is built from a Supplier
        // fetched out of the completed map.
        List observers = new ArrayList<>();
        addObservers1(beans, observers);
        // Stays empty; the interceptor beans (PermitAll, DenyAll, RolesAllowed, Authenticated,
        // Lock, ActivateRequestContext) are registered as ordinary entries of the beans map
        // instead.
        List interceptors = new ArrayList<>();
        // Passed empty, so the Components object reports no removed beans.
        Map removedBeans = new HashMap<>();

        // beans.values() is a view backed by the HashMap, so the order in which beans are handed
        // over follows hash order, not insertion order, and nothing may rely on it.
        return new Components(beans.values(), observers, interceptors, removedBeans);
    }

    /**
     * Puts the beans that others depend on first: every get in this method reads a key put earlier
     * in the same method. HashMap.get returns null for a key not yet present, so moving a put
     * below its lookup would silently hand a null Supplier to the dependent constructor.
     */
    private void addBeans1(Map beans) {
        beans.put("878ea92f854303317df5146707e738a696454a31",
                new SecurityCheckStorage_878ea92f854303317df5146707e738a696454a31_Synthetic_Bean());
        // The tenant config bean is put first and fetched right back so
        // DefaultTenantConfigResolver can receive it; the resolver in turn feeds both
        // OidcAuthenticationMechanism and OidcIdentityProvider further down.
        beans.put("db1a9da4c1df4426bbea69cb152051caf53ae9c3",
                new TenantConfigBean_db1a9da4c1df4426bbea69cb152051caf53ae9c3_Synthetic_Bean());
        // The cast is unchecked because the map is raw; it works only as long as the stored bean
        // class implements Supplier.
        Supplier tenantConfigBeanProducer = (Supplier) beans.get("db1a9da4c1df4426bbea69cb152051caf53ae9c3");
        beans.put("ad4deb107bee08c9e03b4590711c2fb08198ddc3",
                new DefaultTenantConfigResolver_Bean(tenantConfigBeanProducer));
        beans.put("9260aa608251c44230eeb9b234f605844a7622bf", new CurrentVertxRequest_Bean());
        beans.put("64cd4dad4f02b53662e6c06d41b7432fe7bc6fbe", new CommandLineArgumentsProducer_Bean());
        beans.put("bf95b11b50e8ebfa6249399d0da133fd4dca1905", new IdentityProviderManagerCreator_Bean());
        beans.put("95c75cc35d8f7066185a00c5635e8717de3eed69", new AuthorizationController_Bean());
        beans.put("2ebec872623a36018a5368ccc7395f8279178145", new JsonbProducer_Bean());
        beans.put("9668042d4e9a29d5b4421f8667371f65e67c4c7a", new RouterProducer_Bean());
        // The same JsonbProducer Supplier is reused twice: for the jsonbConfig producer-method
        // bean and again for the jsonb producer-method bean, which also needs the jsonbConfig bean
        // put just before it.
        Supplier jsonbProducerBeanProducer = (Supplier) beans.get("2ebec872623a36018a5368ccc7395f8279178145");
        beans.put("e1bca0dc0fd47827ae210aa53645c9b0d628adc1",
                new JsonbProducer_ProducerMethod_jsonbConfig_1c79043e425bda1d4532b032b7700718f0f73683_Bean(
                        jsonbProducerBeanProducer));
        // Starts the longest dependency chain in this method: IdentityProviderManagerCreator, then
        // its ipm producer-method bean, then SecurityIdentityAssociation, then
        // SecurityIdentityProxy, then OidcJsonWebTokenProducer, then its currentAccessToken method
        // bean, then CommonJwtProducer. Each link is fetched by the key put one step before it.
        Supplier identityProviderManagerCreatorBeanProducer = (Supplier) beans.get("bf95b11b50e8ebfa6249399d0da133fd4dca1905");
        beans.put("37649690a7c829cbe64bf9c20b28df60672899be",
                new IdentityProviderManagerCreator_ProducerMethod_ipm_91f102be1b2a781216db8a81e6ab4b9b1a84f03c_Bean(
                        identityProviderManagerCreatorBeanProducer));
        // Depends on the put of the jsonbConfig method bean three statements above; the jsonb
        // method bean fetched from it later feeds QuarkusJsonbContextResolver.
        Supplier producerMethodJsonbConfigProducer = (Supplier) beans.get("e1bca0dc0fd47827ae210aa53645c9b0d628adc1");
        beans.put("eadc32419c2f73917f0321fe10c30cbf741def32",
                new JsonbProducer_ProducerMethod_jsonb_6145214bda7188823ccf0399aafd9d4c8249722d_Bean(jsonbProducerBeanProducer,
                        producerMethodJsonbConfigProducer));
        // The ipm producer-method Supplier is shared by three consumers in this method:
        // SecurityIdentityAssociation, HttpAuthenticator and HttpAuthorizer.
        Supplier identityProviderManagerProducer = (Supplier) beans.get("37649690a7c829cbe64bf9c20b28df60672899be");
        beans.put("aba1c02763d7b5960e5b4bb68a012c84567f5f56",
                new SecurityIdentityAssociation_Bean(identityProviderManagerProducer));
        // HttpAuthenticator is put here so that HttpAuthorizer, near the end of this method, can
        // look it up by its key.
        beans.put("d464dbe1801605d19672b28af98d864be3ecec15", new HttpAuthenticator_Bean(identityProviderManagerProducer));
        // The identity proxy built from this Supplier is reused by OidcJsonWebTokenProducer,
        // SecurityConstrainer, OidcTokenCredentialProducer and UserResource.
        Supplier securityIdentityAssociationProducer = (Supplier) beans.get("aba1c02763d7b5960e5b4bb68a012c84567f5f56");
        beans.put("3fe7767cea7608ae785d5ac61e84fcc0f58d1622", new SecurityIdentityProxy_Bean(securityIdentityAssociationProducer));
        Supplier securityIdentityProxyProducer = (Supplier) beans.get("3fe7767cea7608ae785d5ac61e84fcc0f58d1622");
        beans.put("a195b60e2fc6bdfb7e7f96cdb27425644f9ec216", new OidcJsonWebTokenProducer_Bean(securityIdentityProxyProducer));
        Supplier oidcJsonWebTokenProducerProducer = (Supplier) beans.get("a195b60e2fc6bdfb7e7f96cdb27425644f9ec216");
        beans.put("081a5885ff4aba97d3166ec1ebcc6e184a58c494",
                new OidcJsonWebTokenProducer_ProducerMethod_currentAccessToken_6cc9acf87bb9cb50add3593d880ba325b4a9f587_Bean(
                        oidcJsonWebTokenProducerProducer));
        // Reads the security check storage put at the very start of this method;
        // SecurityConstrainer needs it together with the identity proxy.
        Supplier securityCheckStorageProducer = (Supplier) beans.get("878ea92f854303317df5146707e738a696454a31");
        beans.put("20276a2662fe9c7954a4032e0bcede55c7a12722",
                new SecurityConstrainer_Bean(securityIdentityProxyProducer, securityCheckStorageProducer));
        beans.put("d424182439546ee18c1ffb564ed4c460d0e714dc", new OidcTokenCredentialProducer_Bean(securityIdentityProxyProducer));
        // SecurityConstrainer feeds SecurityHandler, and the handler Supplier is then shared by
        // AuthenticatedInterceptor here and by the PermitAll, DenyAll and RolesAllowed interceptor
        // beans in addBeans2.
        Supplier securityConstrainerProducer = (Supplier) beans.get("20276a2662fe9c7954a4032e0bcede55c7a12722");
        beans.put("c0a4a0bcb4fe9fab090277d77752bad39d5502f6", new SecurityHandler_Bean(securityConstrainerProducer));
        // AuthorizationController was put early with no dependencies; it is fetched here for
        // AuthenticatedInterceptor and HttpAuthorizer, and fetched again in addBeans2 for
        // RolesAllowedInterceptor.
        Supplier authorizationControllerProducer = (Supplier) beans.get("95c75cc35d8f7066185a00c5635e8717de3eed69");
        Supplier securityHandlerProducer = (Supplier) beans.get("c0a4a0bcb4fe9fab090277d77752bad39d5502f6");
        beans.put("ed7e602de88faf73d24caad56857c960e3bdedb5",
                new AuthenticatedInterceptor_Bean(authorizationControllerProducer, securityHandlerProducer));
        // Jackson variant of the serializer customizer; the jsonb variant with the same simple
        // name is put under a different key in addBeans2.
        beans.put("fa01c1511a5093e7091f7f1aaf486740f49a1ec2", new RegisterSerializersAndDeserializersCustomizer_Bean());
        Supplier producerMethodJsonbProducer = (Supplier) beans.get("eadc32419c2f73917f0321fe10c30cbf741def32");
        beans.put("dba5610cf1fcd92e73605af14915aaa84197f82c", new QuarkusJsonbContextResolver_Bean(producerMethodJsonbProducer));
        Supplier oidcJsonWebTokenProducerAccessTokenProducer = (Supplier) beans.get("081a5885ff4aba97d3166ec1ebcc6e184a58c494");
        beans.put("23f3b5cd84071aba59b3dcd229cbf841b11603f1", new CommonJwtProducer_Bean(oidcJsonWebTokenProducerAccessTokenProducer));
        // The tenant resolver Supplier is kept in a local so the same instance reaches
        // OidcIdentityProvider a few lines below.
        Supplier defaultTenantConfigResolverProducer = (Supplier) beans.get("ad4deb107bee08c9e03b4590711c2fb08198ddc3");
        beans.put("f8992592a95b9655a9e9ffaf405c704a8f0593cb",
                new OidcAuthenticationMechanism_Bean(defaultTenantConfigResolverProducer));
        beans.put("ed62910cd7beb6adadbc1ba6ba25570d810e4176", new PathMatchingHttpSecurityPolicy_Bean());
        // UserResource receives the identity proxy and the AuthenticatedInterceptor bean, so both
        // must already be in the map at this point.
        Supplier authenticatedInterceptorBeanProducer = (Supplier) beans.get("ed7e602de88faf73d24caad56857c960e3bdedb5");
        beans.put("1748be0026fb768c83debf52b278c7c9fa16b27b",
                new UserResource_Bean(securityIdentityProxyProducer, authenticatedInterceptorBeanProducer));
        beans.put("3c8eb0db4bc925cb1702d4af5a15e45b948511e4",
                new OidcIdentityProvider_Bean(defaultTenantConfigResolverProducer));
        // HttpAuthorizer takes three Suppliers, all put earlier: the authorization controller, the
        // HTTP authenticator and the ipm producer-method bean.
        Supplier httpAuthenticatorProducer = (Supplier) beans.get("d464dbe1801605d19672b28af98d864be3ecec15");
        beans.put("2e93f0e50cf71586f5bc8dacf29ec0b460d46a13", new HttpAuthorizer_Bean(authorizationControllerProducer,
                httpAuthenticatorProducer, identityProviderManagerProducer));
        beans.put("9da2729e68d675a9ef5ce0d8a7169968b3905185", new X509IdentityProvider_Bean());
    }

    /**
     * Second pass over the same map, relying on the entries addBeans1 left there. Locals from
     * addBeans1 are not visible here, so shared Suppliers are fetched again by key.
     */
    private void addBeans2(Map beans) {
        // Written with the fully qualified name because the imported simple name already refers to
        // the Jackson customizer class, which is put under another key in addBeans1.
        beans.put("141ffe729453c64156e30634f36f3bf08c0acbc4",
                new io.quarkus.jsonb.customizer.RegisterSerializersAndDeserializersCustomizer_Bean());
        beans.put("12fc2402a40566a35aaf6bd0cacea9be4bc27e02", new LifecycleEventRunner_Bean());
        // Both lookups hit keys put in addBeans1; calling this method on its own would pass null
        // Suppliers to SecurityContextFilter and the principal producer-method bean.
        Supplier securityIdentityAssociationProducer = (Supplier) beans.get("aba1c02763d7b5960e5b4bb68a012c84567f5f56");
        Supplier securityIdentityProxyProducer = (Supplier) beans.get("3fe7767cea7608ae785d5ac61e84fcc0f58d1622");
        beans.put("b0199774d40f61a31a7759e187d375cf907da6a2",
                new SecurityContextFilter_Bean(securityIdentityAssociationProducer, securityIdentityProxyProducer));
        // The current Vert.x request bean from addBeans1 backs the getCurrent producer-method
        // bean.
        Supplier currentVertxRequestBeanProducer = (Supplier) beans.get("9260aa608251c44230eeb9b234f605844a7622bf");
        beans.put("829d4c411ba464dc4404d780931853771c3a2740",
                new CurrentVertxRequest_ProducerMethod_getCurrent_6dc23d16d53ba5c34e1e7b6f54290fd7b9aebd76_Bean(
                        currentVertxRequestBeanProducer));
        // One OidcTokenCredentialProducer Supplier backs four producer-method beans:
        // currentRefreshToken, currentIdToken, currentUserInfo and currentAccessToken.
        Supplier oidcTokenCredentialProducerBeanProducer = (Supplier) beans.get("d424182439546ee18c1ffb564ed4c460d0e714dc");
        beans.put("a58c4b8cb4c8ebd98415b0ad38554d62bcbf3fd4",
                new OidcTokenCredentialProducer_ProducerMethod_currentRefreshToken_debaea5614f26457b1b8bcdc3ccfc56e3d5f6fda_Bean(
                        oidcTokenCredentialProducerBeanProducer));
        beans.put("c1a2fa1ad81f65c75068e6749e22ee97d8a18f76",
                new OidcTokenCredentialProducer_ProducerMethod_currentIdToken_9ff63f4e29e2375e839a051632e9b7b643f83400_Bean(
                        oidcTokenCredentialProducerBeanProducer));
        Supplier routerProducerBeanProducer = (Supplier) beans.get("9668042d4e9a29d5b4421f8667371f65e67c4c7a");
        beans.put("2f4cbcc73234827699a8552d22b09a89e86fc75b",
                new RouterProducer_ProducerMethod_produceRouter_47a03b0c0aa0db1a64462fa81c394956a357811a_Bean(
                        routerProducerBeanProducer));
        beans.put("7e6236512c97a800be19e2d03128be93ef9bf7d6",
                new OidcTokenCredentialProducer_ProducerMethod_currentUserInfo_99eca21d1dcb727948822b76185b6e4e2ca89de8_Bean(
                        oidcTokenCredentialProducerBeanProducer));
        Supplier commandLineArgumentsProducerBeanProducer = (Supplier) beans.get("64cd4dad4f02b53662e6c06d41b7432fe7bc6fbe");
        beans.put("f447fdf257d3038385b5feaae4eab95076bb7b59",
                new CommandLineArgumentsProducer_ProducerMethod_getCommandLineArgs_fcffb0711c3031ac5af6b7cdefb4d990a1f6c810_Bean(
                        commandLineArgumentsProducerBeanProducer));
        beans.put("fd7fbf7c7371c8c175845d9e15bbcc68e758c2da",
                new OidcTokenCredentialProducer_ProducerMethod_currentAccessToken_2ea677db7bf0133828209ca63ca9fe0cc61c73ac_Bean(
                        oidcTokenCredentialProducerBeanProducer));
        beans.put("6dc00d4b5ffdeedbd740d9655d094ccf7725f9b0",
                new SecurityIdentityAssociation_ProducerMethod_principal_a771001175599fcff16b26396b8bbfa828fb28bd_Bean(
                        securityIdentityAssociationProducer));
        Supplier oidcJsonWebTokenProducerProducer = (Supplier) beans.get("a195b60e2fc6bdfb7e7f96cdb27425644f9ec216");
        beans.put("51fc753f1a0fe7442c48334a3ab1df700bb79f9c",
                new OidcJsonWebTokenProducer_ProducerMethod_currentIdToken_fd05e4c440bc560635edfdf219600734450212ad_Bean(
                        oidcJsonWebTokenProducerProducer));
        // The Vert.x and EventLoopGroup synthetic beans and the basic authentication mechanism
        // take no constructor arguments, so their position in this method does not affect any
        // lookup.
        beans.put("7c31d5064e6d5db248fafa10f188ca6323f3f983", new Vertx_7c31d5064e6d5db248fafa10f188ca6323f3f983_Synthetic_Bean());
        beans.put("6ef9dd9271a740aaa271e8a1efa2231088d015f4",
                new EventLoopGroup_6ef9dd9271a740aaa271e8a1efa2231088d015f4_Synthetic_Bean());
        beans.put("e0d9529bd8e82f33c3bbdde0861773027f3f2e0a",
                new EventLoopGroup_e0d9529bd8e82f33c3bbdde0861773027f3f2e0a_Synthetic_Bean());
        beans.put("b9ed177dea2ceafb4ebc8978391c11c2e1710172",
                new BasicAuthenticationMechanism_b9ed177dea2ceafb4ebc8978391c11c2e1710172_Synthetic_Bean());
        Supplier securityHandlerProducer = (Supplier) beans.get("c0a4a0bcb4fe9fab090277d77752bad39d5502f6");
        // The interceptor beans go into the beans map like every other bean; PermitAll and DenyAll
        // share the SecurityHandler Supplier fetched just above.
        beans.put("38f8d8236185b49c0930cebf3bcba9b17b8726ac", new PermitAllInterceptor_Bean(securityHandlerProducer));
        beans.put("265f70500b5c319107189b4d187fe5f30f2cb0f4", new LockInterceptor_Bean());
        beans.put("dbf1993ec212e2fe67e79bbe5aaa6fa38a029def", new ActivateRequestContextInterceptor_Bean());
        beans.put("dc1f9d562c46e25f52b400256442636df8fc3d50", new DenyAllInterceptor_Bean(securityHandlerProducer));
        // The authorization controller is fetched again here because the local holding it in
        // addBeans1 is out of scope; RolesAllowed is the only interceptor bean in this method that
        // needs both it and the handler.
        Supplier authorizationControllerProducer = (Supplier) beans.get("95c75cc35d8f7066185a00c5635e8717de3eed69");
        beans.put("a0028189bbfee9a777e7b9f502ef7043a7f66703",
                new RolesAllowedInterceptor_Bean(authorizationControllerProducer, securityHandlerProducer));
    }

    /**
     * Adds the single observer after both bean passes have finished, since it needs a Supplier
     * read from the completed map.
     */
    private void addObservers1(Map beans, List observers) {
        // The same association key used for SecurityContextFilter and the principal
        // producer-method bean; if the key were missing, get would return null and the observer
        // would be built with a null Supplier.
        Supplier securityIdentityAssociationProducer = (Supplier) beans.get("aba1c02763d7b5960e5b4bb68a012c84567f5f56");
        observers.add(new SecurityIdentityAssociation_Observer_setIdentity_347950e340f3faa97f97144539d550dfea004f92(
                securityIdentityAssociationProducer));
    }
}
