/*
 * Builds and describes the application-scoped HttpAuthenticator bean. The constructor prepares two
 * Instance providers tied to the first and second parameters of HttpAuthenticator's (Instance,
 * Instance) constructor: one for HttpAuthenticationMechanism, one for IdentityProvider with any
 * type argument. create() passes both to that constructor and then sets the
 * identityProviderManager field from a supplied provider. Injection points receive a single
 * HttpAuthenticator_ClientProxy from get(), which reaches the real instance through the context
 * and create().
 */
package io.quarkus.vertx.http.runtime.security;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.InstanceProvider;
import io.quarkus.arc.impl.Objects;
import io.quarkus.arc.impl.ParameterizedTypeImpl;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.Reflections;
import io.quarkus.arc.impl.WildcardTypeImpl;
import io.quarkus.security.identity.IdentityProvider;
import io.quarkus.security.identity.IdentityProviderManager;

import java.lang.reflect.Constructor;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;

public class HttpAuthenticator_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Supplier of the IdentityProviderManager provider; it is asked for the provider on each
     * create() rather than once here.
     */
    private final Supplier identityProviderManagerProviderSupplier;
    private final InjectableReferenceProvider mechanismsProvider;
    private final InjectableReferenceProvider providersProvider;
    private volatile HttpAuthenticator_ClientProxy proxy;

    public HttpAuthenticator_Bean(Supplier identityProviderManagerProviderSupplier) {
        this.identityProviderManagerProviderSupplier = identityProviderManagerProviderSupplier;
        // The constructor handle and the positions 0 and 1 below tie each Instance provider to one
        // parameter of HttpAuthenticator(Instance, Instance). Both use the default qualifiers.
        Constructor constructor = Reflections.findConstructor(HttpAuthenticator.class, Instance.class, Instance.class);
        this.mechanismsProvider = new InstanceProvider(new ParameterizedTypeImpl(Instance.class, HttpAuthenticationMechanism.class),
                Qualifiers.IP_DEFAULT_QUALIFIERS, this, Set.of(), constructor, 0);
        this.providersProvider = new InstanceProvider(new ParameterizedTypeImpl(Instance.class,
                new ParameterizedTypeImpl(IdentityProvider.class, WildcardTypeImpl.defaultInstance())),
                Qualifiers.IP_DEFAULT_QUALIFIERS, this, Set.of(), constructor, 1);
        this.types = Set.of(HttpAuthenticator.class, Object.class);
    }

    @Override
    public String getIdentifier() {
        return "d464dbe1801605d19672b28af98d864be3ecec15";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public HttpAuthenticator create(CreationalContext creationalContext) {
        // The arguments must follow the constructor's parameter order, mechanisms first and
        // identity providers second. Each Instance is obtained under its own child of the given
        // creational context.
        HttpAuthenticator instance = new HttpAuthenticator(
                (Instance) mechanismsProvider.get(CreationalContextImpl.child(mechanismsProvider, creationalContext)),
                (Instance) providersProvider.get(CreationalContextImpl.child(providersProvider, creationalContext)));
        InjectableReferenceProvider identityProviderManagerProvider = (InjectableReferenceProvider) identityProviderManagerProviderSupplier.get();
        // This field is set only after the constructor has returned, so HttpAuthenticator's
        // constructor still sees identityProviderManager as null.
        instance.identityProviderManager = (IdentityProviderManager) identityProviderManagerProvider.get(CreationalContextImpl.child(identityProviderManagerProvider, creationalContext));
        return instance;
    }

    @Override
    public HttpAuthenticator get(CreationalContext creationalContext) {
        // Reads the volatile field once. If two threads race, each may build a proxy, and either
        // works because it holds only this bean.
        HttpAuthenticator_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new HttpAuthenticator_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Class getScope() {
        return ApplicationScoped.class;
    }

    @Override
    public Class getBeanClass() {
        return HttpAuthenticator.class;
    }

    @Override
    public boolean equals(Object obj) {
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "d464dbe1801605d19672b28af98d864be3ecec15".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "d464dbe1801605d19672b28af98d864be3ecec15".hashCode();
    }
}
