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
 * Concrete pin screen. It wires views and click handlers onto BasePinFragment and routes the base
 * class's screen-update calls through a main-thread check.
 */
public final class PinFragment extends BasePinFragment
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
    /**
     * Builder that creates a PinFragment and attaches the builder's argument bundle. readArguments
     * later reads the "mode" and "saveOnSubmit" keys from it.
     */
    public static class PinFragmentBuilder extends org.androidannotations.api.builder.FragmentBuilder<PinFragmentBuilder, BasePinFragment>
    {

        /**
         * Returns the fragment typed as BasePinFragment, so callers never depend on the concrete
         * class.
         */
        public BasePinFragment a()
        {
            PinFragment pinfragment = new PinFragment();
            // Arguments must be set here, before the fragment is added. Bundles set later would
            // not be seen by readArguments in onCreate.
            pinfragment.setArguments(a);
            return pinfragment;
        }
    }


    /**
     * One injector per fragment instance. onCreate registers it as the current notifier, and
     * onViewCreated asks it to wire the views.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();
    private View rootView;

    @Override
    public void onCreate(Bundle bundle)
    {
        // swap in this fragment's notifier while the base class is created, then restore the previous one
        org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.a(viewInjector);
        // init runs before super.onCreate so the drawables and argument fields are ready for
        // anything the base class does during creation. It calls getActivity(), so the fragment
        // must already be attached.
        init(bundle);
        super.onCreate(bundle);
        // Restoring the previous notifier keeps nested or later fragments from seeing this
        // fragment's injector as current.
        org.androidannotations.api.view.OnViewChangedNotifier.a(previousNotifier);
    }

    /**
     * View lookup used during wiring. It returns null before onCreateView and after onDestroyView,
     * which is why every lookup result is null-checked before use.
     */
    @Override
    public <T extends View> T b(int i)
    {
        if(rootView == null)
            return null;
        else
            return rootView.findViewById(i);
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // A view supplied by the base class takes priority. The layout is inflated only when super
        // returns null.
        rootView = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(rootView == null)
            rootView = layoutinflater.inflate(R.layout.fragment_pin, viewgroup, false);
        return rootView;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Dropping the root and every view field lets the destroyed hierarchy be freed while the
        // fragment instance lives on, for example on the back stack. After this, b returns null
        // until the next onCreateView.
        rootView = null;
        panelDigits1 = null;
        panelBack1 = null;
        panelDigits2 = null;
        panelBack2 = null;
        panelKeypad = null;
        digitIndicator1 = null;
        digitIndicator2 = null;
        digitIndicator3 = null;
        digitIndicator4 = null;
        button1 = null;
        button2 = null;
        button3 = null;
        button4 = null;
        button5 = null;
        button6 = null;
        button7 = null;
        button8 = null;
        button9 = null;
        button0 = null;
        buttonForgottenPin = null;
        buttonDelete = null;
        progressCircular = null;
        promptText = null;
        appBar = null;
        toolbar = null;
        fingerprintIcon = null;
        llFragmentPin = null;
        fingerprintStatus = null;
    }

    private void init(Bundle bundle)
    {
        // Registers this fragment with the static notifier slot that onCreate swapped in, so it
        // applies to this fragment's injector.
        org.androidannotations.api.view.OnViewChangedNotifier.a((org.androidannotations.api.view.OnViewChangedListener) this);
        indicatorLightGreyDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.pin_digit_indicator_light_grey);
        indicatorThemeDrawable = ContextCompat.getDrawable(getActivity(), R.drawable.pin_digit_indicator_theme);
        // Read last, so the arguments are applied after the drawables are loaded.
        readArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle)
    {
        // super runs first so the base class finishes its own view setup before the fields are
        // filled in.
        super.onViewCreated(view, bundle);
        // Passes this fragment as the view finder. Lookups go through b, which reads the root view
        // kept by onCreateView.
        viewInjector.a((org.androidannotations.api.view.HasViews) this);
    }

    public static PinFragmentBuilder newBuilder()
    {
        return new PinFragmentBuilder();
    }

    @Override
    public void a(org.androidannotations.api.view.HasViews viewfinder)
    {
        // Fills every view field from the current root. Any id missing from the layout leaves its
        // field null rather than throwing.
        panelDigits1 = viewfinder.b(R.id.panel_digits_1);
        panelBack1 = viewfinder.b(R.id.panel_back_1);
        panelDigits2 = viewfinder.b(R.id.panel_digits_2);
        panelBack2 = viewfinder.b(R.id.panel_back_2);
        panelKeypad = viewfinder.b(R.id.panel_keypad);
        // These casts throw ClassCastException if the layout uses a different widget type for an
        // id.
        digitIndicator1 = (ImageView)viewfinder.b(R.id.pin_digit_indicator_1);
        digitIndicator2 = (ImageView)viewfinder.b(R.id.pin_digit_indicator_2);
        digitIndicator3 = (ImageView)viewfinder.b(R.id.pin_digit_indicator_3);
        digitIndicator4 = (ImageView)viewfinder.b(R.id.pin_digit_indicator_4);
        button1 = viewfinder.b(R.id.button_1);
        button2 = viewfinder.b(R.id.button_2);
        button3 = viewfinder.b(R.id.button_3);
        button4 = viewfinder.b(R.id.button_4);
        button5 = viewfinder.b(R.id.button_5);
        button6 = viewfinder.b(R.id.button_6);
        button7 = viewfinder.b(R.id.button_7);
        button8 = viewfinder.b(R.id.button_8);
        button9 = viewfinder.b(R.id.button_9);
        button0 = viewfinder.b(R.id.button_0);
        buttonForgottenPin = viewfinder.b(R.id.button_forgotten_pin);
        buttonDelete = viewfinder.b(R.id.button_delete);
        progressCircular = (ProgressBar)viewfinder.b(R.id.progress_circular);
        promptText = (TextView)viewfinder.b(R.id.tv_pin_prompt);
        appBar = (AppBarLayout)viewfinder.b(R.id.app_bar);
        toolbar = (Toolbar)viewfinder.b(R.id.toolbar);
        fingerprintIcon = (LinearLayout)viewfinder.b(R.id.fingerprint_icon);
        llFragmentPin = (LinearLayout)viewfinder.b(R.id.ll_fragment_pin);
        fingerprintStatus = (TextView)viewfinder.b(R.id.fingerprint_status);
        // The privacy button is not kept in a field. It only receives a click listener.
        View view = viewfinder.b(R.id.btn_pin_privacy);
        // All ten digit buttons share onDigitClick and pass the clicked view, so the handler must
        // tell digits apart from that view.
        if(button0 != null)
            button0.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    onDigitClick(view1);
                }
            }
);
        if(button1 != null)
            button1.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    onDigitClick(view1);
                }
            }
);
        if(button2 != null)
            button2.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    onDigitClick(view1);
                }
            }
);
        if(button3 != null)
            button3.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    onDigitClick(view1);
                }
            }
);
        if(button4 != null)
            button4.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    onDigitClick(view1);
                }
            }
);
        if(button5 != null)
            button5.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    onDigitClick(view1);
                }
            }
);
        if(button6 != null)
            button6.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    onDigitClick(view1);
                }
            }
);
        if(button7 != null)
            button7.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    onDigitClick(view1);
                }
            }
);
        if(button8 != null)
            button8.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    onDigitClick(view1);
                }
            }
);
        if(button9 != null)
            button9.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    onDigitClick(view1);
                }
            }
);
        if(buttonDelete != null)
            buttonDelete.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(View view1)
                {
                    onDeleteClick(view1);
                }
            }
);
        if(buttonForgottenPin != null)
            buttonForgottenPin.setOnClickListener(new android.view.View.OnClickListener() {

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
                    // Unlike the other handlers, this one drops the clicked view.
                    onPinPrivacyClick();
                }
            }
);
        // afterViews runs only after all fields are assigned and all listeners are set, so it may
        // rely on both. Views absent from the layout are still null at this point.
        afterViews();
    }

    private void readArguments()
    {
        Bundle bundle = getArguments();
        // With no arguments, or a missing key, mode and saveOnSubmit keep their field defaults.
        if(bundle != null)
        {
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
        // Identifies the main thread by comparing against the main Looper's thread. Only on that
        // thread is the base method called synchronously.
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.showProgress();
            return;
        } else
        {
            // Off the main thread, the call is wrapped in a Runnable and handed on with a zero
            // delay. It then runs later, not before this method returns.
            org.androidannotations.api.UiThreadExecutor.a("", new Runnable() {

                @Override
                public void run()
                {
                    // PinFragment.super is needed inside the anonymous class to reach the base
                    // implementation. Calling showProgress() here would re-enter this override
                    // instead.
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
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.hideProgress();
            return;
        } else
        {
            org.androidannotations.api.UiThreadExecutor.a("", new Runnable() {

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
    public void clearPinIndicators()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.clearPinIndicators();
            return;
        } else
        {
            org.androidannotations.api.UiThreadExecutor.a("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.clearPinIndicators();
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void showFirstPinPanel()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.showFirstPinPanel();
            return;
        } else
        {
            org.androidannotations.api.UiThreadExecutor.a("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.showFirstPinPanel();
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void showSecondPinPanel()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.showSecondPinPanel();
            return;
        } else
        {
            org.androidannotations.api.UiThreadExecutor.a("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.showSecondPinPanel();
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void showKeypad()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.showKeypad();
            return;
        } else
        {
            org.androidannotations.api.UiThreadExecutor.a("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.showKeypad();
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void hideKeypad()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.hideKeypad();
            return;
        } else
        {
            org.androidannotations.api.UiThreadExecutor.a("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.hideKeypad();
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
            org.androidannotations.api.UiThreadExecutor.a("", new Runnable() {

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
    public void setPromptTextColor(final int textColor)
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.setPromptTextColor(textColor);
            return;
        } else
        {
            org.androidannotations.api.UiThreadExecutor.a("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.setPromptTextColor(textColor);
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void setPinPrompt(final String pinPrompt)
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.setPinPrompt(pinPrompt);
            return;
        } else
        {
            org.androidannotations.api.UiThreadExecutor.a("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.setPinPrompt(pinPrompt);
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void showPinError()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.showPinError();
            return;
        } else
        {
            org.androidannotations.api.UiThreadExecutor.a("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.showPinError();
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void showPinMismatch()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.showPinMismatch();
            return;
        } else
        {
            org.androidannotations.api.UiThreadExecutor.a("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.showPinMismatch();
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void onPinSaved()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.onPinSaved();
            return;
        } else
        {
            org.androidannotations.api.UiThreadExecutor.a("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.onPinSaved();
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void showFingerprintPrompt()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.showFingerprintPrompt();
            return;
        } else
        {
            org.androidannotations.api.UiThreadExecutor.a("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.showFingerprintPrompt();
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void hideFingerprintPrompt()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.hideFingerprintPrompt();
            return;
        } else
        {
            org.androidannotations.api.UiThreadExecutor.a("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.hideFingerprintPrompt();
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void showFingerprintSuccess()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.showFingerprintSuccess();
            return;
        } else
        {
            org.androidannotations.api.UiThreadExecutor.a("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.showFingerprintSuccess();
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void showFingerprintError()
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.showFingerprintError();
            return;
        } else
        {
            org.androidannotations.api.UiThreadExecutor.a("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.showFingerprintError();
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void setForgottenPinVisible(final boolean visible)
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.setForgottenPinVisible(visible);
            return;
        } else
        {
            org.androidannotations.api.UiThreadExecutor.a("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.setForgottenPinVisible(visible);
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void setFingerprintIconVisible(final boolean visible)
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.setFingerprintIconVisible(visible);
            return;
        } else
        {
            org.androidannotations.api.UiThreadExecutor.a("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.setFingerprintIconVisible(visible);
                }
            }
, 0L);
            return;
        }
    }

    @Override
    public void setToolbarTitle(final String title)
    {
        if(Thread.currentThread() == Looper.getMainLooper().getThread())
        {
            super.setToolbarTitle(title);
            return;
        } else
        {
            org.androidannotations.api.UiThreadExecutor.a("", new Runnable() {

                @Override
                public void run()
                {
                    PinFragment.super.setToolbarTitle(title);
                }
            }
, 0L);
            return;
        }
    }

    // always posted to the main thread, even when already on it
    @Override
    public void showFingerprintStatus(final boolean show)
    {
        org.androidannotations.api.UiThreadExecutor.a("", new Runnable() {

            @Override
            public void run()
            {
                PinFragment.super.showFingerprintStatus(show);
            }
        }
, 0L);
    }

    // always posted to the main thread, even when already on it
    @Override
    public void closeScreen(final boolean animation)
    {
        org.androidannotations.api.UiThreadExecutor.a("", new Runnable() {

            @Override
            public void run()
            {
                PinFragment.super.closeScreen(animation);
            }
        }
, 0L);
    }
}
