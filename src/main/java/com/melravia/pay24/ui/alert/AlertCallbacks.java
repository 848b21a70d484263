/*
 * Lets a screen show alerts and error dialogs: a dialog fragment with or without a tag, an alert
 * described by an AlertConfig with or without tracking, or an alert built from a PaymentException
 * or from validation results for an account. It also takes on activity and lifecycle callbacks.
 */
package com.melravia.pay24.ui.alert;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.melravia.common.exception.PaymentException;
import com.melravia.ledger.model.Account2;
import com.melravia.validation.RequestResult;
import com.melravia.pay24.ui.common.ActivityAware;
import com.melravia.pay24.ui.common.LifecycleAware;

public interface AlertCallbacks extends ActivityAware, LifecycleAware {

    void showDialog(DialogFragment dialog);

    void showDialog(DialogFragment dialog, String tag);

    void showAlert(Fragment fragment, AlertConfig config);

    void showAlertWithTracking(Fragment fragment, AlertConfig config);

    void showError(Fragment fragment, PaymentException err);

    void showErrorWithMessages(Fragment fragment, PaymentException err, int titleId, int messageId);

    void showRequestError(Fragment fragment, Account2 account, PaymentException err);

    void showValidationErrors(Fragment fragment, Account2 account, RequestResult[] results);
}
