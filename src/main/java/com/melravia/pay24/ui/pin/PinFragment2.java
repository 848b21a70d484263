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
 * Fragment that binds the PIN keypad layout and marshals every view-update call onto the main
 * thread before delegating to BaseFragment.
 */
public final class PinFragment2 extends BaseFragment
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

  /**
   * Collects this fragment as a listener during onCreate so onViewCreated can notify it once the
   * view tree exists.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();

  @Override public void onCreate(Bundle savedInstanceState) {
    // The notifier is a static slot; swapping in our own and restoring the previous one keeps
    // registrations from leaking into other components created meanwhile.
    org.androidannotations.api.view.OnViewChangedNotifier previousViewInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewInjector);
    // Runs before super.onCreate so arguments and drawables are ready if the base class reads them
    // during creation.
    setupResources(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewInjector);
  }

  /**
   * Returns null before onCreateView or after onDestroyView, which the null checks in
   * onViewChanged rely on.
   */
  @Override public <T extends View> T internalFindViewById(int id) {
    return rootView == null ? null : (T) rootView.findViewById(id);
  }

  private View rootView;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A layout supplied by the base class takes precedence; fragment_pin is inflated only when it
    // returns null.
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if(rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_pin, container, false);
    }

    return rootView;
  }

  /**
   * Clears every view reference so a destroyed view hierarchy is not held by the retained fragment
   * instance.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
    rootView = null;
    panelDigits1 = null;
    panelBack1 = null;
    panelDigits2 = null;
    panelBack2 = null;
    panelKeypad = null;
    pinDigitIndicator1 = null;
    pinDigitIndicator2 = null;
    pinDigitIndicator3 = null;
    pinDigitIndicator4 = null;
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
    tvPinPrompt = null;
    appBar = null;
    toolbar = null;
    fingerprintIcon = null;
    llFragmentPin = null;
    fingerprintStatus = null;
  }

  private void setupResources(Bundle savedInstanceState) {
    // Registers into the notifier installed by onCreate, not a global one.
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    // Drawables are loaded through getActivity(), so this must run while the fragment is attached.
    indicatorLightGrey = ContextCompat.getDrawable(getActivity(), R.drawable.pin_digit_indicator_light_grey);
    indicatorTheme = ContextCompat.getDrawable(getActivity(), R.drawable.pin_digit_indicator_theme);
    readArguments();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged, which binds fields and click listeners for the freshly created view.
    viewInjector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
  }

  /**
   * The fluent builder used to instantiate fragments.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Any view missing from the layout stays null and simply gets no listener; initViews runs last
   * so it sees every bound field.
   */
  @Override public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
    panelDigits1 = finder.internalFindViewById(R.id.panel_digits_1);
    panelBack1 = finder.internalFindViewById(R.id.panel_back_1);
    panelDigits2 = finder.internalFindViewById(R.id.panel_digits_2);
    panelBack2 = finder.internalFindViewById(R.id.panel_back_2);
    panelKeypad = finder.internalFindViewById(R.id.panel_keypad);
    pinDigitIndicator1 = (ImageView) finder.internalFindViewById(R.id.pin_digit_indicator_1);
    pinDigitIndicator2 = (ImageView) finder.internalFindViewById(R.id.pin_digit_indicator_2);
    pinDigitIndicator3 = (ImageView) finder.internalFindViewById(R.id.pin_digit_indicator_3);
    pinDigitIndicator4 = (ImageView) finder.internalFindViewById(R.id.pin_digit_indicator_4);
    button1 = finder.internalFindViewById(R.id.button_1);
    button2 = finder.internalFindViewById(R.id.button_2);
    button3 = finder.internalFindViewById(R.id.button_3);
    button4 = finder.internalFindViewById(R.id.button_4);
    button5 = finder.internalFindViewById(R.id.button_5);
    button6 = finder.internalFindViewById(R.id.button_6);
    button7 = finder.internalFindViewById(R.id.button_7);
    button8 = finder.internalFindViewById(R.id.button_8);
    button9 = finder.internalFindViewById(R.id.button_9);
    button0 = finder.internalFindViewById(R.id.button_0);
    buttonForgottenPin = finder.internalFindViewById(R.id.button_forgotten_pin);
    buttonDelete = finder.internalFindViewById(R.id.button_delete);
    progressCircular = (ProgressBar) finder.internalFindViewById(R.id.progress_circular);
    tvPinPrompt = (TextView) finder.internalFindViewById(R.id.tv_pin_prompt);
    appBar = (AppBarLayout) finder.internalFindViewById(R.id.app_bar);
    toolbar = (Toolbar) finder.internalFindViewById(R.id.toolbar);
    fingerprintIcon = (LinearLayout) finder.internalFindViewById(R.id.fingerprint_icon);
    llFragmentPin = (LinearLayout) finder.internalFindViewById(R.id.ll_fragment_pin);
    fingerprintStatus = (TextView) finder.internalFindViewById(R.id.fingerprint_status);
    // Held only as a local because only its click listener is needed.
    View view_btn_pin_privacy = finder.internalFindViewById(R.id.btn_pin_privacy);
    if (button0 != null) {
      button0.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onDigitClicked(view);
        }
      });
    }
    if (button1 != null) {
      button1.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onDigitClicked(view);
        }
      });
    }
    if (button2 != null) {
      button2.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onDigitClicked(view);
        }
      });
    }
    if (button3 != null) {
      button3.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onDigitClicked(view);
        }
      });
    }
    if (button4 != null) {
      button4.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onDigitClicked(view);
        }
      });
    }
    if (button5 != null) {
      button5.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onDigitClicked(view);
        }
      });
    }
    if (button6 != null) {
      button6.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onDigitClicked(view);
        }
      });
    }
    if (button7 != null) {
      button7.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onDigitClicked(view);
        }
      });
    }
    if (button8 != null) {
      button8.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onDigitClicked(view);
        }
      });
    }
    if (button9 != null) {
      button9.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onDigitClicked(view);
        }
      });
    }
    if (buttonDelete != null) {
      buttonDelete.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onDeleteClicked(view);
        }
      });
    }
    if (buttonForgottenPin != null) {
      buttonForgottenPin.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onForgottenPinClicked(view);
        }
      });
    }
    if (view_btn_pin_privacy != null) {
      view_btn_pin_privacy.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onPinPrivacyClicked();
        }
      });
    }
    // Called after all bindings and listeners are in place.
    initViews();
  }

  /**
   * The Builder for {@link PinFragment2}.
   */
  public static class Builder extends org.androidannotations.api.builder.FragmentBuilder<Builder, BaseFragment> {

    public BaseFragment build() {
      PinFragment2 fragment = new PinFragment2();
      fragment.setArguments(args);
      return fragment;
    }

    /**
     * Stored under the "mode" key that readArguments reads back.
     */
    public Builder setMode(PinPresenter.Mode mode) {
      args.putSerializable("mode", mode);
      return this;
    }
  }

  /**
   * With no arguments, mode and saveOnSubmit keep their field defaults; each key is applied only
   * if present.
   */
  private void readArguments() {
    Bundle args = getArguments();
    if (args == null) return;
    if (args.containsKey("mode")) {
      mode = (PinPresenter.Mode) args.getSerializable("mode");
    }
    // The builder shown never sets this key, so it only comes from arguments supplied elsewhere.
    if (args.containsKey("saveOnSubmit")) {
      saveOnSubmit = args.getBoolean("saveOnSubmit");
    }
  }

  /**
   * Each override below runs the base method directly on the main thread and otherwise posts it
   * there with no delay and returns immediately, so off-thread callers do not wait for the update.
   */
  @Override
  public void resetPin() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.resetPin(); } }, 0);
      return;
    }
    super.resetPin();
  }

  @Override
  public void showEnterPin() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.showEnterPin(); } }, 0);
      return;
    }
    super.showEnterPin();
  }

  @Override
  public void showConfirmPin() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.showConfirmPin(); } }, 0);
      return;
    }
    super.showConfirmPin();
  }

  @Override
  public void showPinMismatch() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.showPinMismatch(); } }, 0);
      return;
    }
    super.showPinMismatch();
  }

  @Override
  public void showWrongPin() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.showWrongPin(); } }, 0);
      return;
    }
    super.showWrongPin();
  }

  @Override
  public void updateIndicators() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.updateIndicators(); } }, 0);
      return;
    }
    super.updateIndicators();
  }

  @Override
  public void enableKeypad() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.enableKeypad(); } }, 0);
      return;
    }
    super.enableKeypad();
  }

  @Override
  public void disableKeypad() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.disableKeypad(); } }, 0);
      return;
    }
    super.disableKeypad();
  }

  @Override
  public void showMessage(final int resId) {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.showMessage(resId); } }, 0);
      return;
    }
    super.showMessage(resId);
  }

  @Override
  public void showMessage(final String text) {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.showMessage(text); } }, 0);
      return;
    }
    super.showMessage(text);
  }

  @Override
  public void showForgottenPinButton() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.showForgottenPinButton(); } }, 0);
      return;
    }
    super.showForgottenPinButton();
  }

  @Override
  public void hideForgottenPinButton() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.hideForgottenPinButton(); } }, 0);
      return;
    }
    super.hideForgottenPinButton();
  }

  @Override
  public void showFingerprintIcon() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.showFingerprintIcon(); } }, 0);
      return;
    }
    super.showFingerprintIcon();
  }

  @Override
  public void hideFingerprintIcon() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.hideFingerprintIcon(); } }, 0);
      return;
    }
    super.hideFingerprintIcon();
  }

  @Override
  public void showFingerprintSuccess() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.showFingerprintSuccess(); } }, 0);
      return;
    }
    super.showFingerprintSuccess();
  }

  @Override
  public void showFingerprintFailure() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.showFingerprintFailure(); } }, 0);
      return;
    }
    super.showFingerprintFailure();
  }

  @Override
  public void finishPin() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.finishPin(); } }, 0);
      return;
    }
    super.finishPin();
  }

  @Override
  public void setPinError(final boolean isError) {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.setPinError(isError); } }, 0);
      return;
    }
    super.setPinError(isError);
  }

  @Override
  public void setFingerprintError(final boolean error) {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.setFingerprintError(error); } }, 0);
      return;
    }
    super.setFingerprintError(error);
  }

  @Override
  public void showAuthenticationType(final String authenticationType) {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.showAuthenticationType(authenticationType); } }, 0);
      return;
    }
    super.showAuthenticationType(authenticationType);
  }

  /**
   * Unlike the other overrides, this one always posts, even from the main thread, so the change is
   * applied after the current task rather than inline.
   */
  @Override
  public void showProgress(final boolean show) {
    org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.showProgress(show); } }, 0);
  }

  /**
   * Always posted, like showProgress, never executed inline.
   */
  @Override
  public void showFingerprint(final boolean show) {
    org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.showFingerprint(show); } }, 0);
  }

  @Override
  public void showLoading() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.showLoading(); } }, 0);
      return;
    }
    super.showLoading();
  }

  @Override
  public void hideLoading() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.hideLoading(); } }, 0);
      return;
    }
    super.hideLoading();
  }
}
