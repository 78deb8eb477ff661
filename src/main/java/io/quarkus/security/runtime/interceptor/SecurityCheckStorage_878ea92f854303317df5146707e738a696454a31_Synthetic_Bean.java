/*
 * Exposes the SecurityCheckStorage held by SecurityCheckRecorder as an application-scoped
 * synthetic bean. Injection receives a client proxy rather than the storage itself: get builds one
 * proxy bound to this bean and returns it on later calls. The proxy fetches the real instance from
 * the ApplicationScoped context on each method call. That context obtains the instance through
 * create, which returns whatever SecurityCheckRecorder.getStorage() holds at that moment.
 */
package io.quarkus.security.runtime.interceptor;

import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Objects;
import io.quarkus.security.runtime.SecurityCheckRecorder;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.spi.CreationalContext;

public class SecurityCheckStorage_878ea92f854303317df5146707e738a696454a31_Synthetic_Bean implements InjectableBean, Supplier {

    private final Set types;
    /**
     * volatile so a proxy stored by one thread is seen by others; racing first calls may each
     * build one, but every such proxy holds only this bean and resolves through the same context.
     */
    private volatile SecurityCheckStorage_878ea92f854303317df5146707e738a696454a31_Synthetic_ClientProxy proxy;

    public SecurityCheckStorage_878ea92f854303317df5146707e738a696454a31_Synthetic_Bean() {
        this.types = Set.of(SecurityCheckStorage.class);
    }

    @Override
    public String getIdentifier() {
        return "878ea92f854303317df5146707e738a696454a31";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public SecurityCheckStorage create(CreationalContext creationalContext) {
        // Nothing new is constructed, so the bean's value depends on what the recorder holds when
        // the application context first asks for it.
        return SecurityCheckRecorder.getStorage();
    }

    @Override
    public SecurityCheckStorage get(CreationalContext creationalContext) {
        // Reading the volatile field once into a local keeps the null check and the return working
        // on the same value.
        SecurityCheckStorage_878ea92f854303317df5146707e738a696454a31_Synthetic_ClientProxy proxy = this.proxy;
        if (proxy == null) {
            proxy = new SecurityCheckStorage_878ea92f854303317df5146707e738a696454a31_Synthetic_ClientProxy(this);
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
        return SecurityCheckStorage.class;
    }

    @Override
    public Kind getKind() {
        // SYNTHETIC marks that the instance comes from the recorder, not from constructing the
        // bean class.
        return Kind.SYNTHETIC;
    }

    @Override
    public boolean equals(Object obj) {
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "878ea92f854303317df5146707e738a696454a31".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "878ea92f854303317df5146707e738a696454a31".hashCode();
    }
}
