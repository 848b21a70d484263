/*
 * Adapts a list of payment methods to WalletCardView rows and tracks one selected card. getView
 * reuses or creates a row, then applies selection using a per-card record of the state shown at
 * the last render, so only a change animates. Row callbacks are forwarded to a WalletCardListener,
 * and a row click is re-dispatched to the ListView so the list's item-click handling runs.
 * toggleSelection and setSelectedCard change the selected card and refresh the list; when the
 * selection drawer animation ends, the listener is told so it can scroll.
 */
package com.melravia.pay24.ui.wallet.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.common.collect.Maps;
import com.melravia.model.PaymentMethod;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.view.ResourceHelper;

import java.util.List;
import java.util.Map;

public class WalletCardAdapter extends ArrayAdapter<PaymentMethod> {

    // region Members

    dagger.MembersInjector<WalletCardView> holderFactory;

    private WalletCardListener listener;

    /**
     * Payment id to whether that card was shown selected at its last bind; cards never bound count
     * as not expanded.
     */
    private Map<Long, Boolean> expandedMap = Maps.newHashMap();

    /**
     * Compared by reference, not equality, in getView and toggleSelection.
     */
    private PaymentMethod selectedCard;

    // endregion

    // region Interfaces

    public interface WalletCardListener {

        void onCardClick(PaymentMethod card);

        void onCardEdit(PaymentMethod card);

        void onCardDelete(PaymentMethod card);

        void onSelectionAnimationEnd();
    }

    // endregion

    // region Constructor

    public WalletCardAdapter(Context context, List<PaymentMethod> cards, WalletCardListener listener) {

        super(context, R.layout.listitem_paymentcard_panel, cards);
        this.listener = listener;
    }

    // endregion

    // region ArrayAdapter Methods

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        // Reuses the recycled view only when it is a WalletCardView; anything else, including
        // null, gets a new row.
        WalletCardView cardView = (convertView instanceof WalletCardView)
                ? (WalletCardView)convertView
                : createCardView();

        final PaymentMethod card = getItem(position);

        final boolean selected = card == selectedCard;

        // Previous expansion state of this card
        final Long cardId = card.getPaymentId();
        // Example: a card clicked for the first time has no entry, so expanded is false while
        // selected is true, and applySelection animates the panel open.
        final boolean expanded = expandedMap.containsKey(cardId) ? expandedMap.get(cardId) : false;

        cardView.applySelection(selected, expanded, animationListener);
        // Records what was just shown, so the next bind of the same card sees selected equal to
        // expanded and shows the panel without animating.
        expandedMap.put(cardId, selected);

        // Synchronize view with current item
        cardView.bind(card, new WalletCardView.WalletCardViewListener() {

            @Override public void onCardTapped() {
                if (listener != null) {
                    listener.onCardClick(card);
                }
            }

            @Override public void onEditRequested() {
                if (listener != null) {
                    listener.onCardEdit(card);
                }
            }

            @Override public void onDeleteRequested() {
                if (listener != null) {
                    listener.onCardDelete(card);
                }
            }
        });

        // Dispatch list item click to the list view itself
        cardView.setClickable(true);
        // Forwards the row click to the ListView with id 0, so the fragment's OnItemClickListener
        // receives it as an item click at this position.
        cardView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (parent instanceof ListView) {
                    ((ListView) parent).performItemClick(view, position, 0);
                }
            }
        });

        return cardView;
    }

    /**
     * Toggles selection between the provided and none
     */
    public void toggleSelection(PaymentMethod selectedCard) {

        // Toggle the selection
        final PaymentMethod oldCard = this.selectedCard;

        // Selecting the already selected card clears the selection; any other card, including
        // null, becomes the selection.
        if (this.selectedCard == selectedCard) {
            this.selectedCard = null;

        } else {
            this.selectedCard = selectedCard;
        }

        // Refreshes only when the selection actually changed, e.g. toggling null while nothing is
        // selected causes no refresh.
        if (this.selectedCard != oldCard) {
            // Notify change and hope to receive callback via animation listener
            notifyDataSetChanged();
        }
    }

    public Integer getSelectedPosition() {

        if (selectedCard != null) {
            // Uses ArrayAdapter.getPosition, which returns -1 when the card is no longer in the
            // list.
            return getPosition(selectedCard);

        } else {
            return null;
        }
    }

    public void setSelectedCard(PaymentMethod card) {
        selectedCard = card;
        // Refreshes unconditionally, even when the same card is set again.
        notifyDataSetChanged();
    }

    // endregion

    // region Private Methods

    private WalletCardView createCardView() {

        final Context context = getContext();

        // Create view instance
        final WalletCardView view = PaymentCardItemView.create(com.google.common.base.MoreObjects.firstNonNull(ResourceHelper.themedContext(context), context));

        // Manually inject view components
         holderFactory.injectMembers(view);

        return view;
    }

    // endregion

    // region Animation Listener

    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {

            if (listener != null) {
                // The end of any selection animation is reported, so the listener can scroll to
                // the selected row once the drawer has settled.
                listener.onSelectionAnimationEnd();
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    // endregion
}
