/*
 * Client for the registration REST service that also acts as a PaymentSession by passing each
 * session method to one registration call. Each public operation builds an AspectJ join point,
 * packs itself and its arguments into a state array, and hands the matching Call closure to the
 * shared TopupErrorHandler. The closure then unpacks the array and calls a static do method, which
 * sends the HTTP request through a RegistrationService proxy that createService builds fresh each
 * time. Injected fields supply the base URL, certificate, adapter factory and providers for the
 * user id and secret. registerAccount stores the new account id on the Limit, and updateAccount
 * later reads it for its path.
 */
package com.melravia.app.client.registration;

import com.google.common.base.Function;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.melravia.app.client.SigningHttpClient;
import com.melravia.app.client.errors.TopupErrorHandler;
import com.melravia.app.client.registration.convert.RegistrationTopupAccountConverter;
import com.melravia.app.client.registration.model.RegistrationApp;
import com.melravia.app.client.registration.model.RegistrationDevice;
import com.melravia.app.client.registration.model.RegistrationOperatingSystem;
import com.melravia.app.client.registration.model.RegistrationPushToken;
import com.melravia.app.client.registration.model.RegistrationTopupAccount;
import com.melravia.app.client.registration.model.RegistrationTopupAccountBalance;
import com.melravia.app.client.registration.model.RegistrationTopupAccountCreated;
import com.melravia.app.client.registration.model.RegistrationTopupAccountStatus;
import com.melravia.app.client.registration.model.RegistrationUser;
import com.melravia.app.client.registration.model.RegistrationVersion;
import com.melravia.app.client.transport.RestAdapterFactory;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.TextPair;
import com.melravia.payment.profile.UserProfile;
import com.melravia.ledger.model.Lot;
import com.melravia.ledger.model.PaymentMethod;
import com.melravia.ledger.model.Summary;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.Limit;
import com.melravia.service.PaymentSession;

import java.util.List;

import javax.inject.Provider;
import javax.net.ssl.HttpsURLConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.joda.time.format.ISODateTimeFormat;

import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class RegistrationClientImpl implements PaymentSession {

  /**
   * Each public operation has one static join-point description, set once by initJoinPoints. The
   * public method passes it to Factory.makeJP, so it must be assigned before any instance method
   * runs.
   */
  private static JoinPoint.StaticPart registerUserJoinPoint = null;
  private static JoinPoint.StaticPart updateUserJoinPoint = null;
  private static JoinPoint.StaticPart registerAccountJoinPoint = null;
  private static JoinPoint.StaticPart updateAccountJoinPoint = null;
  private static JoinPoint.StaticPart deleteAccountJoinPoint = null;
  private static JoinPoint.StaticPart getAccountsJoinPoint = null;

  String baseUrl;

  /**
   * Held as a provider rather than a value, so buildRestAdapter and the account calls read the
   * current user id on every request.
   */
  Provider<String> userId;

  /**
   * Also read on every request. When it or the user id is null, requests go out without
   * credentials.
   */
  Provider<String> clientSecret;

  byte[] clientCertificate;

  RestAdapterFactory clientConfig;
  
  /**
   * doGetAccounts uses this to turn each server account status into a Summary.
   */
  RegistrationTopupAccountConverter statusMapper = new RegistrationTopupAccountConverter();

  static {
    // Runs once when the class loads, which comes before any public method can read the static
    // parts.
    initJoinPoints();
  }

  // Describes the public methods for the error handling aspect
  private static void initJoinPoints() {
    // The factory records the source file name and this class, so every static part it makes
    // refers to this class.
    final Factory factory = new Factory("RegistrationClientImpl.java", RegistrationClientImpl.class);
    // Each signature lists the method's parameter types and parameter names separated by colons,
    // then its declared exceptions and its return type. When a public method's signature changes,
    // this description must change with it.
    registerUserJoinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "registerUser", "com.melravia.app.client.registration.RegistrationClientImpl",
            "com.melravia.payment.profile.UserProfile", "registration",
            "com.melravia.common.exception.PaymentException", "java.lang.String"), 79);
    updateUserJoinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "updateUser", "com.melravia.app.client.registration.RegistrationClientImpl",
            "com.melravia.payment.profile.UserProfile", "registration",
            "com.melravia.common.exception.PaymentException", "void"), 89);
    registerAccountJoinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "registerAccount", "com.melravia.app.client.registration.RegistrationClientImpl",
            "com.melravia.ledger.model.Limit:com.melravia.ledger.model.Account2:com.melravia.model.TextPair",
            "accountRegistration:topupAccount:loginCredential", "com.melravia.common.exception.PaymentException",
            "java.lang.String"), 102);
    updateAccountJoinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "updateAccount", "com.melravia.app.client.registration.RegistrationClientImpl",
            "com.melravia.ledger.model.Limit:com.melravia.ledger.model.Account2:com.melravia.model.TextPair",
            "accountRegistration:topupAccount:loginCredential", "", "void"), 113);
    deleteAccountJoinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "deleteAccount", "com.melravia.app.client.registration.RegistrationClientImpl",
            "java.lang.String", "accountKey", "", "void"), 126);
    getAccountsJoinPoint = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "getAccounts", "com.melravia.app.client.registration.RegistrationClientImpl", "", "", "",
            "java.util.List"), 139);
  }

  /**
   * The registration request is made in doRegisterUser, which is reached only through
   * RegisterUserCall.run. This method only wraps the call for the handler and passes its result on
   * as a String.
   */
  public String registerUser(final UserProfile registration) throws PaymentException {
    try {
      final JoinPoint joinPoint = Factory.makeJP(registerUserJoinPoint, this, this, registration);
      final TopupErrorHandler handler = TopupErrorHandler.getInstance();
      // The slot order must match the indexes that RegisterUserCall casts. For example, swapping
      // registration and joinPoint makes run throw ClassCastException.
      final Object[] state = {this, registration, joinPoint};
      return (String) handler.handle(new RegisterUserCall(state).linkClosureAndJoinPoint(69648));
    } catch (final Throwable thrown) {
      // This rethrows whatever the handler throws, checked exceptions included, without wrapping
      // it, so callers see the original type.
      throw rethrow(thrown);
    }
  }

  /**
   * Posts the mapped user with the current time as the timestamp and 1 as the clientKeyId, then
   * returns the token from the created-user response.
   */
  static final String doRegisterUser(final RegistrationClientImpl client, final UserProfile registration,
      final JoinPoint joinPoint) {
    return client.createService().createUser(client.toUser(registration), System.currentTimeMillis(), 1L).getToken();
  }

  /**
   * Follows the same pattern as registerUser. Its closure has no result, so nothing is returned.
   */
  public void updateUser(final UserProfile registration) throws PaymentException {
    try {
      final JoinPoint joinPoint = Factory.makeJP(updateUserJoinPoint, this, this, registration);
      final TopupErrorHandler handler = TopupErrorHandler.getInstance();
      final Object[] state = {this, registration, joinPoint};
      handler.handle(new UpdateUserCall(state).linkClosureAndJoinPoint(69648));
    } catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static final void doUpdateUser(final RegistrationClientImpl client, final UserProfile registration,
      final JoinPoint joinPoint) {
    final RegistrationService service = client.createService();
    final RegistrationUser body = client.toUser(registration);
    // The path user id is the profile's first name, the same value toUser puts in the body id.
    // This differs from the account calls, which use the injected userId provider.
    final Response response = service.updateUser(registration.getFirstName(), body, System.currentTimeMillis(), 1L);
    // Only 200 and 204 count as success. Any other status that reaches here, such as 201, is
    // turned into an HTTP RetrofitError.
    if (response.getStatus() != 200 && response.getStatus() != 204) {
      throw RetrofitError.httpError(response.getUrl(), response, null, null);
    }
  }

  /**
   * The three arguments go into the join point as one Object array and into the state array as
   * separate slots, in the order RegisterAccountCall reads them.
   */
  public String registerAccount(final Limit accountRegistration, final Account2 topupAccount,
      final TextPair loginCredential) throws PaymentException {
    try {
      final JoinPoint joinPoint = Factory.makeJP(registerAccountJoinPoint, this, this,
          new Object[]{accountRegistration, topupAccount, loginCredential});
      final TopupErrorHandler handler = TopupErrorHandler.getInstance();
      final Object[] state = {this, accountRegistration, topupAccount, loginCredential, joinPoint};
      return (String) handler.handle(new RegisterAccountCall(state).linkClosureAndJoinPoint(69648));
    } catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static final String doRegisterAccount(final RegistrationClientImpl client,
      final Limit accountRegistration, final Account2 topupAccount,
      final TextPair loginCredential, final JoinPoint joinPoint) {
    final RegistrationService service = client.createService();
    final RegistrationTopupAccount body = client.toTopupAccount(topupAccount, loginCredential);

    // The account is created under the injected user id, not under anything taken from the Limit
    // or the Account2.
    final RegistrationTopupAccountCreated created = service.createAccount(client.userId.get(), body,
        System.currentTimeMillis(), 1L);

    // Store the created account id on the registration
    accountRegistration.setKey(created.getId());

    return created.getId();
  }

  /**
   * This declares no checked exception, but rethrow can still pass a checked exception from the
   * handler straight to the caller.
   */
  public void updateAccount(final Limit accountRegistration, final Account2 topupAccount,
      final TextPair loginCredential) {
    try {
      final JoinPoint joinPoint = Factory.makeJP(updateAccountJoinPoint, this, this,
          new Object[]{accountRegistration, topupAccount, loginCredential});
      final TopupErrorHandler handler = TopupErrorHandler.getInstance();
      final Object[] state = {this, accountRegistration, topupAccount, loginCredential, joinPoint};
      handler.handle(new UpdateAccountCall(state).linkClosureAndJoinPoint(69648));
    } catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static final void doUpdateAccount(final RegistrationClientImpl client,
      final Limit accountRegistration, final Account2 topupAccount,
      final TextPair loginCredential, final JoinPoint joinPoint) {
    final RegistrationService service = client.createService();
    final RegistrationTopupAccount body = client.toTopupAccount(topupAccount, loginCredential);
    // Needs the account id set earlier by registerAccount. Otherwise the path is built from
    // whatever getKey returns.
    final Response response = service.updateAccount(client.userId.get(), accountRegistration.getKey(), body,
        System.currentTimeMillis(), 1L);
    if (response.getStatus() != 200 && response.getStatus() != 204) {
      throw RetrofitError.httpError(response.getUrl(), response, null, null);
    }
  }

  /**
   * The key is passed unchanged into the DELETE path. It is the id that registerAccount returned
   * and stored on the Limit.
   */
  public void deleteAccount(final String accountKey) {
    try {
      final JoinPoint joinPoint = Factory.makeJP(deleteAccountJoinPoint, this, this, accountKey);
      final TopupErrorHandler handler = TopupErrorHandler.getInstance();
      final Object[] state = {this, accountKey, joinPoint};
      handler.handle(new DeleteAccountCall(state).linkClosureAndJoinPoint(69648));
    } catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static final void doDeleteAccount(final RegistrationClientImpl client, final String accountKey,
      final JoinPoint joinPoint) {
    // As with the other account calls, only 200 and 204 count as success.
    final Response response = client.createService().deleteAccount(client.userId.get(), accountKey,
        System.currentTimeMillis(), 1L);
    if (response.getStatus() != 200 && response.getStatus() != 204) {
      throw RetrofitError.httpError(response.getUrl(), response, null, null);
    }
  }

  /**
   * The closure returns a raw List, and this cast trusts that every element is a Summary made by
   * statusMapper.
   */
  public List<Summary> getAccounts() {
    try {
      final JoinPoint joinPoint = Factory.makeJP(getAccountsJoinPoint, this, this);
      final TopupErrorHandler handler = TopupErrorHandler.getInstance();
      final Object[] state = {this, joinPoint};
      return (List) handler.handle(new GetAccountsCall(state).linkClosureAndJoinPoint(69648));
    } catch (final Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  static final List doGetAccounts(final RegistrationClientImpl client, final JoinPoint joinPoint) {
    // Iterables.transform is lazy, and Lists.newArrayList copies it at once, so every status is
    // converted here and later reads don't run the mapper again. If the server returns no
    // accounts, the result is an empty list. If getAccounts returns null, transform throws
    // NullPointerException.
    return Lists.newArrayList(Iterables.transform(client.createService().getAccountList(client.userId.get(), System.currentTimeMillis(), 1L)
        .getAccounts(), new Function<RegistrationTopupAccountStatus, Summary>() {
          @Override
          public Summary apply(final RegistrationTopupAccountStatus input) {
            return client.statusMapper.convert(input);
          }
        }));
  }

  /**
   * Each PaymentSession method delegates to exactly one registration operation, so both paths
   * share the same error handling and request code.
   */
  @Override
  public String startTopup(final UserProfile profile) throws PaymentException {
    return registerUser(profile);
  }

  @Override
  public void confirm(final UserProfile profile) throws PaymentException {
    updateUser(profile);
  }

  @Override
  public String startPayment(final Limit limit, final Account2 account, final TextPair text) throws PaymentException {
    return registerAccount(limit, account, text);
  }

  @Override
  public void retryPayment(final Limit limit, final Account2 account, final TextPair text) throws PaymentException {
    updateAccount(limit, account, text);
  }

  @Override
  public void cancel(final String sessionId) throws PaymentException {
    deleteAccount(sessionId);
  }

  @Override
  public List<Summary> listProgressItems() {
    return getAccounts();
  }

  /**
   * A new adapter and proxy are built on every request, so the current secret, user id and
   * injected settings apply to each call.
   */
  private RegistrationService createService() {
    return buildRestAdapter().create(RegistrationService.class);
  }

  private RestAdapter buildRestAdapter() {

    // Both values are read before the client is built, and the null check below uses these copies.
    final String secret = clientSecret.get();
    final String userId_ = userId.get();

    final SigningHttpClient signingClient = new SigningHttpClient()
        .setAccept("application/json")
        .setPrimaryKey(clientCertificate)
        .setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());

    if (userId_ != null && secret != null) {
      // The secret is taken as hex with any dashes removed. For example, "ab-12" becomes the two
      // bytes 0xab and 0x12. Input that isn't valid hex makes decode throw.
      final byte[] secretInBytes = com.google.common.io.BaseEncoding.base16().lowerCase().decode(secret.replace("-", ""));
      signingClient.setCredentials(userId.get(), secretInBytes);
    }
    
    // The adapter factory combines the base URL with the signing client that carries the
    // certificate and, if set, the credentials.
    return clientConfig.createAdapter(baseUrl, signingClient);
  }

  /**
   * Builds the nested request body field by field from the profile. Each profile getter feeds one
   * fixed body field, so changing a mapping here changes what the server stores for that field.
   */
  private RegistrationUser toUser(final UserProfile registration) {

    final RegistrationUser user = new RegistrationUser();

    user.setId(registration.getFirstName());
    user.setLang(registration.getPhone());
    user.setEmailAddress(registration.getEmail());
    user.setTimeZone(registration.getLastName());

    final RegistrationDevice device = new RegistrationDevice();
    device.setMake(registration.getStreet());
    final RegistrationVersion model = new RegistrationVersion();
    model.setCode(registration.getTown());
    model.setName(registration.getRegion());
    device.setModel(model);

    final RegistrationOperatingSystem os = new RegistrationOperatingSystem();
    os.setName(registration.getCountry());
    final RegistrationVersion osVersion = new RegistrationVersion();
    osVersion.setCode(registration.getZip());
    osVersion.setName(registration.getCompany());
    os.setVersion(osVersion);
    device.setOs(os);
    user.setDevice(device);

    final RegistrationApp app = new RegistrationApp();
    app.setName(registration.getWebsite());
    final RegistrationVersion appVersion = new RegistrationVersion();
    appVersion.setCode(registration.getNickname());
    appVersion.setName(registration.getBio());
    app.setVersion(appVersion);
    user.setApp(app);

    final RegistrationPushToken pushToken = new RegistrationPushToken();
    pushToken.setType(registration.getMobile());
    pushToken.setValue(registration.getFax());
    user.setPushToken(pushToken);

    return user;
  }

  private RegistrationTopupAccount toTopupAccount(final Account2 topupAccount, final TextPair loginCredential) {

    final RegistrationTopupAccount topupAccountEntry = new RegistrationTopupAccount();
    // Throws if topupAccount has no provider.
    topupAccountEntry.setProvider(topupAccount.getPaymentRequest().getName());
    // When there is no credential, username and password stay unset. When there is one, each
    // missing half becomes null rather than the text "null".
    if (loginCredential != null) {
      topupAccountEntry.setUsername(loginCredential.getPrimary() != null ? loginCredential.getPrimary().toString() : null);
      topupAccountEntry.setPassword(loginCredential.getSecondary() != null ? loginCredential.getSecondary().toString() : null);
    }
    // The card number is copied only when the property exists, so a null never overwrites the
    // body's default.
    String accountNumber = topupAccount.getProperty("cardNumber");
    if (accountNumber != null) {
      topupAccountEntry.setAccountNumber(accountNumber);
    }
    List<RegistrationTopupAccountBalance> balances = Lists.newArrayList();
    // The body gets one balance entry per payment method of the request, in that order. For
    // example, with methods A and B and a lot stored only for A, there are two entries and only A
    // has a threshold.
    for (PaymentMethod sourceInfo : topupAccount.getPaymentRequest().getPaymentMethods()) {
      RegistrationTopupAccountBalance entry = new RegistrationTopupAccountBalance();
      entry.setId(sourceInfo.getName());
      Lot lot = topupAccount.getLot(sourceInfo.getName());
      if (lot != null) {
        entry.setThreshold(lot.getThreshold());
      }
      balances.add(entry);
    }
    topupAccountEntry.setBalances(balances);
    return topupAccountEntry;
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static final org.joda.time.format.DateTimeFormatter logger = ISODateTimeFormat.dateTime();

}
