/*
 * Shows and edits a payment card: it moves data between a PaymentMethod and the form widgets and
 * forwards user actions to the injected presenter. initViews attaches the presenter, which is
 * given the wallet id and started in onStart and stopped in onStop; the presenter then drives the
 * view through the ConfigView methods. showWalletState copies a PaymentMethod into the widgets,
 * and showWallet copies the widgets back into one. The expiry fields check themselves as the user
 * types and move focus forward. The updatingText flag guards this so that values set by code cause
 * no focus jumps. The card number is shown masked until its field gains focus, which clears it for
 * re-entry.
 */
package com.melravia.pay24.ui.wallet.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.TransformationMethod;
import android.text.style.TypefaceSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.devmarvel.creditcardentry.fields.CreditCardText;
import com.devmarvel.creditcardentry.library.CardValidCallback;
import com.devmarvel.creditcardentry.library.CreditCardForm;
import com.melravia.model.PaymentMethod;
import com.melravia.util.parse.CardBrandDetector;
import com.melravia.validation.CardResult;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.alert.AlertConfig;
import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.melravia.pay24.ui.common.BaseFragment;
import com.melravia.pay24.ui.common.ProgressButtonOverlay;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Renders the credit card entry form.
 */
public class WalletConfigFragmentBase
        extends BaseFragment<WalletConfigComponent>
        implements ConfigView {

    private static final Logger logger = LoggerFactory.getLogger(WalletConfigFragmentBase.class);

    /**
     * Widget fields are package-private so the subclass can bind them and null them in
     * onDestroyView. The members injector sets context, store and presenter.
     */
    Context context;
    Button scanButton;
    CreditCardForm cardForm;
    EditText expiryYearField;
    EditText expiryMonthField;
    EditText cvvField;
    EditText nicknameField;
    EditText nameField;
    Button okButton;
    ProgressButtonOverlay progressOverlay;
    /**
     * Set from the paymentCardId fragment argument when the fragment is created, and passed to the
     * presenter on every onStart.
     */
    Long paymentCardId;

    AccountViewRenderer store;
    ConfigContract presenter;

    /**
     * Flag to indicate that a text update is in progress.
     */
    private boolean updatingText;

    /**
     * Flag to indicate an element of the form should be enabled/disabled.
     */
    private boolean formEnabled;

    /**
     * The visibility state of the Scan Card button.
     */
    private boolean scanVisible;

    /**
     * The hosting activity when it implements WalletConfigListener, otherwise null. It is set in
     * onAttach and cleared in onDetach.
     */
    private WalletConfigListener listener;

    /**
     * Inner number field of cardForm, found in initViews. Its TransformationMethod decides whether
     * the digits are shown or masked.
     */
    private CreditCardText cardNumberText;

    @Override protected void injectComponent(WalletConfigComponent component) {
        component.inject(this);
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof WalletConfigListener) {
            listener = (WalletConfigListener) activity;
        }

        // ensure onCreateOptionsMenu() is called
        setHasOptionsMenu(true);
    }

    @Override public void onDetach() {
        super.onDetach();

        listener = null;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void initViews() {
        // Requires onViewChanged to have bound cardForm and scanButton first.
        cardNumberText = (CreditCardText) cardForm.findViewById(R.id.cc_card);
        // When the library reports a complete, valid number, focus jumps to the expiry month
        // unless code is currently filling the form.
        cardForm.setOnCardValidCallback(new CardValidCallback() {
            @Override public void cardValid(com.devmarvel.creditcardentry.library.CreditCard card) {
                focusExpiryMonth();
            }
        });

        presenter.attachView(this);

        // Applies any scan visibility that setLoading recorded before the view existed.
        scanButton.setVisibility(scanVisible ? View.VISIBLE : View.GONE);
    }

    @Override public void onStart() {
        super.onStart();

        logger.debug("onStart");

        // The wallet id must be set before start so the presenter loads the right card; a
        // null id comes from a fragment built without withPaymentCardId.
        presenter.setWalletId(paymentCardId);

        presenter.start();
    }

    @Override public void onStop() {
        super.onStop();

        logger.debug("onStop");

        presenter.stop();
    }

    @Override public void onResume() {
        super.onResume();

        logger.debug("onResume");
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        logger.debug("onActivityResult {}", requestCode);

        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the scan started in dismiss(). A cancelled scan, or one without a
        // result extra, leaves the form unchanged.
        switch (requestCode) {
            case 1:
                if (data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
                    CreditCard scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
                    // Expiry month and year are forwarded only when the scanner reports them valid
                    // and are null otherwise. The number and CVV are passed as given.
                    presenter.updateWalletFields(scanResult.cardNumber,
                            (scanResult.isExpiryValid() ? scanResult.expiryMonth : null),
                            (scanResult.isExpiryValid() ? scanResult.expiryYear : null),
                            scanResult.cvv);
                }
                break;
        }
    }

    public void onScanButtonClicked() {
        presenter.close();
    }

    public void onSubmitClicked() {
        presenter.submit();
    }

    @Override
    public void setSubmitEnabled(boolean enableButton) {
        // The button slides in when enabled and is hidden when disabled, rather than being greyed
        // out.
        if (enableButton) {
            viewAnimator.slideInFromLeft(okButton);
        } else {
            viewAnimator.hide(okButton);
        }
    }

    @Override
    public void showWalletState(PaymentMethod paymentMethod, boolean hasCvv) {
        // The holder value is the card number shown in the number field. It is masked only when
        // hasCvv is true and the value is non-empty.
        setMaskedCardNumber(paymentMethod.getHolder(), hasCvv);

        org.joda.time.DateTime expiry = paymentMethod.getExpiry();
        if (expiry != null) {
            // Both parts are zero-padded, so month 3 becomes 03. The card form gets MM/YY, and the
            // separate month and year fields get the same two-digit parts.
            String monthYearString = String.format("%02d/%02d", expiry.getMonthOfYear(), expiry.getYearOfCentury());
            cardForm.setExpDate(monthYearString, false);
            // setTextSilently stops the text watchers from moving focus while these values are
            // filled in.
            setTextSilently(expiryMonthField, String.format("%02d", expiry.getMonthOfYear()));
            setTextSilently(expiryYearField, String.format("%02d", expiry.getYearOfCentury()));
        } else {
            // With no expiry, every expiry widget is cleared.
            cardForm.setExpDate(null, false);
            setTextSilently(expiryMonthField, null);
            setTextSilently(expiryYearField, null);
        }

        // The token is written into both the form's security code and the CVV field.
        cardForm.setSecurityCode(paymentMethod.getToken(), false);
        setTextSilently(cvvField, paymentMethod.getToken());

        nicknameField.setText(paymentMethod.getName());
        // nameField receives the masked number value; showWallet reads it back the same way.
        setTextSilently(nameField, paymentMethod.getMaskedNumber());
    }

    @Override
    public void showWallet(PaymentMethod paymentMethod) {
        // The reverse of showWalletState: it writes the widget values into the given PaymentMethod
        // in place.
        com.devmarvel.creditcardentry.library.CreditCard creditCard = cardForm.getCreditCard();
        // Spaces from the form's grouping are stripped, so "4111 1111" becomes "41111111".
        paymentMethod.setHolder(creditCard.getCardNumber().replace(" ", ""));
        try {
            // Any parse failure, such as an empty field, clears the expiry instead of keeping an
            // old value. The year field holds two digits, and 2000 is added to it.
            int month = Integer.parseInt(expiryMonthField.getText().toString());
            int year = Integer.parseInt(expiryYearField.getText().toString());
            paymentMethod.setExpiryMonthAndYear(month, year + 2000);
        } catch (Exception e) {
            paymentMethod.setExpiry((org.joda.time.DateTime) null);
        }
        paymentMethod.setToken(cvvField.getText().toString());
        // A null card type leaves the existing type untouched, while an unmatched brand clears it.
        if (creditCard.getCardType() != null) {
            switch (creditCard.getCardType()) {
                case MASTERCARD:
                    paymentMethod.setCardType(PaymentMethod.CardType.MASTERCARD);
                    break;
                case VISA:
                    paymentMethod.setCardType(PaymentMethod.CardType.VISA);
                    break;
                case AMEX:
                    paymentMethod.setCardType(PaymentMethod.CardType.AMEX);
                    break;
                default:
                    paymentMethod.setCardType((PaymentMethod.CardType) null);
                    break;
            }
        }
        paymentMethod.setName(nicknameField.getText().toString());
        paymentMethod.setMaskedNumber(nameField.getText().toString());
    }

    @Override
    public void setFormEnabled(boolean enabled) {
        // Remembered so that applyFormEnabled can apply it; only the card form itself is toggled.
        formEnabled = enabled;
        applyFormEnabled();
    }

    @Override
    public void showSubmitted(PaymentMethod paymentMethod) {
        // Hands the saved card to the hosting activity.
        listener.onCardSaved(paymentMethod);
    }

    @Override
    public void showError(Exception error) {
        // Shows a fixed title and message; the exception's details are not displayed.
        alertCallbacks.showAlert(this, AlertConfig.builder(context)
                .setTitle(R.string.title_dialog_wallet_config_submit_error)
                .setMessage(R.string.msg_dialog_wallet_config_submit_error)
                .setPositiveButton(R.string.alert_button_ok, null)
                .build());
    }

    @Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_wallet_config, menu);
    }

    @Override public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // the camera menu item is always hidden
        MenuItem cameraMenuItem = menu.findItem(R.id.mi_wallet_config_camera);
        if (cameraMenuItem != null) {
            cameraMenuItem.setVisible(false);
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.mi_wallet_config_camera) {
            presenter.close();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void showValidation(CardResult result) {
        // A result with no value counts as passing and shows nothing.
        if (result.getValue() == null) {
            return;
        }
        String message;
        switch (result.getValue()) {
            case TYPE_UNKNOWN:
                message = "The card number does not belong to a recognised credit card type.";
                break;
            case NUMBER_CHECKSUM:
                message = "The card number is not valid.";
                break;
            case NUMBER_LENGTH:
                message = "The length of the card number is incorrect for the given card type.";
                break;
            case NUMBER_FORMAT:
                message = "The card number must contain only numeric digits.";
                break;
            case NAME_LENGTH:
                // The name and nickname bounds come from the result's min and max.
                message = "The card holder's name must be between " + result.getMin() + " and " + result.getMax() + " letters in length.";
                break;
            case NAME_FORMAT:
                message = "The card holder's name must contain only letters and spaces.";
                break;
            case NICKNAME_LENGTH:
                message = "The nickname must be between " + result.getMin() + " and " + result.getMax() + " characters in length.";
                break;
            case CVV_LENGTH:
                // Relies on getItems() having at least one element. The first element is either an
                // int array, whose first entry is used, or any other object, which is printed as
                // is.
                Object minCvvLength = result.getItems().iterator().next();
                if (minCvvLength instanceof int[]) {
                    message = String.format("The card security code must be exactly %s digits in length.", ((int[]) minCvvLength)[0]);
                } else {
                    message = "The card security code must be exactly " + minCvvLength + " digits in length.";
                }
                break;
            case CVV_FORMAT:
                message = "The card security code must contain only digits.";
                break;
            case EXPIRY_MISSING:
                message = "The card expiry date is missing.";
                break;
            case EXPIRY_FORMAT:
                message = "The card expiry date must contain a valid month and year.";
                break;
            case EXPIRY_LATE:
                message = "The card expiry date has already expired.";
                break;
            default:
                message = "There was an error validating the payment card.";
        }
        // Each failure maps to one message, shown in the same dialog title as showError.
        alertCallbacks.showAlert(this, AlertConfig.builder(context)
                .setTitle(R.string.title_dialog_wallet_config_submit_error)
                .setMessage((CharSequence) message)
                .setPositiveButton(R.string.alert_button_ok, null)
                .build());
    }

    @Override
    public void showMessage(Integer messageId, Integer durationSeconds, String tag) {

    }

    @Override
    public void setLoading(boolean visible) {
        // The loading flag controls the scan button's visibility. The options menu is then rebuilt
        // so onPrepareOptionsMenu runs again.
        scanVisible = visible;
        // The button may not be bound yet; in that case initViews applies scanVisible later.
        if (scanButton != null) {
            scanButton.setVisibility(scanVisible ? View.VISIBLE : View.GONE);
        }
        if (getActivity() != null) {
            getActivity().supportInvalidateOptionsMenu();
        }
    }

    @Override
    public void setButtonsVisible(boolean visible) {

    }

    @Override
    public void dismiss() {
        // Starts the card scanner, requiring expiry and CVV but not postal code. Its result comes
        // back to onActivityResult under request code 1.
        Intent scanIntent = new Intent(getActivity(), CardIOActivity.class);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, true);
        scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false);
        scanIntent.putExtra("io.card.payment.intentSenderIsPayPal", false);
        startActivityForResult(scanIntent, 1);
    }

    private void focusExpiryMonth() {
        if (updatingText) {
            return;
        }
        expiryMonthField.requestFocus();
    }

    public void onExpiryMonthChanged(Editable s) {
        // Ignores changes made through setTextSilently.
        if (updatingText) {
            return;
        }
        // don't move to next field unless month field contains fully valid month
        if (checkExpiry(false) && s.length() >= 2) {
            expiryYearField.requestFocus();
        }
    }

    public void onExpiryYearChanged(Editable s) {
        if (updatingText) {
            return;
        }
        // Advancing to the CVV field needs a passing check and two characters, so "2" waits while
        // "27" moves on if it is not expired.
        if (checkExpiry(true) && s.length() >= 2) {
            cvvField.requestFocus();
        }
    }

    /**
     * Checks the two expiry fields, colours each one red or the default colour, and returns
     * whether the pair is acceptable. checkLast false is used while the month is typed: an empty
     * year is coloured red but does not fail the check, so month 05 with no year still returns
     * true. A month that cannot be parsed or lies outside 1 to 12 fails and skips the date test.
     */
    public boolean checkExpiry(boolean checkLast) {
        boolean valid = true;
        // Both fields are reset to the normal colour first, so only the current problems stay red.
        markValid(expiryMonthField);
        markValid(expiryYearField);
        int month = -1;
        int year = -1;
        try {
            month = Integer.parseInt(expiryMonthField.getText().toString());
            if (month < 1 || month > 12) {
                valid = false;
                markInvalid(expiryMonthField);
                month = -1;
            }
        } catch (Exception e) {
            valid = false;
            markInvalid(expiryMonthField);
        }
        try {
            year = Integer.parseInt(expiryYearField.getText().toString());
        } catch (Exception e) {
            // an unparseable year only fails the check once the year field is being validated
            if (checkLast) {
                valid = false;
            }
            markInvalid(expiryYearField);
            year = -1;
        }

        // The date test runs only when both parts parsed and the month is in range.
        if (month > -1 && year > -1) {
            // 2000 is added to the two-digit year. The card counts as expired only after the last
            // millisecond of its expiry month, which is the first of the next month minus 1 ms.
            org.joda.time.DateTime date = new org.joda.time.DateTime(year + 2000, month, 1, 0, 0, 0);
            if (date.plusMonths(1).plusMillis(-1).isBeforeNow()) {
                valid = false;
                markInvalid(expiryMonthField);
                markInvalid(expiryYearField);
            }
        }

        return valid;
    }

    private void markValid(EditText editText) {
       editText.setTextColor(getResources().getColor(R.color.primary_text_default_material_light));
    }

    private void markInvalid(EditText editText) {
        editText.setTextColor(getResources().getColor(R.color.pay24_material_red_900));
    }

    private void applyFormEnabled() {
        cardForm.setEnabled(formEnabled);
    }

    private void setTextSilently(EditText editText, CharSequence text) {
        // The flag is cleared in finally, so an exception from setText cannot leave the watchers
        // muted.
        updatingText = true;
        try {
            editText.setText(text);
        } finally {
            updatingText = false;
        }
    }

    void clearCardNumber() {
        // Switches to the unmasked transformation before clearing, so new digits are visible as
        // they are typed, then focuses the field for re-entry.
        cardNumberText.setTransformationMethod(new UnmaskedCardTransformation());
        cardNumberText.setText(null);
        cardNumberText.requestFocus();
    }

    private void setMaskedCardNumber(String cardNumber, boolean hasCvv) {
        // Masking applies only when a CVV exists and the number is non-empty; otherwise the number
        // is shown as is.
        if (hasCvv && cardNumber != null && !"".equals(cardNumber)) {
            cardNumberText.setTransformationMethod(new MaskedCardTransformation());
        } else {
            cardNumberText.setTransformationMethod(new UnmaskedCardTransformation());
        }
        cardForm.setCardNumber(cardNumber, false);
    }

    /**
     * Returns a copy in which leading digits become monospace bullets and only the last four
     * digits of the expected length stay visible. The expected length is 15 for AMEX, 14 for
     * DINERS and 16 otherwise, minus 4. For example, "4111 1111 1111 1111" keeps its spaces and
     * shows 12 bullets and then 1111, while an AMEX number shows 11 bullets. Non-digits are copied
     * unchanged and are not counted.
     */
    private static CharSequence maskDigits(CharSequence sequence) {
        SpannableStringBuilder maskedSequence = new SpannableStringBuilder();

        // mask all but last four numbers of credit card
        PaymentMethod.CardType cardType = CardBrandDetector.detect(sequence);
        int length = 16;
        if (cardType != null) {
            switch (cardType) {
                case AMEX:
                    length = 15;
                    break;
                case DINERS:
                    length = 14;
                    break;
                default:
                    break;
            }
        }
        length -= 4;
        // Prevents a negative count. Every digit after the masked count stays visible, including
        // any beyond the expected length.
        length = Math.max(0, length);
        int count = 0;
        for (int i = 0; i < sequence.length(); i++) {
            char c = sequence.charAt(i);
            if (Character.isDigit(c) && count < length) {
                maskedSequence.append('\u2022');
                // Each bullet gets a monospace span so that every masked position takes the same
                // width.
                maskedSequence.setSpan(new TypefaceSpan("monospace"), maskedSequence.length() - 1, maskedSequence.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                count++;
            } else {
                maskedSequence.append(c);
            }
        }

        logger.debug("Masked digits to '{}'", maskedSequence);

        return maskedSequence;
    }

    /**
     * Shows the text unchanged and ignores focus changes.
     */
    private class UnmaskedCardTransformation implements TransformationMethod {
        @Override public CharSequence getTransformation(CharSequence source, View view) {
            return source;
        }

        @Override public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {

        }
    }

    /**
     * Displays the masked form without altering the stored text. Focusing the field clears the
     * number, so the user types a new one instead of editing hidden digits.
     */
    private class MaskedCardTransformation implements TransformationMethod {
        @Override public CharSequence getTransformation(CharSequence source, View view) {
            return maskDigits(source);
        }

        @Override public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
            if (focused) {
                clearCardNumber();
            }
        }
    }

    /**
     * Implemented by the hosting activity to receive the saved card.
     */
    public interface WalletConfigListener {
        void onCardSaved(PaymentMethod paymentMethod);
    }
}
