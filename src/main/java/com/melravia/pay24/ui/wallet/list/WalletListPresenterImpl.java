/*
 * Loads the saved payment cards, sorts them by expiry and pushes them to the attached
 * WalletListView. It also turns screen actions into view navigation or delete requests. attachView
 * must run before start or any callback, since every path calls the view. start shows the loading
 * state and fetches through a lookup taken from the provider. The load callback either sorts the
 * result, hides loading and shows the cards, or hides loading and shows the error. The provider
 * and TermsStore fields are package-private so the members injector can set them.
 */
package com.melravia.pay24.ui.wallet.list;

import com.google.common.base.Function;
import com.google.common.collect.Ordering;
import com.melravia.common.exception.PaymentException;
import com.melravia.model.PaymentMethod;
import com.melravia.purchase.PurchaseListLookup;
import com.melravia.purchase.ReceiptProcessor;
import com.melravia.pay24.ui.terms.TermsStore;

import java.util.Collection;

import javax.inject.Provider;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WalletListPresenterImpl implements WalletListPresenter {
    Provider<PurchaseListLookup> cardListServiceProvider;
    Provider<ReceiptProcessor> cardServiceProvider;
    TermsStore connectivity;

    private WalletListView view;
    private PurchaseListLookup cardListRequest;
    private ReceiptProcessor deleteRequest;
    private Collection<PaymentMethod> cards;
    private Logger logger = LoggerFactory.getLogger(WalletListPresenterImpl.class);
    /**
     * Cards with a null expiry sort first, then by ascending expiry. For expiries B, null and A,
     * with A earlier than B, the order is null, A, B.
     */
    private Ordering<PaymentMethod> sorter = Ordering.natural().nullsFirst().onResultOf(
            new Function<PaymentMethod, org.joda.time.DateTime>() {
                @Override
                public org.joda.time.DateTime apply(PaymentMethod card) {
                    return card.getExpiry();
                }
            }
    );
    
    private final ReceiptProcessor.Callback deleteCallback = new ReceiptProcessor.Callback() {
        @Override
        public void onError(PaymentException exception) {
            view.showError(exception);
        }

        @Override
        public void onSuccess() {

        }
    };

    private final PurchaseListLookup.Callback loadCallback = new PurchaseListLookup.Callback() {

        @Override
        public void onSuccess(Collection<PaymentMethod> results) {
            cardListRequest = null;
            onCardsLoaded(results);
            updateView();
        }

        // An error is logged, the loading indicator is hidden and the view shows the message.
        @Override
        public void onError(PaymentException exception) {
            logger.warn("Error getting payment card list", exception);
            cardListRequest = null;
            view.showLoading(false);
            view.showError(exception);
        }
    };

    @Override
    public void attachView(WalletListView view) {
        this.view = view;
    }

    @Override
    public void start() {
        view.showLoading(true);
        // A lookup is taken from the provider on each start, and the field is cleared when either
        // load callback runs.
        cardListRequest = cardListServiceProvider.get();
        cardListRequest.fetchAll(loadCallback);
    }
    
    @Override
    public void onRefresh() {
        if (connectivity.isAccepted()) {
            view.showEditCard();
        } else {
            view.showNoNetwork();
        }
    }

    @Override
    public void onDeleteCard(PaymentMethod card) {
        // Each delete takes its own processor from the provider, and failures reach the view
        // through deleteCallback.
        deleteRequest = cardServiceProvider.get();
        deleteRequest.process(card, deleteCallback);
    }

    @Override
    public void onEditCard() {
        view.showEditCard();
    }

    @Override
    public void onAddCard() {
        view.showAddCard();
    }

    @Override
    public void stop() {

    }

    private void onCardsLoaded(Collection<PaymentMethod> list) {
        cards = sorter.sortedCopy(list);
        updateView();
    }

    /**
     * Does nothing until a load has produced cards, so no list is shown before data arrives.
     */
    private void updateView() {
        if (cards == null) {
            return;
        }

        view.showLoading(false);
        view.showCards(cards);
    }
}
