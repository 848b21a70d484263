/*
 * Shows alerts and error dialogs by turning an AlertConfig into an AlertDialog.Builder and hosting
 * it in a dialog fragment. The show methods store that builder and config in static fields, and
 * AlertFragment and ErrorFragment read them in onCreateDialog and onCancel, so a fragment builds
 * whichever alert was stored last. The error methods map an exception type and its detail string,
 * or the first validation result, to a title and message, then all go through
 * showAlertWithTracking. A fragment is added only while resumed and attached to a FragmentActivity
 * and, except through showAlert, not locked; otherwise it is queued until the next onResume.
 */
package com.melravia.pay24.ui.alert;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Pair;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.crashlytics.android.Crashlytics;
import com.google.common.base.MoreObjects;
import com.google.common.collect.Lists;
import com.melravia.common.exception.ApiException;
import com.melravia.common.exception.NetworkException;
import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.ResponseException;
import com.melravia.lock.LockManager;
import com.melravia.model.Value;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Binding;
import com.melravia.ledger.model.DurationRecord;
import com.melravia.ledger.model.MoneyRecord;
import com.melravia.ledger.model.PaymentMethod;
import com.melravia.ledger.model.PaymentRequest;
import com.melravia.ledger.model.Property;
import com.melravia.ledger.model.Range;
import com.melravia.validation.RequestResult;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.common.TrackingDialogFragment;
import com.melravia.pay24.ui.pin.BaseActivity;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.joda.time.Duration;
import org.joda.money.Money;

public class AlertManager implements AlertCallbacks {
    /**
     * Dialog fragment used by showAlert; its content comes from the static dialogBuilder, not from
     * arguments, so it carries nothing of its own across recreation.
     */
    public static class AlertFragment extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Uses whichever builder was stored last, as described on the static fields below. A
            // dialog restored in a new process finds none and closes.
            if (dialogBuilder == null) {
                dismissAllowingStateLoss();
                return super.onCreateDialog(savedInstanceState);
            }
            return dialogBuilder.create();
        }

        /**
         * Calls the config's cancel listener with -2 when one is set, and otherwise falls back to
         * the default handling; the listener is read from the static currentConfig, so it belongs
         * to whichever alert was built last.
         */
        @Override
        public void onCancel(DialogInterface dialog) {
            if (currentConfig != null && currentConfig.getCancelListener() != null) {
                currentConfig.getCancelListener().onClick(-2);
            } else {
                super.onCancel(dialog);
            }
        }
    }

    /**
     * Hosts every alert sent through showAlertWithTracking, which includes all the error methods;
     * it receives the optional trackingScreenName argument in its bundle.
     */
    public static class ErrorFragment extends TrackingDialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Falls back the same way as AlertFragment: with no stored builder it dismisses itself
            // and returns the default dialog.
            if (dialogBuilder == null) {
                dismissAllowingStateLoss();
                return super.onCreateDialog(savedInstanceState);
            }
            return dialogBuilder.create();
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            // Makes the same choice as AlertFragment.onCancel with the condition written the other
            // way round.
            if (currentConfig == null || currentConfig.getCancelListener() == null) {
                super.onCancel(dialog);
            } else {
                currentConfig.getCancelListener().onClick(-2);
            }
        }
    }

    /**
     * Used for AlertConfig builders, dimension lookups and as the dialog context when a fragment
     * has no activity; must be non-null before an error method runs, since AlertConfig.builder
     * calls getApplicationContext on it.
     */
    Context context;

    /**
     * Consulted only when the activity is not a BaseActivity; a null monitor counts as unlocked.
     */
    LockManager connectionMonitor;

    /**
     * Shared by every AlertManager instance and both fragment classes and overwritten by each show
     * call, so a queued fragment that is shown later builds the newest alert, which need not be
     * the one it was queued with.
     */
    private static AlertDialog.Builder dialogBuilder;
    /**
     * The config of the alert built last, stored with the builder. The fragments' onCancel uses it
     * to reach the cancel listener.
     */
    private static AlertConfig currentConfig;

    /**
     * Set by onResume and cleared by onPause; it starts false, so any dialog shown before the
     * first resume is queued.
     */
    private boolean resumed;
    /**
     * Set by setActivity; while it is null or not a FragmentActivity nothing is shown and dialogs
     * stay in the queue.
     */
    private Activity activity;

    /**
     * First-in, first-out list of (tag, fragment) pairs waiting for a resume; every access is
     * synchronized on the queue itself.
     */
    private final Queue<Pair<String, DialogFragment>> pendingDialogs = new LinkedList<>();

    @Override
    public void showDialog(DialogFragment dialog) {
        // Defers while locked and uses the fixed tag "Alert".
        showDialogIfAllowed(dialog, true);
    }

    /**
     * With deferIfLocked false the dialog can appear over a locked screen; it is still queued when
     * the manager is paused or has no FragmentActivity.
     */
    private void showDialogIfAllowed(DialogFragment dialog, boolean deferIfLocked) {
        showOrQueueDialog(dialog, deferIfLocked, "Alert");
    }

    @Override
    public void showDialog(DialogFragment dialog, String tag) {
        showOrQueueDialog(dialog, true, tag);
    }

    private void showOrQueueDialog(DialogFragment dialog, boolean deferIfLocked, String tag) {
        // A BaseActivity's own lock state decides; only for other activities is connectionMonitor
        // asked. Example: an unlocked BaseActivity while the monitor reports locked gives locked
        // false.
        boolean locked = activity instanceof BaseActivity
            ? ((BaseActivity)activity).isLocked() : connectionMonitor != null && connectionMonitor.isLocked();

        // Example: resumed and locked with deferIfLocked true gives mayShow false and the dialog
        // is queued; the same state with deferIfLocked false shows it at once.
        boolean mayShow = resumed && (!deferIfLocked || !locked)
                && (activity instanceof FragmentActivity);

        if (mayShow) {
            FragmentActivity fragmentActivity = (FragmentActivity)activity;
            // commitAllowingStateLoss lets the add go through even after the activity has saved
            // its state, in which case the transaction may be lost when the state is restored.
            fragmentActivity.getSupportFragmentManager().beginTransaction().add(dialog, tag).show(dialog).commitAllowingStateLoss();
        }

        // Dialogs that cannot be shown now are kept until the next resume.
        if (!mayShow) {
            synchronized (pendingDialogs) {
                pendingDialogs.add(Pair.create(tag, dialog));
            }
        }
    }

    @Override
    public void showAlertWithTracking(Fragment fragment, AlertConfig config) {
        // Stores builder and config before the fragment exists, because ErrorFragment reads them
        // only when it creates its dialog.
        dialogBuilder = buildDialog(fragment, config);
        currentConfig = config;

        Bundle bundle = new Bundle();

        // The argument is added only when a screen name is set; an empty bundle is still attached.
        if (config.getTrackingScreenName() != null) {
            bundle.putString("trackingScreenName", config.getTrackingScreenName());
        }

        // Replaces the static errorFragment reference kept from the previous tracked alert.
        errorFragment = new ErrorFragment();
        errorFragment.setArguments(bundle);
        // The fragment sets its own cancelable flag and cancel listener on the dialog.
        errorFragment.setCancelable(config.isCancelable());

        // Goes through showDialog, so a locked screen defers this alert until the next resume.
        showDialog(errorFragment);
    }

    @Override
    public void showAlert(Fragment fragment, AlertConfig config) {
        dialogBuilder = buildDialog(fragment, config);
        currentConfig = config;

        alertFragment = new AlertFragment();
        alertFragment.setCancelable(config.isCancelable());
        // Passes deferIfLocked false, so unlike the tracked and error paths this alert can appear
        // while the screen is locked.
        showDialogIfAllowed(alertFragment, false);
    }

    @Override
    public void showError(Fragment fragment, PaymentException err) {
        // Supplies the generic title and message, which showErrorWithMessages uses only in its
        // ApiException branch.
        showErrorWithMessages(fragment, err, R.string.alert_error_generic_title, R.string.alert_error_generic_message);
    }

    @Override
    public void showErrorWithMessages(Fragment fragment, PaymentException err, int titleId, int messageId) {
        AlertConfig.Builder builder = AlertConfig.builder(context);
        // Every error alert gets one OK button with no listener, so tapping it just closes the
        // dialog.
        builder.setPositiveButton(R.string.alert_button_ok, null);

        // Branch order decides the text: a NetworkException gets the network title and message
        // whatever other type it also extends.
        if (err instanceof NetworkException) {
            NetworkException networkException = (NetworkException)err;
            builder.setTitle(R.string.alert_error_network_title).setMessage(R.string.alert_error_network_message);

            // Only network failures are logged to Crashlytics; the other branches just show a
            // dialog.
            Crashlytics.logException(err);
        } else if (err instanceof ResponseException) {
            ResponseException rex = (ResponseException)err;

            // The detail string picks the message; with no account here, the provider-name
            // argument is an empty string, and ProviderError and AuthError also pass the
            // exception's message as the second argument. RequestError and
            // TemporarilyUnavailableError share one text.
            if ("RequestError".equals(rex.getDetail())) {
                builder.setTitle(R.string.alert_error_topup_title).setMessage(
                        fragment.getResources().getString(R.string.alert_error_temporarily_unavailable_message, ""));
            } else if ("ProviderError".equals(rex.getDetail())
                || "AuthError".equals(rex.getDetail())) {
                builder.setTitle(R.string.alert_error_topup_title).setMessage(
                        fragment.getResources().getString(R.string.alert_error_topup_provider_message, "", rex.getMessage()));
            } else if ("ParseError".equals(rex.getDetail())) {
                builder.setTitle(R.string.alert_error_topup_title).setMessage(
                        fragment.getResources().getString(R.string.alert_error_parse_message, ""));
            } else if ("TemporarilyUnavailableError".equals(rex.getDetail())) {
                builder.setTitle(R.string.alert_error_topup_title).setMessage(
                        fragment.getResources().getString(R.string.alert_error_temporarily_unavailable_message, ""));
            } else {
                // Any other detail, including null, falls back to the generic title and message.
                builder.setTitle(R.string.alert_error_generic_title).setMessage(fragment.getResources().getString(R.string.alert_error_generic_message));
            }
        } else if (err instanceof ApiException) {
            ApiException aex = (ApiException)err;
            // For an ApiException the title is always titleId; the detail text is shown unchanged
            // when present, and messageId is used only when it is null.
            String message = aex.getDetail();

            builder.setTitle(titleId);

            if (message != null) {
                builder.setMessage(message);
            } else {
                builder.setMessage(messageId);
            }
        } else {
            // Every other exception, and a null err, gets the generic title and message.
            builder.setTitle(R.string.alert_error_generic_title).setMessage(R.string.alert_error_generic_message);
        }

        showAlertWithTracking(fragment, builder.build());
    }

    @Override
    public void showRequestError(Fragment fragment, Account2 account, PaymentException err) {
        // Same structure as showErrorWithMessages, but the provider placeholder is filled from the
        // account's payment request endpoint name, RequestError is split by field, and
        // ApiException gets no branch of its own.
        AlertConfig.Builder builder = AlertConfig.builder(context);
        builder.setPositiveButton(R.string.alert_button_ok, null);

        if (err instanceof NetworkException) {
            NetworkException networkException = (NetworkException)err;
            builder.setTitle(R.string.alert_error_network_title).setMessage(R.string.alert_error_network_message);

            Crashlytics.logException(err);
        } else if (err instanceof ResponseException) {
            ResponseException rex = (ResponseException)err;

            if ("RequestError".equals(rex.getDetail())) {
                String providerName = null;
                String errTxt;

                // The exception message names the failing field; the first four cases also set
                // providerName for the resource text, while the others leave it null.
                if ("@providerId".equals(rex.getMessage())) {
                    errTxt = fragment.getResources().getString(R.string.alert_error_request_providerid);
                    providerName = account.getPaymentRequest().getEndpointName();
                } else if ("@userName".equals(rex.getMessage())) {
                    errTxt = fragment.getResources().getString(R.string.alert_error_request_username);
                    providerName = account.getPaymentRequest().getEndpointName();
                } else if ("?password".equals(rex.getMessage())) {
                    errTxt = fragment.getResources().getString(R.string.alert_error_request_password);
                    providerName = account.getPaymentRequest().getEndpointName();
                } else if ("@accountNumber".equals(rex.getMessage())) {
                    errTxt = fragment.getResources().getString(R.string.alert_error_request_accountnumber);
                    providerName = account.getPaymentRequest().getEndpointName();
                } else if ("@balanceId".equals(rex.getMessage())) {
                    errTxt = fragment.getResources().getString(R.string.alert_error_request_balanceid);
                } else if ("?amt".equals(rex.getMessage())) {
                    errTxt = fragment.getResources().getString(R.string.alert_error_request_amt);
                } else if ("/purchaseRequest/creditCard[@type]".equals(rex.getMessage())) {
                    errTxt = fragment.getResources().getString(R.string.msg_scraper_error_request_purchaserequest_creditcard_type);
                } else {
                    errTxt = fragment.getResources().getString(R.string.msg_scraper_error);
                }

                // String.format fills the text's placeholder with providerName; extra arguments
                // are ignored when the text has none.
                builder.setTitle(R.string.alert_error_topup_title).setMessage(String.format(errTxt, providerName));
            } else if ("ProviderError".equals(rex.getDetail())
                    || "AuthError".equals(rex.getDetail())) {
                // The account and its payment request must be non-null here, since the endpoint
                // name is read for the message.
                builder.setTitle(R.string.alert_error_topup_title).setMessage(
                        fragment.getResources().getString(R.string.alert_error_topup_provider_message, account.getPaymentRequest().getEndpointName(), rex.getMessage()));
            } else if ("ParseError".equals(rex.getDetail())) {
                builder.setTitle(R.string.alert_error_topup_title).setMessage(
                        fragment.getResources().getString(R.string.alert_error_parse_message, account.getPaymentRequest().getEndpointName()));
            }  else if ("TemporarilyUnavailableError".equals(rex.getDetail())) {
                builder.setTitle(R.string.alert_error_topup_title).setMessage(
                        fragment.getResources().getString(R.string.alert_error_temporarily_unavailable_message, account.getPaymentRequest().getEndpointName()));
            } else {
                builder.setTitle(R.string.alert_error_generic_title).setMessage(fragment.getResources().getString(R.string.alert_error_generic_message));
            }
        } else {
            builder.setTitle(R.string.alert_error_generic_title).setMessage(R.string.alert_error_generic_message);
        }

        showAlertWithTracking(fragment, builder.build());
    }

    @Override
    public void showValidationErrors(Fragment fragment, Account2 account, RequestResult[] results)
    {
        // Null or empty results show nothing.
        if (results == null || results.length == 0) {
            return;
        }

        // Only the first result is reported; later ones are ignored.
        RequestResult result = results[0];
        String message = null;

        PaymentRequest request = account.getPaymentRequest();
        String group = result.getGroup();
        String property = result.getProperty();
        Integer min = result.getMin();
        Integer max = result.getMax();
        PaymentMethod paymentMethod = null;
        Property prop = null;

        // group selects a payment method; property is looked up inside that group, or by id when
        // there is no group, and each stays null when its name is missing.
        if (group != null) {
            paymentMethod = request.getPaymentMethod(group);
        }

        if (property != null) {
            if (group != null) {
                prop = request.getPropertyByNames(group, property);
            } else {
                prop = request.getPropertyById(property);
            }
        }

        // The switch reads result.getValue(), which must be non-null.
        switch (result.getValue()) {
            case USERNAME_LENGTH:
            case USERNAME_FORMAT:
                message = describeConstraints(request.getUserProperty());
                break;

            case PASSWORD_LENGTH:
            case PASSWORD_FORMAT:
                message = describeConstraints(request.getPasswordProperty());
                break;

            case NICKNAME_LENGTH:
                // Example: min 3 and max 20 give "The account nickname must be between 3 and 20
                // characters in length."
                if (min == max) {
                    message = "The account nickname must be " + min;
                } else {
                    message = "The account nickname must be between " + min + " and " + max;
                }
                message += " characters in length.";
                break;

            case PROPERTY_LENGTH:
            case PROPERTY_FORMAT:
                // Describes the property resolved above from the group and property names.
                message = describeConstraints(prop);
                break;

            case PROPERTY_CONSTRAINT_UNSATISFIED:
                // Shows the validator's own message unchanged.
                message = result.getMessage();
                break;

            case DEFAULT_TOPUP_INVALID:
                // Lists the allowed default top-up amounts of the payment method found by group.
                message = describeTopupLimits(paymentMethod);
                break;

            case NOTIFICATION_THRESHOLD_INVALID:
                // With a single payment method the code is left out of the text.
                if (request.getPaymentMethods().size() == 1) {
                    message = "The notification thrshold must be greater than 0.";
                } else {
                    message = "The " + paymentMethod.getCode() + " notification thrshold must be greater than 0.";
                }
                break;

            default:
                // Any other value shows the raw enum value and the property name in brackets.
                message = "An error occurred: " + result.getValue() + "(" + result.getProperty() + ")";
                break;
        }

        // Uses a fixed "Error" title and one OK button with no listener.
        currentConfig = AlertConfig.builder(context)
            .setTitle("Error").setMessage(message)
            .setPositiveButton(R.string.alert_button_ok, null).build();

        showAlertWithTracking(fragment, currentConfig);
    }

    @Override
    public void setActivity(Activity activity) {
        // Must be called before anything can be shown or the queue flushed.
        this.activity = activity;
    }

    @Override
    public void clearActivity() {
        // After this, every show call only queues, and onResume leaves the queue as it is.
        activity = null;
    }

    @Override
    public void onResume() {
        // Sets the flag first, then shows every queued dialog.
        resumed = true;
        showPendingDialogs();
    }

    @Override
    public void onPause() {
        // From here on, show calls queue until the next onResume.
        resumed = false;
    }

    private AlertDialog.Builder buildDialog(Fragment fragment, final AlertConfig config) {
        // Uses the fragment's activity when attached and the manager's context otherwise; Guava's
        // firstNonNull throws if both are null.
        Context context = MoreObjects.firstNonNull(fragment.getActivity(), this.context);

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

        dialogBuilder.setCancelable(config.isCancelable());
        dialogBuilder.setTitle(config.getTitle());

        // With a URL, the message goes into a padded TextView above a WebView that takes the rest
        // of the space, and this layout replaces the plain message.
        if (config.getUrl() != null) {
            LinearLayout linearLayout = new LinearLayout(context);
            linearLayout.setOrientation(LinearLayout.VERTICAL);

            if (config.getMessage() != null) {
                TextView textView = new TextView(context);
                textView.setText(config.getMessage());

                // The dimension values are cut to whole pixels by the int cast and applied as
                // padding, not margins.
                int marginHorizontal = (int)this.context.getResources().getDimension(R.dimen.alert_dialog_message_margin_horizontal);
                int marginVertical = (int)this.context.getResources().getDimension(R.dimen.alert_dialog_message_margin_vertical);

                textView.setPadding(marginHorizontal, marginVertical, marginHorizontal, marginVertical);
                linearLayout.addView(textView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            }

            WebView webView = new WebView(context);
            // The page starts loading while the dialog is being built, before it is shown.
            webView.loadUrl(config.getUrl());
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setVerticalScrollBarEnabled(true);

            linearLayout.addView(webView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

            dialogBuilder.setView(linearLayout);
        } else {
            dialogBuilder.setMessage(config.getMessage());
        }

        if (config.getPositiveText() != null) {
            // Each button wraps the config listener and passes a fixed code instead of Android's
            // which value: 1 for positive, -1 for negative and neutral.
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface di, int which) {
                    // The listener is read at click time, so the check happens on each click.
                    if (config.getPositiveListener() != null) {
                        config.getPositiveListener().onClick(1);
                    }
                }
            };

            dialogBuilder.setPositiveButton(config.getPositiveText(), listener);
        }

        if (config.getNegativeText() != null) {
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface di, int which) {
                    if (config.getNegativeListener() != null) {
                        config.getNegativeListener().onClick(-1);
                    }
                }
            };

            dialogBuilder.setNegativeButton(config.getNegativeText(), listener);
        }

        if (config.getNeutralText() != null) {
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (config.getNeutralListener() != null) {
                        config.getNeutralListener().onClick(-1);
                    }
                }
            };

            dialogBuilder.setNeutralButton(config.getNeutralText(), listener);
        }

        if (config.getCancelListener() != null) {
            dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Uses the same -2 code that the fragments pass from their own onCancel.
                    config.getCancelListener().onClick(-2);
                }
            });
        }

        return dialogBuilder;
    }

    private void showPendingDialogs() {
        // Without a FragmentActivity the queue is kept for a later resume.
        if (!(activity instanceof FragmentActivity)) {
            return;
        }

        FragmentActivity fragmentActivity = (FragmentActivity)activity;

        synchronized (pendingDialogs) {
            // Drains in insertion order through DialogFragment.show and does not check the lock
            // state again, so deferred dialogs appear once resumed even if the screen is still
            // locked.
            while (pendingDialogs.size() > 0) {
                Pair<String, DialogFragment> pair = pendingDialogs.remove();
                pair.second.show(fragmentActivity.getSupportFragmentManager(), pair.first);
            }
        }
    }

    /**
     * Builds one option text per step, money as whole dollar amounts and durations as whole days,
     * then joins them into one sentence or a list. Example: one MoneyRecord with min 10, max 50,
     * increment 5 and code X gives "The X default topup amount must be between $10 and $50 in
     * increments of $5".
     */
    private String describeTopupLimits(PaymentMethod paymentMethod) {
        String message = "";
        String code = paymentMethod.getCode();
        List<Binding> steps = paymentMethod.getSteps();

        // With no steps, only a generic invalid-amount sentence is returned.
        if (steps.size() == 0) {
            message = "The " + code + " default topup amount is not valid.";
        } else {
            StringBuilder builder = new StringBuilder();
            List<String> options = Lists.newArrayList();

            for (Binding binding : steps) {
                StringBuilder value = new StringBuilder();

                if (binding instanceof MoneyRecord) {
                    MoneyRecord record = (MoneyRecord)binding;

                    // An explicit value list takes precedence over min and max; each value is
                    // written as "$ n", with a space after the dollar sign.
                    if (record.getValues() != null) {
                        StringBuilder values = new StringBuilder();
                        for (Value<Money> val : record.getValues()) {
                            if (values.length() != 0) values.append(", ");
                            // getAmountMajorInt drops the minor units, so an amount of 12.50 is
                            // shown as 12.
                            values.append("$ ").append(val.getValue().getAmountMajorInt());
                        }
                        value.append(values);
                    } else if (record.getMin().equals(record.getMax())) {
                        value.append("$").append(record.getMax().getValue().getAmountMajorInt());
                    } else {
                        value.append("between ").append("$").append(record.getMin().getValue().getAmountMajorInt());
                        value.append(" and ").append("$").append(record.getMax().getValue().getAmountMajorInt());

                        if (record.getIncrement() != null) {
                            value.append(" in increments of ").append("$").append(record.getIncrement().getValue().getAmountMajorInt());
                        }
                    }
                } else if (binding instanceof DurationRecord) {
                    DurationRecord record = (DurationRecord)binding;

                    if (record.getValues() != null) {
                        StringBuilder values = new StringBuilder();

                        for (Value<Duration> val : record.getValues()) {
                            if (values.length() != 0) values.append(", ");
                            // getStandardDays counts whole days only, so a part day is dropped.
                            values.append(val.getValue().getStandardDays());
                            values.append(" days");
                        }
                        value.append(values);
                    } else {
                        if (record.getMin().equals(record.getMax())) {
                            value.append(record.getMax().getValue().getStandardDays());
                            value.append(" days");
                        } else {
                            value.append("between ").append(record.getMin().getValue().getStandardDays());
                            value.append(" and ").append(record.getMax().getValue().getStandardDays());
                            value.append(" days");
                        }

                        // An increment of one day or less is not mentioned. Example: min 7, max
                        // 28, increment 7 gives "between 7 and 28 days in increments of 7 day".
                        if (record.getIncrement() != null && record.getIncrement().getValue().getStandardDays() > 1) {
                            value.append(" in increments of ").append(record.getIncrement().getValue().getStandardDays());
                            value.append(" day");
                        }
                    }
                }

                // A binding of any other type adds an empty option.
                options.add(value.toString());
            }

            // One option completes the sentence; two or more follow a blank line, each on its own
            // line after "- ".
            if (options.size() == 1) {
                builder.append("The ").append(code);
                builder.append(" default topup amount must be ");
                builder.append(options.get(0));
            } else {
                builder.append("The ").append(code);
                builder.append(" default topup amount must be one of the following:\n");

                for (String value: options) {
                    builder.append("\n- ").append(value);
                }
            }

            message = builder.toString();
        }

        return message;
    }

    /**
     * Turns a property's rules into text the same way describeTopupLimits does, one row per rule
     * headed by the property label. Example: label "PIN", mode 0x0002, min 4 and max 4 give "The
     * PIN must be 4 digits only."
     */
    private String describeConstraints(Property property) {
        String message = "";
        String displayName = property.getLabel();
        List<Range> ranges = property.getRules();

        if (ranges.size() == 0) {
            message = "The " + displayName + " is not valid.";
        } else {
            StringBuilder builder = new StringBuilder();
            List<String> options = Lists.newArrayList();

            for (Range rule : ranges) {
                StringBuilder row = new StringBuilder();

                // Bit 0x0100 marks an e-mail rule; the low three bits select the allowed character classes.
                int format = rule.getMode();
                // -1 marks an open end; when both are -1 no length text is added.
                int minimum = rule.getMin();
                int maximum = rule.getMax();

                if ((format & 0x0100) != 0) {
                    row.append("an e-mail address");

                    if (minimum >= 0 && minimum == maximum) {
                        row.append(" with ").append(minimum).append(" characters");
                    } else if (minimum >= 0 && maximum >= 0 && minimum != maximum) {
                        row.append(" with ").append(minimum);
                        row.append(" to ").append(maximum);
                        row.append(" characters");
                    } else if (minimum >= 0 && maximum == -1) {
                        row.append(" with at least ").append(minimum);
                        row.append(" characters");
                    } else if (maximum >= 0 && minimum == -1) {
                        row.append(" with no more than ").append(maximum);
                        row.append(" characters");
                    }
                } else {
                    if (minimum >= 0 && minimum == maximum) {
                        row.append(minimum);
                    } else if (minimum >= 0 && maximum >= 0 && minimum != maximum) {
                        row.append(minimum).append(" to ").append(maximum);
                    } else if (minimum >= 0 && maximum == -1) {
                        // Example: min 6, max -1 and mode 0x0003 give the row " at least 6 letters
                        // or digits.", with its leading space.
                        row.append(" at least ").append(minimum);
                    } else if (maximum >= 0 && minimum == -1) {
                        row.append(" no more than ").append(maximum);
                    }

                    // A value of 0 in the low three bits adds no character-class text.
                    switch (format & 0x0007) {
                        case 0x0001:
                            row.append(" characters"); break;
                        case 0x0002:
                            row.append(" digits only"); break;
                        case 0x0003:
                            row.append(" letters or digits"); break;
                        case 0x0004:
                            row.append(" symbols only"); break;
                        case 0x0005:
                            row.append(" letters or symbols"); break;
                        case 0x0006:
                            row.append(" digits or symbols"); break;
                        case 0x0007:
                            row.append(" letters, digits or symbols"); break;
                    }
                }

                // Every row ends with a period, so a single option also ends the sentence.
                row.append(".");
                options.add(row.toString());
            }

            if (options.size() == 1) {
                builder.append("The ").append(displayName);
                builder.append(" must be ");
                builder.append(options.get(0));
            } else {
                builder.append("The ").append(displayName);
                builder.append(" must be one of the following:\n");

                for (String value: options) {
                    builder.append("\n- ").append(value);
                }
            }

            message = builder.toString();
        }

        return message;
    }

    /**
     * Hold the fragments last created by showAlert and by showAlertWithTracking; each call
     * replaces one reference.
     */
    private static AlertFragment alertFragment;
    private static ErrorFragment errorFragment;
}
