/*
 * Provides a client proxy that stands in for the application-scoped CommandLineArgumentsProducer.
 * Each business call first resolves the current real instance through delegate, which asks the
 * active context of the bean's scope, then forwards the call to it. arc_contextualInstance exposes
 * that real instance for callers that need it unwrapped.
 */
package io.quarkus.arc.runtime;

import io.quarkus.arc.Arc;
import io.quarkus.arc.ClientProxy;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.InjectableContext;
import io.quarkus.arc.impl.CreationalContextImpl;

import java.util.function.Supplier;

import javax.enterprise.context.ContextNotActiveException;

public class CommandLineArgumentsProducer_ClientProxy extends CommandLineArgumentsProducer implements ClientProxy {

    private final CommandLineArgumentsProducer_Bean bean;

    public CommandLineArgumentsProducer_ClientProxy(CommandLineArgumentsProducer_Bean bean) {
        this.bean = bean;
    }

    /**
     * Tries the plain lookup first and creates the instance with a fresh creational context only
     * when the context holds none. Fails with ContextNotActiveException, naming the scope, when no
     * context is active.
     */
    private CommandLineArgumentsProducer delegate() {
        Class scope = bean.getScope();
        InjectableContext context = Arc.container().getActiveContext(scope);
        if (context != null) {
            Object result = context.get(bean);
            if (result == null) {
                result = context.get(bean, new CreationalContextImpl<>(bean));
            }
            return (CommandLineArgumentsProducer) result;
        }
        throw new ContextNotActiveException(scope.toString());
    }

    @Override
    public Object arc_contextualInstance() {
        return delegate();
    }

    @Override
    public InjectableBean arc_bean() {
        return bean;
    }

    @Override
    public String[] getCommandLineArgs() {
        // bean is null while the superclass constructor runs, or if the proxy was built with null.
        // In that case the superclass method runs on the proxy itself, without any context lookup.
        return bean != null ? delegate().getCommandLineArgs() : super.getCommandLineArgs();
    }

    @Override
    public void setCommandLineArgs(Supplier<String[]> commandLineArgs) {
        // Same null guard as getCommandLineArgs, so the setter reaches the real instance only once
        // a bean is present.
        if (bean != null) {
            delegate().setCommandLineArgs(commandLineArgs);
        } else {
            super.setCommandLineArgs(commandLineArgs);
        }
    }

    @Override
    public String toString() {
        return bean != null ? delegate().toString() : super.toString();
    }
}
