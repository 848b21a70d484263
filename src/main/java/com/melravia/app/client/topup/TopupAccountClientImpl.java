/*
 * Talks to a top-up service for ledger accounts: two operations fetch accounts, balances and
 * stored cards, one submits a purchase, and two single requests confirm a purchase or read the
 * last purchase result. Each streaming operation builds a request and wraps it in a
 * TopupServiceClientDriver whose listener converts service models into ledger models and forwards
 * them to the caller's callback. It then injects and runs the driver, reads the result the
 * listener recorded, and reports one final outcome. The single requests pass through the
 * TopupErrorHandler aspect via closure classes that call the static Impl methods, which build a
 * signed Retrofit adapter per request; refresh cancels work through the shared currentCall and
 * cancelled fields.
 */
package com.melravia.app.client.topup;

import com.google.common.collect.Lists;
import com.melravia.app.client.SigningHttpClient;
import com.melravia.app.client.errors.TopupErrorHandler;
import com.melravia.app.client.driver.TopupServiceClientDriver;
import com.melravia.app.client.topup.convert.BalanceConverter;
import com.melravia.app.client.topup.convert.PaymentCardConverter;
import com.melravia.app.client.topup.convert.PurchaseRecordConverter;
import com.melravia.app.client.topup.model.TopupServiceAccount;
import com.melravia.app.client.topup.model.TopupServiceBalance;
import com.melravia.app.client.topup.model.TopupServiceBalanceList;
import com.melravia.app.client.topup.model.TopupServiceConfirmRequest;
import com.melravia.app.client.topup.model.TopupServicePaymentCard;
import com.melravia.app.client.topup.model.TopupServicePaymentCardList;
import com.melravia.app.client.topup.model.TopupServiceProgress;
import com.melravia.app.client.topup.model.TopupServicePurchaseRecord;
import com.melravia.app.client.topup.model.TopupServicePurchaseRequest;
import com.melravia.app.client.topup.model.TopupServicePurchaseRequestExtra;
import com.melravia.app.client.topup.model.TopupServicePurchaseResult;
import com.melravia.app.client.topup.model.TopupServiceResult;
import com.melravia.app.client.transport.RestAdapterFactory;

import com.melravia.common.exception.NetworkException;
import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.ResponseException;
import com.melravia.model.Bill;
import com.melravia.model.PaymentMethod;
import com.melravia.model.TextPair;
import com.melravia.ledger.model.Adjustment;
import com.melravia.ledger.model.Item;
import com.melravia.ledger.model.ItemGroup;
import com.melravia.ledger.model.MoneyAccount;
import com.melravia.ledger.model.MoneyItem;
import com.melravia.ledger.model.Query2;
import com.melravia.ledger.model.Registry;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Limit;
import com.melravia.ledger.model.Statement;
import com.melravia.service.TopupNotifier;

import dagger.MembersInjector;

import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Provider;
import javax.net.ssl.HttpsURLConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.joda.money.CurrencyUnit;
import org.joda.money.Money;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit.RestAdapter;

/**
 * Top up account client.
 */
public class TopupAccountClientImpl implements TopupNotifier {
    private static final Logger logger = LoggerFactory.getLogger(TopupAccountClientImpl.class);

    /**
     * Base URL used both by each driver and by the per-request Retrofit adapters; set by the
     * members injector.
     */
    String endpoint;
    /**
     * Kept as providers, not values, so every adapter build and request reads the current client
     * id and session token rather than those present at injection time.
     */
    Provider<String> clientIdProvider;
    Provider<String> sessionTokenProvider;
    /**
     * Key bytes handed to SigningHttpClient.setPrimaryKey for every adapter built.
     */
    byte[] certificate;
    RestAdapterFactory restAdapterFactory;
    /**
     * Sent as the client version on every driver request.
     */
    String sessionId;
    /**
     * Fills in the dependencies of each newly built driver; applied before execute in every
     * operation.
     */
    MembersInjector<TopupServiceClientDriver> callFactory;

    /**
     * The driver started most recently; each operation overwrites it, so refresh cancels only that
     * one.
     */
    private TopupServiceClientDriver currentCall;
    /**
     * Set by refresh and checked after a driver finishes, where it takes priority over any error,
     * so a cancelled run is reported as finished or cancelled, not as a failure.
     */
    private boolean cancelled;
    private BalanceConverter balanceMapper = new BalanceConverter();
    private PaymentCardConverter paymentCardMapper = new PaymentCardConverter();
    /**
     * Also used by getLastPurchaseResultImpl through its client argument.
     */
    private PurchaseRecordConverter purchaseRecordMapper = new PurchaseRecordConverter();

    /**
     * Fetches the account list with balances: progress is relayed as-is, onAccounts turns each
     * service account into a Query2 labelled with its name, keyed by its number and holding its
     * converted balances, and the result is only stored for inspection after execute. Null
     * credentials give null login fields instead of failing, and a cancelled run ends with
     * onFinished just like success.
     */
    @Override
    public void subscribeBalances(final Account2 account, final ResultCallback callback) {
        PaymentException error = null;
        try {
            TextPair credentials = account.getCredentials();
            TopupConfirmRequest request = new TopupConfirmRequest(
                    account.getPaymentRequest().getName(),
                    (credentials != null ? credentials.getPrimary() : null),
                    (credentials != null ? credentials.getSecondary() : null)
            );
            request.setClientVersion(sessionId);
            // An anonymous listener can't assign a local variable, so the result is captured
            // through this holder and read once execute returns.
            final AtomicReference<TopupServiceResult> resultHolder = new AtomicReference<TopupServiceResult>();
            currentCall = new TopupServiceClientDriver(request, endpoint, new TopupServiceClientDriver.TopupServiceListenerAdapter() {
                @Override
                public void onProgress(TopupServiceProgress progress) {
                    callback.onProgress(account, progress.getPermille(), progress.getStatus());
                }

                @Override
                public void onAccounts(Collection<TopupServiceAccount> list) {
                    Collection<Query2> accounts = Lists.newArrayList();
                    for (TopupServiceAccount topupAccount : list) {
                        Collection<ItemGroup> balances = Lists.newArrayList();
                        for (TopupServiceBalance topupBalance : topupAccount.getBalances()) {
                            ItemGroup balance = balanceMapper.convert(topupBalance);
                            // Balances the converter can't map come back null and are dropped; the
                            // rest are tagged with the account id through withVersion.
                            if (balance != null) {
                                balances.add(balance.withVersion(account.getId()));
                            }
                        }
                        accounts.add(new Query2()
                                .withLabel(topupAccount.getName())
                                .withId(topupAccount.getNumber())
                                .withRegistry(Registry.of(balances)));
                    }

                    callback.onItems(account, accounts);
                }

                @Override
                public void onResult(TopupServiceResult serviceResult) {
                    resultHolder.set(serviceResult);
                }
            });

            // Driver dependencies are injected first so they are in place when execute runs.
            callFactory.injectMembers(currentCall);
            currentCall.execute();

            TopupServiceResult serviceResult = resultHolder.get();
            // An error in the result means the exchange itself completed, so it is raised as a
            // ResponseException carrying the service message and status 200; a missing result
            // raises nothing and counts as success.
            if (serviceResult != null && serviceResult.getError() != null) {
                throw new ResponseException(serviceResult.getValue(),
                        serviceResult.getError(), 200);
            }
        } catch (IOException er) {
            logger.error("Inspect error: ", er);
            error = new NetworkException(er);
        } catch (PaymentException er) {
            error = er;
            logger.error("Refresh error: ", error);
        }

        if (cancelled) {
            callback.onFinished(account);
        } else if (error != null) {
            callback.onFailure(account, error);
        } else {
            callback.onFinished(account);
        }
    }

    /**
     * Same flow as subscribeBalances but for balances and stored payment cards, with the account's
     * cardNumber property sent as an extra login field; the outcome is reported as onCancel,
     * onError or onComplete.
     */
    @Override
    public void subscribePurchases(final Account2 account, final BalanceCallback callback) {
        PaymentException error = null;
        try {
            TextPair credentials = account.getCredentials();
            String pinSessionId = account.getProperty("cardNumber");
            BalanceRequest request = new BalanceRequest(
                    account.getPaymentRequest().getName(),
                    (credentials != null ? credentials.getPrimary() : null),
                    pinSessionId,
                    (credentials != null ? credentials.getSecondary() : null)
            );
            request.setClientVersion(sessionId);
            final AtomicReference<TopupServiceResult> resultHolder = new AtomicReference<TopupServiceResult>();
            currentCall = new TopupServiceClientDriver(request, endpoint, new TopupServiceClientDriver.TopupServiceListenerAdapter() {
                @Override
                public void onProgress(TopupServiceProgress progress) {
                    callback.onProgress(account, progress.getPermille(), progress.getStatus());
                }

                @Override
                public void onBalances(TopupServiceBalanceList list) {
                    Collection<ItemGroup> balances = mapBalances(account, list);
                    callback.onBalances(account, balances);
                }

                @Override
                public void onPaymentCards(TopupServicePaymentCardList list) {
                    Collection<Bill> paymentCards = mapPaymentCards(account, list);
                    callback.onStoredCards(account, paymentCards);
                }

                @Override
                public void onResult(TopupServiceResult serviceResult) {
                    resultHolder.set(serviceResult);
                }
            });

            callFactory.injectMembers(currentCall);
            currentCall.execute();

            TopupServiceResult serviceResult = resultHolder.get();
            if (serviceResult != null && serviceResult.getError() != null) {
                throw new ResponseException(serviceResult.getValue(),
                        serviceResult.getError(), 200);
            }
        } catch (IOException er) {
            logger.error("Refresh error: ", er);
            error = new NetworkException(er);
        } catch (PaymentException er) {
            error = er;
            logger.error("Refresh error: ", error);
        }

        if (cancelled) {
            callback.onCancel(account);
        } else if (error != null) {
            callback.onError(account, error);
        } else {
            callback.onComplete(account);
        }
    }

    /**
     * Submits one purchase and builds the Adjustment returned through onResult: the service result
     * sets its enabled flag and note, the purchase result sets its name to the transaction id, and
     * confirm requests are forwarded to onStatus with their id and total. Balance and card updates
     * arriving mid-purchase are forwarded as in subscribePurchases.
     */
    @Override
    public void submitPurchase(final Account2 account, final Limit registration,
                               final String purchaseToken,
                               final String serviceId, Map<String, String> props,
                               long amount,
                               PaymentMethod paymentMethod,
                               final PurchaseCallback callback) {
        PaymentException error = null;
        // Created before the try so the listener can fill it in while the driver runs; if no
        // result arrives, it is returned with only the defaults Adjustment starts with.
        final Adjustment adjustment = new Adjustment();
        try {
            TopupServicePurchaseRequest purchaseRequest = new TopupServicePurchaseRequest();
            purchaseRequest.setCreditCard(toPaymentCard(paymentMethod));
            // A null props map yields an empty extras list.
            purchaseRequest.setExtra(toExtras(props));

            // The session token is read fresh from its provider for this request.
            PurchaseRequest request = new PurchaseRequest(
                    sessionTokenProvider.get(),
                    registration.getKey(),
                    account.getPaymentRequest().getName(),
                    account.getCredentials().getPrimary(),
                    account.getProperty("cardNumber"),
                    account.getCredentials().getSecondary(),
                    serviceId,
                    amount,
                    purchaseRequest,
                    purchaseToken
            );
            request.setClientVersion(sessionId);

            final AtomicReference<TopupServiceResult> resultHolder = new AtomicReference<>();
            currentCall = new TopupServiceClientDriver(request, endpoint, new TopupServiceClientDriver.TopupServiceListenerAdapter() {
                @Override
                public void onProgress(TopupServiceProgress progress) {
                    logger.debug("Progress {} {}", progress.getPermille(), progress.getStatus());
                    callback.onProgress(account, progress.getPermille(), progress.getStatus());
                }

                @Override
                public void onResult(TopupServiceResult serviceResult) {
                    resultHolder.set(serviceResult);
                    // For example, a result with a null error and value "OK" yields enabled true
                    // and note "OK"; any error makes enabled false.
                    adjustment.setEnabled(serviceResult.getError() == null);
                    adjustment.setNote(serviceResult.getValue());
                }

                @Override
                public void onPurchaseResult(TopupServicePurchaseResult serviceResult) {
                    // A null purchase result leaves the adjustment unnamed.
                    if (serviceResult != null) {
                        adjustment.setName(serviceResult.getTransactionId());
                    }
                }

                @Override
                public void onBalances(TopupServiceBalanceList list) {
                    Collection<ItemGroup> balances = mapBalances(account, list);
                    callback.onBalances(account, balances);
                }

                @Override
                public void onPaymentCards(TopupServicePaymentCardList list) {
                    Collection<Bill> paymentCards = mapPaymentCards(account, list);
                    callback.onStoredCards(account, paymentCards);
                }

                @Override
                public void onConfirmRequest(TopupServiceConfirmRequest serviceRequest) {
                    callback.onStatus(account,
                            serviceRequest.getId(),
                            serviceRequest.getTotal());
                }
            });

            callFactory.injectMembers(currentCall);
            currentCall.execute();

            TopupServiceResult serviceResult = resultHolder.get();
            if (serviceResult != null && serviceResult.getError() != null) {
                throw new ResponseException(serviceResult.getValue(),
                        serviceResult.getError(), 200);
            }
        } catch (IOException er) {
            logger.error("Purchase error: ", er);
            error = new NetworkException(er);
        } catch (PaymentException er) {
            error = er;
            logger.error("Purchase error: ", error);
        }

        if (cancelled) {
            callback.onCancel(account);
        } else if (error != null) {
            callback.onError(account, error);
        } else {
            callback.onResult(account, adjustment);
        }
    }

    /**
     * Converts and adds every stored card, without a null filter, keeping the service list's
     * order.
     */
    private Collection<Bill> mapPaymentCards(Account2 account, TopupServicePaymentCardList serviceList) {
        Collection<Bill> bills = Lists.newArrayList();
        for (TopupServicePaymentCard serviceCard : serviceList) {
            bills.add(paymentCardMapper.convert(serviceCard));
        }

        return bills;
    }

    /**
     * Converts service balances, drops those the converter maps to null and stamps the rest with
     * the account id.
     */
    private Collection<ItemGroup> mapBalances(Account2 account, TopupServiceBalanceList serviceList) {
        Collection<ItemGroup> balances = Lists.newArrayList();
        for (TopupServiceBalance serviceBalance : serviceList) {
            ItemGroup balance = balanceMapper.convert(serviceBalance);
            if (balance != null) {
                balances.add(balance.withVersion(account.getId()));
            }
        }
        // The test login gets a sample message on every money account
        if (account.getCredentials() != null && "testit".equals(String.valueOf(account.getCredentials().getPrimary()))) {
            for (ItemGroup balance : balances) {
                if (balance instanceof MoneyAccount) {
                    // The added item is an unconfirmed, flagged entry of 1000 minor units, that is
                    // AUD 10.00.
                    balance.getItems().add(new MoneyItem()
                                    .status(Item.Status.UNCONFIRMED)
                                    .withCurrency(CurrencyUnit.AUD)
                                    .flag(true)
                                    .setMoney(Money.ofMinor(CurrencyUnit.AUD, 1000))
                                    .text("Hi! This is a user message which will be toasted.")
                    );
                }
            }
        }

        return balances;
    }

    // Runs through the service call aspect
    public void confirmPurchase(Account2 topupAccount, String confirmToken, boolean confirm) {
        // Builds a join point from the static confirm signature and the boxed arguments, packs the
        // same values into a ConfirmPurchaseCall closure and hands it to the TopupErrorHandler
        // aspect; the closure's run calls confirmPurchaseImpl.
        try {
            JoinPoint joinPoint = Factory.makeJP(confirmPurchaseJoinPoint, this, this,
                    new Object[]{topupAccount, confirmToken, Conversions.booleanObject(confirm)});
            TopupErrorHandler aspect = TopupErrorHandler.getInstance();
            // The order here must match the indexes ConfirmPurchaseCall.run reads: client,
            // account, token, boxed flag, join point.
            Object[] state = {this, topupAccount, confirmToken, Conversions.booleanObject(confirm), joinPoint};
            aspect.handle(new ConfirmPurchaseCall(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            // Rethrows whatever the aspect throws, checked or not, without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // Runs through the service call aspect
    public Statement getLastPurchaseResult(Account2 topupAccount,
                                                     Limit topupAccountRegistration,
                                                     String purchaseToken) {
        // Same pattern as confirmPurchase; the aspect's return value is cast to the Statement that
        // getLastPurchaseResultImpl produces.
        try {
            JoinPoint joinPoint = Factory.makeJP(lastPurchaseResultJoinPoint, this, this,
                    new Object[]{topupAccount, topupAccountRegistration, purchaseToken});
            TopupErrorHandler aspect = TopupErrorHandler.getInstance();
            // Index order must match what LastPurchaseResultCall.run reads.
            Object[] state = {this, topupAccount, topupAccountRegistration, purchaseToken, joinPoint};
            return (Statement) aspect.handle(
                    new LastPurchaseResultCall(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Routes through confirmPurchase, and so through the aspect, with the limit name as the
     * confirm token and the enabled flag as the confirm value.
     */
    @Override
    public void setAutoRenew(Account2 account, String limitName, boolean enabled) {
        confirmPurchase(account, limitName, enabled);
    }

    /**
     * Delegates to getLastPurchaseResult, so this read also goes through the aspect.
     */
    @Override
    public Statement getPurchaseRecord(Account2 account, Limit limit, String reference) {
        return getLastPurchaseResult(account, limit, reference);
    }

    /**
     * Marks the client cancelled before cancelling the driver in flight, so when that driver's
     * execute returns, the running operation reports a cancel instead of any error the
     * cancellation causes.
     */
    @Override
    public void refresh() {
        cancelled = true;
        if (currentCall != null) currentCall.cancel();
    }


    /**
     * Copies each map entry into a request extra in the map's iteration order; a null map gives an
     * empty list rather than null.
     */
    private List<TopupServicePurchaseRequestExtra> toExtras(Map<String, String> props) {
        List<TopupServicePurchaseRequestExtra> purchaseRequestExtras = Lists.newArrayList();

        if (props != null) {
            for (Map.Entry<String, String> entry : props.entrySet()) {
                purchaseRequestExtras.add(new TopupServicePurchaseRequestExtra(entry.getKey(), entry.getValue()));
            }
            return purchaseRequestExtras;
        }

        return purchaseRequestExtras;
    }

    /**
     * STORED_DEFAULT short-circuits to a card marked stored with no other fields. Otherwise the
     * masked number becomes the name, only the four listed card types set a type string, and the
     * expiry is set only when getExpiry is non-null.
     */
    private TopupServicePaymentCard toPaymentCard(PaymentMethod paymentMethod) {
        TopupServicePaymentCard card = new TopupServicePaymentCard();
        if (paymentMethod.getCardType() == PaymentMethod.CardType.STORED_DEFAULT) {
            card.setStored(true);
            return card;
        }
        card.setName(paymentMethod.getMaskedNumber());

        // Switching on a null enum throws NullPointerException, so a missing card type skips the
        // switch and leaves the type unset.
        if (paymentMethod.getCardType() != null) {
            switch (paymentMethod.getCardType()) {
                case VISA: card.setType("VISA"); break;
                case MASTERCARD: card.setType("MASTERCARD"); break;
                case AMEX: card.setType("AMEX"); break;
                case DINERS: card.setType("DINERS"); break;
            }
        }
        card.setNumber(paymentMethod.getHolder());
        if (paymentMethod.getExpiry() != null) {
            card.setExpiry(paymentMethod.getExpiryMonth().intValue(), paymentMethod.getExpiryYear().intValue());
        }
        card.setCvv(paymentMethod.getToken());

        return card;
    }

    /**
     * A new adapter, and so a new signed client, is built for every call, picking up the current
     * token and client id.
     */
    private TopupService topupService() {
        return buildRestAdapter().create(TopupService.class);
    }

    /**
     * Builds a signed client that asks for JSON; credentials are attached only when both the
     * client id and the session token are present, otherwise requests carry only the key.
     */
    private RestAdapter buildRestAdapter() {
        String sessionToken = sessionTokenProvider.get();
        String clientId = clientIdProvider.get();
        SigningHttpClient httpClient = new SigningHttpClient()
                .setAccept("application/json")
                .setPrimaryKey(certificate)
                .setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());

        if (clientId != null && sessionToken != null) {
            // Dashes are stripped and the rest is decoded as lowercase hex, so "0a-ff" becomes the
            // two bytes 0x0a and 0xff; Guava rejects uppercase or odd-length input with
            // IllegalArgumentException.
            byte[] secret = com.google.common.io.BaseEncoding.base16().lowerCase().decode(sessionToken.replace("-", ""));
            httpClient.setCredentials(clientIdProvider.get(), secret);
        }
        return restAdapterFactory.createAdapter(endpoint, httpClient);
    }

    private TopupService confirmService() {
        return buildConfirmRestAdapter().create(TopupService.class);
    }

    /**
     * Same as buildRestAdapter except that no Accept header is set; only confirmService uses it.
     */
    private RestAdapter buildConfirmRestAdapter() {
        String sessionToken = sessionTokenProvider.get();
        String clientId = clientIdProvider.get();
        SigningHttpClient httpClient = new SigningHttpClient()
                .setPrimaryKey(certificate)
                .setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());

        if (clientId != null && sessionToken != null) {
            byte[] secret = com.google.common.io.BaseEncoding.base16().lowerCase().decode(sessionToken.replace("-", ""));
            httpClient.setCredentials(clientIdProvider.get(), secret);
        }
        return restAdapterFactory.createAdapter(endpoint, httpClient);
    }

    /**
     * Static descriptions of the two methods routed through the aspect, filled in by the static
     * initializer before any instance exists.
     */
    private static JoinPoint.StaticPart confirmPurchaseJoinPoint;
    private static JoinPoint.StaticPart lastPurchaseResultJoinPoint;

    static {
        preClinit();
    }

    /**
     * Describes each method's public modifier, declaring type, parameter types and names, and
     * return type so its join point matches the real method signature.
     */
    private static void preClinit() {
        Factory factory = new Factory("TopupAccountClientImpl.java", TopupAccountClientImpl.class);
        confirmPurchaseJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "confirmPurchase", "com.melravia.app.client.topup.TopupAccountClientImpl", "com.melravia.ledger.model.Account2:java.lang.String:boolean", "topupAccount:confirmToken:confirm", "", "void"), 407);
        lastPurchaseResultJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLastPurchaseResult", "com.melravia.app.client.topup.TopupAccountClientImpl", "com.melravia.ledger.model.Account2:com.melravia.ledger.model.Limit:java.lang.String", "topupAccount:topupAccountRegistration:purchaseToken", "", "com.melravia.ledger.model.Statement"), 415);
    }

    /**
     * Real body of confirmPurchase, run by ConfirmPurchaseCall; sends the token and the flag as
     * the string "true" or "false" through the adapter without an Accept header.
     */
    static final void confirmPurchaseImpl(TopupAccountClientImpl client, Account2 topupAccount, String confirmToken, boolean confirm, JoinPoint joinPoint) {
        client.confirmService().confirmPurchase(confirmToken, confirm ? "true" : "false");
    }

    /**
     * Real body of getLastPurchaseResult, run by LastPurchaseResultCall; queries by client id,
     * registration key and purchase token, then converts the service record into a Statement.
     */
    static final Statement getLastPurchaseResultImpl(TopupAccountClientImpl client, Account2 topupAccount, Limit registration, String purchaseToken, JoinPoint joinPoint) {
        logger.debug("Getting last purchase result with purchase token {}", purchaseToken);
        TopupServicePurchaseRecord serviceRecord = client.topupService().getLastPurchaseResult(client.clientIdProvider.get(), registration.getKey(), purchaseToken);
        return client.purchaseRecordMapper.convert(serviceRecord);
    }

    /**
     * Throws its argument as the unchecked type T inferred at the call site, so checked exceptions
     * leave methods that don't declare them; it never returns, and callers write throw
     * sneakyThrow(...) so no return statement is needed after it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
