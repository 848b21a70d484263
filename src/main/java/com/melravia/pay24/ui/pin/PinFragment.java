/*
 * Binds the PIN screen's layout to view fields declared in BasePinFragment, wires the keypad,
 * delete, forgotten-PIN and privacy buttons to the base click handlers, and moves a set of
 * view-update calls onto the Android main thread. Creation runs in a fixed order. onCreate
 * registers this fragment as a view-change listener on its own notifier and reads the arguments.
 * onCreateView keeps the root view. onViewCreated fires the notifier, so onViewChanged looks up
 * the views, attaches listeners and ends by calling afterViews. onDestroyView clears the root and
 * every view field, so lookups return null until the next view is made.
 */
package com.melravia.pay24.ui.pin;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.melravia.pay24.R;

/**
 * Implements HasViews so the notifier can find views through this fragment, and
 * OnViewChangedListener so it is called back once those lookups are possible.
 */
public final class PinFragment extends BasePinFragment
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
    /**
     * Builds the fragment with the argument bundle held by the library's FragmentBuilder;
     * readArguments later looks only at the mode and saveOnSubmit keys of that bundle.
     */
    public static class PinFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<PinFragmentBuilder, BasePinFragment>
    {

        public BasePinFragment build()
        {
            // Creates this subclass rather than BasePinFragment so the view binding and
            // main-thread wrappers here take effect, while callers see only the base type.
            PinFragment pinfragment = new PinFragment();
            // The arguments must be set before the fragment goes through onCreate, since
            // readArguments reads them there.
            pinfragment.setArguments(args);
            return pinfragment;
        }
    }


    /**
     * Per-instance notifier that collects the listener registered during init and is fired in
     * onViewCreated.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();
    /**
     * Root of the current view hierarchy; it is null before onCreateView and after onDestroyView,
     * and it is the only place internalFindViewById searches.
     */
    private View rootView;

    @Override
    public void onCreate(Bundle bundle)
    {
        // swap in this fragment's notifier while the base class is created, then restore the previous one
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewInjector);
        // init must run while viewInjector is the current notifier, because
        // registerOnViewChangedListener adds this fragment to whichever notifier is current. It
        // also runs before super.onCreate, so the base onCreate already sees the dot drawables and
        // the argument values.
        init(bundle);
        super.onCreate(bundle);
        // Restoring the previous notifier keeps listeners registered later by other components out
        // of this fragment's notifier.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int i)
    {
        // Without a root view every lookup yields null, which is why onViewChanged checks each
        // button before attaching a listener.
        if(rootView == null)
            return null;
        else
            return rootView.findViewById(i);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The base class gets the first chance to supply the view; fragment_pin is inflated here
        // only when it returns null.
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        // When inflating, attachToRoot is false because the fragment manager adds the returned
        // view to the container itself.
        if(rootView == null)
            rootView = layoutinflater.inflate(R.layout.fragment_pin, viewgroup, false);
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        // The base teardown runs first, before the fields below are cleared.
        super.onDestroyView();
        // Dropping the root and every view field lets the destroyed hierarchy be freed while the
        // fragment instance lives on, for example on the back stack. After this, internalFindViewById returns null
        // until the next onCreateView.
        rootView = null;
        panel1 = null;
        panel2 = null;
        panel3 = null;
        panel4 = null;
        bottomPanel = null;
        dot1 = null;
        dot2 = null;
        dot3 = null;
        dot4 = null;
        key1 = null;
        key2 = null;
        key3 = null;
        key4 = null;
        key5 = null;
        key6 = null;
        key7 = null;
        key8 = null;
        key9 = null;
        key0 = null;
        fingerprintButton = null;
        clearButton = null;
        progressBar = null;
        subtitleText = null;
        appBar = null;
        toolbar = null;
        fingerprintLayout = null;
        parentLayout = null;
        fingerprintText = null;
    }

    private void init(Bundle bundle)
    {
        // The listener goes to the notifier that onCreate made current, so onViewChanged runs when
        // viewInjector fires in onViewCreated.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
        // getActivity is available here because onCreate runs after the fragment is attached; both
        // dot drawables are loaded once per onCreate and reused by every view created afterwards.
        emptyDot = ContextCompat.getDrawable(getActivity(), R.drawable.pin_digit_indicator_light_grey);
        filledDot = ContextCompat.getDrawable(getActivity(), R.drawable.pin_digit_indicator_theme);
        // Runs on every onCreate, including when the framework recreates the fragment, because the
        // arguments bundle is kept across recreation.
        readArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Passes this fragment as the view finder. Lookups go through internalFindViewById, which reads the root view
        // kept by onCreateView.
        viewInjector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    public static PinFragmentBuilder newBuilder()
    {
        return new PinFragmentBuilder();
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews viewfinder)
    {
        // Each field takes whatever the lookup returns, so an id missing from the layout leaves
        // its field null instead of failing; only the casts, such as ImageView for the dots, can
        // throw if an id refers to a different view type.
        panel1 = viewfinder.internalFindViewById(R.id.panel_digits_1);
        panel2 = viewfinder.internalFindViewById(R.id.panel_back_1);
        panel3 = viewfinder.internalFindViewById(R.id.panel_digits_2);
        panel4 = viewfinder.internalFindViewById(R.id.panel_back_2);
        bottomPanel = viewfinder.internalFindViewById(R.id.panel_keypad);
        dot1 = (ImageView)viewfinder.internalFindViewById(R.id.pin_digit_indicator_1);
        dot2 = (ImageView)viewfinder.internalFindViewById(R.id.pin_digit_indicator_2);
        dot3 = (ImageView)viewfinder.internalFindViewById(R.id.pin_digit_indicator_3);
        dot4 = (ImageView)viewfinder.internalFindViewById(R.id.pin_digit_indicator_4);
        key1 = viewfinder.internalFindViewById(R.id.button_1);
        key2 = viewfinder.internalFindViewById(R.id.button_2);
        key3 = viewfinder.internalFindViewById(R.id.button_3);
        key4 = viewfinder.internalFindViewById(R.id.button_4);
        key5 = viewfinder.internalFindViewById(R.id.button_5);
        key6 = viewfinder.internalFindViewById(R.id.button_6);
        key7 = viewfinder.internalFindViewById(R.id.button_7);
        key8 = viewfinder.internalFindViewById(R.id.button_8);
        key9 = viewfinder.internalFindViewById(R.id.button_9);
        key0 = viewfinder.internalFindViewById(R.id.button_0);
        fingerprintButton = viewfinder.internalFindViewById(R.id.button_forgotten_pin);
        clearButton = viewfinder.internalFindViewById(R.id.button_delete);
        progressBar = (ProgressBar)viewfinder.internalFindViewById(R.id.progress_circular);
        subtitleText = (TextView)viewfinder.internalFindViewById(R.id.tv_pin_prompt);
        appBar = (AppBarLayout)viewfinder.internalFindViewById(R.id.app_bar);
        toolbar = (Toolbar)viewfinder.internalFindViewById(R.id.toolbar);
        fingerprintLayout = (LinearLayout)viewfinder.internalFindViewById(R.id.fingerprint_icon);
        parentLayout = (LinearLayout)viewfinder.internalFindViewById(R.id.ll_fragment_pin);
        fingerprintText = (TextView)viewfinder.internalFindViewById(R.id.fingerprint_status);
        // The privacy button is kept only in this local, since nothing else uses it after its
        // listener is attached.
        View view = viewfinder.internalFindViewById(R.id.btn_pin_privacy);
        // A listener is attached only when its view was found, so a key missing from the layout
        // simply has no handler.
        if(key0 != null)
            key0.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    // All ten digit keys call onDigitClick with the tapped view, so the handler
                    // tells digits apart by the view it receives, not by which listener fired.
                    onDigitClick(view1);
                }
            }
);
        if(key1 != null)
            key1.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    onDigitClick(view1);
                }
            }
);
        if(key2 != null)
            key2.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    onDigitClick(view1);
                }
            }
);
        if(key3 != null)
            key3.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    onDigitClick(view1);
                }
            }
);
        if(key4 != null)
            key4.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    onDigitClick(view1);
                }
            }
);
        if(key5 != null)
            key5.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    onDigitClick(view1);
                }
            }
);
        if(key6 != null)
            key6.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    onDigitClick(view1);
                }
            }
);
        if(key7 != null)
            key7.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    onDigitClick(view1);
                }
            }
);
        if(key8 != null)
            key8.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    onDigitClick(view1);
                }
            }
);
        if(key9 != null)
            key9.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    onDigitClick(view1);
                }
            }
);
        // The delete key passes the tapped view to onDeleteClick.
        if(clearButton != null)
            clearButton.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    onDeleteClick(view1);
                }
            }
);
        // The view found by the id button_forgotten_pin, stored in fingerprintButton, triggers
        // onForgottenPinClick.
        if(fingerprintButton != null)
            fingerprintButton.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    onForgottenPinClick(view1);
                }
            }
);
        if(view != null)
            view.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    // onPinPrivacyClick takes no argument, so the tapped view is not passed on.
                    onPinPrivacyClick();
                }
            }
);
        // Called last, so afterViews sees every field set and every listener in place; it runs
        // again each time a new view hierarchy is created.
        afterViews();
    }

    private void readArguments()
    {
        // With no bundle, neither field is touched and both keep the values they already hold.
        Bundle bundle = getArguments();
        if(bundle != null)
        {
            // Each key is checked on its own, so a bundle with only saveOnSubmit leaves mode
            // unchanged; the cast throws if the mode entry holds another Serializable type.
            if(bundle.containsKey("mode"))
                mode = (PinPresenter.Mode)bundle.getSerializable("mode");
            if(bundle.containsKey("saveOnSubmit"))
                saveOnSubmit = bundle.getBoolean("saveOnSubmit");
        }
    }

    // the methods below run directly on the main thread, otherwise they are posted to it
    @Override
    public void showProgress()
    {
        // The test compares thread identity with the main looper's thread, so any worker thread,
        // such as a network callback, takes the posting branch.
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.showProgress();
            return;
        } else
        {
            // Posting with zero delay only queues the call, so a background caller gets control
            // back before the progress bar changes and must not assume the view is updated on
            // return.
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run()
                {
                    // PinFragment.super reaches the base implementation from inside the Runnable
                    // and skips this override's thread check, since the task already runs on the
                    // main thread.
                    PinFragment.super.showProgress();
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void hideProgress()
    {
        // Same split as showProgress: a direct call on the main thread, a queued call otherwise.
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.hideProgress();
            return;
        } else
        {
            // Mixing the two paths can reorder calls: if a worker posts showProgress and the main
            // thread then calls hideProgress before the queue drains, the hide runs first and the
            // queued show runs after it.
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.hideProgress();
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void hidePinPanel()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.hidePinPanel();
            return;
        } else
        {
            // Off the main thread the panel change happens later on the main queue, never during
            // this call.
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.hidePinPanel();
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void showPinPanel()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.showPinPanel();
            return;
        } else
        {
            // Calls posted from one worker thread keep their order, so showPinPanel followed by
            // hidePinPanel from the same thread runs show before hide.
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.showPinPanel();
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void dismissPinPanel()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.dismissPinPanel();
            return;
        } else
        {
            // dismissPinPanel follows the same rule; the base method runs on the main thread in
            // either case.
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.dismissPinPanel();
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void enableKeypad()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.enableKeypad();
            return;
        } else
        {
            // Until the queued task runs, the keypad keeps its previous state.
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.enableKeypad();
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void disableKeypad()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.disableKeypad();
            return;
        } else
        {
            // A disable posted from a worker takes effect only when the main queue reaches it;
            // taps already queued before it are handled first.
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.disableKeypad();
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void resetPinEntry()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.resetPinEntry();
            return;
        } else
        {
            // Off the main thread the reset is deferred, so state read right after the call still
            // reflects the entry before the reset.
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.resetPinEntry();
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void showIncorrectPinDialog(final int remaining)
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.showIncorrectPinDialog(remaining);
            return;
        } else
        {
            // remaining is final so the Runnable can capture it. Its value is fixed at call time,
            // so showIncorrectPinDialog(2) from a worker passes 2 to the base method even if the
            // count changes before the task runs.
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.showIncorrectPinDialog(remaining);
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void setSubtitle(final String text)
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.setSubtitle(text);
            return;
        } else
        {
            // Two setSubtitle calls from one worker run in posting order, so the subtitle ends
            // with the text of the later call.
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.setSubtitle(text);
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void showLockedDialog()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.showLockedDialog();
            return;
        } else
        {
            // Dialog methods follow the same rule: from a worker thread the base method runs only
            // after this method has returned.
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.showLockedDialog();
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void showForgottenPinEmailDialog()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.showForgottenPinEmailDialog();
            return;
        } else
        {
            // Same thread split as the other dialog methods.
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.showForgottenPinEmailDialog();
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void showForgottenPinWipeDialog()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.showForgottenPinWipeDialog();
            return;
        } else
        {
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.showForgottenPinWipeDialog();
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void showForgottenPinSuccessDialog()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.showForgottenPinSuccessDialog();
            return;
        } else
        {
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.showForgottenPinSuccessDialog();
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void showOneTimePinDialog()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.showOneTimePinDialog();
            return;
        } else
        {
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.showOneTimePinDialog();
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void restartSetup()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.restartSetup();
            return;
        } else
        {
            // From a worker thread, the base restartSetup runs later on the main thread, not
            // inside this call.
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.restartSetup();
                }
            }
, 0L);
            return;
        }
    }


    @Override
    public void setFingerprintButtonVisible(final boolean visible)
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.setFingerprintButtonVisible(visible);
            return;
        } else
        {
            // visible is captured at call time, so posted calls apply the value each caller
            // passed, in posting order.
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.setFingerprintButtonVisible(visible);
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void setToolbarVisible(final boolean visible)
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.setToolbarVisible(visible);
            return;
        } else
        {
            // Same capture and ordering rule as setFingerprintButtonVisible.
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.setToolbarVisible(visible);
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void setFingerprintText(final String text)
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.setFingerprintText(text);
            return;
        } else
        {
            // text is captured when the call is made, not when the posted task runs.
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.setFingerprintText(text);
                }
            }
, 0L);
            return;
        }
    }

    // always posted to the main thread, even when already on it
    @Override
    public void onFingerprintSensorChecked(final boolean show)
    {
        // Because this is posted unconditionally, a call made on the main thread reaches the base
        // handler only after the current main-thread work returns, never inside the caller.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run()
            {
                PinFragment.super.onFingerprintSensorChecked(show);
            }
        }
, 0L);
    }

    // always posted to the main thread, even when already on it
    @Override
    public void onFingerprintEnrollmentChecked(final boolean enrolled)
    {
        // enrolled is captured at call time; when both fingerprint checks are posted, the base
        // handlers run in the order the calls were made.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run()
            {
                PinFragment.super.onFingerprintEnrollmentChecked(enrolled);
            }
        }
, 0L);
    }
}
