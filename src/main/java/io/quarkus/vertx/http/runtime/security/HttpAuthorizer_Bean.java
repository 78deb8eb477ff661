/*
 * Builds and describes HttpAuthorizer as a singleton bean. create() calls the (Instance)
 * constructor with an Instance of HttpSecurityPolicy. It then fills the controller,
 * httpAuthenticator and identityProviderManager fields, in that order, from three suppliers given
 * at construction. get() returns the instance kept by the Singleton context, which calls create()
 * the first time it is needed.
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.Arc;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.Objects;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.security.identity.IdentityProviderManager;
import io.quarkus.security.spi.runtime.AuthorizationController;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;
import javax.inject.Singleton;

public class HttpAuthorizer_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Supplier controllerProviderSupplier;
    private final Supplier httpAuthenticatorProviderSupplier;
    private final Supplier identityProviderManagerProviderSupplier;
    /**
     * Provider for the Instance passed as parameter 0 of the HttpAuthorizer(Instance) constructor.
     * It is built once in this bean's constructor and reused for every creation.
     */
    private final InjectableReferenceProvider policiesProvider;

    public HttpAuthorizer_Bean(Supplier controllerProviderSupplier, Supplier httpAuthenticatorProviderSupplier, Supplier identityProviderManagerProviderSupplier) {
        this.controllerProviderSupplier = controllerProviderSupplier;
        this.httpAuthenticatorProviderSupplier = httpAuthenticatorProviderSupplier;
        this.identityProviderManagerProviderSupplier = identityProviderManagerProviderSupplier;
        this.policiesProvider = new InstanceProvider(new ParameterizedTypeImpl(Instance.class, HttpSecurityPolicy.class),
                Qualifiers.IP_DEFAULT_QUALIFIERS, this, Set.of(), Reflections.findConstructor(HttpAuthorizer.class, Instance.class), 0);
        this.types = Set.of(HttpAuthorizer.class, Object.class);
    }

    @Override
    public String getIdentifier() {
        return "2e93f0e50cf71586f5bc8dacf29ec0b460d46a13";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public HttpAuthorizer create(CreationalContext creationalContext) {
        HttpAuthorizer instance = new HttpAuthorizer(
                (Instance) policiesProvider.get(CreationalContextImpl.child(policiesProvider, creationalContext)));
        // Each supplier is asked for its provider only here, at creation time, not in this bean's
        // constructor.
        InjectableReferenceProvider controllerProvider = (InjectableReferenceProvider) controllerProviderSupplier.get();
        // Every dependency is obtained under its own child of the given creational context.
        instance.controller = (AuthorizationController) controllerProvider.get(CreationalContextImpl.child(controllerProvider, creationalContext));
        InjectableReferenceProvider httpAuthenticatorProvider = (InjectableReferenceProvider) httpAuthenticatorProviderSupplier.get();
        // The field gets whatever that provider yields. If the supplier leads to
        // HttpAuthenticator_Bean, its get returns the shared HttpAuthenticator_ClientProxy rather
        // than a plain HttpAuthenticator.
        instance.httpAuthenticator = (HttpAuthenticator) httpAuthenticatorProvider.get(CreationalContextImpl.child(httpAuthenticatorProvider, creationalContext));
        InjectableReferenceProvider identityProviderManagerProvider = (InjectableReferenceProvider) identityProviderManagerProviderSupplier.get();
        // All three fields are set after the constructor returns, so the HttpAuthorizer
        // constructor sees them as null; only the policies are available to it.
        instance.identityProviderManager = (IdentityProviderManager) identityProviderManagerProvider.get(CreationalContextImpl.child(identityProviderManagerProvider, creationalContext));
        return instance;
    }

    @Override
    public HttpAuthorizer get(CreationalContext creationalContext) {
        // The passed creational context is ignored; the Singleton context gets a new one bound to
        // this bean and keeps the one instance it creates.
        return (HttpAuthorizer) Arc.container().getActiveContext(Singleton.class).get(this, new CreationalContextImpl<>(this));
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return Singleton.class;
    }

    @Override
    public Class getBeanClass() {
        return HttpAuthorizer.class;
    }

    @Override
    public boolean equals(Object obj) {
        // Two beans are equal when they are the same object or when the other InjectableBean
        // reports the same identifier; hashCode uses that identifier, so equal beans hash alike.
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "2e93f0e50cf71586f5bc8dacf29ec0b460d46a13".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "2e93f0e50cf71586f5bc8dacf29ec0b460d46a13".hashCode();
    }
}
