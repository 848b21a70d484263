/*
 * Recomputes and stores the state of the Payment held for an account id. fetch runs loadPurchase
 * in a Runnable given to the inherited executor, then delivers the Payment or the PaymentException
 * through the inherited scheduler. loadPurchase reads the account, a Limit and the stored Payment,
 * all by the same id, and asks statusCalculator for a Statement. It copies state, refundability,
 * note, value, amount and end date from that Statement onto the Payment, then inserts the Payment
 * back into the repository.
 */
package com.melravia.purchase;

import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.model.DateValue;
import com.melravia.model.MoneyValue;
import com.melravia.model.Payment;
import com.melravia.model.Value;
import com.melravia.ledger.model.Account2;
import com.melravia.ledger.model.DurationSum;
import com.melravia.ledger.model.Limit;
import com.melravia.ledger.model.MoneyAccount;
import com.melravia.ledger.model.PaymentMethod;
import com.melravia.ledger.model.PaymentRequest;
import com.melravia.ledger.model.Statement;
import com.melravia.common.repository.DateRangeRepository;
import com.melravia.common.repository.EntryStore;
import com.melravia.common.repository.PageStore;
import com.melravia.service.TopupNotifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PurchaseFetcher extends BaseTask implements PurchaseLookup {

  private static final Logger LOGGER =
      LoggerFactory.getLogger(PurchaseFetcher.class);

  TopupNotifier statusCalculator;
  EntryStore accountRepository;
  PageStore receiptRepository;
  DateRangeRepository purchaseRepository;

  @Override
  public void fetch(final long id, final Callback callback) {
    executor.execute(new Runnable() {

      @Override
      public void run() {
        try {
          final Payment purchase = loadPurchase(id);
          notifySuccess(callback, purchase);
        } catch (PaymentException e) {
          notifyError(callback, e);
        }
      }
    });
  }

  private void notifySuccess(final Callback callback,
                             final Payment payment) {
    scheduler.execute(new Runnable() {

      @Override
      public void run() {
        callback.onSuccess(payment);
      }
    });
  }

  private void notifyError(final Callback callback,
                           final PaymentException e) {
    scheduler.execute(new Runnable() {

      @Override
      public void run() {
        callback.onError(e);
      }
    });
  }

  private Payment loadPurchase(long accountId)
      throws PaymentException {
    Account2 account = accountRepository.findById(accountId);
    Limit maxId = receiptRepository.findById2(accountId);
    Payment purchase = purchaseRepository.findById(accountId);

    // With no stored Payment, the method returns null before any calculation or save, and fetch
    // then reports that null through onSuccess.
    if (purchase == null) {
      LOGGER.debug("No purchases found for account {}", accountId);
      return null;
    } else {
      // Logs the end date as stored, before it is overwritten from the Statement further down.
      LOGGER.debug("Most recent purchase: finished {}", purchase.getEndDate());
    }
    Statement computed = statusCalculator.getPurchaseRecord(
        account, maxId, purchase.getReference());
    PaymentRequest request = account.getPaymentRequest();
    // If there is no payment request, or no method matches the description, handlerKey stays null,
    // and that later yields a null value.
    PaymentMethod method = request == null ? null : request.getPaymentMethod(computed.getDescription());
    Class<?> handlerKey = method == null ? null : method.getHandlerClass();

    Payment.PaymentState state = computed.getKind();
    LOGGER.debug("Purchase status detected: {}", state);
    purchase.setState(state);
    // PENDING gives false, a null state gives false, and every other state gives true.
    purchase.setRefundable(state != null && state != Payment.PaymentState.PENDING);
    purchase.setNote(computed.getTitle());
    // The detail value type follows the handler class of the matched payment option
    Value value = null;
    // The check uses ==, so only the exact class matches, and a subclass falls through to a null
    // value. Both branches pass the same getBalanceMinutes number.
    if (handlerKey == MoneyAccount.class) {
      value = new MoneyValue(computed.getBalanceMinutes());
    } else if (handlerKey == DurationSum.class) {
      value = new DateValue(computed.getBalanceMinutes());
    }
    purchase.setValue(value);
    purchase.setAmount(computed.getAmount());
    purchase.setEndDate(computed.getInstant());

    // purchase cannot be null here because of the early return above, so savePurchase always
    // inserts on this path.
    savePurchase(purchase);
    return purchase;
  }

  private void savePurchase(Payment purchase) throws WrappedPaymentException {
    if (purchase == null) {
      return;
    }
    purchaseRepository.insert(purchase);
  }
}
