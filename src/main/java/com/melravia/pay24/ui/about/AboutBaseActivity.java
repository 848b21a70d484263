/*
 * Base about-screen activity that builds its injection component, fills the pager with the about
 * pages and handles the toolbar's up action. setupPager reads the launching intent through
 * AboutIntentHelper. It keeps any back target in pendingIntent for the home button and lets a
 * recognised URI host pick the starting tab.
 */
package com.melravia.pay24.ui.about;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.melravia.pay24.ui.pin.BaseActivity;

public class AboutBaseActivity extends BaseActivity {

	private final AboutIntentHelper intentHelper = new AboutIntentHelper();
	private Intent pendingIntent;

	@Override
	protected String getScreenName() {
		return "About";
	}

	@Override
	public Object getComponent() {
		// Each call builds a fresh component and injects this activity again.
		return buildComponent();
	}

    public AboutComponent buildComponent()
    {
		AboutComponent component = AboutComponentImpl.builder().providerComponent(getSubComponent()).activityHolder(new ActivityHolder(this)).build();
        component.injectAboutActivity(this);
        return component;
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void setupPager() {
		setPagerAdapter(new AboutPagerAdapter(this.getBaseContext(), getSupportFragmentManager()));
		Intent intent = getIntent();
		if (intent != null) {
			pendingIntent = intentHelper.getBackIntent(this, intent);
			if (pendingIntent != null) {
				pendingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
				// getSupportActionBar is dereferenced here, so an action bar must already be
				// installed when setupPager runs.
				getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			}

			// A data URI with host eula, for example, yields 1 and selects the terms page; no URI
			// or an unknown host yields -1, and the pager stays on its first page.
			int initialTab = intentHelper.getInitialTab(intent);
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
			if (pendingIntent != null) {
				startActivity(pendingIntent);
			}
			// The activity finishes on home even without a back target, and the event is still
			// passed to super.
			finish();
		}

		return super.onOptionsItemSelected(item);
	}

}
