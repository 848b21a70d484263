/*
 * The wallet list screen as the presenter's view. After injection, onViewCreated attaches it to
 * the presenter; onStart and onStop start and stop the presenter and send analytics events.
 * showCards builds a fresh adapter over a copy of the cards. Tapping a row starts a contextual
 * action mode for that card, whose callback puts the selection into the adapter and clears it when
 * the mode is destroyed. Edit opens the card configuration activity, and delete tells the
 * presenter and then removes the card from the adapter, updating the empty state. The options
 * menu's add item either shows a five-card limit alert or asks the presenter to refresh.
 */
package com.melravia.pay24.ui.wallet.list;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;

import com.google.common.collect.Lists;
import com.melravia.model.PaymentMethod;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.alert.AlertConfig;
import com.melravia.pay24.ui.common.BaseFragment;
import com.melravia.pay24.ui.terms.TermsDialogHelper;
import com.melravia.pay24.ui.view.TextViewHelper;
import com.melravia.pay24.ui.wallet.config.WalletConfigActivity_;
import com.melravia.util2.Injections;
import com.lanberel.pay24.util.AnalyticsTracker;

import java.util.Collection;
import java.util.List;

public class WalletListFragment extends BaseFragment<WalletListComponent> implements WalletCardAdapter.WalletCardListener, WalletListView {

    // region Members

    TermsDialogHelper termsHelper;

    Context context;

    Context appContext;

    dagger.MembersInjector<WalletCardAdapter> adapterFactory;

    WalletListPresenter presenter;

    ListView listView;

    TextView guidanceView;

    View emptyView;

    /**
     * Same list object the adapter is built on, so adapter removals also shrink it, keeping the
     * card limit and the item-click bounds check in step.
     */
    private List<PaymentMethod> cards;

    private WalletCardAdapter adapter;

    private WalletListHost host;

    /**
     * Non-null only while a contextual action mode is active; onDestroyActionMode clears it.
     */
    private ActionMode actionMode;

    /**
     * Card whose action mode was started from a row click; used to tell a second click on the same
     * card apart from a click on another one.
     */
    private PaymentMethod selectedCard;

    // endregion

    // region Injection

    @Override
    protected void injectComponent(WalletListComponent component) {
        component.inject(this);
    }

    // endregion

    // region Lifecycle

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // The host is optional; an activity that does not implement WalletListHost simply leaves
        // it null.
        if (activity instanceof WalletListHost) {
            host = (WalletListHost) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment instance survives configuration changes, so the presenter and card list are
        // kept while the view is rebuilt.
        setRetainInstance(true);

        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflates with no parent, so layout params from the container are not applied to the
        // root.
        return inflater.inflate(R.layout.fragment_paymentcard_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attach view to presenter
        presenter.attachView(this);
    }

    public void setupListView() {

        TextViewHelper.enableLinkMovement(guidanceView);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Ignores positions at or past the card count, such as rows the list holds beyond
                // the cards.
                if (position >= cards.size()) {
                    return;
                }

                final PaymentMethod card = cards.get(position);

                if (card == null) {
                    return;
                }

                // A second click on the selected card (matched by payment id) ends the action
                // mode; any other card starts a new mode and becomes the selection.
                if (selectedCard != null && card.getPaymentId() == selectedCard.getPaymentId()) {
                    if (actionMode != null) {
                        actionMode.finish();
                    }
                } else {
                    // Requires the hosting activity to be an AppCompatActivity; the callback's
                    // onCreateActionMode then puts the card into the adapter.
                    actionMode = ((AppCompatActivity) getActivity()).startSupportActionMode(new CardActionModeCallback(card));
                    selectedCard = card;
                }
            }
        });

        // Close any selected list item
        View rootView = getView();

        // Every direct child of the root gets a click handler that ends the action mode, so
        // tapping outside the list closes the selection.
        if (rootView instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) rootView;

            for (int i = 0; i < viewGroup.getChildCount(); i++) {

                viewGroup.getChildAt(i).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (actionMode != null) {
                            actionMode.finish();
                        }
                    }
                });
            }
        }

        // Manually call onPrepareOptionsMenu
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Presenter start and stop are paired with the fragment's visible lifetime.
        presenter.start();

        // Track user interface
        AnalyticsTracker.sendEvent(getActivity(),
            "ui_action",
            "fragment_start",
            "creditcard_list_fragment",
            null);
    }

    @Override
    public void onStop() {
        super.onStop();

        presenter.stop();

        // Track user interface
        AnalyticsTracker.sendEvent(getActivity(),
            "ui_action",
            "fragment_stop",
            "creditcard_list_fragment",
            null);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Manually call onPrepareOptionsMenu
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Ending the mode here runs onDestroyActionMode, so no selection survives leaving the
        // screen.
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    // endregion

    // region Menu Methods

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Inject action bar menu
        menu.clear();
        inflater.inflate(R.menu.activity_paymentcard_list, menu);
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {

        switch (item.getItemId()) {

            case R.id.mi_paymentcard_list_add:
                // Five cards is the limit: with 5 or more the alert is shown; with 4, or before
                // any cards have been shown, the presenter is asked to refresh.
                if (cards != null && cards.size() >= 5) {
                    alertCallbacks.showAlertWithTracking(this, new AlertConfig.Builder(appContext)
                        .setTitle("Limit Reached")
                        .setMessage("You have reached limit of cards")
                        .setPositiveButton("OK", null)
                        .build());

                } else {
                    this.presenter.onRefresh();
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {

        // The item context menu is only inflated for the list itself, identified by its framework
        // list id.
        if (view.getId() == android.R.id.list) {
            getActivity().getMenuInflater().inflate(R.menu.menu_paymentcard_list_item, menu);
        }
    }

    @Override
    public boolean onContextItemSelected(android.view.MenuItem item) {

        final int itemId = item.getItemId();

        if (itemId == R.id.mi_paymentcard_list_item_edit) {

            // Start card configuration
            final AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
            final PaymentMethod card = adapter.getItem(menuInfo.position);

            openCardConfig(card);

            if (actionMode != null) {
                actionMode.finish();
            }

            return true;

        } else if (itemId == R.id.mi_paymentcard_list_item_delete) {

            // Remove the card
            final AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo)item.getMenuInfo();
            final PaymentMethod card = adapter.getItem(menuInfo.position);

            removeCard(card);

            if (actionMode != null) {
                actionMode.finish();
            }

            return true;
        }

        // Unhandled items return false so other handlers can process them.
        return false;
    }

    // endregion

    // region WalletListView Methods

    @Override
    public void showLoading(boolean active) {
    }

    @Override
    public void showCards(Collection<PaymentMethod> cards) {

        // Copies the incoming collection into a new list owned by this fragment, so later removals
        // do not touch the presenter's collection.
        this.cards = Lists.newArrayList(cards);

        // A new adapter per call resets selection and expansion state; the injected member
        // injector is what creates its row views.
        adapter = Injections.injectMembers(adapterFactory, new WalletCardAdapter(appContext, this.cards, this));
        listView.setAdapter(adapter);

        // Show or hide empty state
        updateEmptyState();
    }

    @Override
    public void showEditCard() {
        startActivity(WalletConfigActivity_.intent(getActivity()).paymentId(null).get());
    }

    @Override
    public void showError(Exception ex) {

        // Uses the injected context, whereas the other alerts here use appContext.
        alertCallbacks.showAlertWithTracking(this, AlertConfig.builder(context)
            .setTitle(R.string.title_dialog_wallet_delete_error)
            .setMessage(R.string.msg_dialog_wallet_delete_error)
            .setPositiveButton(R.string.alert_button_ok, null)
            .build());
    }

    @Override
    public void showNoNetwork() {

        // Accepting the terms dialog calls onEditCard on the presenter and declining calls
        // onAddCard.
        termsHelper.showDialog(alertCallbacks, this, new TermsDialogHelper.TermsDialogListener() {

            @Override
            public void accept() {
                presenter.onEditCard();
            }

            @Override
            public void decline() {
                presenter.onAddCard();
            }
        });
    }

    @Override
    public void showAddCard() {

        alertCallbacks.showAlertWithTracking(this, new AlertConfig.Builder(appContext)
            .setTitle("Declined")
            .setMessage("You have not agreed to the terms and conditions. You may continue to use Coinvale to track your balances but not to make payments.")
            .setPositiveButton("OK", null)
            .build());
    }

    // endregion

    // region WalletCardListener Methods

    @Override
    public void onSelectionAnimationEnd() {

        // Null when nothing is selected, so a collapse animation does not scroll.
        final Integer position = adapter.getSelectedPosition();

        if (position != null) {
            scrollToPosition(position);
        }
    }

    @Override
    public void onCardClick(PaymentMethod card) {

        // Scroll to position and mark as selected
        adapter.toggleSelection(card);
        scrollToPosition(adapter.getPosition(card));
    }

    @Override
    public void onCardEdit(PaymentMethod card) {
        startActivity(WalletConfigActivity_.intent(getActivity()).paymentId(card.getPaymentId()).get());
    }

    @Override
    public void onCardDelete(PaymentMethod card) {
        removeCard(card);
    }

    // endregion

    // region Methods

    public void openCardConfig(PaymentMethod card) {
        // Start card configuration activity
        startActivity(WalletConfigActivity_.intent(getActivity()).paymentId(card.getPaymentId()).get());
    }

    public void addCard() {
        presenter.onRefresh();
    }

    protected void scrollToPosition(int position) {

        listView.smoothScrollToPosition(position);
    }

    private void removeCard(PaymentMethod card) {

        // Notify the presenter of the deletion
        presenter.onDeleteCard(card);
        adapter.remove(card);
        updateEmptyState();
    }

    private void updateEmptyState() {

        if (adapter.getCount() == 0) {
            // INVISIBLE rather than GONE keeps the list's space in the layout while the empty view
            // is shown.
            listView.setVisibility(View.INVISIBLE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);
        }
    }

    // endregion

    // region Contextual Action Mode

    public class CardActionModeCallback implements ActionMode.Callback {

        /**
         * The card this action mode acts on; fixed for the life of the mode.
         */
        private PaymentMethod card;

        public CardActionModeCallback(PaymentMethod card) {
            this.card = card;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {

            // Mirrors the action mode's card into the adapter so the row shows as selected.
            adapter.setSelectedCard(card);

            mode.setTitle(card.getName());
            mode.getMenuInflater().inflate(R.menu.menu_paymentcard_list_item, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returns false because the menu never changes after creation.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

            final int id = item.getItemId();

            if (id == R.id.mi_paymentcard_list_item_edit) {
                startActivity(WalletConfigActivity_.intent(getActivity()).paymentId(card.getPaymentId()).get());

            } else if (id == R.id.mi_paymentcard_list_item_delete) {
                removeCard(card);

            } else {
                return false;
            }

            // Finishing the mode runs onDestroyActionMode, which clears the selection; unknown
            // items return false earlier and leave the mode open.
            if (actionMode != null) {
                actionMode.finish();
            }

            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {

            // Runs for every way the mode ends, so the adapter selection and the fragment's fields
            // are reset together.
            adapter.setSelectedCard(null);
            selectedCard = null;
            actionMode = null;
        }
    }

    // endregion

    // region WalletListHost Interface

    public interface WalletListHost {

    }

    // endregion
}
