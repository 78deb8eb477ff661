/*
 * Exposes the result of OidcJsonWebTokenProducer.currentIdToken as a request-scoped JsonWebToken
 * bean, also typed as Principal. Its qualifiers are @IdToken and @Any only. An injection point
 * must therefore ask for @IdToken, or @Any, to reach it, while a plain JsonWebToken injection does
 * not. create unwraps the declaring producer from its client proxy, calls currentIdToken, and
 * rejects null with IllegalProductException. get returns one lazily built client proxy that
 * resolves the token per request.
 */
package io.quarkus.oidc.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.Objects;
import io.quarkus.oidc.IdToken_Shared_AnnotationLiteral;

import java.security.Principal;
import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.RequestScoped;
import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;
import javax.enterprise.inject.IllegalProductException;

import org.eclipse.microprofile.jwt.JsonWebToken;

public class OidcJsonWebTokenProducer_ProducerMethod_currentIdToken_fd05e4c440bc560635edfdf219600734450212ad_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * Without the Default literal in this set, an unqualified JsonWebToken or Principal injection
     * point does not match this bean.
     */
    private final Set qualifiers;
    private final Supplier declaringProviderSupplier;
    /**
     * Shared proxy; volatile for visibility across threads, and a duplicate from a first-use race
     * works the same way.
     */
    private volatile OidcJsonWebTokenProducer_ProducerMethod_currentIdToken_fd05e4c440bc560635edfdf219600734450212ad_ClientProxy proxy;

    public OidcJsonWebTokenProducer_ProducerMethod_currentIdToken_fd05e4c440bc560635edfdf219600734450212ad_Bean(Supplier declaringProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
        this.types = Set.of(Principal.class, JsonWebToken.class, Object.class);
        // A new IdToken literal is enough here because annotation literals compare by annotation
        // type and members, not by object identity.
        this.qualifiers = Set.of(Any.Literal.INSTANCE, new IdToken_Shared_AnnotationLiteral());
    }

    @Override
    public String getIdentifier() {
        return "51fc753f1a0fe7442c48334a3ab1df700bb79f9c";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public JsonWebToken create(CreationalContext creationalContext) {
        // The declaring producer is resolved with a new creational context owned by this bean.
        Object declaring = ((InjectableReferenceProvider) declaringProviderSupplier.get()).get(new CreationalContextImpl<>(this));
        // Casting to ClientProxy assumes the declaring provider returns a proxy;
        // arc_contextualInstance then yields the producer of the current request.
        JsonWebToken instance = ((OidcJsonWebTokenProducer) ((ClientProxy) declaring).arc_contextualInstance()).currentIdToken();
        // A request-scoped bean must have a real object behind its proxy, so a missing ID token
        // fails creation.
        if (instance == null) {
            throw new IllegalProductException("Normal scoped producer method may not return null: io.quarkus.oidc.runtime.OidcJsonWebTokenProducer.currentIdToken()");
        }
        return instance;
    }

    @Override
    public JsonWebToken get(CreationalContext creationalContext) {
        OidcJsonWebTokenProducer_ProducerMethod_currentIdToken_fd05e4c440bc560635edfdf219600734450212ad_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new OidcJsonWebTokenProducer_ProducerMethod_currentIdToken_fd05e4c440bc560635edfdf219600734450212ad_ClientProxy(this);
            this.proxy = proxy;
        }
        return proxy;
    }

    @Override
    public Set getTypes() {
        return types;
    }

    @Override
    public Set getQualifiers() {
        return qualifiers;
    }

    @Override
    public Class getScope() {
        // Request scope gives each request its own ID token instance.
        return RequestScoped.class;
    }

    @Override
    public InjectableBean getDeclaringBean() {
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return OidcJsonWebTokenProducer.class;
    }

    @Override
    public Kind getKind() {
        return Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality and hashCode both follow this bean's identifier string.
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "51fc753f1a0fe7442c48334a3ab1df700bb79f9c".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "51fc753f1a0fe7442c48334a3ab1df700bb79f9c".hashCode();
    }
}
