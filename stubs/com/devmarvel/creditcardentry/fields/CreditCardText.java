// Stand-in for the CreditCardEntry widgets (com.devmarvel:creditcardentry, not served from Maven Central): the card
// number field. It keeps digits only, at most the brand's length, and shows them in groups (4-4-4-4, AMEX 4-6-5).
package com.devmarvel.creditcardentry.fields;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.widget.EditText;

public class CreditCardText extends EditText {

    private boolean formatting;

    public CreditCardText(Context context) {
        super(context);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String grouped = group(s.toString().replaceAll("\\D", ""));
                if (!grouped.equals(s.toString())) {
                    formatting = true;
                    try {
                        s.replace(0, s.length(), grouped);
                    } finally {
                        formatting = false;
                    }
                }
            }
        });
    }

    /** True while the field rewrites its own text into groups. */
    public boolean isFormatting() {
        return formatting;
    }

    private static String group(String digits) {
        boolean amex = digits.matches("3[47].*");
        int[] groups = amex ? new int[] {4, 6, 5} : new int[] {4, 4, 4, 4};
        StringBuilder out = new StringBuilder();
        int at = 0;
        for (int size : groups) {
            if (at >= digits.length()) {
                break;
            }
            if (at > 0) {
                out.append(' ');
            }
            int end = Math.min(digits.length(), at + size);
            out.append(digits, at, end);
            at = end;
        }
        return out.toString();
    }
}
