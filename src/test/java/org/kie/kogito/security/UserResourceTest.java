/*
 * Starts an OIDC server and the whole application in this JVM once for all tests. It then calls
 * /api/user/me over HTTP with tokens from that server, and checks request-scoped beans directly
 * through the Arc container. Order matters in start: the OIDC server must be listening and both
 * system properties must be set before ApplicationImpl.start reads configuration, because the
 * service's auth-server-url is that server's issuer. stop undoes this and clears the properties.
 * The last test launches a second process on the same port and expects its startup to fail.
 */
package org.kie.kogito.security;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.quarkus.arc.Arc;
import io.quarkus.oidc.UserInfo;
import io.quarkus.runner.ApplicationImpl;
import io.quarkus.security.identity.CurrentIdentityAssociation;
import io.quarkus.security.identity.SecurityIdentity;
import io.quarkus.security.runtime.QuarkusPrincipal;
import io.quarkus.security.runtime.QuarkusSecurityIdentity;
import io.vertx.core.json.JsonObject;

import java.net.ServerSocket;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Base64;
import java.util.List;
import java.util.Set;

import javax.enterprise.context.ContextNotActiveException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import stubs.OidcServer;

// The stand-in and the service in this JVM, on free loopback ports
class UserResourceTest {

    static OidcServer oidc;
    static ApplicationImpl application;
    static String me;
    static final HttpClient client = HttpClient.newHttpClient();

    @BeforeAll
    static void start() throws Exception {
        // Port 0 lets the OIDC server take any free port, and its issuer URL carries the port it
        // got. The one user line gives alice the password alice-secret and the roles user and
        // admin.
        oidc = new OidcServer(0, List.of("alice:alice-secret:user,admin"));
        int port;
        // Binding port 0 picks a free port. The socket is closed again at once so the application
        // can bind that port itself.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("quarkus.http.port", String.valueOf(port));
        System.setProperty("quarkus.oidc.auth-server-url", oidc.issuer);
        application = new ApplicationImpl();
        // No arguments are passed; the two properties set above are what point the service at its
        // port and at the OIDC server.
        application.start(new String[0]);
        me = "http://localhost:" + port + "/api/user/me";
    }

    @AfterAll
    static void stop() {
        application.stop();
        oidc.stop();
        System.clearProperty("quarkus.http.port");
        System.clearProperty("quarkus.oidc.auth-server-url");
    }

    /**
     * Requests a password-grant token from the OIDC server as client kogito-service and returns
     * its access_token. user and password go into the form unencoded, so they must need no URL
     * encoding. On a rejected login the body has no access_token and null is returned.
     */
    static String token(String user, String password) throws Exception {
        HttpResponse<String> response = client.send(HttpRequest.newBuilder(URI.create(oidc.issuer + "/protocol/openid-connect/token"))
                .POST(HttpRequest.BodyPublishers.ofString("grant_type=password&client_id=kogito-service&username=" + user
                        + "&password=" + password))
                .header("Content-Type", "application/x-www-form-urlencoded").build(), HttpResponse.BodyHandlers.ofString());
        return new JsonObject(response.body()).getString("access_token");
    }

    static HttpResponse<String> callMe(String token) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(me));
        // With a null token the request carries no Authorization header at all.
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    void signedInCallerGetsNameAndRoles() throws Exception {
        HttpResponse<String> response = callMe(token("alice", "alice-secret"));
        assertEquals(200, response.statusCode());
        assertTrue(response.headers().firstValue("Content-Type").orElse("").startsWith("application/json"));
        JsonObject user = new JsonObject(response.body());
        assertEquals("alice", user.getString("userName"));
        // Roles are compared as sets because the JSON array comes from a Set, whose order is not
        // fixed.
        assertEquals(Set.of("user", "admin"), Set.copyOf(user.getJsonArray("roles").getList()));
    }

    @Test
    void callerWithoutTokenGets401() throws Exception {
        assertEquals(401, callMe(null).statusCode());
    }

    @Test
    void tokenWithBadSignatureGets401() throws Exception {
        // A token is header.claims.signature. The claims are decoded, alice becomes mallory, and
        // the claims are re-encoded without padding while the original signature is kept. The
        // signature then no longer matches the content, so the service must refuse the token.
        String[] parts = token("alice", "alice-secret").split("\\.");
        String claims = new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8).replace("alice", "mallory");
        String forged = parts[0] + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.getBytes(StandardCharsets.UTF_8))
                + "." + parts[2];
        assertEquals(401, callMe(forged).statusCode());
    }

    @Test
    void requestScopedIdentityNeedsARequest() {
        // Outside a request the container still hands out the identity through a proxy, so getting
        // it works but the first method call throws. Once the request context is active, the same
        // object reaches an identity that is anonymous, because none has been set.
        SecurityIdentity identity = Arc.container().instance(SecurityIdentity.class).get();
        assertThrows(ContextNotActiveException.class, identity::isAnonymous);
        Arc.container().requestContext().activate();
        try {
            assertTrue(identity.isAnonymous());
        } finally {
            // terminate runs in finally so that a failed assertion does not leave the request
            // context active for the tests that follow.
            Arc.container().requestContext().terminate();
        }
    }

    @Test
    void injectedUserInfoReadsTheCallersUserInfo() {
        Arc.container().requestContext().activate();
        try {
            // The identity is set on the active request's association with a userinfo attribute.
            // The injected UserInfo is expected to be read from that attribute, giving the email
            // from its JSON.
            Arc.container().instance(CurrentIdentityAssociation.class).get().setIdentity(QuarkusSecurityIdentity.builder()
                    .setPrincipal(new QuarkusPrincipal("alice")).addAttribute("userinfo", new UserInfo("{\"email\":\"alice@kogito.test\"}"))
                    .build());
            assertEquals("alice@kogito.test", Arc.container().instance(UserInfo.class).get().getString("email"));
        } finally {
            Arc.container().requestContext().terminate();
        }
    }

    @Test
    void startThatFailsSaysWhy() throws Exception {
        // a second service on the port the first one holds
        Process service = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
                System.getProperty("java.class.path"), "-Dquarkus.http.port=" + URI.create(me).getPort(),
                "-Dquarkus.oidc.auth-server-url=" + oidc.issuer, "io.quarkus.runner.GeneratedMain").redirectErrorStream(true).start();
        // Reading the output to its end waits until the child closes the stream. Exit code 1 plus
        // the message show that the port clash is reported at startup rather than ignored.
        String output = new String(service.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(1, service.waitFor());
        assertTrue(output.contains("Failed to start application"), output);
    }
}
