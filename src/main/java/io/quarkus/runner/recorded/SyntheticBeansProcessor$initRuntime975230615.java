/*
 * Turns startup values produced by earlier tasks into functions through ArcRecorder.createFunction
 * and hands them, keyed by synthetic bean identifier, to initRuntimeSupplierBeans. deploy_0 makes
 * two passes over the shared StartupContext: the first reads thirteen source values and stores
 * each wrapped function under a new proxykey, and the second reads those same thirteen keys back
 * into a HashMap. It reads values written by other tasks shown here: proxykey59 from the value
 * registry task, proxykey57 from runtimeInfo, proxykey69 from the executor setup, and proxykey79,
 * proxykey80 and proxykey81 from the Vert.x build task. Those tasks must therefore deploy first.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initRuntime975230615 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        // One recorder instance serves every createFunction call and the final registration.
        ArcRecorder recorder = new ArcRecorder();
        // Each source is cast to the type that selects a createFunction overload: Supplier for
        // most, RuntimeValue for the two router values and plain Object for the executor under
        // proxykey69. Overloads are chosen at compile time from the cast, so changing a cast
        // changes which method runs. A value of the wrong runtime type fails a Supplier or
        // RuntimeValue cast with ClassCastException.
        Object valueRegistrySupplier = context.getValue("proxykey59");
        context.putValue("proxykey94",
                recorder.createFunction((Supplier) valueRegistrySupplier));
        Object httpServerSupplier = context.getValue("proxykey57");
        context.putValue("proxykey95",
                recorder.createFunction((Supplier) httpServerSupplier));
        // The raw command line arguments are read under a fully qualified key rather than a
        // proxykey, and their function is later registered against the java_lang_Object
        // identifier.
        Object commandLineArgsSupplier = context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args");
        context.putValue("proxykey96",
                recorder.createFunction((Supplier) commandLineArgsSupplier));
        Object basicAuthSupplier = context.getValue("proxykey52");
        context.putValue("proxykey97",
                recorder.createFunction((Supplier) basicAuthSupplier));
        Object scheduledExecutor = context.getValue("proxykey69");
        context.putValue("proxykey98",
                recorder.createFunction((Object) scheduledExecutor));
        Object managedExecutorSupplier = context.getValue("proxykey77");
        context.putValue("proxykey99",
                recorder.createFunction((Supplier) managedExecutorSupplier));
        Object vertxSupplier = context.getValue("proxykey79");
        context.putValue("proxykey100",
                recorder.createFunction((Supplier) vertxSupplier));
        Object routerValue = context.getValue("proxykey83");
        context.putValue("proxykey103",
                recorder.createFunction((RuntimeValue) routerValue));
        Object mutinyRouterValue = context.getValue("proxykey84");
        context.putValue("proxykey104",
                recorder.createFunction((RuntimeValue) mutinyRouterValue));
        Object bossGroupSupplier = context.getValue("proxykey81");
        context.putValue("proxykey105",
                recorder.createFunction((Supplier) bossGroupSupplier));
        Object mainGroupSupplier = context.getValue("proxykey80");
        context.putValue("proxykey106",
                recorder.createFunction((Supplier) mainGroupSupplier));
        Object executorServiceSupplier = context.getValue("proxykey47");
        context.putValue("proxykey107",
                recorder.createFunction((Supplier) executorServiceSupplier));
        Object tlsRegistrySupplier = context.getValue("proxykey92");
        context.putValue("proxykey108",
                recorder.createFunction((Supplier) tlsRegistrySupplier));
        // Second pass: every key read here was stored earlier in this method, so the two passes
        // must stay in this order. Keys are bean identifiers; a HashMap keeps one function per
        // identifier, so a repeated identifier would replace the earlier entry. The two
        // EventLoopGroup entries differ only in their suffix; the first maps to the boss group
        // function under proxykey105 and the second to the main group function under proxykey106.
        HashMap beans = new HashMap();
        Object bossGroupFunction = context.getValue("proxykey105");
        beans.put("io_netty_channel_EventLoopGroup_06abb04b8d3bf6733527a55687d18606021e7fd3",
                bossGroupFunction);
        Object tlsRegistryFunction = context.getValue("proxykey108");
        beans.put("io_quarkus_tls_TlsConfigurationRegistry_c3690e7f4866a79befda78c4c24a5b11fe6d5e3a",
                tlsRegistryFunction);
        Object commandLineArgsFunction = context.getValue("proxykey96");
        beans.put("java_lang_Object_b49eef409da9bd88621c260e1a58c4aaaa2f771a",
                commandLineArgsFunction);
        Object routerFunction = context.getValue("proxykey103");
        beans.put("io_vertx_ext_web_Router_c4b5b978284772a5145c279f1fc79bbfdf406675",
                routerFunction);
        Object valueRegistryFunction = context.getValue("proxykey94");
        beans.put("io_quarkus_value_registry_ValueRegistry_70832a9fe79dea83f84eed026d6a333ef3afc854",
                valueRegistryFunction);
        Object executorServiceFunction = context.getValue("proxykey107");
        beans.put("java_util_concurrent_ExecutorService_5c890da2586422cd5c2dcc05d69bab75eda938b4",
                executorServiceFunction);
        Object basicAuthFunction = context.getValue("proxykey97");
        beans.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_5d8cd432eb19b071245394468a24fceab684333e",
                basicAuthFunction);
        Object managedExecutorFunction = context.getValue("proxykey99");
        beans.put("io_smallrye_context_SmallRyeManagedExecutor_c8a6ee336643116a9fee059a268fd28fbb8024a8",
                managedExecutorFunction);
        Object mainGroupFunction = context.getValue("proxykey106");
        beans.put("io_netty_channel_EventLoopGroup_67c518110073b27accf75cf9340a9d4b218043d8",
                mainGroupFunction);
        Object scheduledExecutorFunction = context.getValue("proxykey98");
        beans.put("java_util_concurrent_ScheduledExecutorService_1b99e1c346b34659814e428c17b35c11784b2a51",
                scheduledExecutorFunction);
        Object httpServerFunction = context.getValue("proxykey95");
        beans.put("io_quarkus_vertx_http_HttpServer_7f423cd22fab98f7d1ad994ff7679b44bf982003",
                httpServerFunction);
        Object mutinyRouterFunction = context.getValue("proxykey104");
        beans.put("io_vertx_mutiny_ext_web_Router_699a59409fb0af34fca1a238b17f88f025b00790",
                mutinyRouterFunction);
        Object vertxFunction = context.getValue("proxykey100");
        beans.put("io_vertx_core_Vertx_74affa450965de1cd6a7217ce7ce0dbad2c16185",
                vertxFunction);
        // No entries are placed in the active-check map; all content travels in the beans map.
        HashMap checkActive = new HashMap();
        recorder.initRuntimeSupplierBeans(beans, checkActive);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
