/*
 * A list row that shows one payment method: brand icon, name, masked number, expiry date coloured
 * by status, and a collapsible actions panel. bind fills these from the card and stores a listener
 * that the notify methods forward edit, delete and tap requests to. applySelection shows the panel
 * in its previous state and asks the injected animator to open or close it only when the selection
 * differs from that state. The view fields are assigned from outside this class before bind or
 * applySelection is called.
 */
package com.melravia.pay24.ui.wallet.list;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melravia.model.PaymentMethod;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.view.ViewAnimator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WalletCardView extends LinearLayout {

    // region Constants

    private static final Logger logger = LoggerFactory.getLogger(WalletCardView.class);

    // endregion

    // region Members

    ViewAnimator animator;

    /**
     * These view fields are package-visible and set from outside after construction; bind and
     * applySelection use them without null checks.
     */
    ImageView brandIcon;

    TextView nameText;

    TextView numberText;

    TextView expiryText;

    View selectionIndicator;

    ViewGroup actionsPanel;

    /**
     * Replaced on every bind, so a recycled row reports to the latest card's callbacks only.
     */
    private WalletCardViewListener listener;

    // endregion

    // region Constructor

    public WalletCardView(Context context) {
        super(context);
    }

    // endregion

    // region Click Handlers

    public void notifyEditRequested() {

        if (listener != null) {
            listener.onEditRequested();
        }
    }

    public void notifyDeleteRequested() {

        if (listener != null) {
            listener.onDeleteRequested();
        }
    }

    public void notifyTapped() {

        if (listener != null) {
            listener.onCardTapped();
        }
    }

    // endregion

    // region Methods

    public void bind(PaymentMethod card, WalletCardViewListener listener) {

        this.listener = listener;

        // Expired when now is past the expiry; expiring when now plus one month is past it.
        // Example: a card expiring in three weeks is not expired but is expiring, so it gets the
        // bold warning colour.
        final boolean expired = org.joda.time.DateTime.now().isAfter(card.getExpiry());
        final boolean expiring = org.joda.time.DateTime.now().plusMonths(1).isAfter(card.getExpiry());

        if (expired) {
            // Resets the style from the current typeface each bind, because recycled rows keep the
            // styling of the card they last showed.
            expiryText.setTypeface(expiryText.getTypeface(), Typeface.BOLD);
            expiryText.setTextColor(getResources().getColor(R.color.list_status_critical_dark));

        } else if (expiring) {
            expiryText.setTypeface(expiryText.getTypeface(), Typeface.BOLD);
            expiryText.setTextColor(getResources().getColor(R.color.list_status_warning_dark));

        } else {
            expiryText.setTypeface(expiryText.getTypeface(), Typeface.NORMAL);
            expiryText.setTextColor(getResources().getColor(R.color.list_status_ok_dark));
        }

        // Set card name
        nameText.setText(card.getName());

        // Set card brand icon
        final int brandResId;

        // A null card type and a type with no matching case both end with resource 0, which hides
        // the icon below.
        if (card.getCardType() != null) {

            switch(card.getCardType()) {

                case VISA: {
                    brandResId = R.drawable.paymentcard_icon_visa;
                }
                break;

                case MASTERCARD: {
                    brandResId = R.drawable.paymentcard_icon_mastercard;
                }
                break;

                case AMEX: {
                    brandResId = R.drawable.paymentcard_icon_americanexpress;
                }
                break;

                case DINERS: {
                    brandResId = R.drawable.paymentcard_icon_dinersclub;
                }
                break;

                default: {
                    brandResId = 0;
                }
            }

            brandIcon.setImageResource(brandResId);

        } else {
            brandResId = 0;
            brandIcon.setImageResource(brandResId);
        }

        // Only a positive resource id keeps the icon visible, so cards of unknown type take up no
        // space.
        brandIcon.setVisibility(brandResId > 0 ? VISIBLE : GONE);

        // Set card number
        final String number = com.google.common.base.MoreObjects.firstNonNull(card.getHolder(), "");
        String label = null;

        // Values shorter than 12 characters produce a null label and an empty number text.
        // Example: a 16-character value becomes 12 mask characters followed by its last 4
        // characters.
        if (number.length() >= 12) {

            final StringBuilder sb = new StringBuilder();

            for (int i = 0; i < number.length() - 4; i++) {
                sb.append((char)0x2022);
            }

            for (int i = number.length() - 4; i < number.length(); i++) {
                sb.append(number.charAt(i));
            }

            label = sb.toString();
        }

        numberText.setText(label);

        // Set card expiration
        final org.joda.time.DateTime expiryDate = card.getExpiry();

        // Formats as two-digit month and two-digit year, e.g. month 3 of year 2027 gives "03/27";
        // a null expiry clears the text.
        expiryText.setText(expiryDate != null ? String.format("%02d/%02d", expiryDate.getMonthOfYear(), expiryDate.getYear() % 100) : null);
    }

    public void reset() {

    }

    public void applySelection(boolean selected, boolean expanded, Animation.AnimationListener listener) {

        // Branch 1: Normally updated indicator without animation
        actionsPanel.setVisibility(expanded ? View.VISIBLE : View.GONE);

        // Branch 2: Wait for selection change and update animated state
        if (selected != expanded) {
            // Animates toward the new state only on a change; the adapter's listener is passed
            // along so the end of this animation is reported back.
            animator.setDrawerOpen(actionsPanel, selected, listener);
        }
    }

    // endregion

    // region Listener Interface

    public interface WalletCardViewListener {

        void onCardTapped();

        void onEditRequested();

        void onDeleteRequested();
    }

    // endregion
}
