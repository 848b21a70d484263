/*
 * Base activity that builds its own component once through createComponent before the framework
 * onCreate, hands it to fragments through getInjectedComponent, and also reaches the application's
 * shared components.
 */
package com.melravia.pay24.injection;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.melravia.pay24.component.AppComponent;
import com.melravia.pay24.component.ProviderComponent;
import com.lanberel.pay24.TrackingApplication;

public abstract class InjectingActivity<C> extends AppCompatActivity {

    Context context;

    private boolean injected;

    private C component;

    public abstract C createComponent();

    public C getInjectedComponent() {
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate so fragments restored during it can already find the
        // component in onAttach; the flag stops a second createComponent on the same instance.
        if (!injected) {
            component = createComponent();
            injected = true;
        }

        super.onCreate(savedInstanceState);

        // Obtain the shared Tracker instance.
        TrackingApplication application = (TrackingApplication) getApplication();
        application.getTracker(TrackingApplication.TrackerId.APP_TRACKER);
    }

    public AppComponent getAppComponent() {
        return ComponentProvider.getAppComponent(getApplication());
    }

    public ProviderComponent getSubComponent() {
        return ComponentProvider.getSubComponent(getApplication());
    }

}
