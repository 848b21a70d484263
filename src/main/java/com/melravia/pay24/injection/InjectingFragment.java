/*
 * Base fragment that injects itself from its host activity's component on first attach, before the
 * framework attach callback runs.
 */
package com.melravia.pay24.injection;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class InjectingFragment<C> extends Fragment {

    private static final Logger logger = LoggerFactory.getLogger(InjectingFragment.class);

    private boolean injected = false;

    protected abstract void injectComponent(C component);

    /**
     * Returns null when the host is not an InjectingActivity; the cast to C is unchecked, so a
     * mismatched type fails only where the component is first used.
     */
    protected C getComponent(Activity activity) {
        if (!(activity instanceof InjectingActivity)) {
            return null;
        }

        C component = (C) ((InjectingActivity) activity).getInjectedComponent();

        return component;
    }

    @Override
    public void onAttach(Activity activity) {
        logger.debug("Dagger fragment onAttach (injected {})...", injected);
        // The flag keeps a reattached instance from injecting twice; a null component throws
        // before the flag is set, so a later attach tries again.
        if (!injected) {
            C component = getComponent(activity);
            if (component == null) {
                throw new IllegalStateException("Activity does not provide a usable component!");
            }

            injectComponent(component);

            injected = true;
        }

        super.onAttach(activity);
    }

}
