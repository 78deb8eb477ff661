/*
 * Describes the producer-method bean that exposes the command-line arguments as a String[],
 * qualified with Any and the CommandLineArguments literal. create fetches a reference to the
 * declaring bean through the supplied provider and unwraps that client proxy. It then returns
 * getCommandLineArgs from the real CommandLineArgumentsProducer. Nothing is cached, so each get
 * runs the producer again. getDeclaringBean reads the same supplier, which the caller must supply
 * to the constructor.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableReferenceProvider;
import io.quarkus.arc.impl.CreationalContextImpl;
import io.quarkus.arc.impl.GenericArrayTypeImpl;
import io.quarkus.arc.impl.Objects;
import io.quarkus.runtime.annotations.CommandLineArguments_Shared_AnnotationLiteral;

import java.util.Set;
import java.util.function.Supplier;

import javax.enterprise.context.spi.CreationalContext;
import javax.enterprise.inject.Any;

public class CommandLineArgumentsProducer_ProducerMethod_getCommandLineArgs_fcffb0711c3031ac5af6b7cdefb4d990a1f6c810_Bean implements InjectableBean, Supplier {

    private final Set types;
    private final Set qualifiers;
    /**
     * Called anew on each use instead of being read once, so the declaring bean is resolved at
     * call time.
     */
    private final Supplier declaringProviderSupplier;

    public CommandLineArgumentsProducer_ProducerMethod_getCommandLineArgs_fcffb0711c3031ac5af6b7cdefb4d990a1f6c810_Bean(Supplier declaringProviderSupplier) {
        this.declaringProviderSupplier = declaringProviderSupplier;
        // GenericArrayTypeImpl(String.class) stands for the array type String[], letting injection
        // points of that type match; Object is also listed.
        this.types = Set.of(new GenericArrayTypeImpl(String.class), Object.class);
        this.qualifiers = Set.of(Any.Literal.INSTANCE, new CommandLineArguments_Shared_AnnotationLiteral());
    }

    @Override
    public String getIdentifier() {
        return "f447fdf257d3038385b5feaae4eab95076bb7b59";
    }

    @Override
    public Object get() {
        return this;
    }

    @Override
    public String[] create(CreationalContext creationalContext) {
        // The ClientProxy cast needs the provider's reference to be a client proxy, as
        // CommandLineArgumentsProducer_Bean.get returns. arc_contextualInstance then yields the
        // real producer, so the call skips the proxy's extra lookup.
        Object declaring = ((InjectableReferenceProvider) declaringProviderSupplier.get()).get(new CreationalContextImpl<>(this));
        return ((CommandLineArgumentsProducer) ((ClientProxy) declaring).arc_contextualInstance()).getCommandLineArgs();
    }

    @Override
    public String[] get(CreationalContext creationalContext) {
        // Each lookup re-enters create and returns whatever array getCommandLineArgs gives at that
        // moment.
        return create(creationalContext);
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
    public InjectableBean getDeclaringBean() {
        // The provider supplied at construction must be an InjectableBean, or this cast fails.
        return (InjectableBean) declaringProviderSupplier.get();
    }

    @Override
    public Class getBeanClass() {
        return CommandLineArgumentsProducer.class;
    }

    @Override
    public Kind getKind() {
        // Marks the bean as coming from a producer method, which getDeclaringBean complements.
        return Kind.PRODUCER_METHOD;
    }

    @Override
    public boolean equals(Object obj) {
        return Objects.referenceEquals(this, obj)
                || obj instanceof InjectableBean && "f447fdf257d3038385b5feaae4eab95076bb7b59".equals(((InjectableBean) obj).getIdentifier());
    }

    @Override
    public int hashCode() {
        return "f447fdf257d3038385b5feaae4eab95076bb7b59".hashCode();
    }
}
