/*
 * Applies the same two-pass pattern as the runtime synthetic bean task, but for the static phase.
 * It wraps proxykey87, cast to RuntimeValue, and proxykey75, cast to Supplier, as functions stored
 * under proxykey102 and proxykey109. It then reads both back into a bean map passed to
 * initStaticSupplierBeans.
 */
package io.quarkus.runner.recorded;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.function.Supplier;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        ArcRecorder recorder = new ArcRecorder();
        // The cast picks the RuntimeValue overload of createFunction; both source keys must hold
        // values of their cast types or the cast throws ClassCastException.
        Object objectValue = context.getValue("proxykey87");
        context.putValue("proxykey102",
                recorder.createFunction((RuntimeValue) objectValue));
        Object jacksonSupplier = context.getValue("proxykey75");
        context.putValue("proxykey109",
                recorder.createFunction((Supplier) jacksonSupplier));
        HashMap beans = new HashMap();
        Object objectFunction = context.getValue("proxykey102");
        beans.put("java_lang_Object_25204435b0ee64bbb251581924d36f7be6de1024",
                objectFunction);
        Object jacksonFunction = context.getValue("proxykey109");
        beans.put("io_quarkus_jackson_runtime_JacksonSupport_56c398dc3fd5ab91aef6017dac718758e82b45da",
                jacksonFunction);
        HashMap checkActive = new HashMap();
        // Registration comes last, after both functions are stored and copied into the map.
        recorder.initStaticSupplierBeans(beans, checkActive);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
