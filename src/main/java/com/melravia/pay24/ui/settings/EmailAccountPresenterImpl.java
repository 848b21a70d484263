/*
 * Fills an e-mail account view when started: it reads every stored address, picks the selected
 * one, and shows the list with a trailing "-- Other --" entry. attachView must run before start,
 * and the member injector must already have set emailStore and keyStore.
 */
package com.melravia.pay24.ui.settings;

import java.util.List;

import javax.inject.Provider;

import com.google.common.collect.Lists;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.model.Details;
import com.melravia.purchase.PinSaver;
import com.melravia.common.repository.SettingsRepository;
import com.melravia.common.repository.StringRepository;
import com.lanberel.pay24.data.model.AppPreferences;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EmailAccountPresenterImpl implements EmailAccountPresenter {
    private static final Logger LOG = LoggerFactory.getLogger(EmailAccountPresenterImpl.class);

    StringRepository emailStore;

    AppPreferences accountStore;

    Provider<PinSaver> userStore;

    SettingsRepository keyStore;

    private EmailAccountView view;

    @Override
    public void attachView(EmailAccountView view) {
        this.view = view;
    }

    @Override
    public void start() {
        view.setLoading(false);

        try {
            final List<String> emailList = Lists.newArrayList(emailStore.findAll2());
            Details entry = keyStore.findCurrent();
            // The current settings entry's reference wins; without one, the first stored address
            // is used, or null when none are stored. Example: stored ["a@x", "b@x"] with no
            // current entry selects "a@x".
            String selectedEmail = entry != null && entry.getReference() != null
                    ? entry.getReference() : emailList.size() > 0 ? emailList.get(0) : null;

            // Copy the list before appending the extra choice
            List<String> emailDisplay = Lists.newArrayList(emailList);
            emailDisplay.add("-- Other --");
            view.showEmailAccounts(emailDisplay);
            view.showSelectedEmail(selectedEmail);
        } catch (WrappedPaymentException e) {
            LOG.error("Error starting Email Setup presenter", e);
        }
    }

    @Override
    public void stop() {
    }
}
