/*
 * Root Dagger module: it hands out the MainApplication given to its constructor as the singleton
 * Application binding and pulls in five other modules. The nested Builder collects extra modules
 * and extends a parent graph with them through plus. Each call to getResultGraph or inject builds
 * a new child graph from the modules added so far, so every module must be added before injecting.
 */
package ua.telviro;

import android.app.Application;

import dagger.ObjectGraph;
import dagger.Provides;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Singleton;

import ua.telviro.data.DataModule;
import ua.telviro.data.config.ConfigController;
import ua.telviro.data.profile.ProfileModule;
import ua.telviro.service.ServiceModule;
import ua.telviro.ui.basket.expire.ExpireModule;
import ua.telviro.utils.AnalyticsUtils;

@dagger.Module(
        // ConfigController is an entry so that any graph can hand it out (BaseActivity.checkVersion).
        injects = {
                ConfigController.class
        },
        includes = {
                DataModule.class,
                ServiceModule.class,
                ExpireModule.class,
                AnalyticsUtils.GTMModule.class,
                ProfileModule.class
        }
)
public final class AppModule {
    private final MainApplication mainApplication;

    public AppModule(MainApplication application) {
        this.mainApplication = application;
    }

    @Provides @Singleton public Application provideApplication() {
        return mainApplication;
    }

    /**
     * Helps with building object graphs from a parent graph and extra modules.
     */
    public static class Builder {
        private final ObjectGraph parentGraph;
        private final List<Object> modules = new ArrayList<>();

        private Builder(ObjectGraph parentGraph) {
            this.parentGraph = parentGraph;
        }

        public Builder module(Object module) {
            modules.add(module);
            return this;
        }

        public void inject(Object o) {
            getResultGraph().inject(o);
        }

        /**
         * Builds a fresh graph on every call, so two calls give two separate child graphs; with no
         * modules added, plus still receives an empty array.
         */
        public ObjectGraph getResultGraph() {
            return parentGraph.plus(modules.toArray());
        }

        public static Builder fromParent(ObjectGraph parent) {
            return new Builder(parent);
        }
    }
}
