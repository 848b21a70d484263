/*
 * Runs a five-step guided tour over the account list screen with ShowcaseView overlays. Each
 * step's click listener opens the next: welcome, the add-account control, a payment balance, the
 * myki balances and the account icon menu, after which the activity finishes. Between the second
 * and third steps it saves two sample accounts with balances into the injected stores and reloads
 * the list, so later steps have rows to point at. Only one overlay is held at a time in
 * showcaseView. Delayed work, such as waiting for the list to lay out and moving the highlight
 * between balances, runs through the injected Scheduler.
 */
package com.melravia.pay24.ui.accountlist;

import android.content.Intent;
import android.view.View;

import com.github.amlcurran.showcaseview.targets.Target;
import com.github.amlcurran.showcaseview.targets.ViewTarget;
import com.github.amlcurran.showcaseview.ShowcaseView;
import com.crashlytics.android.Crashlytics;
import com.google.common.collect.Lists;
import com.melravia.common.executor.Scheduler;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.InstantItem;
import com.melravia.ledger.model.Item;
import com.melravia.ledger.model.ItemGroup;
import com.melravia.ledger.model.Lot;
import com.melravia.ledger.model.MoneyAccount;
import com.melravia.ledger.model.MoneyItem;
import com.melravia.ledger.model.Period;
import com.melravia.common.repository.EntryStore;
import com.melravia.common.repository.ItemStore;
import com.melravia.common.repository.TypeCatalog;
import com.melravia.pay24.R;

import java.util.List;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AccountListShowcase {

    private static final Logger log = LoggerFactory.getLogger(AccountListShowcase.class);

    /**
     * Package-private so AccountListShowcaseMembersInjector can assign them. They stay null until
     * injection, and setUpFakeAccounts needs every one of them.
     */
    Scheduler handler;
    EntryStore accountRepository;
    ItemStore balanceRepository;
    TypeCatalog accountFactory;

    /**
     * Started by finishShowcase after the activity finishes; null means no activity follows the
     * tour.
     */
    private Intent nextIntent;
    /**
     * Once true, it stops the repeating task in showMykiPaymentsStep at its next tick.
     */
    private boolean mykiPaymentsTapped;
    private List<Account2> fakeAccounts = Lists.newArrayList();
    private AccountListActivity activity;
    /**
     * The overlay currently shown, or null after dismissShowcase; showShowcase hides any previous
     * one before replacing it.
     */
    private ShowcaseView showcaseView;

    public AccountListShowcase(AccountListActivity activity) {
        this.activity = activity;
    }

    public void setNextIntent(Intent intent) {
        nextIntent = intent;
    }

    public void showWelcomeStep() {
        activity.dismissDialogs();
        // The opaque style is set after the default style from createShowcaseBuilder, so the first
        // step covers the screen more fully than later ones.
        ShowcaseView.Builder showcaseBuilder = createShowcaseBuilder(activity)
                .setStyle(R.style.Pay24ShowcaseViewOpaque)
                .setContentTitle("Welcome")
                .setContentText("Here's a short guide to using Pay24.")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAddAccountStep();
                    }
                });

        log.debug("Showcase step 1.");
        Crashlytics.log("Showcase step 1.");

        // showShowcase only stores the view, so setButtonText and show must follow it.
        showShowcase(showcaseBuilder.build());

        showcaseView.setButtonText("Next");
        showcaseView.show();
    }

    public void showAddAccountStep() {
        dismissShowcase();

        ShowcaseView.Builder showcaseBuilder = createShowcaseBuilder(activity)
                .setContentTitle("Adding a Topup Account")
                .setContentText("To add a topup account, tap the + icon on the main screen.")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showcaseView.hideButton();
                        setUpFakeAccounts();
                    }
                });

        View mi_addAccount = activity.findMenuItem(R.id.mi_topup_account_list_add);
        View btn_addAccount = activity.findViewById(R.id.btn_topup_account_list_add);

        log.debug(String.format("Showcase step 2. AddMenuItem = %s, AddButton = %s", mi_addAccount, btn_addAccount));
        Crashlytics.log(String.format("Showcase step 2. AddMenuItem = %s, AddButton = %s", mi_addAccount, btn_addAccount));

        // The target falls back from the menu item to the on-screen button, then to no target when
        // neither view is present, so the step still appears.
        if (mi_addAccount != null) {
            showcaseBuilder.setTarget(new ViewTarget(mi_addAccount));
        } else if (btn_addAccount != null) {
            showcaseBuilder.setTarget(new ViewTarget(btn_addAccount));
        } else {
            showcaseBuilder.setTarget(Target.NONE);
        }

        showShowcase(showcaseBuilder.build());

        showcaseView.setButtonText("Next");
        showcaseView.show();
    }

    /**
     * Must only run while the step-two overlay exists, because the first line dereferences
     * showcaseView.
     */
    public void setUpFakeAccounts() {
        showcaseView.setTarget(Target.NONE);

        	/* CityLink / Linkt account. */
        Account2 citySavedLinkt = new Account2(accountFactory.findByName("CityLink"));
        // The amount 2817 in minor units of AUD is shown as 28.17.
        Account2 linkt = citySavedLinkt
                .withId(1L).withName("Linkt")
                .withAttribute("default", new Lot().withName("default").withEnabled(true).withThreshold(1000L));

        ItemGroup<Object, Object> linktBalance = new MoneyAccount("default")
                .add2(new MoneyItem().status(Item.Status.AVAILABLE).flag(true).withCurrency(CurrencyUnit.AUD).setMoney(Money.ofMinor(CurrencyUnit.AUD, 2817)))
                .withVersion(linkt.getId());

        	/* myki account. */
        Account2 mykiSavedLinkt = new Account2(accountFactory.findByName("Myki"));
        Account2 myki = mykiSavedLinkt
                .withId(1L).withName("myki ...9232 7")
                .withAttribute("mykiMoney", new Lot().withName("mykiMoney").withEnabled(true).withThreshold(1000L))
                .withAttribute("mykiPass", new Lot().withName("mykiPass").withEnabled(true).withThreshold(7L));

        // The amount 1755 in minor units is 17.55 AUD.
        ItemGroup<Object, Object> mykiBalance = new MoneyAccount("mykiMoney")
                .add2(new MoneyItem().status(Item.Status.AVAILABLE).flag(true).withCurrency(CurrencyUnit.AUD).setMoney(Money.ofMinor(CurrencyUnit.AUD, 1755)))
                .withVersion(myki.getId());

        // The pass expiry is set relative to the current time, two days and twelve hours ahead, so
        // it never shows as already expired.
        ItemGroup<Object, Object> mykiPass = new Period("mykiPass")
                .addInstant(new InstantItem().status(Item.Status.AVAILABLE).flag(true).setInstantValue(org.joda.time.DateTime.now().plusDays(2).plusHours(12)))
                .withVersion(myki.getId());

        // A failed save skips the remaining saves, but accounts already added to fakeAccounts
        // stay, and the list refresh below still runs.
        try {
            fakeAccounts.add(linkt);
            accountRepository.save(linkt);
            balanceRepository.save(linktBalance);
            fakeAccounts.add(myki);
            accountRepository.save(myki);
            balanceRepository.save(mykiBalance);
            balanceRepository.save(mykiPass);
        } catch (Exception e) {
            log.error("Error setting up fake topup accounts", e);
        }

        // Reloads the list from the stores just written, so the new rows appear before the next
        // step looks for their views.
        activity.refreshAccountList();

        // The first check comes 200 ms after the refresh; the Runnable reschedules itself every
        // 200 ms until the first balance view exists.
        handler.schedule(new Runnable() {
            @Override
            public void run() {
                final View balanceView = activity.findBalanceView(0, 0);
                // Retry until the list has laid out the balance view.
                if (balanceView == null) {
                    handler.schedule(this, 200);
                    return;
                }

                log.debug(String.format("Showcase step 3. Balance View = %s", balanceView));
                Crashlytics.log(String.format("Showcase step 3. Balance View = %s", balanceView));

                ShowcaseView.Builder showcaseBuilder = createShowcaseBuilder(activity)
                        .setContentTitle("Payment")
                        .setContentText("To pay, simply tap the balance you wish to top up.")
                        .setTarget(new ViewTarget(balanceView))
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                showMykiPaymentsStep();
                            }
                        });

                showShowcase(showcaseBuilder.build());

                showcaseView.setButtonText("Next");
                showcaseView.show();
            }
        }, 200);
    }

    /**
     * Expects the second account row to have two balance views, at positions (1, 0) and (1, 1),
     * which are the myki money and pass balances saved earlier.
     */
    public void showMykiPaymentsStep() {
        final List<View> balanceViews = Lists.newArrayList();
        balanceViews.add(activity.findBalanceView(1, 0));
        balanceViews.add(activity.findBalanceView(1, 1));

        ShowcaseView.Builder showcaseBuilder = createShowcaseBuilder(activity)
                .setContentTitle("myki Payments")
                .setContentText("For myki Money or Pass payments, simply tap the balance you wish to top up.")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mykiPaymentsTapped = true;
                        showManageStep();
                    }
                });

        log.debug(String.format("Showcase step 4. Balance Views = %s, %s", balanceViews.get(0), balanceViews.get(1)));
        // Writes the same two views as the debug line above.
        Crashlytics.log(String.format("Showcase step 4. Balance View = %s, %ss", balanceViews.get(0), balanceViews.get(1)));

        showcaseBuilder.setTarget(new ViewTarget(balanceViews.get(0)));

        showShowcase(showcaseBuilder.build());

        showcaseView.setButtonText("Next");
        showcaseView.forceTextPosition(1);
        showcaseView.show();

        // Cycles the showcase target between the myki balances until the step is left.
        handler.schedule(new Runnable() {
            private int index = 0;

            @Override
            public void run() {
                // Returns without rescheduling, so the loop ends for good once the step's button
                // has been clicked.
                if (mykiPaymentsTapped) return;

                index = (index + 1) % balanceViews.size();
                showcaseView.setTarget(new ViewTarget(balanceViews.get(index)));
                // The text position is reapplied after each target change.
                showcaseView.forceTextPosition(1);

                handler.schedule(this, 2000);
            }
        }, 2000);

    }

    public void showManageStep() {
        dismissShowcase();

        // Takes the icon of the row at index 1, which is the myki account added in
        // setUpFakeAccounts.
        View accountIcon = activity.findIconView(1);

        ShowcaseView.Builder showcaseBuilder = createShowcaseBuilder(activity)
                .setContentTitle("Manage")
                .setContentText("To alter account details, change notification thresholds or delete, tap the account icon to reveal the menu.")
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finishShowcase();
                    }
                });


        log.debug(String.format("Showcase step 5. Icon View = %s", accountIcon));
        Crashlytics.log(String.format("Showcase step 5. Icon View = %s", accountIcon));

        showcaseBuilder.setTarget(new ViewTarget(accountIcon));

        showShowcase(showcaseBuilder.build());
        // Keeps the library's default button text, unlike the earlier steps.
        showcaseView.show();
    }

    /**
     * Closes the overlay and this activity, then opens nextIntent if one was given.
     */
    public void finishShowcase() {
        dismissShowcase();
        activity.finish();
        if (nextIntent != null) activity.startActivity(nextIntent);
    }


    /**
     * The builder blocks all touches, so the user can only move forward through the overlay's
     * button.
     */
    private ShowcaseView.Builder createShowcaseBuilder(AccountListActivity context) {
        return new ShowcaseView.Builder(context)
                .blockAllTouches()
                .withMaterialShowcase()
                .setStyle(R.style.Pay24ShowcaseView);
    }

    /**
     * Safe to call when nothing is showing; nulling the field makes a second call a no-op.
     */
    private void dismissShowcase() {
        if (showcaseView != null) {
            showcaseView.hide();
            showcaseView = null;
        }
    }

    private void showShowcase(ShowcaseView showcase) {
        dismissShowcase();
        showcaseView = showcase;
    }


}
