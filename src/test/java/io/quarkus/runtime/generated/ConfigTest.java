/*
 * Checks Config.readConfig, which fills static configuration fields from system properties and
 * defaults. One test reads first with nothing set and then with PROPERTIES set, showing that set
 * values replace defaults while unset ones keep them. The other checks lists, maps, optional
 * values and named OIDC tenants. System properties are global to the JVM, so clear removes every
 * PROPERTIES key after each test, keeping one test's values out of the next.
 */
package io.quarkus.runtime.generated;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.oidc.OidcTenantConfig;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.OptionalInt;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ConfigTest {

    /**
     * Eight keys: a plain int, a duration, a comma list, an optional int, an enum, a nested group,
     * a map entry and a named tenant. clear removes this same key set.
     */
    static final Map<String, String> PROPERTIES = Map.of("quarkus.http.port", "9090", "quarkus.http.idle-timeout", "45s",
            "quarkus.http.cors.origins", "http://a.test,http://b.test", "quarkus.thread-pool.max-threads", "7",
            "quarkus.oidc.application-type", "web-app", "quarkus.oidc.token.issuer", "any",
            "quarkus.oidc.authentication.extra-params.display", "page", "quarkus.oidc.tenant-b.client-id", "b-client");

    static void read(Map<String, String> properties) throws Exception {
        // Properties are set before readConfig, and each call reads them afresh; this is what lets
        // the second read in the first test see new values.
        properties.forEach(System::setProperty);
        Config.readConfig();
    }

    @AfterEach
    void clear() {
        PROPERTIES.keySet().forEach(System::clearProperty);
    }

    @Test
    void propertiesOverrideDefaultsAndDefaultsFillTheRest() throws Exception {
        read(Map.of());
        // With nothing set the defaults hold: port 8080, a 30-minute idle timeout, a 20 * 1024 =
        // 20480-byte header limit and no thread maximum.
        assertEquals(8080, Config.HttpConfiguration_2.port);
        assertEquals(Duration.ofMinutes(30), Config.HttpConfiguration_2.idleTimeout);
        assertEquals(Duration.ofSeconds(2), Config.VertxConfiguration.maxEventLoopExecuteTime);
        assertEquals(20 * 1024, Config.HttpConfiguration_2.limits.maxHeaderSize.asLongValue());
        assertEquals(OptionalInt.empty(), Config.ThreadPoolConfig.maxThreads);
        assertEquals("/", Config.HttpBuildTimeConfig.rootPath);
        assertEquals(OidcTenantConfig.ApplicationType.SERVICE, Config.OidcConfig.defaultTenant.applicationType);
        // application.properties
        assertEquals(Optional.of("kogito-service"), Config.OidcConfig.defaultTenant.clientId);

        read(PROPERTIES);
        assertEquals(9090, Config.HttpConfiguration_2.port);
        // "45s" is read as a 45-second Duration, "7" as OptionalInt.of(7) and "web-app" as the
        // WEB_APP constant.
        assertEquals(Duration.ofSeconds(45), Config.HttpConfiguration_2.idleTimeout);
        assertEquals(OptionalInt.of(7), Config.ThreadPoolConfig.maxThreads);
        assertEquals(OidcTenantConfig.ApplicationType.WEB_APP, Config.OidcConfig.defaultTenant.applicationType);
    }

    @Test
    void nestedGroupsOptionalListsAndMapsAreRead() throws Exception {
        read(PROPERTIES);
        // The comma-separated origins value is split into a two-element list, in the order
        // written.
        assertEquals(Optional.of(List.of("http://a.test", "http://b.test")), Config.HttpConfiguration_2.cors.origins);
        assertEquals(Optional.of("any"), Config.OidcConfig.defaultTenant.token.issuer);
        assertEquals(Map.of("display", "page"), Config.OidcConfig.defaultTenant.authentication.extraParams);
        // a named tenant is a map entry at the parent's level; the items of the default tenant are not tenants
        assertEquals(List.of("tenant-b"), List.copyOf(Config.OidcConfig.namedTenants.keySet()));
        // A named tenant takes only what is set for it: authServerUrl stays empty and
        // tenantEnabled keeps its default of true.
        OidcTenantConfig tenant = Config.OidcConfig.namedTenants.get("tenant-b");
        assertEquals(Optional.of("b-client"), tenant.clientId);
        assertFalse(tenant.authServerUrl.isPresent());
        assertTrue(tenant.tenantEnabled);
    }
}
