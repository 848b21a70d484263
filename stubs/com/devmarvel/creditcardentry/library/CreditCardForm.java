// Stand-in for the CreditCardEntry widgets (com.devmarvel:creditcardentry), a library that is not served from Maven
// Central: the card number field (id cc_card), with expiry (MM/YY) and security code fields that are kept but not
// shown, as the app has its own. When the typed number becomes complete for its brand and passes the Luhn check, the
// CardValidCallback is told.
package com.devmarvel.creditcardentry.library;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.devmarvel.creditcardentry.fields.CreditCardText;
import com.melravia.pay24.R;

public class CreditCardForm extends LinearLayout {

    private final CreditCardText cardNumber;
    private final EditText expDate;
    private final EditText securityCode;
    private CardValidCallback cardValidCallback;

    public CreditCardForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        cardNumber = new CreditCardText(context);
        cardNumber.setId(R.id.cc_card);
        cardNumber.setHint("1234 5678 9012 3456");
        expDate = field(context, "MM/YY", 5);
        securityCode = field(context, "CVV", 4);
        addView(cardNumber, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 3f));
        addView(expDate, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(securityCode, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        cardNumber.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override public void afterTextChanged(Editable s) {
                if (cardNumber.isFormatting() || cardValidCallback == null) {
                    return;
                }
                CreditCard card = getCreditCard();
                String digits = card.getCardNumber().replace(" ", "");
                if (card.getCardType() != null && card.getCardType().isComplete(digits)) {
                    cardValidCallback.cardValid(card);
                }
            }
        });
    }

    private static EditText field(Context context, String hint, int maxLength) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_DATETIME);
        field.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        field.setVisibility(GONE);
        return field;
    }

    public void setOnCardValidCallback(CardValidCallback callback) {
        cardValidCallback = callback;
    }

    public CreditCard getCreditCard() {
        String number = cardNumber.getText().toString();
        return new CreditCard(number, CardType.forDigits(number.replace(" ", "")));
    }

    /** Shows the number; with nextField, focus moves on to the expiry. */
    public void setCardNumber(String number, boolean nextField) {
        cardNumber.setText(number);
        if (nextField) {
            expDate.requestFocus();
        }
    }

    /** Shows the expiry as MM/YY; with nextField, focus moves on to the security code. */
    public void setExpDate(String monthYear, boolean nextField) {
        expDate.setText(monthYear);
        if (nextField) {
            securityCode.requestFocus();
        }
    }

    /** Shows the security code, the last field: nextField has no field to move to. */
    public void setSecurityCode(String code, boolean nextField) {
        securityCode.setText(code);
    }

    @Override public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        cardNumber.setEnabled(enabled);
        expDate.setEnabled(enabled);
        securityCode.setEnabled(enabled);
    }
}
