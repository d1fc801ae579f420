/*
 * Tells the CDI container which beans exist and which annotation names count as qualifiers, as a
 * fixed list built anew on every getComponents call. Two beans make their instances directly. The
 * rest go through synthetic, whose factory looks up a creation function in ArcRecorder by the
 * bean's identifier, and only when the bean is first needed. Every bean is a SingletonBean in
 * Singleton scope, so get hands creation to the container's singleton context, which reaches the
 * factory through create. The startup steps that register those creation functions must therefore
 * run before any synthetic bean is first requested.
 */
package io.quarkus.arc.setup;

import io.netty.channel.EventLoopGroup;
import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.CurrentContextFactory;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Qualifiers;
import io.quarkus.arc.impl.SyntheticCreationalContextImpl;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.jackson.runtime.JacksonSupport;
import io.quarkus.netty.BossEventLoopGroup;
import io.quarkus.netty.MainEventLoopGroup;
import io.quarkus.runtime.annotations.CommandLineArguments;
import io.quarkus.smallrye.context.runtime.SmallRyeContextPropagationProvider;
import io.quarkus.tls.TlsConfigurationRegistry;
import io.quarkus.value.registry.ValueRegistry;
import io.quarkus.vertx.http.HttpServer;
import io.quarkus.vertx.http.runtime.security.BasicAuthenticationMechanism;
import io.smallrye.context.SmallRyeManagedExecutor;
import io.smallrye.health.SmallRyeHealthReporter;
import io.vertx.core.Vertx;
import io.vertx.ext.web.Router;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.enterprise.inject.Any;
import jakarta.enterprise.util.AnnotationLiteral;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.function.Function;

import org.eclipse.microprofile.context.ThreadContext;

/**
 * The program's beans and qualifiers, found by the CDI container through META-INF/services.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    /**
     * Each call builds new SingletonBean objects, so two calls yield two separate bean lists with
     * equal identifiers.
     */
    @Override
    public Components getComponents(CurrentContextFactory currentContextFactory) {
        // The built-in qualifiers that the container and its events use, and those of the beans below.
        Set<String> qualifiers = Set.of("jakarta.enterprise.inject.Any", "jakarta.enterprise.inject.Default",
                "jakarta.inject.Named", "jakarta.enterprise.context.Initialized",
                "jakarta.enterprise.context.BeforeDestroyed", "jakarta.enterprise.context.Destroyed",
                "io.quarkus.netty.MainEventLoopGroup", "io.quarkus.netty.BossEventLoopGroup",
                "io.quarkus.runtime.annotations.CommandLineArguments");
        // The health handlers ask for the reporter, which reads its checks from HealthRegistries.
        List<InjectableBean<?>> beans = List.of(new SingletonBean("io_smallrye_health_SmallRyeHealthReporter",
                SmallRyeHealthReporter.class, Qualifiers.DEFAULT_QUALIFIERS,
                creationalContext -> new SmallRyeHealthReporter()),
                // The managed executor's supplier asks for the thread context that it propagates.
                new SingletonBean("io_smallrye_context_SmallRyeThreadContext", ThreadContext.class,
                        Qualifiers.DEFAULT_QUALIFIERS,
                        creationalContext -> new SmallRyeContextPropagationProvider().getAllThreadContext()),
                // The values that SyntheticBeansProcessor's steps register under these identifiers.
                synthetic("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3",
                        EventLoopGroup.class, BossEventLoopGroup.Literal.INSTANCE),
                synthetic("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8",
                        EventLoopGroup.class, MainEventLoopGroup.Literal.INSTANCE),
                synthetic("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a", String[].class,
                        new AnnotationLiteral<CommandLineArguments>() {
                        }),
                synthetic("io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a",
                        TlsConfigurationRegistry.class),
                synthetic("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675", Router.class),
                synthetic("io_quarkus_value_registry_ValueRegistry_70832a9fe79dea83f84eed026d6a333ef3afc854",
                        ValueRegistry.class),
                synthetic("java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4",
                        ExecutorService.class),
                synthetic("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e",
                        BasicAuthenticationMechanism.class),
                synthetic("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8",
                        SmallRyeManagedExecutor.class),
                synthetic("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51",
                        ScheduledExecutorService.class),
                synthetic("io_quarkus_vertx_http_HttpServer_7f423cd22fab98f7d1ad994ff7679b44bf982003",
                        HttpServer.class),
                synthetic("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790",
                        io.vertx.mutiny.ext.web.Router.class),
                synthetic("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185", Vertx.class),
                synthetic("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da",
                        JacksonSupport.class));
        // Only the beans and the qualifier names carry content; every other argument is an empty
        // list, set or map, and List::of returns an empty list each time it is called.
        return new Components(beans, List.of(), List.of(), Set.of(), Map.of(), List::of, Map.of(), qualifiers,
                Map.of());
    }

    /**
     * A bean whose instance comes from the creation function that ArcRecorder holds under its
     * identifier. With no qualifier given it has the default ones.
     */
    private static SingletonBean synthetic(String identifier, Class<?> type, Annotation... qualifier) {
        // With one or more qualifiers, only qualifier[0] is kept and Any is added, so
        // BossEventLoopGroup.Literal.INSTANCE gives {BossEventLoopGroup, Any}. Passing Any itself
        // would throw IllegalArgumentException, because Set.of rejects the duplicate. The lookup
        // by identifier runs inside the factory at creation time, so ArcRecorder needs the entry
        // only by then.
        return new SingletonBean(identifier, type,
                qualifier.length == 0 ? Qualifiers.DEFAULT_QUALIFIERS : Set.of(qualifier[0], Any.Literal.INSTANCE),
                creationalContext -> ArcRecorder.syntheticBeanProviders.get(identifier)
                        .apply(new SyntheticCreationalContextImpl<>(creationalContext, Map.of(), Map.of())));
    }

    /**
     * A singleton bean of one type and the given qualifiers, made by its factory on first use.
     */
    static class SingletonBean implements InjectableBean<Object> {

        /**
         * The bean's identity, and also the key that synthetic uses to find the creation function
         * in ArcRecorder.
         */
        private final String identifier;
        /**
         * The one bean type besides Object; getBeanClass returns it as well.
         */
        private final Class<?> type;
        /**
         * Stored as given and returned unchanged by getQualifiers.
         */
        private final Set<Annotation> qualifiers;
        /**
         * Applied on every create call; nothing in this class keeps its result.
         */
        private final Function<CreationalContext<Object>, Object> factory;

        SingletonBean(String identifier, Class<?> type, Set<Annotation> qualifiers,
                Function<CreationalContext<Object>, Object> factory) {
            this.identifier = identifier;
            this.type = type;
            this.qualifiers = qualifiers;
            this.factory = factory;
        }

        @Override
        public String getIdentifier() {
            return identifier;
        }

        @Override
        public Class<?> getBeanClass() {
            return type;
        }

        @Override
        public Set<Type> getTypes() {
            // Set.of throws IllegalArgumentException on duplicate elements, so type must not be
            // Object.class itself; for example, String[].class gives {String[].class,
            // Object.class}.
            return Set.of(type, Object.class);
        }

        @Override
        public Set<Annotation> getQualifiers() {
            return qualifiers;
        }

        @Override
        public Class<? extends Annotation> getScope() {
            return Singleton.class;
        }

        /**
         * Each call runs the factory again, so repeated calls are not cached here.
         */
        @Override
        public Object create(CreationalContext<Object> creationalContext) {
            return factory.apply(creationalContext);
        }

        /**
         * Goes through the container's active Singleton context with this bean as key, so repeated
         * lookups share the instance that context holds instead of calling create each time; the
         * container must already be running.
         */
        @Override
        public Object get(CreationalContext<Object> creationalContext) {
            return Arc.container().getActiveContext(Singleton.class).get(this, creationalContext);
        }
    }
}
