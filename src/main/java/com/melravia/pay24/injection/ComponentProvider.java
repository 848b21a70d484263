/*
 * Static lookups that fetch either component from an Application, used by the injecting activity
 * and service bases.
 */
package com.melravia.pay24.injection;

import android.app.Application;

import com.melravia.pay24.component.AppComponent;
import com.melravia.pay24.component.ProviderComponent;

public class ComponentProvider<C> {

    public static AppComponent getAppComponent(Application application) {
        // Any Application that is not a BaseApplication yields null, so callers must handle a null
        // component.
        if (!(application instanceof BaseApplication)) {
            return null;
        }
        AppComponent component = ((BaseApplication) application).getAppComponent();
        return component;
    }

    public static ProviderComponent getSubComponent(Application application) {
        if (!(application instanceof BaseApplication)) {
            return null;
        }
        ProviderComponent component = ((BaseApplication) application).getSubComponent();
        return component;
    }

}
