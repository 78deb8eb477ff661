/*
 * Serves GET /api/user/me to authenticated callers only, answering with JSON that holds the
 * caller's principal name and roles, both read from the injected SecurityIdentity.
 */
package org.kie.kogito.security;

import io.quarkus.security.Authenticated;
import io.quarkus.security.identity.SecurityIdentity;

import java.util.Set;

import javax.inject.Inject;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;

@Path("/api/user")
@Authenticated
public class UserResource {

    @Inject
    SecurityIdentity identity;

    /**
     * Replaces the injected identity; me then reads whichever identity was set last.
     */
    public void setSecurityIdentity(SecurityIdentity identity) {
        this.identity = identity;
    }

    @GET
    @Path("/me")
    @Produces(MediaType.APPLICATION_JSON)
    public User me() {
        return new User(identity);
    }

    public static class User {

        private final String userName;
        private final Set<String> roles;

        /**
         * Name and roles are read once, when me runs. The roles field keeps the set that getRoles
         * returned, as is.
         */
        public User(SecurityIdentity identity) {
            this.userName = identity.getPrincipal().getName();
            this.roles = identity.getRoles();
        }

        public String getUserName() {
            return userName;
        }

        public Set<String> getRoles() {
            return roles;
        }
    }
}
