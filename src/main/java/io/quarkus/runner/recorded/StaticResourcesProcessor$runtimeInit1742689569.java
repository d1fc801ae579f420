/*
 * Builds the static-resources recorder from the build-time and runtime HTTP configuration mappings
 * under the quarkus.http prefix. It registers a fixed set of resource paths with the recorder and
 * stores the result of recorder.start in the startup context under proxykey130. deploy records the
 * step name in the context, then passes the empty array from $quarkus$createArray to deploy_0,
 * which does all the work.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.StaticResourcesRecorder;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.HashSet;

import org.eclipse.microprofile.config.ConfigProvider;

public class StaticResourcesProcessor$runtimeInit1742689569 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        // The step name is set on the context before deploy_0 runs, so it is already in place if
        // any lookup below throws.
        context.setCurrentBuildStepName("StaticResourcesProcessor.runtimeInit");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // ConfigProvider.getConfig is called once per mapping and cast to SmallRyeConfig each
        // time; the cast throws ClassCastException if the active Config is another implementation.
        SmallRyeConfig buildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig());
        Object buildTimeMapping = buildTimeConfig.getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        SmallRyeConfig runtimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig());
        Object runtimeMapping = runtimeConfig.getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        // Only the runtime mapping is wrapped in a RuntimeValue; the build-time mapping goes to
        // the constructor as it is.
        RuntimeValue httpConfigValue = new RuntimeValue(runtimeMapping);
        StaticResourcesRecorder recorder = new StaticResourcesRecorder((VertxHttpBuildTimeConfig) buildTimeMapping, httpConfigValue);
        // Fifteen distinct paths under /engine/libtruffleattach, three for each of five OS and
        // architecture pairs (darwin amd64 and aarch64, linux amd64 and aarch64, windows amd64): a
        // bin library, a files entry and a sha256 entry. A HashSet drops duplicates and does not
        // keep insertion order.
        HashSet resources = new HashSet();
        resources.add("/engine/libtruffleattach/darwin/amd64/bin/libtruffleattach.dylib");
        resources.add("/engine/libtruffleattach/linux/amd64/bin/libtruffleattach.so");
        resources.add("/engine/libtruffleattach/linux/amd64/files");
        resources.add("/engine/libtruffleattach/windows/amd64/bin/truffleattach.dll");
        resources.add("/engine/libtruffleattach/windows/amd64/files");
        resources.add("/engine/libtruffleattach/linux/aarch64/sha256");
        resources.add("/engine/libtruffleattach/darwin/aarch64/bin/libtruffleattach.dylib");
        resources.add("/engine/libtruffleattach/darwin/amd64/sha256");
        resources.add("/engine/libtruffleattach/linux/aarch64/files");
        resources.add("/engine/libtruffleattach/darwin/aarch64/files");
        resources.add("/engine/libtruffleattach/darwin/aarch64/sha256");
        resources.add("/engine/libtruffleattach/darwin/amd64/files");
        resources.add("/engine/libtruffleattach/linux/amd64/sha256");
        resources.add("/engine/libtruffleattach/windows/amd64/sha256");
        resources.add("/engine/libtruffleattach/linux/aarch64/bin/libtruffleattach.so");
        context.putValue("proxykey130", recorder.start(resources));
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
