/*
 * Generated-style subclass that inflates the final setup layout, reads the three shouldSave
 * arguments and attaches itself to the presenter once the view exists. onCreate registers this
 * fragment on a private OnViewChangedNotifier, onViewCreated fires it, and onViewChanged calls
 * requestPresenterSetup. The builder writes the flags into the argument bundle. onSetupComplete
 * and showError are moved to the main thread, so the presenter can report from any thread.
 */
package com.melravia.pay24.ui.settings;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melravia.common.exception.PaymentException;
import com.melravia.pay24.R;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FinalSetupFragment extends FinalSetupBaseFragment implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier viewBinderHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after super.onCreate, so only this fragment's
        // registration goes to its own notifier.
        OnViewChangedNotifier localInjector = OnViewChangedNotifier.replaceNotifier(viewBinderHelper);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(localInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null outside the span between onCreateView and onDestroyView.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View setupView = super.onCreateView(inflater, container, savedInstanceState);

        // The superclass's view wins; the fixed layout is inflated only when it returns null.
        if (setupView == null) {
            setupView = inflater.inflate(R.layout.fragment_final_setup, container, false);
        }

        rootView = setupView;
        return setupView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
    }

    private void inject(Bundle savedInstanceState) {
        // Arguments are read in onCreate, before the view exists, so the flags are in place before
        // any submit.
        readArguments();
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinderHelper.notifyViewChanged((HasViews) this);
    }

    public static FinalSetupFragmentBuilder newBuilder() {
        return new FinalSetupFragmentBuilder();
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        // Each missing key leaves its flag unchanged, false on a fresh fragment. For example, with
        // only shouldSaveNewPin=true, the presenter checks the PIN and skips the e-mail save and
        // the fingerprint setting.
        if (arguments != null) {
            if (arguments.containsKey("shouldSaveNewPin")) {
                shouldSaveNewPin = arguments.getBoolean("shouldSaveNewPin");
            }
            if (arguments.containsKey("shouldSaveEmailAddress")) {
                shouldSaveEmailAddress = arguments.getBoolean("shouldSaveEmailAddress");
            }
            if (arguments.containsKey("shouldSaveFingerprintSetup")) {
                shouldSaveFingerprintSetup = arguments.getBoolean("shouldSaveFingerprintSetup");
            }
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only attaches the presenter, since this layout has no bound widgets.
        requestPresenterSetup();
    }

    public static class FinalSetupFragmentBuilder extends FragmentBuilder<FinalSetupFragmentBuilder, FinalSetupBaseFragment> {
        public FinalSetupBaseFragment build() {
            FinalSetupFragment fragment = new FinalSetupFragment();
            // Carries the flags set through the builder methods below into the new fragment.
            fragment.setArguments(this.args);
            return fragment;
        }

        public FinalSetupFragmentBuilder shouldSaveNewPin(boolean shouldSaveNewPin) {
            args.putBoolean("shouldSaveNewPin", shouldSaveNewPin);
            return this;
        }
        public FinalSetupFragmentBuilder shouldSaveEmailAddress(boolean shouldSaveEmailAddress) {
            args.putBoolean("shouldSaveEmailAddress", shouldSaveEmailAddress);
            return this;
        }
        public FinalSetupFragmentBuilder shouldSaveFingerprintSetup(boolean shouldSaveFingerprintSetup) {
            args.putBoolean("shouldSaveFingerprintSetup", shouldSaveFingerprintSetup);
            return this;
        }
    }

    @Override
    public void onSetupComplete() {
        // Off the main thread, the call is posted to the UI executor with zero delay, so the
        // listener runs on the main thread in both branches.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    FinalSetupFragment.super.onSetupComplete();
                }
            }, 0);
        } else {
            super.onSetupComplete();
        }
    }

    @Override
    public void showError(final PaymentException a) {
        // Same thread hop as onSetupComplete, so errors reach the host on the main thread.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    FinalSetupFragment.super.showError(a);
                }
            }, 0);
        } else {
            super.showError(a);
        }
    }
}
