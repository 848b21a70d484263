/*
 * Builds the two dependency graphs once when the application is created and keeps them for the
 * process. The app component comes first, from an AppModule wrapping this application, and the sub
 * component is then built from it; both are reached through a static instance.
 */
package com.melravia.pay24.injection;

import android.app.Application;

import com.melravia.pay24.component.AppComponent;
import com.melravia.pay24.component.AppComponent2;
import com.melravia.pay24.component.DaggerAppComponent;
import com.melravia.pay24.component.ProviderComponent;
import com.melravia.pay24.di.providers.AppModule;

/**
 * Custom base Application class for global initialization and providing access to singletons.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;
    private AppComponent appComponent;
    private ProviderComponent historyComponent;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Only the first instance is stored; onTerminate clears it only while it still refers to
        // this one.
        if (instance == null) {
            instance = this;
        }

        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder().setAppModule(new AppModule(this)).build();
        }

        // Must run after the app component is built, since that component is this builder's input.
        if (historyComponent == null) {
            historyComponent = AppComponent2.builder().appComponent(appComponent).build();
        }
    }

    @Override
    public void onTerminate() {
        super.onTerminate();

        if (instance == this) {
            instance = null;
        }
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public ProviderComponent getSubComponent() {
        return historyComponent;
    }

}
