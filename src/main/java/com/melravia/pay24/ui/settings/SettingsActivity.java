/*
 * Settings screen host that builds its Dagger component from the app subcomponent, injects itself,
 * and shows a SettingsFragment in the fragment container.
 */
package com.melravia.pay24.ui.settings;

import android.os.Bundle;

import com.melravia.pay24.R;
import com.melravia.pay24.ui.pin.BaseActivity;

public class SettingsActivity extends BaseActivity implements SettingsFragment.SettingsCallbacks {

    @Override
    public Object getComponent() {
        // Each call builds and injects a new component, so repeated callers get separate instances
        // and repeat the injection.
        return buildComponent();
    }

    public SettingsActivityComponent buildComponent() {
        SettingsActivityComponent component = SettingsComponent.builder()
                .appComponent(getSubComponent())
                .build();

        component.inject(this);
        return component;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs on every creation, including recreation, so any fragment restored into the
        // container is replaced by a fresh one.
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, new SettingsFragment())
                .commit();
    }

    /**
     * Replaces the container's fragment with a new SettingsFragment, which discards the current
     * fragment's state.
     */
    public void showSettingsFragment() {
        showFragment();
    }

    private void showFragment() {
        SettingsFragment fragment = new SettingsFragment();
        getFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commit();
    }

    @Override
    protected String getScreenName() {
        return "Settings";
    }
}
