package com.lanberel.pay24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.google.common.io.CharStreams;
import com.melravia.ledger.model.Contract;
import com.melravia.model.Payment;
import com.melravia.pay24.R;
import com.melravia.pay24.TestApps;
import com.melravia.pay24.component.ProviderComponent;

import java.io.InputStreamReader;
import java.util.List;

import org.joda.money.Money;
import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The shared history URI serves the succeeded payments of its date range as CSV.
 */
@RunWith(RobolectricTestRunner.class)
public class PurchaseHistoryProviderTest {

    private TmuApplication app;
    private ProviderComponent graph;

    @Before
    public void setUp() throws Exception {
        TestApps.resetPinManager();
        app = (TmuApplication) RuntimeEnvironment.getApplication();
        graph = app.getSubComponent();
        graph.getConfigService().unlock();
        // created at process start from the manifest
        Robolectric.setupContentProvider(PurchaseHistoryProvider.class, app.getString(R.string.purchase_provider_host));
    }

    @Test
    public void csvHoldsTheSucceededPaymentsOfTheRange() throws Exception {
        DateTime now = DateTime.now();
        record("Opal card", Payment.PaymentState.SUCCEEDED, now.minusDays(2));
        record("Myki card", Payment.PaymentState.FAILED, now.minusDays(1));
        record("Go card", Payment.PaymentState.SUCCEEDED, now.minusDays(20));

        Uri uri = PurchaseHistoryProvider.createUri(app, now.minusDays(5), now);
        ContentResolver resolver = app.getContentResolver();
        // a receiver asks for the name first; that query also injects the provider
        resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null).close();
        List<String> lines = CharStreams.readLines(new InputStreamReader(resolver.openInputStream(uri)));

        assertEquals("Date,Description,Debit,CardSuffix,Reference", lines.get(0));
        assertEquals(2, lines.size());
        assertTrue(lines.get(1).contains(",Opal card,"));
    }

    @Test
    public void aPaymentEndedInTheRangeCountsThoughItStartedBefore() throws Exception {
        DateTime now = DateTime.now();
        record("Opal card", Payment.PaymentState.SUCCEEDED, now.minusDays(6), now.minusDays(4));

        Uri uri = PurchaseHistoryProvider.createUri(app, now.minusDays(5), now);
        ContentResolver resolver = app.getContentResolver();
        resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null).close();
        List<String> lines = CharStreams.readLines(new InputStreamReader(resolver.openInputStream(uri)));

        assertEquals(2, lines.size());
        assertTrue(lines.get(1).contains(",Opal card,"));
    }

    private void record(String description, Payment.PaymentState state, DateTime at)
            throws Exception {
        record(description, state, at, at);
    }

    private void record(String description, Payment.PaymentState state, DateTime start, DateTime end)
            throws Exception {
        Contract payment = new Contract();
        payment.setErrorMessage(description);
        payment.setStartDate(start);
        payment.setEndDate(end);
        payment.setAmount(Money.parse("AUD 20.00"));
        payment.setMerchantRef("REF-" + start.getMillis());
        payment.setState(state);
        graph.getDateRangeRepository().insert(payment);
    }
}
