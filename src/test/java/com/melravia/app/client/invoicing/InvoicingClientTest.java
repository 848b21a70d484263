package com.melravia.app.client.invoicing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Context;

import com.melravia.app.client.StubServers;
import com.melravia.app.client.transport.UpperCamelConfig;
import com.melravia.common.exception.ApiException;
import com.melravia.model.PaymentMethod;
import com.melravia.payment.model.Basket;
import com.melravia.payment.model.Charge;
import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;
import com.melravia.pay24.R;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;
import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collection;

/**
 * The invoicing client against the stand-in invoicing server: billers, links, invoices, payments.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InvoicingClientTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private InvoicingClientImpl client;

    @Before
    public void setUp() throws Exception {
        client = clientFor(StubServers.registerUser(context));
    }

    private InvoicingClientImpl clientFor(final String[] user) {
        InvoicingClientImpl invoicing = new InvoicingClientImpl();
        InvoicingClientImpl_MembersInjector.create(UpperCamelConfig::new,
                () -> context.getString(R.string.url_invoicing_server), () -> user[0], () -> user[1],
                () -> StubServers.clientKey(context)).injectMembers(invoicing);
        return invoicing;
    }

    private RequestParams linkPower() throws Exception {
        RequestParams link = new RequestParams();
        link.setSource("citypower");
        link.putParam("ClientReference", "40001234");
        link.putParam("ClientIdentifier", "3000");
        return client.listAccountSummaries(link);
    }

    private static PaymentMethod card(String number, int expiryYear) {
        PaymentMethod card = new PaymentMethod();
        card.setCardType(PaymentMethod.CardType.VISA);
        card.setMaskedNumber("J DEMO");
        card.setHolder(number);
        card.setExpiryMonthAndYear(11, expiryYear);
        card.setToken("123");
        return card;
    }

    @Test
    public void billersComeWithTheirLinkFields() throws Exception {
        Collection<OrderInfo> billers = client.listBillers(null);
        assertEquals(3, billers.size());
        OrderInfo power = billers.iterator().next();
        assertEquals("citypower", power.getType());
        assertEquals("ClientReference", power.getLines().get(0).getName());
        assertEquals(context.getString(R.string.url_invoicing_server) + "/api/v1/providers/citypower/logo",
                power.getCurrency());
    }

    @Test
    public void linkGivesTheBillersInvoices() throws Exception {
        RequestParams link = linkPower();
        assertNotNull(link.getName());
        assertEquals(link.getName(), client.listAccounts().iterator().next().getName());

        Collection<PaymentDetails> invoices = client.getAccountToken((DateTime) null);
        assertEquals(2, invoices.size());
        PaymentDetails invoice = client.findAccount("INV-CP-1001");
        assertEquals(link.getName(), invoice.getMemo());
        assertEquals(Money.ofMinor(CurrencyUnit.AUD, 18450), invoice.getAmount());
    }

    @Test
    public void paymentLowersTheAmountOutstanding() throws Exception {
        RequestParams link = linkPower();
        PaymentDetails invoice = client.findAccount("INV-CP-1001");

        Basket basket = client.purchase(link, invoice, card("4111111111111111", 2031), Money.ofMinor(CurrencyUnit.AUD, 5000));

        assertTrue(basket.isSuccess());
        assertNotNull(basket.getReceipt());
        PaymentDetails paid = client.findAccount("INV-CP-1001");
        assertEquals(invoice.getFee().minusMinor(5000), paid.getFee());
        Charge charge = paid.getCharges().get(paid.getCharges().size() - 1);
        assertEquals(Money.ofMinor(CurrencyUnit.AUD, 5000), charge.getAmount());
    }

    @Test
    public void declinedCardLeavesTheInvoiceOwing() throws Exception {
        RequestParams link = linkPower();
        PaymentDetails invoice = client.findAccount("INV-CP-1001");

        Basket basket = client.purchase(link, invoice, card("4111111111111111", 2001), Money.ofMinor(CurrencyUnit.AUD, 5000));

        assertFalse(basket.isSuccess());
        assertEquals("Card has expired", basket.getItems().get(0).getUnit());
        assertEquals(invoice.getFee(), client.findAccount("INV-CP-1001").getFee());
    }

    @Test
    public void ignoredInvoiceOwesNothingUntilRestored() throws Exception {
        RequestParams link = linkPower();
        PaymentDetails invoice = client.findAccount("INV-CP-1001");

        client.checkPurchase(link, invoice, true);
        assertTrue(client.findAccount("INV-CP-1001").getFee().isZero());
        client.checkPurchase(link, invoice, false);
        assertEquals(invoice.getFee(), client.findAccount("INV-CP-1001").getFee());
    }

    @Test
    public void deletedLinkIsGone() throws Exception {
        RequestParams link = linkPower();
        assertEquals(link.getName(), client.getAccountToken(link));
        assertTrue(client.listAccounts().isEmpty());
    }

    @Test
    public void missingLinkFieldIsReportedByTheServer() throws Exception {
        RequestParams link = new RequestParams();
        link.setSource("citypower");
        link.putParam("ClientReference", "40001234");
        try {
            client.listAccountSummaries(link);
            fail();
        } catch (ApiException e) {
            assertEquals("Postcode is required", e.getDetail());
        }
    }

    @Test
    public void requestSignedWithAWrongTokenIsRefused() throws Exception {
        String[] user = StubServers.registerUser(context);
        InvoicingClientImpl stranger = clientFor(new String[]{user[0], "0123456789abcdef0123456789abcdef"});
        try {
            stranger.listAccounts();
            fail();
        } catch (ApiException e) {
            assertEquals("Signature does not match", e.getDetail());
        }
    }

}
