/*
 * Hosts the About screen's view pager with PIN locking turned off. It wires itself through an
 * AboutComponent built from the parent graph. initToolbarAndPager reads the launching intent
 * through AboutIntentHelper to choose the first tab and an optional return intent. When that
 * return intent exists, the toolbar shows an up arrow, and pressing it starts the intent before
 * finishing.
 */
package com.melravia.pay24.ui.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.melravia.pay24.ui.pin.BaseActivity;

public class AboutActivity extends BaseActivity {
    private Intent shareIntent; // intent to start when user goes back from About screen
    private final AboutIntentHelper statsComponentHolder = new AboutIntentHelper();

    /**
     * Each call builds a new component and injects this activity again; nothing is cached.
     */
    @Override
    public Object getComponent() {
        return createComponent();
    }

    public AboutComponent createComponent() {
        AboutComponent statsComponent = AboutComponentImpl.builder()
                .providerComponent(getSubComponent())
                .activityHolder(new ActivityHolder(this))
                .build();
        statsComponent.injectUnlockedAboutActivity(this);
        return statsComponent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPinEnabled(false);
    }

    public void initToolbarAndPager() {

        // initialize view pager
        setPagerAdapter(new AboutPagerAdapter(getBaseContext(), getSupportFragmentManager()));

        Intent intent = getIntent();
        if (intent != null) {
            shareIntent = statsComponentHolder.getBackIntent(this, intent);
            if (shareIntent != null) {
                // CLEAR_TOP returns to an existing instance of the target by closing the
                // activities above it, rather than stacking a new copy.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
            int initialTab = statsComponentHolder.getInitialTab(intent);
            // A negative tab leaves the pager on its default page.
            if (initialTab >= 0) {
                viewPager.setCurrentItem(initialTab);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            if (shareIntent != null) {
                startActivity(shareIntent);
            }
            // Finishes even when no return intent was set, then still passes the item on to the
            // superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected String getScreenName() {
        return "About";
    }

}
