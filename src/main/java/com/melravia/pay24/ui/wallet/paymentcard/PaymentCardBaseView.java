package com.melravia.pay24.ui.wallet.paymentcard;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melravia.model.PaymentMethod;
import com.melravia.pay24.ui.binder.AccountViewRenderer;

/**
 * View which shows a single payment card.
 */
public class PaymentCardBaseView extends LinearLayout {

    public interface ItemViewCustomizer {
        PaymentCardBaseView customize(PaymentCardBaseView view);
    }

    /**
     * an image to the stored card type.
     */
    ImageView iconView;

    /**
     * A view which shows an payment card name.
     */
    TextView nameView;

    /**
     * A view which shows extra payment card details.
     */
    TextView detailView;

    /**
     * Renders account images and account name views
     */
    AccountViewRenderer imageLoader;

    public PaymentCardBaseView(Context context) {
        super(context);
    }

    /**
     * Each view may be missing from the layout and is then skipped. imageLoader must already be
     * injected before binding when an icon view is present.
     */
    public void bind(PaymentMethod paymentMethod) {
        if (iconView != null) {
            imageLoader.setStatusImage(iconView, paymentMethod);
        }
        if (nameView != null) {
            nameView.setText(paymentMethod.getName());
        }
        if (detailView != null) {
            StringBuilder detailsText = new StringBuilder();
            // The default stored type gets no label; only other card types are shown.
            if (paymentMethod.getCardType() != null
                && paymentMethod.getCardType() != PaymentMethod.CardType.STORED_DEFAULT) {
                detailsText.append(paymentMethod.getCardType().toString());
            }
            if (paymentMethod.getHolder() != null) {
                // A space goes between type and holder only when both are present, e.g. "VISA"
                // plus a holder gives "VISA <holder>".
                if (detailsText.length() > 0) {
                    detailsText.append(' ');
                }
                detailsText.append(imageLoader.formatText(paymentMethod.getHolder()));
            }
            // Hides the detail line when there is neither a card type nor a holder, so no empty
            // row takes up space.
            detailView.setVisibility(detailsText.length() > 0 ? View.VISIBLE : View.GONE);
            detailView.setText(detailsText);
        }
    }
}
