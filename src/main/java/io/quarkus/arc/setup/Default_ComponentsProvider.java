package io.quarkus.arc.setup;

import io.quarkus.arc.Arc;
import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.CurrentContextFactory;
import io.quarkus.arc.InjectableBean;
import io.quarkus.arc.impl.Qualifiers;
import io.smallrye.health.SmallRyeHealthReporter;

import jakarta.enterprise.context.spi.CreationalContext;
import jakarta.inject.Singleton;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * The program's beans and qualifiers, found by the CDI container through META-INF/services.
 */
public class Default_ComponentsProvider implements ComponentsProvider {

    @Override
    public Components getComponents(CurrentContextFactory currentContextFactory) {
        // The built-in qualifiers that the container and its events use.
        Set<String> qualifiers = Set.of("jakarta.enterprise.inject.Any", "jakarta.enterprise.inject.Default",
                "jakarta.inject.Named", "jakarta.enterprise.context.Initialized",
                "jakarta.enterprise.context.BeforeDestroyed", "jakarta.enterprise.context.Destroyed");
        // The health handlers ask for the reporter, which reads its checks from HealthRegistries.
        List<InjectableBean<?>> beans = List.of(new SingletonBean("io_smallrye_health_SmallRyeHealthReporter",
                SmallRyeHealthReporter.class, Qualifiers.DEFAULT_QUALIFIERS,
                creationalContext -> new SmallRyeHealthReporter()));
        return new Components(beans, List.of(), List.of(), Set.of(), Map.of(), List::of, Map.of(), qualifiers,
                Map.of());
    }

    /**
     * A singleton bean of one type and the given qualifiers, made by its factory on first use.
     */
    static class SingletonBean implements InjectableBean<Object> {

        private final String identifier;
        private final Class<?> type;
        private final Set<Annotation> qualifiers;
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

        @Override
        public Object create(CreationalContext<Object> creationalContext) {
            return factory.apply(creationalContext);
        }

        @Override
        public Object get(CreationalContext<Object> creationalContext) {
            return Arc.container().getActiveContext(Singleton.class).get(this, creationalContext);
        }
    }
}
