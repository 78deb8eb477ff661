/*
 * Describes the application-scoped IdentityProviderManagerCreator bean to the ArC container: its
 * types, scope, identifier and how to build it. create makes a new IdentityProviderManagerCreator
 * and fills its augmentors and identityProviders fields with Instance objects from two providers
 * set up in the constructor, each given a child of the caller's creational context.
 * get(CreationalContext) builds nothing itself; it returns one client proxy, made lazily, which
 * looks up or creates the real instance in the active application context on every call. Equality
 * and hashing rest only on the fixed identifier string.
 */
package io.quarkus.security.runtime;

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
import io.quarkus.security.identity.SecurityIdentityAugmentor;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Instance;
import javax.enterprise.inject.literal.InjectLiteral;

public class IdentityProviderManagerCreator_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final InjectableReferenceProvider augmentorsProvider;
    private final InjectableReferenceProvider identityProvidersProvider;
    /**
     * Built lazily by get and then reused; volatile so a proxy written by one thread is visible to
     * others.
     */
    private volatile IdentityProviderManagerCreator_ClientProxy proxy;

    public IdentityProviderManagerCreator_Bean() {
        // Each InstanceProvider is tied to this bean, the default qualifiers, the Inject
        // annotation and the target field found by reflection, so the Instance it returns carries
        // its injection point.
        this.augmentorsProvider = new InstanceProvider(new ParameterizedTypeImpl(Instance.class, SecurityIdentityAugmentor.class),
                Qualifiers.IP_DEFAULT_QUALIFIERS, this, Set.of(InjectLiteral.INSTANCE),
                Reflections.findField(IdentityProviderManagerCreator.class, "augmentors"), -1);
        // The element type is IdentityProvider with a wildcard argument, so the Instance covers
        // providers whatever their type parameter.
        this.identityProvidersProvider = new InstanceProvider(new ParameterizedTypeImpl(Instance.class,
                new ParameterizedTypeImpl(IdentityProvider.class, WildcardTypeImpl.defaultInstance())),
                Qualifiers.IP_DEFAULT_QUALIFIERS, this, Set.of(InjectLiteral.INSTANCE),
                Reflections.findField(IdentityProviderManagerCreator.class, "identityProviders"), -1);
        this.types = Set.of(IdentityProviderManagerCreator.class, Object.class);
    }

    @Override
    public String getIdentifier() {
        return "bf95b11b50e8ebfa6249399d0da133fd4dca1905";
    }

    @Override
    public Object get() {
        // Returning the bean itself lets code holding this bean as a Supplier reach the bean.
        return this;
    }

    @Override
    public IdentityProviderManagerCreator create(CreationalContext creationalContext) {
        IdentityProviderManagerCreator instance = new IdentityProviderManagerCreator();
        // A child creational context per field records dependent objects made for that injection
        // under the parent, so they are destroyed together with the instance.
        instance.augmentors = (Instance) augmentorsProvider.get(CreationalContextImpl.child(augmentorsProvider, creationalContext));
        instance.identityProviders = (Instance) identityProvidersProvider.get(CreationalContextImpl.child(identityProvidersProvider, creationalContext));
        return instance;
    }

    @Override
    public IdentityProviderManagerCreator get(CreationalContext creationalContext) {
        // The volatile field is read once into a local; if two threads race, each may build a
        // proxy and the later write replaces the earlier, but both forward to the same contextual
        // instance.
        IdentityProviderManagerCreator_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new IdentityProviderManagerCreator_ClientProxy(this);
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
        return IdentityProviderManagerCreator.class;
    }

    @Override
    public boolean equals(Object obj) {
        // Two bean objects count as equal when they report the same identifier even if they are
        // different objects; hashCode uses the same string so equal beans hash alike.
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "bf95b11b50e8ebfa6249399d0da133fd4dca1905".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "bf95b11b50e8ebfa6249399d0da133fd4dca1905".hashCode();
    }
}
