/*
 * Extends the wallet list fragment with view binding and main-thread dispatch. During onCreate it
 * installs its own view-change notifier and registers itself as a listener. Once the view exists,
 * onViewCreated fires that notifier, and onViewChanged looks up the list, guidance, empty and
 * add-button views before calling setupListView. Each presenter-facing display method checks
 * whether it is on the main looper's thread and either calls the superclass directly or posts the
 * call through UiThreadExecutor. The nested builder is how callers get an instance carrying its
 * arguments.
 */
package com.melravia.pay24.ui.wallet.list;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melravia.model.PaymentMethod;
import com.melravia.pay24.R;

import java.util.Collection;

public final class MainThreadWalletListFragment extends WalletListFragment
    implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener {

    /**
     * Root view from onCreateView; every view lookup goes through it, and it is null before the
     * view is created and after onDestroyView.
     */
    private View contentView_;

    /**
     * Notifier owned by this fragment; listeners registered while it is installed in onCreate are
     * the ones told when the view is ready.
     */
    private final org.androidannotations.api.view.OnViewChangedNotifier viewFinder = new org.androidannotations.api.view.OnViewChangedNotifier();

    public static WalletListFragmentBuilder builder() {
        return new WalletListFragmentBuilder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps this fragment's notifier in as the current one so that the registration in
        // registerWithBus lands on viewFinder rather than on whatever notifier was active before.
        org.androidannotations.api.view.OnViewChangedNotifier previousInjector = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(viewFinder);

        registerWithBus(savedInstanceState);

        super.onCreate(savedInstanceState);
        // Puts the previous notifier back after creation, so later registrations elsewhere are not
        // routed to this fragment's notifier.
        org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = contentView_;
        // Returns null when there is no content view yet, so onViewChanged's lookups yield null
        // instead of throwing.
        return view == null ? null : (T) view.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container,
        Bundle savedInstanceState) {
        // The superclass inflates the list layout itself, so the fallback inflate below only runs
        // if it returns null.
        contentView_ = super.onCreateView(inflator, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflator.inflate(R.layout.fragment_paymentcard_list, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view fields matters because the base class retains the instance across
        // configuration changes; without this the fragment would keep the old view hierarchy
        // alive.
        contentView_ = null;
        listView = null;
        guidanceView = null;
        emptyView = null;
    }

    private void registerWithBus(Bundle savedInstanceState) {
        // Registers against the notifier installed in onCreate, which is viewFinder at this point.
        org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener((org.androidannotations.api.view.OnViewChangedListener) this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs the base onViewCreated, which attaches the presenter, before the view fields below
        // are assigned.
        super.onViewCreated(view, savedInstanceState);

        // Triggers onViewChanged on this fragment with itself as the finder, so lookups resolve
        // against contentView_.
        viewFinder.notifyViewChanged((org.androidannotations.api.view.HasViews) this);
    }

    @Override
    public void onViewChanged(org.androidannotations.api.view.HasViews finder) {
        // Fills the superclass's package-visible view fields; any id missing from the layout
        // leaves its field null.
        listView = finder.internalFindViewById(android.R.id.list);
        guidanceView = finder.internalFindViewById(R.id.tv_paymentcard_list_guidance);
        emptyView = finder.internalFindViewById(R.id.layout_list_empty);

        final View addButton = finder.internalFindViewById(R.id.btn_paymentcard_list_add);
        // The add button is optional in the layout, so the click handler is wired only when it is
        // found.
        if (addButton != null) {
            addButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    addCard();
                }
            });
        }

        // Called last because setupListView uses listView and guidanceView, which are only set by
        // the lookups above.
        setupListView();
    }

    @Override
    public void showCards(final Collection<PaymentMethod> cards) {
        // Compares the current thread with the main looper's thread; on the main thread the call
        // runs synchronously, otherwise it is posted with a zero delay and runs later.
        boolean isUiThread = Thread.currentThread() == Looper.getMainLooper().getThread();
        if (isUiThread) {
            super.showCards(cards);
        } else {
            // The empty id and zero delay post the task for the main thread without grouping it
            // under any id.
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    // Qualified super call so the posted task runs the base implementation rather
                    // than re-entering this override.
                    MainThreadWalletListFragment.super.showCards(cards);
                }
            }, 0L);
        }
    }

    @Override
    public void showError(final Exception ex) {
        boolean isUiThread = Thread.currentThread() == Looper.getMainLooper().getThread();
        if (isUiThread) {
            super.showError(ex);
        } else {
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    MainThreadWalletListFragment.super.showError(ex);
                }
            }, 0L);
        }
    }

    @Override
    public void showEditCard() {
        boolean isUiThread = Thread.currentThread() == Looper.getMainLooper().getThread();
        if (isUiThread) {
            super.showEditCard();
        } else {
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    MainThreadWalletListFragment.super.showEditCard();
                }
            }, 0L);
        }
    }

    @Override
    public void openCardConfig(final PaymentMethod card) {
        boolean isUiThread = Thread.currentThread() == Looper.getMainLooper().getThread();
        if (isUiThread) {
            super.openCardConfig(card);
        } else {
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    MainThreadWalletListFragment.super.openCardConfig(card);
                }
            }, 0L);
        }
    }

    @Override
    public void showNoNetwork() {
        boolean isUiThread = Thread.currentThread() == Looper.getMainLooper().getThread();
        if (isUiThread) {
            super.showNoNetwork();
        } else {
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    MainThreadWalletListFragment.super.showNoNetwork();
                }
            }, 0L);
        }
    }

    @Override
    public void showAddCard() {
        boolean isUiThread = Thread.currentThread() == Looper.getMainLooper().getThread();
        if (isUiThread) {
            super.showAddCard();
        } else {
            org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

                @Override
                public void run() {
                    MainThreadWalletListFragment.super.showAddCard();
                }
            }, 0L);
        }
    }

    @Override
    protected void scrollToPosition(final int position) {
        // Unlike the other overrides this always posts, even from the main thread, so the scroll
        // runs after the current call (for example the adapter refresh in onCardClick) has
        // returned.
        org.androidannotations.api.UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                MainThreadWalletListFragment.super.scrollToPosition(position);
            }
        }, 0L);
    }

    public static class WalletListFragmentBuilder extends
        org.androidannotations.api.builder.FragmentBuilder<WalletListFragmentBuilder, WalletListFragment> {

        @Override
        public WalletListFragment build() {
            // Always produces this subclass, so callers asking for a WalletListFragment get the
            // bound and thread-dispatching version, with the builder's arguments set on it.
            MainThreadWalletListFragment fragment_ = new MainThreadWalletListFragment();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
