package com.melravia.pay24;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melravia.app.client.StubServers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: starts the stub server, lets Robolectric start the manifest's
 * Application, opens the activity that the manifest marks MAIN/LAUNCHER, follows the screens it
 * opens on its own and prints what the last one shows. Not a test (surefire's name patterns skip it);
 * run with {@code mvn -B -q test -Dtest=StartScreen}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {

    @Test
    public void start() throws Exception {
        TestApps.resetPinManager();
        StubServers.start(RuntimeEnvironment.getApplication());
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());

        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        Intent intent = launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);

        Activity shown = null;
        while (intent != null) {
            System.out.println("Started: " + intent.getComponent().getClassName());
            ActivityController<?> controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            shadowOf(Looper.getMainLooper()).idle();
            shown = (Activity) controller.get();
            intent = shadowOf(shown).getNextStartedActivity();
        }
        System.out.println("Shown: " + shown.getClass().getName() + " \"" + shown.getTitle() + "\"");
        print(shown.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
