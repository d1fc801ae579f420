package io.quarkus.runner.recorded;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.tls.runtime.CertificateRecorder;
import io.quarkus.tls.runtime.config.TlsConfig;
import io.smallrye.config.SmallRyeConfig;

import java.util.HashSet;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.ConfigProvider;

/**
 * Validates the configured certificates against the Vert.x instance from "proxykey79" and
 * publishes the TLS registry supplier as "proxykey92". VertxCoreProcessor.build must run before
 * this step, and SyntheticBeansProcessor.initRuntime after it.
 */
public class CertificatesProcessor$initializeCertificate829381569 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("CertificatesProcessor.initializeCertificate");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        SmallRyeConfig config = ((SmallRyeConfig) ConfigProvider.getConfig());
        Object tlsConfig = config.getConfigMapping(TlsConfig.class, "quarkus.tls");
        RuntimeValue tlsConfigValue = new RuntimeValue(tlsConfig);
        CertificateRecorder recorder = new CertificateRecorder(tlsConfigValue);
        // No key store or trust store provider names a bucket of its own.
        HashSet providerBucketNames = new HashSet();
        RuntimeValue vertx = new RuntimeValue(((Supplier) context.getValue("proxykey79")).get());
        Object shutdownContext = context.getValue("io.quarkus.runtime.ShutdownContext");
        recorder.validateCertificates(providerBucketNames, vertx, (ShutdownContext) shutdownContext);
        context.putValue("proxykey92", recorder.getSupplier());
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
