/*
 * Supplies network-facing objects from an Android Context: endpoint strings read from string
 * resources, three service clients each created and passed with its MembersInjector to
 * Injections.injectMembers, two RestAdapterFactory implementations, an AuditLog built on the mail
 * server resource, and a trust store loaded from an APK asset. ProvidesClientFactory and
 * ProvidesRepositoryFactory call provideClient and createRepository on an instance of it. No
 * instance state is kept, so the methods may be called in any order.
 */
package com.melravia.pay24.di.providers;

import android.content.Context;
import android.os.Build;

import com.melravia.app.client.transport.Checkable;
import com.melravia.app.client.transport.IdentityConfig;
import com.melravia.app.client.transport.RestAdapterFactory;
import com.melravia.app.client.transport.TrustStoreConfig;
import com.melravia.app.client.transport.UpperCamelConfig;
import com.melravia.app.client.invoicing.InvoicingClientImpl;
import com.melravia.app.client.mail.SimpleEmailSender;
import com.melravia.app.client.news.NewsFetcherImpl;
import com.melravia.app.client.registration.RegistrationClientImpl;
import com.melravia.app.client.topup.TopupAccountClientImpl;
import com.melravia.news.NewsFetcher;
import com.melravia.service.AuditLog;
import com.melravia.service.PaymentSession;
import com.melravia.service.TopupNotifier;
import com.melravia.service.TopupService;
import com.melravia.pay24.R;
import com.melravia.pay24.network.ConnectivityChecker;
import com.melravia.util2.Injections;

import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import dagger.MembersInjector;

public class ClientModule {

    private static final Logger logger = LoggerFactory.getLogger(ClientModule.class);

    public Checkable provideClient(Context context) {
        return new ConnectivityChecker(context);
    }

    public String getRegistrationUrl(Context context) {
        return context.getString(R.string.url_registration_server);
    }

    public String getTopupUrl(Context context) {
        return context.getString(R.string.url_topup_server);
    }

    public String getInvoicingUrl(Context context) {
        return context.getString(R.string.url_invoicing_server);
    }

    public String getNewsFeedUrl(Context context) {
        return context.getString(R.string.url_news_feed);
    }

    public TopupNotifier provideTopupService(MembersInjector<TopupAccountClientImpl> topupAccountClient) {
        // The client is created here, and Injections.injectMembers receives the injector along with the
        // new instance.
        return Injections.injectMembers(topupAccountClient, new TopupAccountClientImpl());
    }

    public PaymentSession provideRegistrationService(MembersInjector<RegistrationClientImpl> injector) {
        return Injections.injectMembers(injector, new RegistrationClientImpl());
    }

    public TopupService provideInvoicingService(MembersInjector<InvoicingClientImpl> injector) {
        return Injections.injectMembers(injector, new InvoicingClientImpl());
    }

    public TrustStoreConfig provideKeyStore(Context context) {
        InputStream in = null;
        try {
            String keyStoreFileName;
            // Below API 17 (JELLY_BEAN_MR1) the separate -v1 asset is opened, so SDK 16 gets
            // wskeystore-v1.bks while SDK 17 or later gets wskeystore.bks.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
                keyStoreFileName = "wskeystore-v1.bks";
            else
                keyStoreFileName = "wskeystore.bks";
            in = context.getAssets().open(keyStoreFileName);
            // The result is computed before finally closes the stream, so load must finish reading
            // it before it returns.
            return TrustStoreConfig.load(in);
        } catch (Exception e) {
            logger.error("Error opening keystore asset: ", e);
            // Any failure, including an IOException for a missing asset, is logged and then
            // rethrown unchecked with the original as its cause.
            throw new RuntimeException(e);
        } finally {
            // in stays null if open threw, hence the check; an exception from close is dropped so
            // it cannot mask the result or the earlier error.
            if (in != null) try {
                in.close();
            } catch (Exception e) { /* ignore */ }
        }
    }

    /**
     * This method and createIdentityConfig both return RestAdapterFactory, and each builds a new
     * object of a different implementation on every call.
     */
    public RestAdapterFactory createUpperCamelConfig() {
        return new UpperCamelConfig();
    }

    public RestAdapterFactory createIdentityConfig() {
        return new IdentityConfig();
    }

    public AuditLog createRepository(Context context) {
        return new SimpleEmailSender(context.getString(R.string.url_mail_server));
    }

    public NewsFetcher provideFeedService(MembersInjector<NewsFetcherImpl> injector) {
        return Injections.injectMembers(injector, new NewsFetcherImpl());
    }

}
