package io.quarkus.arc.setup;

import io.quarkus.arc.Components;
import io.quarkus.arc.ComponentsProvider;
import io.quarkus.arc.CurrentContextFactory;

import java.util.List;
import java.util.Map;
import java.util.Set;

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
        return new Components(List.of(), List.of(), List.of(), Set.of(), Map.of(), List::of, Map.of(), qualifiers,
                Map.of());
    }
}
