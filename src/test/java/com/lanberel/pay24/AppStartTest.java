package com.lanberel.pay24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.preference.PreferenceManager;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.AnswersEvent;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;
import com.melravia.app.client.invoicing.InvoicingClientImpl;
import com.melravia.common.event.EnabledHolder;
import com.melravia.common.executor.SingleThreadExecutor;
import com.melravia.b.f.async.FullInvoiceLoader;
import com.melravia.pay24.component.AppComponent2;
import com.melravia.pay24.component.DaggerAppComponent;
import com.melravia.pay24.component.ProviderComponent;

import java.lang.reflect.Field;

import io.fabric.sdk.android.Fabric;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The Application named in the manifest starts the way Android starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startBuildsBothGraphsAndRunsTheStartupWork() throws Exception {
        TmuApplication app = (TmuApplication) RuntimeEnvironment.getApplication();

        assertTrue(app.getAppComponent() instanceof DaggerAppComponent);
        assertTrue(app.getSubComponent() instanceof AppComponent2);
        assertTrue(Fabric.kits.get(0) instanceof Crashlytics);

        // the analytics handlers are on the app's bus
        de.greenrobot.event.EventBus bus = app.getAppComponent().getTracker();
        assertTrue(bus.isRegistered(app));
        bus.post(new EnabledHolder(false));
        AnswersEvent last = Answers.getInstance().events.get(Answers.getInstance().events.size() - 1);
        assertTrue(last instanceof LoginEvent);
        assertEquals(false, last.attributes.get("success"));
    }

    @Test
    public void startActivatesFacebookAppEvents() throws Exception {
        // Android creates the manifest's providers (the Facebook SDK's initialiser among them) before
        // Application.onCreate; Robolectric's tests do not, so the start is run here in that order.
        Application host = RuntimeEnvironment.getApplication();
        for (ProviderInfo provider : host.getPackageManager().getPackageInfo(host.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class)).create(provider);
        }
        TmuApplication app = new TmuApplication();
        app.attachBaseContext(host.getBaseContext());
        long start = System.currentTimeMillis();
        app.onCreate();

        assertTrue(System.currentTimeMillis() - start < 2000);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("facebook_app_activated", false));
    }

    @Test
    public void injectedTaskUsesTheAppsStoresAndClients() throws Exception {
        TmuApplication app = (TmuApplication) RuntimeEnvironment.getApplication();
        ProviderComponent graph = app.getSubComponent();

        FullInvoiceLoader loader = graph.getFullInvoiceLoaderAlt();

        assertTrue(field(loader, "invoiceClient") instanceof InvoicingClientImpl);
        assertSame(graph.getKeyedRepository(), field(loader, "invoiceStore"));
        assertSame(SingleThreadExecutor.getInstance(), field(loader, "executor"));
        assertSame(app.getAppComponent().getTracker(), field(loader, "eventBus"));
    }

    private static Object field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(target);
    }
}
