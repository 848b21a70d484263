/*
 * Callbacks a provider-list presenter uses to toggle the refresh indicator, show the merged
 * provider list, or report a load failure.
 */
package com.melravia.pay24.ui.invoice.config;

import java.util.Collection;

import com.melravia.model.Labeled;
import com.melravia.pay24.ui.common.MvpView;

public interface InvoiceProviderSelectView extends MvpView {

    void showRefreshing(boolean refreshing);

    void showProviders(Collection<Labeled> templates);

    void showLoadError(Exception e);

}
