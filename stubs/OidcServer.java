// A plain stand-in for the Keycloak sign-in server, for trying and testing the service on this machine only.
// Realm "kogito" under /auth/realms/kogito: the OpenID discovery document, its RSA key as a JWKS (a new key pair at
// each start) and a password-grant token endpoint that signs RS256 access tokens for the users in users.txt.
// Run: java stubs/OidcServer.java [port] [users file]   (defaults: 8180, stubs/users.txt)
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class OidcServer {

    static final String REALM = "/auth/realms/kogito";

    final KeyPair keys;
    final String kid = UUID.randomUUID().toString();
    public final String issuer;
    final Map<String, String[]> users = new HashMap<>(); // name -> password, roles
    final HttpServer server;

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8180;
        Path users = Path.of(args.length > 1 ? args[1] : "stubs/users.txt");
        System.out.println("OIDC stand-in listening on " + new OidcServer(port, Files.readAllLines(users)).issuer);
    }

    public OidcServer(int port, List<String> userLines) throws Exception {
        for (String line : userLines) {
            String[] user = line.trim().split(":", 3); // name:password:role,role
            if (user.length == 3 && !line.startsWith("#")) {
                users.put(user[0], new String[] { user[1], user[2] });
            }
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        issuer = "http://localhost:" + server.getAddress().getPort() + REALM;
        // The discovery document lists only issuer, jwks_uri and token_endpoint. Keycloak's own
        // document also gives authorization, userinfo and other endpoints.
        server.createContext(REALM + "/.well-known/openid-configuration", exchange -> send(exchange, 200, "{\"issuer\":\"" + issuer
                + "\",\"jwks_uri\":\"" + issuer + "/protocol/openid-connect/certs\",\"token_endpoint\":\"" + issuer
                + "/protocol/openid-connect/token\"}"));
        server.createContext(REALM + "/protocol/openid-connect/certs", exchange -> {
            RSAPublicKey key = (RSAPublicKey) keys.getPublic();
            send(exchange, 200, "{\"keys\":[{\"kid\":\"" + kid + "\",\"kty\":\"RSA\",\"alg\":\"RS256\",\"use\":\"sig\",\"n\":\""
                    + base64(key.getModulus()) + "\",\"e\":\"" + base64(key.getPublicExponent()) + "\"}]}");
        });
        server.createContext(REALM + "/protocol/openid-connect/token", this::token);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    void token(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String[] user = users.get(form.get("username"));
        // client_id is never checked, so any client gets a token. Keycloak instead rejects a
        // client that the realm does not know.
        if (!"POST".equals(exchange.getRequestMethod()) || !"password".equals(form.get("grant_type")) || user == null
                || !user[0].equals(form.get("password"))) {
            send(exchange, 401, "{\"error\":\"invalid_grant\",\"error_description\":\"Invalid user credentials\"}");
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        String roles = user[1].isEmpty() ? "" : "\"" + String.join("\",\"", user[1].split(",")) + "\"";
        String claims = "{\"iss\":\"" + issuer + "\",\"sub\":\"" + UUID.nameUUIDFromBytes(form.get("username").getBytes())
                + "\",\"typ\":\"Bearer\",\"azp\":\"" + form.getOrDefault("client_id", "") + "\",\"preferred_username\":\""
                + form.get("username") + "\",\"realm_access\":{\"roles\":[" + roles + "]},\"iat\":" + now + ",\"exp\":" + (now + 300) + "}";
        // The response has no refresh_token and a fixed lifetime of 300 seconds. Keycloak's
        // password grant also returns a refresh token and takes lifetimes from the realm settings.
        send(exchange, 200, "{\"access_token\":\"" + sign(claims) + "\",\"token_type\":\"bearer\",\"expires_in\":300}");
    }

    String sign(String claims) {
        try {
            String content = base64(("{\"alg\":\"RS256\",\"typ\":\"JWT\",\"kid\":\"" + kid + "\"}").getBytes(StandardCharsets.UTF_8))
                    + "." + base64(claims.getBytes(StandardCharsets.UTF_8));
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(keys.getPrivate());
            signature.update(content.getBytes(StandardCharsets.US_ASCII));
            return content + "." + base64(signature.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String base64(BigInteger value) {
        byte[] bytes = value.toByteArray(); // unsigned big-endian, without the sign byte
        return base64(bytes[0] == 0 ? java.util.Arrays.copyOfRange(bytes, 1, bytes.length) : bytes);
    }

    static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " " + status);
    }
}
