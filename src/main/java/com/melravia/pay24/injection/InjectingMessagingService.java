/*
 * Base Firebase messaging service that follows InjectingIntentService: it creates its component
 * once before the framework onCreate, casts the application to TrackingApplication to ask for the
 * app tracker, and reads the sub component from the application.
 */
package com.melravia.pay24.injection;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.melravia.pay24.component.ProviderComponent;
import com.lanberel.pay24.TrackingApplication;

public abstract class InjectingMessagingService<C> extends FirebaseMessagingService {

    Context context;

    private boolean injected;

    private C component;

    public abstract C createComponent();

    @Override
    public void onCreate() {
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
