/*
 * Client for a remote invoicing REST service that lists billers, invoices and links, creates and
 * deletes links, and posts or ignores payments. Each public method packs itself, its arguments and
 * a JoinPoint into a closure and passes it to InvoicingErrorHandler.handle; the closure's run
 * calls back into a static fetch or submit method here. Those static methods build a fresh
 * Retrofit service from the injected base URL, keys and certificate and call one endpoint, and
 * most convert the reply with the per-instance mappers. The TopupService methods at the end
 * forward to the public methods, so every interface call takes the same handler path.
 */
package com.melravia.app.client.invoicing;

import com.google.common.collect.Lists;
import com.melravia.app.client.SigningHttpClient;
import com.melravia.app.client.errors.InvoicingErrorHandler;
import com.melravia.app.client.invoicing.convert.BillerMapper;
import com.melravia.app.client.invoicing.convert.InvoiceMapper;
import com.melravia.app.client.invoicing.convert.LinkMapper;
import com.melravia.app.client.invoicing.model.Biller;
import com.melravia.app.client.invoicing.model.Field;
import com.melravia.app.client.invoicing.model.InvoiceWs;
import com.melravia.app.client.invoicing.model.Link;
import com.melravia.app.client.invoicing.model.LinkCreated;
import com.melravia.app.client.invoicing.model.PaymentCreated;
import com.melravia.app.client.invoicing.model.PaymentData;
import com.melravia.app.client.invoicing.model.ResponseMessage;
import com.melravia.app.client.transport.RestAdapterFactory;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.Option;
import com.melravia.model.PaymentMethod;
import com.melravia.payment.model.Basket;
import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.payment.model.RequestParams;
import com.melravia.service.TopupService;

import java.util.Collection;
import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.joda.money.Money;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormatter;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Invoicing client whose public methods each build a join point and hand a closure to
 * InvoicingErrorHandler, which runs the matching static fetch or submit method.
 */
public class InvoicingClientImpl implements TopupService {
    /**
     * One descriptor per public call, built once in initJoinPoints and combined by Factory.makeJP
     * with the receiver and arguments on every call; they stay null until the static block below
     * has run.
     */
    private static JoinPoint.StaticPart getProviderListPart;
    private static JoinPoint.StaticPart getInvoiceListPart;
    private static JoinPoint.StaticPart getInvoicePart;
    private static JoinPoint.StaticPart getLinkListPart;
    private static JoinPoint.StaticPart getLinkPart;
    private static JoinPoint.StaticPart createLinkPart;
    private static JoinPoint.StaticPart deleteLinkPart;
    private static JoinPoint.StaticPart postPaymentPart;
    private static JoinPoint.StaticPart ignorePaymentPart;

    static {
        // Static initializers run in textual order, so this executes before log and dateFormatter
        // are assigned; initJoinPoints must not touch either field.
        initJoinPoints();
    }

    private static final Logger log = LoggerFactory.getLogger(InvoicingClientImpl.class);
    /**
     * ISO-8601 date-time with milliseconds and zone offset, used to render the mostRecentlyUpdated
     * filter sent to the two list endpoints that accept it.
     */
    private static final DateTimeFormatter dateFormatter = org.joda.time.format.ISODateTimeFormat.dateTime();

    /**
     * Converters from the service's wire types to the payment model; one set per client, reached
     * by the static methods through their client argument.
     */
    private BillerMapper providerMapper = new BillerMapper();
    private InvoiceMapper invoiceMapper = new InvoiceMapper();
    private LinkMapper linkMapper = new LinkMapper();

    /**
     * Package-private so InvoicingClientImpl_MembersInjector can assign them; no constructor sets
     * them, and createService dereferences them, so they must be injected before any request is
     * made.
     */
    @Inject RestAdapterFactory adapterFactory;
    @Inject String baseUrl;
    /**
     * Providers rather than plain strings: each request reads the current key values through get,
     * so a changed key takes effect on the next call.
     */
    @Inject Provider<String> apiKey;
    @Inject Provider<String> signingKey;
    @Inject byte[] certificate;

    // Static join point descriptors for the calls routed through InvoicingErrorHandler.
    private static void initJoinPoints() {
        Factory factory = new Factory("InvoicingClientImpl.java", InvoicingClientImpl.class);
        // Each descriptor records the join point kind and a method signature built from
        // colon-separated parameter types and names plus the return type, e.g. getLink lists two
        // Strings as billerId:linkId and returns RequestParams.
        getProviderListPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getProviderList", "com.melravia.app.client.invoicing.InvoicingClientImpl",
                "org.joda.time.DateTime", "mostRecentlyUpdated", "", "java.util.Collection"), 87);
        getInvoiceListPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getInvoiceList", "com.melravia.app.client.invoicing.InvoicingClientImpl",
                "org.joda.time.DateTime", "mostRecentlyUpdated", "", "java.util.Collection"), 127);
        getInvoicePart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getInvoice", "com.melravia.app.client.invoicing.InvoicingClientImpl",
                "java.lang.String", "invoiceId", "", "com.melravia.payment.model.PaymentDetails"), 149);
        getLinkListPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLinkList", "com.melravia.app.client.invoicing.InvoicingClientImpl", "",
                "", "", "java.util.Collection"), 162);
        getLinkPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "getLink", "com.melravia.app.client.invoicing.InvoicingClientImpl",
                "java.lang.String:java.lang.String", "billerId:linkId", "",
                "com.melravia.payment.model.RequestParams"), 187);
        createLinkPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "createLink", "com.melravia.app.client.invoicing.InvoicingClientImpl",
                "com.melravia.payment.model.RequestParams", "invoiceAccount", "",
                "com.melravia.payment.model.RequestParams"), 200);
        deleteLinkPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "deleteLink", "com.melravia.app.client.invoicing.InvoicingClientImpl",
                "com.melravia.payment.model.RequestParams", "invoiceAccount", "", "java.lang.String"), 220);
        postPaymentPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "postPayment", "com.melravia.app.client.invoicing.InvoicingClientImpl",
                "com.melravia.payment.model.RequestParams:com.melravia.payment.model.PaymentDetails:com.melravia.model.PaymentMethod:org.joda.money.Money",
                "invoiceAccount:invoice:paymentCard:amount", "", "com.melravia.payment.model.Basket"),
                244);
        ignorePaymentPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "ignorePayment", "com.melravia.app.client.invoicing.InvoicingClientImpl",
                "com.melravia.payment.model.RequestParams:com.melravia.payment.model.PaymentDetails:boolean",
                "invoiceAccount:invoice:ignore", "", "com.melravia.model.Option"), 305);
    }

    /**
     * Passes this as both the executing object and the target, then packs the state in the exact
     * order GetProviderListCall reads it; the result of handle is cast unchecked to the collection
     * type.
     */
    public Collection<OrderInfo> getProviderList(DateTime mostRecentlyUpdated) {
        try {
            JoinPoint joinPoint = Factory.makeJP(getProviderListPart, this, this, mostRecentlyUpdated);
            InvoicingErrorHandler aspect = InvoicingErrorHandler.getInstance();
            Object[] state = {this, mostRecentlyUpdated, joinPoint};
            return (Collection<OrderInfo>) aspect.handle(new GetProviderListCall(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // sneakyThrow rethrows whatever handle threw, checked or not, with its original type,
            // although this method declares no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Runs inside the closure; unlike the other fetches it catches every Exception, prints it and
     * returns an empty list, so no Exception reaches the handler from this path.
     */
    static final Collection<OrderInfo> fetchProviderList(InvoicingClientImpl client, DateTime mostRecentlyUpdated,
            JoinPoint joinPoint) {
        try {
            Collection<Biller> providerList;
            Collection<OrderInfo> accountSummaryList;
            InvoicingService service = client.createService();

            // A null cutoff sends a null filter instead of a formatted timestamp.
            String upd = mostRecentlyUpdated != null ? mostRecentlyUpdated.toString(dateFormatter) : null;

            providerList = service.getProviders(System.currentTimeMillis(), 1L, null, upd);
            log.debug("Received biller list with {} items.", providerList.size());

            accountSummaryList = client.providerMapper.convertAll(providerList);
            log.debug("Finished mapping biller list data");

            for (OrderInfo orderInfo : accountSummaryList) {
                orderInfo.setCurrency(client.baseUrl + "/api/v1/providers/" + orderInfo.getType() + "/logo");
            }

            return accountSummaryList;

        } catch (Exception e) {
            e.printStackTrace();
            // The empty list is unmodifiable, so a caller that tries to add to it gets
            // UnsupportedOperationException.
            return Collections.unmodifiableList(Lists.newArrayList());
        }
    }

    public Collection<PaymentDetails> getInvoiceList(DateTime mostRecentlyUpdated) {
        try {
            JoinPoint joinPoint = Factory.makeJP(getInvoiceListPart, this, this, mostRecentlyUpdated);
            InvoicingErrorHandler aspect = InvoicingErrorHandler.getInstance();
            Object[] state = {this, mostRecentlyUpdated, joinPoint};
            return (Collection<PaymentDetails>) aspect.handle(new GetInvoiceListCall(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Has no catch, so a RetrofitError or mapping exception travels out through the closure to the
     * handler; a null cutoff is sent as a null filter.
     */
    static final Collection<PaymentDetails> fetchInvoiceList(InvoicingClientImpl client, DateTime mostRecentlyUpdated,
            JoinPoint joinPoint) {
        InvoicingService service = client.createService();
        String upd = mostRecentlyUpdated != null ? mostRecentlyUpdated.toString(dateFormatter) : null;
        Collection<InvoiceWs> invoiceList = service.getInvoices(System.currentTimeMillis(), 1L, client.apiKey.get(), null,
                upd, null);
        Collection<PaymentDetails> accountList = client.invoiceMapper.convertAll(invoiceList);
        log.info("{} invoices retrieved.", accountList.size());
        return accountList;
    }

    public PaymentDetails getInvoice(String invoiceId) {
        try {
            JoinPoint joinPoint = Factory.makeJP(getInvoicePart, this, this, invoiceId);
            InvoicingErrorHandler aspect = InvoicingErrorHandler.getInstance();
            Object[] state = {this, invoiceId, joinPoint};
            return (PaymentDetails) aspect.handle(new GetInvoiceCall(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Fetches one invoice by id with the current API key and converts it; any error propagates
     * through the closure to the handler.
     */
    static final PaymentDetails fetchInvoice(InvoicingClientImpl client, String invoiceId, JoinPoint joinPoint) {
        InvoicingService service = client.createService();
        InvoiceWs invoice = service.getInvoice(System.currentTimeMillis(), 1L, client.apiKey.get(), invoiceId);
        return client.invoiceMapper.convert(invoice);
    }

    public Collection<RequestParams> getLinkList() {
        try {
            JoinPoint joinPoint = Factory.makeJP(getLinkListPart, this, this);
            InvoicingErrorHandler aspect = InvoicingErrorHandler.getInstance();
            Object[] state = {this, joinPoint};
            return (Collection<RequestParams>) aspect.handle(new GetLinkListCall(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Treats an HTTP 404 as having no links and returns an empty unmodifiable list; every other
     * RetrofitError is rethrown to the handler.
     */
    static final Collection<RequestParams> fetchLinkList(InvoicingClientImpl client, JoinPoint joinPoint) {
        try {
            InvoicingService service = client.createService();
            Collection<Link> linkList = service.getLinks(System.currentTimeMillis(), 1L, client.apiKey.get());
            Collection<RequestParams> accountList = client.linkMapper.convertAll(linkList);
            log.info("{} invoice accounts retrieved.", accountList.size());
            return accountList;
        }
        catch (RetrofitError error) {
            // The kind check must come first: for a network failure getResponse is null, and &&
            // keeps getStatus from being called then. E.g. a 404 gives an empty list, while a 500
            // or a timeout is rethrown.
            if (error.getKind() == RetrofitError.Kind.HTTP && error.getResponse().getStatus() == 404) {
                return Collections.unmodifiableList(Lists.newArrayList());
            }
            else {
                throw error;
            }
        }
    }

    public RequestParams getLink(String billerId, String linkId) {
        try {
            JoinPoint joinPoint = Factory.makeJP(getLinkPart, this, this, billerId, linkId);
            InvoicingErrorHandler aspect = InvoicingErrorHandler.getInstance();
            Object[] state = {this, billerId, linkId, joinPoint};
            return (RequestParams) aspect.handle(new GetLinkCall(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    static final RequestParams fetchLink(InvoicingClientImpl client, String billerId, String linkId,
            JoinPoint joinPoint) {
        InvoicingService service = client.createService();
        Link link = service.getLink(System.currentTimeMillis(), 1L, client.apiKey.get(), billerId, linkId);
        return client.linkMapper.convert(link);
    }

    public RequestParams createLink(RequestParams invoiceAccount) {
        try {
            JoinPoint joinPoint = Factory.makeJP(createLinkPart, this, this, invoiceAccount);
            InvoicingErrorHandler aspect = InvoicingErrorHandler.getInstance();
            Object[] state = {this, invoiceAccount, joinPoint};
            return (RequestParams) aspect.handle(new CreateLinkCall(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Sends every named parameter of the account as a Field, then writes the returned link id into
     * the account's name and returns that same, now mutated, object.
     */
    static final RequestParams createLink(InvoicingClientImpl client, RequestParams invoiceAccount,
            JoinPoint joinPoint) {
        InvoicingService service = client.createService();
        Collection<Field> fieldList = Lists.newArrayList();
        for (String name : invoiceAccount.getParamNames()) {
            Field field = new Field();
            field.setFieldId(name);
            field.setFieldValue(invoiceAccount.getParam(name));
            fieldList.add(field);
        }
        LinkCreated linkStatus = service.postLink(System.currentTimeMillis(), 1L, client.apiKey.get(),
                invoiceAccount.getSource(), fieldList);
        // A null link id clears the name; otherwise String.valueOf renders it, e.g. an id of 42
        // becomes "42".
        invoiceAccount.setName(linkStatus.getLinkId() != null ? String.valueOf(linkStatus.getLinkId()) : null);
        return invoiceAccount;
    }

    public String deleteLink(RequestParams invoiceAccount) {
        try {
            JoinPoint joinPoint = Factory.makeJP(deleteLinkPart, this, this, invoiceAccount);
            InvoicingErrorHandler aspect = InvoicingErrorHandler.getInstance();
            Object[] state = {this, invoiceAccount, joinPoint};
            return (String) aspect.handle(new DeleteLinkCall(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Deletes the link identified by the account's source and name, and returns that name on
     * success.
     */
    static final String deleteLink(InvoicingClientImpl client, RequestParams invoiceAccount, JoinPoint joinPoint) {
        InvoicingService service = client.createService();
        Collection<Field> fieldList = Lists.newArrayList();
        for (String name : invoiceAccount.getParamNames()) {
            Field field = new Field();
            field.setFieldId(name);
            field.setFieldValue(invoiceAccount.getParam(name));
            fieldList.add(field);
        }
        Response response = service.deleteLink(System.currentTimeMillis(), 1L, client.apiKey.get(),
                invoiceAccount.getSource(), invoiceAccount.getName());
        // Only 200 and 204 count as success; any other status that reaches this point, such as
        // 202, becomes an HTTP RetrofitError built from the response and is thrown to the handler.
        if (response.getStatus() == 200 || response.getStatus() == 204) {
            return invoiceAccount.getName() != null ? String.valueOf(invoiceAccount.getName()) : null;
        } else {
            Response response2 = response;
            throw RetrofitError.httpError(response2.getUrl(), response2, null, null);
        }
    }

    /**
     * With several arguments the join point takes them as an Object array; state puts this in
     * front and the join point at the end, six slots in the order PostPaymentCall reads them.
     */
    public Basket postPayment(RequestParams invoiceAccount, PaymentDetails invoice, PaymentMethod paymentCard,
            Money amount) {
        try {
            JoinPoint joinPoint = Factory.makeJP(postPaymentPart, this, this,
                    new Object[]{invoiceAccount, invoice, paymentCard, amount});
            InvoicingErrorHandler aspect = InvoicingErrorHandler.getInstance();
            Object[] state = {this, invoiceAccount, invoice, paymentCard, amount, joinPoint};
            return (Basket) aspect.handle(new PostPaymentCall(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds the payment body from the card and amount, posts it against the invoice's code and
     * memo, and copies the reply into a new Basket along with the amount, the send time and the
     * card-type code.
     */
    static final Basket submitPayment(InvoicingClientImpl client, RequestParams invoiceAccount,
            PaymentDetails invoice, PaymentMethod paymentCard, Money amount, JoinPoint joinPoint) {
        InvoicingService service = client.createService();
        PaymentData paymentParams = new PaymentData();
        // The ignore flag stays null for a real payment; submitIgnorePayment uses the same
        // endpoint and sets it instead.
        paymentParams.setIgnore(null);
        // The amount goes in minor units, e.g. 12.34 in a two-decimal currency becomes 1234;
        // getAmountMinorInt throws ArithmeticException if the value does not fit in an int.
        paymentParams.setAmount(amount.getAmountMinorInt());
        paymentParams.setNameOnCard(paymentCard.getMaskedNumber());
        String cardType = null;
        // Switching on a null card type throws NullPointerException; any enum constant not listed
        // leaves cardType null, which is sent as-is and also stored as the basket note.
        switch (paymentCard.getCardType()) {
            case VISA:
                cardType = "VISA";
                break;
            case MASTERCARD:
                cardType = "MC";
                break;
            case AMEX:
                cardType = "AMEX";
                break;
            case DINERS:
                cardType = "DINERS";
                break;
        }
        paymentParams.setCardType(cardType);
        paymentParams.setCardNumber(paymentCard.getHolder());
        // The month is zero-padded to two digits and the year to four, e.g. month 3 becomes "03".
        paymentParams.setExpiryMonth(String.format("%02d", paymentCard.getExpiryMonth()));
        paymentParams.setExpiryYear(String.format("%04d", paymentCard.getExpiryYear()));
        paymentParams.setCvn(paymentCard.getToken());

        // One instant serves both as the request timestamp and as the basket due date, so the two
        // always match.
        DateTime dueDate = DateTime.now();
        PaymentCreated result = service.postPayment(dueDate.getMillis(), 1L, client.apiKey.get(), invoice.getCode(),
                invoice.getMemo(), paymentParams);

        Basket basket = new Basket();
        basket.setReceipt(result.getReceipt());
        basket.setTitle(result.getAdditionalInfo());
        basket.setSuccess(result.isSuccess());
        basket.setTotal(amount);
        basket.setDueDate(dueDate);
        basket.setNote(cardType);

        // Response messages are optional; each one present becomes a basket item with its code,
        // field and text.
        if (result.getResponseMessages() != null) {
            for (ResponseMessage msg : result.getResponseMessages()) {
                basket.addItem(msg.getCode(), msg.getField(), msg.getMessage());
            }
        }

        return basket;
    }

    public Option ignorePayment(RequestParams invoiceAccount, PaymentDetails invoice, boolean ignore) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ignorePaymentPart, this, this,
                    new Object[]{invoiceAccount, invoice, Conversions.booleanObject(ignore)});
            InvoicingErrorHandler aspect = InvoicingErrorHandler.getInstance();
            Object[] state = {this, invoiceAccount, invoice, Conversions.booleanObject(ignore), joinPoint};
            return (Option) aspect.handle(new IgnorePaymentCall(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Posts a body carrying only the ignore flag against the invoice's code and memo, and returns
     * a Basket filled with just the receipt and title from the reply.
     */
    static final Option submitIgnorePayment(InvoicingClientImpl client, RequestParams invoiceAccount,
            PaymentDetails invoice, boolean ignore, JoinPoint joinPoint) {
        InvoicingService service = client.createService();
        PaymentData paymentParams = new PaymentData();
        paymentParams.setIgnore(ignore);

        PaymentCreated result = service.postPayment(System.currentTimeMillis(), 1L, client.apiKey.get(),
                invoice.getCode(), invoice.getMemo(), paymentParams);
        Basket basket = new Basket();
        basket.setReceipt(result.getReceipt());
        basket.setTitle(result.getAdditionalInfo());

        return basket;
    }

    /**
     * Each TopupService method forwards to one public method above, so it shares that method's
     * closure, handler path and unwrapped rethrow of checked exceptions.
     */
    @Override
    public Collection<OrderInfo> listBillers(DateTime dateFrom) throws PaymentException {
        return getProviderList(dateFrom);
    }

    @Override
    public Collection<PaymentDetails> getAccountToken(DateTime dateFrom) throws PaymentException {
        return getInvoiceList(dateFrom);
    }

    @Override
    public PaymentDetails findAccount(String accountId) throws PaymentException {
        return getInvoice(accountId);
    }

    @Override
    public Collection<RequestParams> listAccounts() throws PaymentException {
        return getLinkList();
    }

    @Override
    public RequestParams createAccount(String providerId, String number) throws PaymentException {
        return getLink(providerId, number);
    }

    @Override
    public RequestParams listAccountSummaries(RequestParams account) throws PaymentException {
        return createLink(account);
    }

    @Override
    public String getAccountToken(RequestParams target) throws PaymentException {
        return deleteLink(target);
    }

    @Override
    public Basket purchase(RequestParams offering, PaymentDetails target, PaymentMethod method, Money fee)
            throws PaymentException {
        return postPayment(offering, target, method, fee);
    }

    @Override
    public Option checkPurchase(RequestParams offering, PaymentDetails target, boolean failIfUnconfirmed)
            throws PaymentException {
        return ignorePayment(offering, target, failIfUnconfirmed);
    }

    /**
     * A new adapter and service are built on every request, so the latest key values from the
     * providers are always used.
     */
    private InvoicingService createService() {
        RestAdapter adapter = createRestAdapter();
        InvoicingService service = adapter.create(InvoicingService.class);
        return service;
    }

    private RestAdapter createRestAdapter() {
        String key = signingKey.get();
        String username = apiKey.get();
        // Uses the platform's default HTTPS hostname verifier for this client.
        HostnameVerifier hostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
        SigningHttpClient client = new SigningHttpClient()
                .setAccept("application/json")
                .setPrimaryKey(certificate)
                .setHostnameVerifier(hostnameVerifier);

        // Credentials are set only when both keys are present; otherwise the client is built with
        // just the accept header, certificate and verifier.
        if (username != null && key != null) {
            // The signing key is hex text with dashes stripped before decoding, e.g. "ab-cd"
            // becomes "abcd" and then the bytes 0xab, 0xcd; uppercase or odd-length hex makes
            // decode throw IllegalArgumentException.
            byte[] signingKey = com.google.common.io.BaseEncoding.base16().lowerCase().decode(key.replace("-", ""));
            client.setCredentials(apiKey.get(), signingKey);
        }

        return adapterFactory.createAdapter(baseUrl, client);
    }

    // Rethrows any throwable from the advice without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast to T unchecked, so any Throwable passes through; callers let
        // T infer as RuntimeException, and the return type lets them write throw sneakyThrow(...)
        // so the compiler sees that the branch ends.
        throw (T) thrown;
    }
}
