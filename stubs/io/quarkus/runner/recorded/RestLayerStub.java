/*
 * Stand-in for the program's REST layer, whose resources are not in this code. It puts the three
 * handlers that the router steps read from it: the /api handler ("proxykey128"), the failure filter
 * ("proxykey131") and the filter at priority 199 ("proxykey39").
 */
package io.quarkus.runner.recorded;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

/**
 * With no REST resource here, every /api request answers 404 naming its method and path, and both
 * filters hand the request on.
 */
public class RestLayerStub implements StartupTask {

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("RestLayerStub");
        deploy_0(context, $quarkus$createArray());
    }

    public void deploy_0(StartupContext context, Object[] args) {
        context.putValue("proxykey128", new Handler<RoutingContext>() {
            @Override
            public void handle(RoutingContext event) {
                event.response().setStatusCode(404)
                        .end("No REST resource for " + event.request().method() + " " + event.request().path());
            }
        });
        Handler<RoutingContext> next = new Handler<RoutingContext>() {
            @Override
            public void handle(RoutingContext event) {
                event.next();
            }
        };
        context.putValue("proxykey131", next);
        context.putValue("proxykey39", next);
    }

    public Object[] $quarkus$createArray() {
        return new Object[0];
    }
}
