package com.melravia.payment.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.melravia.app.client.invoicing.convert.BillerMapper;
import com.melravia.app.client.invoicing.convert.LinkMapper;
import com.melravia.app.client.invoicing.model.Biller;
import com.melravia.app.client.invoicing.model.InvoiceWs;
import com.melravia.app.client.invoicing.model.Link;
import com.melravia.db.mapper.InvoiceMapper;
import com.melravia.db.mapper.IvacMapper;
import com.melravia.db.mapper.VerificationMapper;

import java.util.ArrayList;
import java.util.Arrays;

import org.joda.money.CurrencyUnit;
import org.joda.money.Money;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Invoices, links and billers as the invoicing server sends them, mapped into the payment model
 * and stored the way tmu.db keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceModelTest {

    private final Gson gson = new Gson();

    @Test
    public void invoiceKeepsServerIdAmountsAndPaymentsThroughStorage() {
        InvoiceWs ws = gson.fromJson("{id:'INV-7', billerId:'B1', linkId:42, amount:12345,"
                + " amountOutstanding:2050, dueDate:'2030-03-05T00:00:00.000Z',"
                + " paymentsList:[{id:9, success:true, amount:1000}, null]}", InvoiceWs.class);

        PaymentDetails invoice = new com.melravia.app.client.invoicing.convert.InvoiceMapper().convert(ws);
        invoice.setId(5L);
        InvoiceMapper db = new InvoiceMapper();
        PaymentDetails stored = db.toDomainInvoice(db.toEntityInvoice(invoice));

        assertEquals("INV-7", stored.getCode());
        assertEquals("42", stored.getMemo());
        assertEquals(Money.ofMinor(CurrencyUnit.AUD, 2050), stored.getFee());
        assertEquals(invoice.getUpdatedAt().getMillis(), stored.getUpdatedAt().getMillis());
        assertEquals(1, stored.getCharges().size());
        assertEquals(Long.valueOf(9), stored.getCharges().get(0).getId());
        assertTrue(stored.getCharges().get(0).isTaxable());
    }

    @Test
    public void linkParamsKeepTheirOrderAndLastValue() {
        Link link = gson.fromJson("{id:3, billerId:'B1', clientIdentifier:'C-1', clientReference:'R-1'}", Link.class);
        RequestParams account = new LinkMapper().convert(link);
        account.putParam("ClientIdentifier", "C-2");
        account.putParam("Extra", "E");

        IvacMapper db = new IvacMapper();
        RequestParams stored = db.convertEntity(db.convertDomain(account));

        assertEquals("3", stored.getName());
        assertEquals("B1", stored.getSource());
        assertEquals(Arrays.asList("ClientIdentifier", "ClientReference", "Extra"),
                new ArrayList<String>(stored.getParamNames()));
        assertEquals("C-2", stored.getParam("ClientIdentifier"));
    }

    @Test
    public void billerIsLabelledByShortThenLongNameAndKeepsItsId() {
        Biller biller = gson.fromJson("{id:'B1', shortName:'Water', longName:'City Water Board',"
                + " isActive:true, billerCustomerLinkFields:[{id:'ClientReference', name:'Customer no', valueType:'number'}]}",
                Biller.class);
        OrderInfo converted = new BillerMapper().convert(biller);
        VerificationMapper db = new VerificationMapper();
        OrderInfo stored = db.convertEntity(db.convertDomain(converted));

        assertEquals("B1", stored.getType());
        assertEquals("Water", stored.getPrimaryLabel());
        assertEquals("City Water Board", stored.getSecondaryLabel());
        assertEquals(TypedField.FieldType.NUMBER, stored.getLines().get(0).getFieldType());
    }
}
