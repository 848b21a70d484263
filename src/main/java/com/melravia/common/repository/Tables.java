package com.melravia.common.repository;

import com.melravia.ledger.model.Binding;
import com.melravia.ledger.model.DurationRecord;
import com.melravia.ledger.model.MoneyAccount;
import com.melravia.ledger.model.MoneyRecord;
import com.melravia.ledger.model.PaymentMethod;
import com.melravia.ledger.model.PaymentRequest;
import com.melravia.ledger.model.Period;
import com.melravia.ledger.model.Property;
import com.melravia.ledger.model.Range;
import com.melravia.ledger.model.Validation;
import com.melravia.model.DateValue;
import com.melravia.model.MoneyValue;

import org.joda.time.Duration;

/**
 * The built-in catalogue of top-up providers. Each call builds a new request, named as the
 * provider formatter and the stored accounts know it. Money balances are in AUD cents, passes in
 * days; a balance's code is the name it is shown under, its limit the default notification
 * threshold. A new Myki account's login is checked on the server first (tag "loginTest"), and the
 * card picked from its cards fills the number.
 */
public class Tables {

    public static PaymentRequest requestParams() {
        return login(new PaymentRequest("Myki").withEndpointName("myki"))
                .withValidations(Validation.createRegistered().addTag(new Validation.Tag("loginTest")))
                .withProperty(new Property().withId("cardNumber").withLabel("Card number")
                        .withRule(new Range().withMin(15).withMax(15).withMode(2)))
                .addPaymentMethod(money("mykiMoney", "myki money", 1000L, 1000L, 25000L, 100L, 2000L))
                .addPaymentMethod(new PaymentMethod().withName("mykiPass").withCode("myki pass")
                        .withHandlerClass(Period.class).withLimit(7L).addStep(new DurationRecord()
                                .withMin(days(7)).withMax(days(325)).withIncrement(days(1))
                                .withDefaultValue(days(7))));
    }

    public static PaymentRequest payments() {
        return toll("CityLink", "Linkt");
    }

    public static PaymentRequest paymentMethods() {
        return toll("EastLink", "EastLink");
    }

    public static PaymentRequest paymentDetails() {
        return toll("RtaEToll", "E-Toll");
    }

    public static PaymentRequest orderInfo() {
        return login(new PaymentRequest("Opal").withEndpointName("Opal"))
                .addPaymentMethod(money("default", "Balance", 1000L, 1000L, 25000L, 100L, 4000L));
    }

    public static PaymentRequest bills() {
        return login(new PaymentRequest("Translink").withEndpointName("Translink"))
                .addPaymentMethod(money("default", "Balance", 1000L, 500L, 25000L, 100L, 2000L));
    }

    private static PaymentRequest toll(String name, String endpointName) {
        return login(new PaymentRequest(name).withEndpointName(endpointName))
                .addPaymentMethod(money("default", "Balance", 1000L, 2500L, 50000L, 100L, 5000L));
    }

    private static PaymentRequest login(PaymentRequest request) {
        return request
                .withUserProperty(new Property().withId("loginUser")
                        .withRule(new Range().withMin(1).withMax(64)))
                .withPasswordProperty(new Property().withId("loginPassword")
                        .withRule(new Range().withMin(1).withMax(64)));
    }

    private static PaymentMethod money(String name, String code, Long limit, long min, long max, long increment, long defaultValue) {
        Binding step = new MoneyRecord().withMin(new MoneyValue(min)).withMax(new MoneyValue(max))
                .withIncrement(new MoneyValue(increment)).withDefaultValue(new MoneyValue(defaultValue));
        return new PaymentMethod().withName(name).withCode(code).withHandlerClass(MoneyAccount.class).withLimit(limit)
                .addStep(step);
    }

    private static DateValue days(long days) {
        return new DateValue(Duration.standardDays(days));
    }
}
