/*
 * Builds an HttpSecurityRecorder from the runtime and the build-time HTTP config, which share the
 * "quarkus.http" prefix, and stores the recorder's basic-auth value in the startup context. It
 * reads no key put by an earlier step, only the config mappings registered during static init.
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.http.runtime.VertxHttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.VertxHttpConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.smallrye.config.SmallRyeConfig;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Publishes the basic authentication mechanism supplier as "proxykey52", which
 * SyntheticBeansProcessor.initRuntime reads.
 */
public class HttpSecurityProcessor$initBasicAuth285971087 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.initBasicAuth");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // Both mappings are found because ApplicationImpl's config builder registers them under
        // "quarkus.http".
        Object httpConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpConfig.class, "quarkus.http");
        Object httpBuildTimeConfig = ((SmallRyeConfig) ConfigProvider.getConfig())
                .getConfigMapping(VertxHttpBuildTimeConfig.class, "quarkus.http");
        RuntimeValue httpConfigValue = new RuntimeValue(httpConfig);
        // The runtime config goes in wrapped in a RuntimeValue, while the build-time config goes
        // in as the object itself.
        HttpSecurityRecorder recorder = new HttpSecurityRecorder(httpConfigValue,
                (VertxHttpBuildTimeConfig) httpBuildTimeConfig);
        context.putValue("proxykey52", recorder.basicAuthenticationMechanismBean());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
