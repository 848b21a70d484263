/*
 * Screen side of the top-up configuration flow. ConfigPresenterImpl calls these methods to build
 * the form, set control states in updateView, report progress and show the outcome of lookups and
 * payments. Two methods throw PaymentException so the screen can reject the form before any
 * request starts.
 */
package com.melravia.pay24.ui.topup.config;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.PaymentMethod;
import com.melravia.model.TextPair;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.PaymentRequest;
import com.melravia.ledger.model.Property;
import com.melravia.ledger.model.Query2;
import com.melravia.ledger.model.Validation;
import com.melravia.validation.RequestResult;
import com.melravia.pay24.ui.common.MvpView;
import com.melravia.pay24.ui.common.ProgressState;

import java.util.Collection;
import java.util.List;

public interface ConfigView extends MvpView {
    void showConfig(PaymentRequest config, Account2 transaction);

    /**
     * Receives the user property's maximum length from updateView.
     */
    void setStatusCode(int maxUsernameLength);
    void clearErrors();

    void setNextEnabled(boolean isVisible);
    void setSaveEnabled(boolean isSelected);
    /**
     * Called with the account name, both at start and whenever a label template produces a new
     * name.
     */
    void setFieldError(String error);
    void setFieldVisible(String key, boolean isVisible);
    void setFieldFlag(String name, boolean isVisible);
    /**
     * A throw here makes the presenter show the error and skip the account lookup; showTransaction
     * does the same for submission.
     */
    void showTransactionDetails(Account2 transaction, TextPair credentials) throws PaymentException;
    void showTransaction(Account2 transaction) throws PaymentException;
    void showResult(Account2 transaction);
    void showFailure(PaymentException e);
    void showError(PaymentException error);
    void showCancelled();

    void showPaymentCards(Collection<PaymentMethod> cards);
    void showPaymentCard(PaymentMethod cardDetails);
    /**
     * Receives the presenter's busy state: true while a lookup or submission step runs.
     */
    void setCardSelected(boolean isVisible);

    void showMessage(String message);
    /**
     * progress is null when unknown. Inspection passes a per-mille value, and the balance check
     * passes a Percentage value.
     */
    void showProgress(Integer progress, String message);

    void setLoading(boolean isVisible);
    void setUsernameEnabled(boolean isEnabled);
    void setPasswordEnabled(boolean isEnabled);
    void setSecondaryCardType(ProgressState cardType);
    /**
     * Receives the password property's maximum length from updateView.
     */
    void setFocusIndex(int index);
    void setSubmitEnabled(boolean isEnabled);
    void setSubmitVisible(boolean isVisible);
    void setBackVisible(boolean isVisible);
    void setCardType(ProgressState cardType);

    void showAccount(Query2 account);
    void showAccountChoices(List<Query2> accounts);
    void setSubAccountVisible(com.melravia.ledger.model.PaymentMethod method, boolean isVisible);

    void showSuccess();
    void showField(Property property, ProgressState processState, boolean isVisible);
    void showSubAccountField(com.melravia.ledger.model.PaymentMethod method, Property property, ProgressState processState, boolean isVisible);
    void showValidationErrors(RequestResult[] validations);
    void setFormVisible(boolean visible);
    void showRules(List<Validation> validations);
}
