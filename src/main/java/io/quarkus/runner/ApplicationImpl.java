/*
 * Boots and stops the application in two phases that share one StartupContext kept in a static
 * field. The static initializer sets up console logging and runs a fixed list of StartupTasks
 * once, when the class is loaded. doStart then stores the command-line arguments, reads
 * configuration and runs a second fixed list of tasks against the same context, and doStop closes
 * that context. Because both phases reuse STARTUP_CONTEXT, class loading must have finished before
 * doStart is called, and a task can only rely on what tasks before it put into the context.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.logging.InitialConfigurator;
import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jboss.logmanager.formatters.PatternFormatter;
import org.jboss.logmanager.handlers.ConsoleHandler;

public class ApplicationImpl extends Application {

    /**
     * Written once by the static initializer and read by doStart and doStop; it carries state from
     * the first task list to the second and is the object closed on stop.
     */
    static StartupContext STARTUP_CONTEXT;

    static {
        // Marks the start of static initialization for Timing before any task runs.
        Timing.staticInitStarted();
        // the log goes to the console at INFO, as with Quarkus's default log configuration
        ConsoleHandler console = new ConsoleHandler(new PatternFormatter("%d{HH:mm:ss,SSS} %-5p [%c{3.}] (%t) %s%e%n"));
        console.setLevel(Level.INFO);
        InitialConfigurator.DELAYED_HANDLER.setHandlers(new Handler[] { console });
        Logger.getLogger("").setLevel(Level.INFO);
        StartupContext context = new StartupContext();
        STARTUP_CONTEXT = context;
        try {
            // Tasks run strictly in array order, each given the shared context, so moving a task
            // can leave a later one without an entry it reads.
            for (StartupTask step : new StartupTask[] { new VertxCoreProcessor$ioThreadDetector_1463825589(),
                    new BlockingOperationControlBuildStep$blockingOP_558242393(),
                    new HttpSecurityProcessor$setupAuthenticationMechanisms_1813294612(),
                    new SecurityProcessor$gatherSecurityChecks_364299317(), new SyntheticBeansProcessor$initStatic_1182253410(),
                    new ArcProcessor$generateResources_900349706(), new ResteasyCommonProcessor$setupResteasyInjection_1799175235(),
                    new ResteasyStandaloneBuildStep$staticInit_210558872() }) {
                step.deploy(context);
            }
        } catch (Throwable t) {
            // The partly filled context is closed before failing, so whatever the finished tasks
            // registered is released; throwing from a static initializer makes class
            // initialization itself fail.
            context.close();
            throw new RuntimeException("Failed to start quarkus", t);
        }
    }

    @Override
    protected void doStart(String[] args) {
        StartupContext context = STARTUP_CONTEXT;
        // Arguments go into the context before any runtime task runs, so every task in the list
        // below can read them.
        context.setCommandLineArguments(args);
        try {
            // Configuration is read inside the try, so a failure here is logged and rethrown the
            // same way as a task failure.
            Config.readConfig();
            for (StartupTask step : new StartupTask[] { new VertxCoreProcessor$eventLoopCount1012482323(),
                    new VertxHttpProcessor$cors_1439271315(), new ThreadPoolSetup$createExecutor_168269452(),
                    new ArcProcessor$setupExecutor1596466120(), new VertxCoreProcessor$build_956362597(),
                    new HttpSecurityProcessor$initBasicAuth_1029372806(), new VertxHttpProcessor$bodyHandler1204734842(),
                    new OidcBuildStep$setup1704466312(), new SyntheticBeansProcessor$initRuntime_975230615(),
                    new ResteasyStandaloneBuildStep$boot_614950547(), new VertxHttpProcessor$initializeRouter304369008(),
                    new VertxHttpProcessor$finalizeRouter749274288(), new LifecycleEventsBuildStep$startupEvent_1209713146(),
                    new VertxHttpProcessor$openSocket_2064782366(), new ShutdownListenerBuildStep$setupShutdown24485890() }) {
                step.deploy(context);
            }
        } catch (Throwable t) {
            org.jboss.logging.Logger.getLogger("io.quarkus.application").error("Failed to start application", t);
            // The original throwable travels up unchanged, checked or not, instead of being
            // wrapped as the static block does.
            throw rethrow(t);
        }
        // Reached only when every runtime task deployed without throwing.
        Timing.printStartupTime("user-service", "1.0.0-SNAPSHOT", "1.8.3.Final", "cdi, oidc, resteasy, resteasy-jsonb, security",
                "prod", false);
    }

    @Override
    protected void doStop() {
        // Closes the same context that both task lists filled.
        STARTUP_CONTEXT.close();
    }

    @Override
    public String getName() {
        return "user-service";
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
