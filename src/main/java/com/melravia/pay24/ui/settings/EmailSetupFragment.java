/*
 * Subclass in the AndroidAnnotations style that inflates the setup layout, reads the saveOnSubmit
 * argument, binds the submit button and checkbox once the view exists, and then attaches itself to
 * the presenter. onCreate registers this fragment on a private OnViewChangedNotifier,
 * onViewCreated fires it, and onViewChanged does the binding. setFingerprintEnabled is moved to
 * the main thread, so callers on any thread can use it.
 */
package com.melravia.pay24.ui.settings;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.melravia.pay24.R;
import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EmailSetupFragment extends EmailSetupBaseFragment implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier viewBinderHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the registration in inject lands on it, then
        // restores the previous one after super.onCreate.
        OnViewChangedNotifier localInjector = OnViewChangedNotifier.replaceNotifier(viewBinderHelper);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(localInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView; onViewChanged handles a null
        // button.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View setupView = super.onCreateView(inflater, container, savedInstanceState);

        // A view supplied by the superclass takes priority; the fixed layout is inflated only when
        // it returns null.
        if (setupView == null) {
            setupView = inflater.inflate(R.layout.fragment_fingerprint_setup, container, false);
        }

        rootView = setupView;
        return setupView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view hierarchy and its widgets are not held past the view's
        // lifetime.
        rootView = null;
        submitButton = null;
        enableCheckBox = null;
    }

    private void inject(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
        readArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewBinderHelper.notifyViewChanged((HasViews) this);
    }

    public static EmailSetupFragmentBuilder newBuilder() {
        return new EmailSetupFragmentBuilder();
    }

    private void readArguments() {
        Bundle arguments = getArguments();
        // Without the key, saveOnSubmit keeps its current value, which is false for a fresh
        // fragment.
        if (arguments != null && arguments.containsKey("saveOnSubmit")) {
            saveOnSubmit = arguments.getBoolean("saveOnSubmit");
        }
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        submitButton = (Button) hasViews.internalFindViewById(R.id.btn_fingerprint_entry_ok);
        enableCheckBox = (CheckBox) hasViews.internalFindViewById(R.id.cb_fingerprint_entry_enable);
        if (submitButton != null) {
            submitButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    notifyListenerSubmit();
                }
            });
        }

        // Attaching here gives the presenter a view only after the widgets are bound; onStart
        // follows later in the lifecycle.
        requestPresenterSetup();
    }

    public static class EmailSetupFragmentBuilder extends FragmentBuilder<EmailSetupFragmentBuilder, EmailSetupBaseFragment> {
        public EmailSetupBaseFragment build() {
            EmailSetupFragment fragment = new EmailSetupFragment();
            // The builder's accumulated args bundle becomes the arguments that readArguments
            // reads.
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public void setFingerprintEnabled(final boolean a) {
        // Off the main thread, the call is posted to the UI executor with zero delay; on the main
        // thread, the checkbox is set directly.
        if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
            UiThreadExecutor.runTask("", new Runnable() {
                public void run() {
                    EmailSetupFragment.super.setFingerprintEnabled(a);
                }
            }, 0);
        } else {
            super.setFingerprintEnabled(a);
        }
    }
}
