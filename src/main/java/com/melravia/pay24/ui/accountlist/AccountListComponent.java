package com.melravia.pay24.ui.accountlist;

import com.melravia.pay24.ui.invoice.list.InvoiceListScreen;
import com.melravia.pay24.ui.news.NewsComponent;
import com.melravia.pay24.ui.pin.PinDecorator;
import com.melravia.pay24.ui.topup.account.TopupAccountFragment;

/**
 * Graph of the home screen: the activity, its PIN fragment and its three tabs.
 */
public interface AccountListComponent extends PinDecorator, NewsComponent {

    AccountListActivity injectAccountList(AccountListActivity activity);

    InvoiceListScreen inject(InvoiceListScreen fragment);

    TopupAccountFragment inject(TopupAccountFragment fragment);
}
