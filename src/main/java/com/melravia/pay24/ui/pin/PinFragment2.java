/*
 * A PIN-entry fragment built on BaseFragment that binds its layout's views to fields and click
 * handlers through the AndroidAnnotations view notifier, and moves view-changing calls onto the
 * main thread. onCreate registers the fragment as a view-change listener, loads the dot drawables
 * and reads the builder's arguments. onCreateView supplies the root view, and onViewCreated then
 * triggers onViewChanged, which looks up each view by id, attaches the digit, delete,
 * forgotten-PIN and privacy click handlers, and finally calls afterViews. onDestroyView clears the
 * bound view fields, so they are null between one view and the next. Most overridden view methods
 * run the BaseFragment version directly on the main thread and post it there from any other
 * thread.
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

public final class PinFragment2 extends BaseFragment
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

  /**
   * Notifier this fragment registers with during onCreate; onViewCreated fires it so that
   * onViewChanged runs against the new root view.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier viewInjector = new org.androidannotations.api.view.OnViewChangedNotifier();

  @Override public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier makes viewInjector the current notifier and returns the one it replaced, so
    // the registerOnViewChangedListener call inside setupResources attaches this fragment to
    // viewInjector; the later call restores the previous notifier so registrations made afterwards
    // are not routed here.
    org.androidannotations.api.view.OnViewChangedNotifier previousViewInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewInjector);
    // Runs before super.onCreate, so the dot drawables and the mode argument are already set when
    // the base class's onCreate runs.
    setupResources(savedInstanceState);
    super.onCreate(savedInstanceState);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousViewInjector);
  }

  /**
   * Lookups resolve only against rootView, so this returns null before onCreateView and after
   * onDestroyView; the cast to T is unchecked, so a view of the wrong type fails at the caller's
   * cast in onViewChanged.
   */
  @Override public <T extends View> T internalFindViewById(int id) {
    return rootView == null ? null : (T) rootView.findViewById(id);
  }

  private View rootView;

  /**
   * Uses the base class's view when it supplies one and inflates fragment_pin only when it returns
   * null; attachToRoot is false because the fragment manager attaches the returned view to the
   * container itself.
   */
  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView = super.onCreateView(inflater, container, savedInstanceState);
    if(rootView == null) {
      rootView = inflater.inflate(R.layout.fragment_pin, container, false);
    }

    return rootView;
  }

  /**
   * Drops the root and every bound view field once the view is destroyed, so a fragment that
   * outlives its view (for example on the back stack) holds no references into the old hierarchy;
   * onViewChanged binds them again for the next view.
   */
  @Override public void onDestroyView() {
    super.onDestroyView();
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

  /**
   * Called from onCreate before any view exists: it registers this fragment for onViewChanged,
   * loads the empty and filled dot drawables from the attached activity, and then copies the
   * arguments into fields.
   */
  private void setupResources(Bundle savedInstanceState) {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    emptyDot = ContextCompat.getDrawable(getActivity(), R.drawable.pin_digit_indicator_light_grey);
    filledDot = ContextCompat.getDrawable(getActivity(), R.drawable.pin_digit_indicator_theme);
    readArguments();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Calls onViewChanged on every listener registered with viewInjector (this fragment, via
    // setupResources), and only after super.onViewCreated has finished.
    viewInjector.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
  }

  /**
   * The fluent builder used to instantiate fragments.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Any view missing from the layout stays null and simply gets no listener; afterViews runs last
   * so it sees every bound field.
   */
  @Override public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
    panel1 = finder.internalFindViewById(R.id.panel_digits_1);
    panel2 = finder.internalFindViewById(R.id.panel_back_1);
    panel3 = finder.internalFindViewById(R.id.panel_digits_2);
    panel4 = finder.internalFindViewById(R.id.panel_back_2);
    bottomPanel = finder.internalFindViewById(R.id.panel_keypad);
    dot1 = (ImageView) finder.internalFindViewById(R.id.pin_digit_indicator_1);
    dot2 = (ImageView) finder.internalFindViewById(R.id.pin_digit_indicator_2);
    dot3 = (ImageView) finder.internalFindViewById(R.id.pin_digit_indicator_3);
    dot4 = (ImageView) finder.internalFindViewById(R.id.pin_digit_indicator_4);
    key1 = finder.internalFindViewById(R.id.button_1);
    key2 = finder.internalFindViewById(R.id.button_2);
    key3 = finder.internalFindViewById(R.id.button_3);
    key4 = finder.internalFindViewById(R.id.button_4);
    key5 = finder.internalFindViewById(R.id.button_5);
    key6 = finder.internalFindViewById(R.id.button_6);
    key7 = finder.internalFindViewById(R.id.button_7);
    key8 = finder.internalFindViewById(R.id.button_8);
    key9 = finder.internalFindViewById(R.id.button_9);
    key0 = finder.internalFindViewById(R.id.button_0);
    // fingerprintButton is bound to the forgotten-PIN button id, and its click goes to
    // onForgottenPinClick.
    fingerprintButton = finder.internalFindViewById(R.id.button_forgotten_pin);
    clearButton = finder.internalFindViewById(R.id.button_delete);
    progressBar = (ProgressBar) finder.internalFindViewById(R.id.progress_circular);
    subtitleText = (TextView) finder.internalFindViewById(R.id.tv_pin_prompt);
    appBar = (AppBarLayout) finder.internalFindViewById(R.id.app_bar);
    toolbar = (Toolbar) finder.internalFindViewById(R.id.toolbar);
    fingerprintLayout = (LinearLayout) finder.internalFindViewById(R.id.fingerprint_icon);
    parentLayout = (LinearLayout) finder.internalFindViewById(R.id.ll_fragment_pin);
    fingerprintText = (TextView) finder.internalFindViewById(R.id.fingerprint_status);
    // The privacy button is kept only in this local, not in a field, so onDestroyView has nothing
    // to clear for it; its listener calls onPinPrivacyClick without passing the view.
    View view_btn_pin_privacy = finder.internalFindViewById(R.id.btn_pin_privacy);
    // All ten digit keys share onDigitClick and pass it the clicked view, so which digit was
    // pressed can be learned only from that view.
    if (key0 != null) {
      key0.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onDigitClick(view);
        }
      });
    }
    if (key1 != null) {
      key1.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onDigitClick(view);
        }
      });
    }
    if (key2 != null) {
      key2.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onDigitClick(view);
        }
      });
    }
    if (key3 != null) {
      key3.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onDigitClick(view);
        }
      });
    }
    if (key4 != null) {
      key4.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onDigitClick(view);
        }
      });
    }
    if (key5 != null) {
      key5.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onDigitClick(view);
        }
      });
    }
    if (key6 != null) {
      key6.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onDigitClick(view);
        }
      });
    }
    if (key7 != null) {
      key7.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onDigitClick(view);
        }
      });
    }
    if (key8 != null) {
      key8.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onDigitClick(view);
        }
      });
    }
    if (key9 != null) {
      key9.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onDigitClick(view);
        }
      });
    }
    // The delete button routes to onDeleteClick with the clicked view.
    if (clearButton != null) {
      clearButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onDeleteClick(view);
        }
      });
    }
    if (fingerprintButton != null) {
      fingerprintButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onForgottenPinClick(view);
        }
      });
    }
    if (view_btn_pin_privacy != null) {
      view_btn_pin_privacy.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onPinPrivacyClick();
        }
      });
    }
    afterViews();
  }

  /**
   * The Builder for {@link PinFragment2}.
   */
  public static class Builder extends org.androidannotations.api.builder.FragmentBuilder<Builder, BaseFragment> {

    /**
     * The argument bundle is attached here, before the fragment is ever added. For example,
     * newBuilder().setMode(m).build() stores m under "mode", and in onCreate readArguments copies
     * m back into the mode field.
     */
    public BaseFragment build() {
      PinFragment2 fragment = new PinFragment2();
      fragment.setArguments(args);
      return fragment;
    }

    /**
     * The key "mode" must match the key readArguments checks; the value travels as a Serializable
     * inside the bundle.
     */
    public Builder setMode(PinPresenter.Mode mode) {
      args.putSerializable("mode", mode);
      return this;
    }
  }

  /**
   * Only keys that are present overwrite fields. With null arguments, or with a bundle that holds
   * only "mode", saveOnSubmit keeps its current value, and mode changes only in the second case.
   */
  private void readArguments() {
    Bundle args = getArguments();
    if (args == null) return;
    if (args.containsKey("mode")) {
      mode = (PinPresenter.Mode) args.getSerializable("mode");
    }
    if (args.containsKey("saveOnSubmit")) {
      saveOnSubmit = args.getBoolean("saveOnSubmit");
    }
  }

  /**
   * Every view method from here on follows one pattern: on the main thread it calls the
   * BaseFragment version directly; from any other thread it posts that call to the main thread
   * through UiThreadExecutor with zero delay and returns at once, so the caller cannot assume the
   * change has been applied when the call returns.
   */
  @Override
  public void resetPinEntry() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      // PinFragment2.super names the base-class method, so the posted task runs the real work
      // directly instead of passing through this override's thread check again.
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.resetPinEntry(); } }, 0);
      return;
    }
    super.resetPinEntry();
  }

  @Override
  public void showPinPanel() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.showPinPanel(); } }, 0);
      return;
    }
    super.showPinPanel();
  }

  @Override
  public void dismissPinPanel() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.dismissPinPanel(); } }, 0);
      return;
    }
    super.dismissPinPanel();
  }

  @Override
  public void showForgottenPinEmailDialog() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.showForgottenPinEmailDialog(); } }, 0);
      return;
    }
    super.showForgottenPinEmailDialog();
  }

  @Override
  public void showLockedDialog() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.showLockedDialog(); } }, 0);
      return;
    }
    super.showLockedDialog();
  }

  @Override
  public void hidePinPanel() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.hidePinPanel(); } }, 0);
      return;
    }
    super.hidePinPanel();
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

  /**
   * remaining is final so the posted Runnable can capture it; the dialog shows the value passed at
   * call time, even if the call is deferred.
   */
  @Override
  public void showIncorrectPinDialog(final int remaining) {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.showIncorrectPinDialog(remaining); } }, 0);
      return;
    }
    super.showIncorrectPinDialog(remaining);
  }

  /**
   * The text is captured the same way, so a subtitle set from a background thread appears only
   * once the main thread runs the posted task.
   */
  @Override
  public void setSubtitle(final String text) {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.setSubtitle(text); } }, 0);
      return;
    }
    super.setSubtitle(text);
  }

  @Override
  public void showForgottenPinWipeDialog() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.showForgottenPinWipeDialog(); } }, 0);
      return;
    }
    super.showForgottenPinWipeDialog();
  }

  @Override
  public void showForgottenPinSuccessDialog() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.showForgottenPinSuccessDialog(); } }, 0);
      return;
    }
    super.showForgottenPinSuccessDialog();
  }

  @Override
  public void showOneTimePinDialog() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.showOneTimePinDialog(); } }, 0);
      return;
    }
    super.showOneTimePinDialog();
  }

  @Override
  public void restartSetup() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.restartSetup(); } }, 0);
      return;
    }
    super.restartSetup();
  }

  /**
   * Completion is dispatched like the other view calls, so from a background thread the base
   * onSetupComplete runs later on the main thread.
   */
  @Override
  public void onSetupComplete() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.onSetupComplete(); } }, 0);
      return;
    }
    super.onSetupComplete();
  }

  @Override
  public void showProgress() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.showProgress(); } }, 0);
      return;
    }
    super.showProgress();
  }

  @Override
  public void hideProgress() {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.hideProgress(); } }, 0);
      return;
    }
    super.hideProgress();
  }

  /**
   * The visibility flag is captured by the Runnable, so several quick calls from a background
   * thread are applied on the main thread in the order they were posted.
   */
  @Override
  public void setFingerprintButtonVisible(final boolean visible) {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.setFingerprintButtonVisible(visible); } }, 0);
      return;
    }
    super.setFingerprintButtonVisible(visible);
  }

  @Override
  public void setToolbarVisible(final boolean visible) {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.setToolbarVisible(visible); } }, 0);
      return;
    }
    super.setToolbarVisible(visible);
  }

  @Override
  public void setFingerprintText(final String text) {
    if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
      org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.setFingerprintText(text); } }, 0);
      return;
    }
    super.setFingerprintText(text);
  }

  /**
   * Unlike the other overrides, this always posts through UiThreadExecutor, even when called on
   * the main thread, so the base method runs on a later turn of the main loop and never before
   * this call returns.
   */
  @Override
  public void onFingerprintSensorChecked(final boolean show) {
    org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.onFingerprintSensorChecked(show); } }, 0);
  }

  /**
   * Always posted in the same way as onFingerprintSensorChecked, so the two sensor callbacks reach
   * the base class in the order they were posted.
   */
  @Override
  public void onFingerprintEnrollmentChecked(final boolean show) {
    org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() { @Override public void run() { PinFragment2.super.onFingerprintEnrollmentChecked(show); } }, 0);
  }

  /**
   * showLoading and hideLoading come from PinView and use the same run-inline-or-post dispatch as
   * the other view methods.
   */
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
