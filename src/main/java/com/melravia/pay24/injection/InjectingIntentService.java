/*
 * Base JobIntentService that builds its component once before the framework onCreate and asks the
 * application for its app tracker. The sub component is read from the application, not from the
 * component that createComponent made.
 */
package com.melravia.pay24.injection;

import android.content.Context;

import com.melravia.pay24.component.ProviderComponent;
import com.lanberel.pay24.TrackingApplication;

public abstract class InjectingIntentService<C> extends androidx.core.app.JobIntentService {

    Context context;

    private boolean injected;

    private C component;

    public abstract C createComponent();

    @Override
    public void onCreate() {
        // Guarded so createComponent runs at most once per service instance.
        if (!injected) {
            component = createComponent();
            injected = true;
        }

        super.onCreate();

        // Obtain the shared Tracker instance.
        TrackingApplication application = (TrackingApplication) getApplication();
        application.getTracker(TrackingApplication.TrackerId.APP_TRACKER);
    }

    public ProviderComponent getSubComponent() {
        return ComponentProvider.getSubComponent(getApplication());
    }

}
