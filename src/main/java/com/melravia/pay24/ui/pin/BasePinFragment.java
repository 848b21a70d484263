/*
 * Runs a four-digit PIN keypad: digit taps fill a char buffer and the matching dots, and the full
 * buffer goes to PinPresenter for checking. The fragment is also the presenter's view, so it
 * shows, hides and animates the keypad, panels and app bar, and builds the dialogs for lockout,
 * wrong attempts, forgotten PIN and one-time PIN. Injected fields must be set first, and
 * afterViews must run before any keypad method, because it builds the lists those methods read.
 * onStart and onStop start and stop the presenter, and in LOCK mode each visibility change is
 * reported to the host activity.
 */
package com.melravia.pay24.ui.pin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.google.common.collect.Lists;
import com.google.android.material.appbar.AppBarLayout;
import com.melravia.lock.LockManager;
import com.melravia.codec.Payload;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.about.UnlockedAboutActivity_;
import com.melravia.pay24.ui.accountlist.AccountListActivity;
import com.melravia.pay24.ui.accountlist.AccountListActivity_;
import com.melravia.pay24.ui.alert.AlertConfig;
import com.melravia.pay24.ui.common.BaseFragment;
import com.melravia.pay24.ui.settings.SetupActivity_;
import com.lanberel.pay24.PinManager;
import com.lanberel.pay24.data.model.AppPreferences;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BasePinFragment extends BaseFragment<PinDecorator> implements BaseView {

    private static final Logger LOG = LoggerFactory.getLogger(BasePinFragment.class);

    /**
     * Digit keys. afterViews lists them from key0 to key9, so a key's index in digitButtons is the
     * digit it enters.
     */
    View key1;
    View key2;
    View key3;
    View key4;
    View key5;
    View key6;
    View key7;
    View key8;
    View key9;
    View key0;

    /**
     * These two buttons are also put in controls, so they are enabled and disabled together with
     * the digit keys.
     */
    View fingerprintButton;
    View clearButton;
    ProgressBar progressBar;
    TextView subtitleText;
    AppBarLayout appBar;
    Toolbar toolbar;
    LinearLayout fingerprintLayout;
    LinearLayout parentLayout;
    TextView fingerprintText;


    /**
     * Set only when the attaching activity is a BaseActivity, and cleared in onDetach. Each use
     * either checks it for null or uses instanceof, which is false for null.
     */
    private BaseActivity hostActivity;

    LockManager lockManager;

    PinPresenter presenter;

    Context context;

    /**
     * Number of digits entered so far, from 0 to pin.length. It is both the next free slot in pin
     * and the number of filled dots.
     */
    private int enteredCount;
    /**
     * May stay null until onStart copies the host's mode. While it is null, afterViews passes LOCK
     * to the presenter, but updateActivityVisibility sees no LOCK and sends no host callbacks.
     */
    PinPresenter.Mode mode;

    /**
     * Set from the "saveOnSubmit" argument.
     */
    boolean saveOnSubmit;

    AppPreferences appPreferences;

    Payload payload;

    Context alertContext;

    boolean enabled;

    PinManager pinManager;

    /**
     * Sized in afterViews to match the dot count. The same array is passed to submitPin on every
     * full entry.
     */
    char[] pin;
    Drawable emptyDot;
    Drawable filledDot;
    /**
     * These three lists are null until afterViews builds them, so keypad, dot and click methods
     * fail if they are called earlier.
     */
    private List<ImageView> dotViews;
    private List<View> controls;
    private List<View> digitButtons;

    View panel1;
    View panel2;
    View panel3;
    View panel4;
    View bottomPanel;

    ImageView dot1;
    ImageView dot2;
    ImageView dot3;
    ImageView dot4;

    @Override
    protected void injectComponent(PinDecorator decorator) {
        decorator.decorate(this);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any other kind of host leaves hostActivity null, so it gets no mode, no lock flag and no
        // shown or hidden callbacks.
        if (activity instanceof BaseActivity) {
            this.hostActivity = (BaseActivity) activity;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        LOG.debug("Pin fragment start {}", activity != null ? activity.getClass().getSimpleName() : null);
        // A fragment without a mode of its own (the screen's PIN gate) takes the host's mode; a
        // wizard step keeps its own. It is applied before start() so the presenter starts in it.
        if (this.hostActivity != null) {
            this.mode = this.mode != null ? this.mode : this.hostActivity.getMode();
            this.presenter.setMode(this.mode);
            // The lock flag is read from the host on every start, so a changed host setting takes
            // effect on the next onStart.
            this.presenter.setLockEnabled(this.hostActivity.isPinEnabled());
        }
        this.presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        FragmentActivity activity = getActivity();
        LOG.debug("Pin fragment stop {}", activity != null ? activity.getClass().getSimpleName() : null);
        // Stops the presenter, pairing with the start() call in onStart.
        this.presenter.stop();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that animation listeners which fire after detach skip the host callbacks.
        this.hostActivity = null;
    }

    void afterViews() {
        LOG.info("PIN Fragment after views: Presenter {}", this.presenter != null ? "present" : "absent");
        // This order sets the fill order: refreshDots fills the first enteredCount entries of this
        // list.
        dotViews = Lists.newArrayList(new ImageView[]{dot1, dot2, dot3, dot4});
        // key0 comes first so that index equals digit. For example, tapping key7 matches index 7
        // and appendDigit stores '7'.
        digitButtons = Lists.newArrayList(new View[]{key0, key1, key2, key3, key4, key5, key6, key7, key8, key9});
        controls = new ArrayList<>();
        controls.addAll(digitButtons);
        controls.add(fingerprintButton);
        controls.add(clearButton);
        // The PIN length follows the dot count: four dots give a four-slot buffer.
        pin = new char[dotViews.size()];
        refreshDots();

        // The mode is set before attachView so the presenter has one when it receives the view.
        // onStart sets it again, possibly to the host's mode.
        this.presenter.setMode(this.mode != null ? this.mode : PinPresenter.Mode.LOCK);
        this.presenter.attachView(this);

        // If the launching intent has a "from" extra that contains the settings activity's name,
        // the fingerprint row is removed. getActivity() is assumed non-null here.
        if (getActivity().getIntent() != null && getActivity().getIntent().getStringExtra("from") != null && getActivity().getIntent().getStringExtra("from").contains("SettingsActivity_")) {
            removeFingerprintLayout();
        }

    }

    public void removeFingerprintLayout() {

        // Removes the row from parentLayout. The fingerprintLayout field keeps its reference to
        // the view.
        parentLayout.removeView(fingerprintLayout);
    }


    @Override
    public String getScreenName() {
        FragmentActivity activity = getActivity();
        // Returns a fixed placeholder label when the fragment has no activity.
        return activity == null ? "**Unattached**" : activity.getClass().getSimpleName();
    }

    public PinPresenter.Mode getMode() {
        return mode;
    }

    /**
     * Sets every control's enabled state at once, then moves the bottom panel. Show slides it back
     * to offset 0 and fades it in, and shows the subtitle only when the animation ends. Hide makes
     * the subtitle invisible at once and slides the panel down by its own height while fading it
     * out; for example, a 400 px tall panel goes to translationY 400.
     */
    private void animateKeypad(final boolean show) {

        for (final View button : controls) {
            button.setEnabled(show);
        }

        if (show) {
            //turn on keypad
            bottomPanel.animate()
                    .translationY(0)
                    .alpha(1.0f)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (subtitleText != null) {
                                // make subtitle visible
                                subtitleText.setVisibility(View.VISIBLE);
                            }
                        }
                    });

        } else {
            //turn off keypad
            subtitleText.setVisibility(View.INVISIBLE);
            bottomPanel.animate()
                    .translationY(bottomPanel.getBottom() - bottomPanel.getTop())
                    .alpha(0)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {

                    });

            // When hiding, the fingerprint row is also animated to offset 0 and full opacity.
            fingerprintLayout.animate()
                    .translationX(0)
                    .alpha(1.0f)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {

                        }
                    });
        }
    }

    /**
     * Show moves panel1, panel3 and the app bar to offset 0 with alpha 0, and makes the fragment
     * view visible when the app bar animation starts. Hide slides the panels sideways and the app
     * bar upward, then sets the fragment view to GONE once the app bar finishes.
     */
    private void animatePanels(final boolean show) {
        if (show) {
            panel1.animate()
                   .translationX(0)
                    .alpha(0)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator());

            panel3.animate()
                    .translationX(0)
                    .alpha(0)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator());
            appBar.animate()
                    .translationX(0)
                    .alpha(0)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            getView().setVisibility(View.VISIBLE);
                            updateActivityVisibility(show);
                        }
                    });
        } else {
            panel2.animate()
                    .translationX(-(panel1.getRight() - panel1.getLeft()))
                    .alpha(0)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (panel2 != null) {
                                // When its animation ends, each panel is put back at offset 0 and
                                // alpha 1, so it sits in its layout position the next time the
                                // fragment is shown.
                                panel2.setTranslationX(0);
                                panel2.setAlpha(1);
                            }
                        }
                    });

            panel4.animate()
                    .translationX(panel4.getRight() - panel4.getLeft())
                    .alpha(0)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (panel4 != null) {
                                panel4.setTranslationX(0);
                                panel4.setAlpha(1);
                            }
                        }
                    });

            panel1.animate()
                    .translationX(-(panel1.getRight() - panel1.getLeft()))
                    .alpha(0)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (panel1 != null) {
                                panel1.setTranslationX(0);
                                panel1.setAlpha(1);
                            }
                        }
                    });

            panel3.animate()
                    .translationX((panel3.getRight() - panel3.getLeft()) / 2)
                    .alpha(0)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (panel3 != null) {
                                panel3.setTranslationX(0);
                                panel3.setAlpha(1);
                            }
                        }
                    });

            // The app bar slides up by its own height. When this animation starts, the host is
            // told the PIN is hidden; when it ends, the app bar is reset and the fragment view is
            // set to GONE.
            appBar.animate()
                    .translationY(-(appBar.getBottom() - appBar.getTop()))
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            updateActivityVisibility(show);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            appBar.setTranslationY(0);
                            if (getView() != null) {
                                // set the visibility of the fragment to GONE
                                getView().setVisibility(View.GONE);
                            }
                        }
                    });
        }
    }

    /**
     * Acts only when hiding, restoring the fingerprint row to offset 0 and full opacity. A show
     * call does nothing.
     */
    private void animateFingerprintLayout(boolean show) {
        if (!show) {
            fingerprintLayout.animate()
                    .translationX(0)
                    .alpha(1.0f)
                    .setDuration(300)
                    .setInterpolator(new DecelerateInterpolator());
        }
    }

    /**
     * Changes state without animation: it enables or disables the controls, sets the fragment view
     * to VISIBLE or GONE, and reports the change to the host in LOCK mode.
     */
    private void setKeypadVisible(boolean status) {

        for (View button : controls) {
            button.setEnabled(status);
        }

        getView().setVisibility(status ? View.VISIBLE : View.GONE);
        updateActivityVisibility(status);
    }


    /**
     * Finds the tapped view in digitButtons by identity. A view that is not in the list is
     * ignored.
     */
    void onDigitClick(View button) {
        for (int i = 0; i < digitButtons.size(); i++) {
            if (digitButtons.get(i) == button) {
                appendDigit(button, i);
                return;
            }
        }
    }

    void onDeleteClick(View button) {
        deleteDigit(button);
    }


    void onFingerprintClick(View button) {
        startFingerprint(button);
    }

    void onForgottenPinClick(View button) {
        this.presenter.updateResetOptions();
    }

    void onPinPrivacyClick() {
        openAbout();
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void disableKeypad() {
        animateKeypad(false);
        animateFingerprintLayout(false);
    }

    @Override
    public void enableKeypad() {
        animateKeypad(true);
    }

    @Override
    public void showPinPanel() {
        LOG.info("{} Showing PIN panel", String.valueOf(this));
        // Makes the view visible and notifies the host, animates the keypad in, then clears the
        // dots so a new entry starts empty.
        setKeypadVisible(true);
        // Will turn on the keypad
        enableKeypad();
        resetPinEntry();
    }

    @Override
    public void hidePinPanel() {
        // Hides the panel at once, unlike dismissPinPanel, which animates it out. Both then run
        // the app version check.
        setKeypadVisible(false);
        checkAppVersion();
    }

    @Override
    public void dismissPinPanel() {
        animatePanels(false);
        checkAppVersion();
    }

    @Override
    public void showLockedDialog() {
        // Lockout dialog with three outcomes: "generate" asks the presenter to send a reset email,
        // "clear" asks it to wipe, and cancelling finishes the host activity.
        AlertConfig alertConfig = AlertConfig.builder(alertContext)
                .setTitle(R.string.title_pin_entry_locked)
                .setMessage(R.string.msg_pin_entry_locked_with_email)
                .setPositiveButton(R.string.btn_pin_entry_dialog_generate, new AlertConfig.ButtonListener() {
                    @Override
                    public void onClick(int whichButton) {
                        BasePinFragment.this.presenter.sendPinResetEmail();
                    }
                })
                .setNeutralButton(R.string.btn_pin_entry_dialog_clear, new AlertConfig.ButtonListener() {
                    @Override
                    public void onClick(int whichButton) {
                        BasePinFragment.this.presenter.onWipeRequested();
                    }
                })
                .setCancelListener(new AlertConfig.ButtonListener() {
                    @Override
                    public void onClick(int whichButton) {
                        BasePinFragment.this.getActivity().finish();
                    }
                })
                .build();
        alertCallbacks.showAlert(this, alertConfig);
    }

    @Override
    public void showIncorrectPinDialog(int remaining) {
        AlertConfig alertConfig;
        // The message depends on the attempts left. 0 offers to generate a reset through
        // onForgotPin; 1 uses a fixed message; 2 or more fill in a plural count; a negative value
        // falls back to the same dialog as 0. None of these dialogs can be cancelled.
        switch (remaining) {
            case 0:
                alertConfig = AlertConfig.builder(this.alertContext)
                        .setTitle(R.string.app_name)
                        .setMessage(R.string.msg_pin_entry_incorrect_remaining_0)
                        .setCancelable(false)
                        .setPositiveButton(R.string.btn_pin_entry_dialog_generate, new AlertConfig.ButtonListener() {
                            @Override
                            public void onClick(int whichButton) {
                                BasePinFragment.this.presenter.onForgotPin();
                            }
                        })
                        .build();
                break;
            case 1:
                alertConfig = AlertConfig.builder(this.alertContext)
                        .setTitle(R.string.app_name)
                        .setMessage(R.string.msg_pin_entry_incorrect_remaining_1)
                        .setCancelable(false)
                        .setPositiveButton(R.string.btn_pin_entry_dialog_ok, new AlertConfig.ButtonListener() {
                            @Override
                            public void onClick(int whichButton) {

                            }
                        })
                        .build();
                break;
            default:
                // For example, with remaining 3 the plural string chosen for 3 is formatted with
                // 3, and that text is inserted into the outer message.
                alertConfig = remaining >= 0 ? AlertConfig.builder(this.alertContext)
                        .setTitle(R.string.app_name)
                        .setMessage(String.format(getResources().getString(R.string.msg_pin_entry_incorrect_remaining),
                                String.format(getResources().getQuantityString(
                                        R.plurals.msg_pin_entry_incorrect_remaining_attempts, remaining), remaining)))
                        .setCancelable(false)
                        .setPositiveButton(R.string.btn_pin_entry_dialog_ok, new AlertConfig.ButtonListener() {
                            @Override
                            public void onClick(int whichButton) {

                            }
                        })
                        .build() : AlertConfig.builder(this.alertContext)
                        .setTitle(R.string.app_name)
                        .setMessage(R.string.msg_pin_entry_incorrect_remaining_0)
                        .setCancelable(false)
                        .setPositiveButton(R.string.btn_pin_entry_dialog_generate, new AlertConfig.ButtonListener() {
                            @Override
                            public void onClick(int whichButton) {
                                BasePinFragment.this.presenter.onForgotPin();
                            }
                        })
                        .build();
                break;
        }


        alertCallbacks.showAlert(this, alertConfig);
        // The keypad is animated back in right after the dialog is shown, whatever the count.
        animateKeypad(true);
    }

    @Override
    public void setFingerprintText(String text) {
        fingerprintText.setText(text);
    }

    @Override
    public void showForgottenPinEmailDialog() {
        AlertConfig alertConfig = AlertConfig.builder(alertContext)
                .setTitle(R.string.title_pin_entry_forgotten_pin)
                .setMessage(R.string.msg_pin_entry_forgotten_pin_email_confirm)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new AlertConfig.ButtonListener() {
                    @Override
                    public void onClick(int whichButton) {
                        BasePinFragment.this.presenter.onForgotPin();
                    }
                })
                .setNegativeButton(R.string.no, new AlertConfig.ButtonListener() {
                    @Override
                    public void onClick(int whichButton) {
                        // Declining only re-enables the keypad so PIN entry can go on.
                        BasePinFragment.this.enableKeypad();
                    }
                })
                .build();

        alertCallbacks.showAlert(this, alertConfig);
    }

    @Override
    public void showForgottenPinWipeDialog() {
        AlertConfig alertConfig = AlertConfig.builder(alertContext)
                .setTitle(R.string.title_pin_entry_forgotten_pin)
                .setMessage(R.string.msg_pin_entry_forgotten_pin_wipe_confirm)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, new AlertConfig.ButtonListener() {
                    @Override
                    public void onClick(int whichButton) {
                        BasePinFragment.this.presenter.onWipeConfirmed();
                    }
                })
                .setNegativeButton(R.string.no, new AlertConfig.ButtonListener() {
                    @Override
                    public void onClick(int whichButton) {
                        BasePinFragment.this.enableKeypad();
                    }
                })
                .build();

        alertCallbacks.showAlert(this, alertConfig);
    }

    @Override
    public void showForgottenPinSuccessDialog() {
        AlertConfig alertConfig = AlertConfig.builder(alertContext)
                .setTitle(R.string.title_pin_entry_forgotten_pin)
                .setMessage(R.string.msg_pin_entry_forgotten_pin_success)
                .setCancelable(false)
                .setPositiveButton(R.string.alert_button_ok, new AlertConfig.ButtonListener() {
                    @Override
                    public void onClick(int whichButton) {

                    }
                })
                .build();

        alertCallbacks.showAlert(this, alertConfig);
    }

    @Override
    public void showOneTimePinDialog() {

        AlertConfig alertConfig = AlertConfig.builder(alertContext)
                .setTitle(R.string.title_pin_entry_one_time)
                .setMessage(R.string.msg_pin_entry_one_time)
                .setCancelable(false)
                .setPositiveButton(R.string.alert_button_ok, new AlertConfig.ButtonListener() {
                    @Override
                    public void onClick(int whichButton) {
                        // Confirming the one-time PIN notice goes straight to setup, limited to
                        // new-PIN entry.
                        openSetup();
                    }

                })
                .build();

        alertCallbacks.showAlert(this, alertConfig);
    }

    @Override
    public void resetPinEntry() {
        // Only the count is reset. The old digits stay in pin until the next appendDigit calls
        // overwrite them from slot 0.
        this.enteredCount = 0;
        refreshDots();
    }


    @Override
    public void restartSetup() {
        // Shows every setup step. NEW_TASK together with CLEAR_TASK starts setup in a fresh task
        // and drops the current back stack; openSetup does the same but asks only for a new PIN.
        Intent setupIntent = SetupActivity_.builder(this)
                .setShowAll(true)
                .get();
        setupIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(setupIntent);
    }

    public void openSetup() {
        Intent setupIntent = SetupActivity_.builder(this)
                .setShowNewPinEntry(true)
                .get();
        setupIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(setupIntent);
    }

    @Override
    public void setToolbarVisible(boolean visible) {
        toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFingerprintButtonVisible(boolean status) {
        // INVISIBLE rather than GONE, so the button keeps its space in the layout.
        fingerprintButton.setVisibility(status ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setSubtitle(String text) {
        subtitleText.setText(text);
    }

    public void openAbout() {

        // Opens the about screen with a privacy URI as its data.
        Intent intent = new Intent(getActivity(), UnlockedAboutActivity_.class).setData(Uri.parse("com.lanberel.pay24.about://privacy"));
        startActivity(intent);
    }

    private void updateActivityVisibility(boolean visible) {
        // Only LOCK mode reports to the host; other modes and a missing host change nothing.
        if (this.mode == PinPresenter.Mode.LOCK) {
            if (this.hostActivity != null) {
                if (visible) {
                    this.hostActivity.onPinShown();
                } else {
                    this.hostActivity.onPinHidden();
                }
            }
        }
    }

    private void refreshDots() {
        for (int i = 0; i < this.dotViews.size(); i++) {
            ImageView dot = this.dotViews.get(i);
            // For example, with enteredCount 2 the first two dots are filled and the last two are
            // empty.
            if (i < this.enteredCount) {
                dot.setImageDrawable(this.filledDot);
            } else {
                dot.setImageDrawable(this.emptyDot);
            }
        }
    }

    private void appendDigit(View button, int index) {
        // Taps after every slot is filled are ignored.
        if (this.enteredCount >= this.pin.length) {
            return;
        }
        // Character.forDigit(7, 10) gives '7', so the stored char matches the key.
        this.pin[this.enteredCount] = Character.forDigit(index, 10);
        this.enteredCount++;
        refreshDots();
        // Submits on the last digit. The count is not reset here; only resetPinEntry (also called
        // by showPinPanel) sets it back to 0, and until then any further digit is ignored.
        if (this.enteredCount == this.dotViews.size()) {
            LOG.info("Verifying PIN...");
            this.presenter.submitPin(this.pin);
        }
    }

    private void deleteDigit(View button) {
        // With nothing entered there is nothing to delete.
        if (this.enteredCount < 1 || this.enteredCount > this.pin.length) {
            return;
        }
        this.enteredCount--;
        // Blanks the removed slot so the buffer holds only the digits still entered.
        this.pin[this.enteredCount] = ' ';
        refreshDots();
    }

    private void startFingerprint(View button) {
        this.presenter.startFingerprint();
    }

    /**
     * Stores the installed versionCode whenever it differs from the saved one. A saved 0 means
     * first install: for example, saved 0 and installed 12 stores 12, and if the host is the
     * account list it finishes that host and starts a new account list. An upgrade, such as saved
     * 11 and installed 12, only stores 12.
     */
    private void checkAppVersion() {

        PackageInfo pInfo = null;
        boolean firstInstall = false;

        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        int currentVersion = pInfo.versionCode;

        if (currentVersion > 0 && appPreferences.getLastKnownAppVersion() != currentVersion) {

            if (appPreferences.getLastKnownAppVersion() == 0) {
                firstInstall = true;
            }

            appPreferences.setLastKnownAppVersion(currentVersion);

            if (firstInstall) {

                if (hostActivity instanceof AccountListActivity) {

                    hostActivity.finish();

                    Intent intent = AccountListActivity_.intent(this).get();

                    // The outer intent carries firstLaunch and wraps a plain account-list intent
                    // as its nextIntent.
                    intent = AccountListActivity_.intent(this).firstLaunch(true).nextIntent(intent).get();

                    getActivity().startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onFingerprintSensorChecked(boolean systemHasFingerprintSensor) {
        // Sensor results can arrive after detach; they are skipped then.
        if (getActivity() != null) {
            if (!systemHasFingerprintSensor) {
                // With no sensor, the row is removed from the layout. With a sensor, the row is
                // shown, and a prompt is set when the fingerprint-entry preference is off.
                parentLayout.removeView(fingerprintLayout);
            } else {
                fingerprintLayout.setVisibility(View.VISIBLE);
                if (!appPreferences.isFingerprintEntryEnabled()) {
                    fingerprintText.setText("Enable on Settings");
                }
            }
        }
    }

    @Override
    public void onFingerprintEnrollmentChecked(boolean status) {
        if (getActivity() != null) {
            // Tells the user either to touch the sensor or that no fingerprint is enrolled.
            if (status) {
                fingerprintText.setText(getString(R.string.touch_sensor));
            } else {
                fingerprintText.setText(getString(R.string.no_fingerprint_enrolled));
            }
        }
    }
}
