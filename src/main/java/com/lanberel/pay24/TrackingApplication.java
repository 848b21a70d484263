/*
 * Application class that, once Dagger fills its eventBus field, registers itself on that bus. Its
 * onEventMainThread handlers then receive app events on the main thread and turn them into Answers
 * analytics events: purchases from statements and card charges, PIN sign-up and login, fingerprint
 * login and added cards. It also builds Google Analytics trackers on first request and caches one
 * per TrackerId.
 */
package com.lanberel.pay24;

import android.content.Context;
import android.content.pm.PackageManager;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.CustomEvent;
import com.crashlytics.android.answers.LoginEvent;
import com.crashlytics.android.answers.PurchaseEvent;
import com.crashlytics.android.answers.SignUpEvent;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.melravia.common.event.CardWrapper;
import com.melravia.common.event.EnabledHolder;
import com.melravia.common.event.FlagHolder;
import com.melravia.common.event.PlaceholderBeta;
import com.melravia.common.event.ReceiptHolder;
import com.melravia.common.event.StatementHolder;
import com.melravia.model.DateValue;
import com.melravia.model.MoneyValue;
import com.melravia.model.Payment;
import com.melravia.model.PaymentMethod;
import com.melravia.model.Value;
import com.melravia.payment.model.Charge;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.pay24.R;
import com.melravia.pay24.injection.BaseApplication;

import java.util.Currency;
import java.util.HashMap;

import org.joda.money.Money;

public class TrackingApplication extends BaseApplication {

    de.greenrobot.event.EventBus eventBus;

	public enum TrackerId { APP_TRACKER, GLOBAL_TRACKER, ECOMMERCE_TRACKER }		  
	
	private HashMap<TrackerId, Tracker> trackers = new HashMap<TrackerId, Tracker>();
	
	@Override
	public void onCreate() {
		super.onCreate();
        // Injection has to come first, since eventBus is null until it runs.
        getSubComponent().injectApplication(this);
        eventBus.register(this);
	}

	public void onEventMainThread(StatementHolder holder) {
        Payment statement = holder.getStatement();
        Payment.PaymentState state = statement.getState();
        // Only finished payments are reported; any state other than SUCCEEDED or FAILED is dropped
        // without logging.
        if (state != Payment.PaymentState.SUCCEEDED && state != Payment.PaymentState.FAILED) {
            return;
        }

        Value value = statement.getValue();
        Money amount = statement.getAmount();
        String provider = statement.getDetail().getPaymentRequest().getName();
        // Item type is "money" for a MoneyValue and "pass" for a DateValue, and it is left off the
        // event for any other value.
        String id = null;
        if (value instanceof MoneyValue) {
            id = "money";
        } else if (value instanceof DateValue) {
            id = "pass";
        }

        PurchaseEvent event = new PurchaseEvent()
                .putItemName(provider)
                .putSuccess(state == Payment.PaymentState.SUCCEEDED);
        if (id != null) {
            event = event.putItemType(id);
        }
        // The statement's own amount wins. With no amount, a MoneyValue supplies the price
        // instead, so a null amount plus a MoneyValue of 12.50 logs 12.50. Currency is always AUD,
        // whichever source is used.
        if (amount != null) {
            event = event.putItemPrice(amount.getAmount()).putCurrency(Currency.getInstance("AUD"));
        } else if (value instanceof MoneyValue) {
            event = event.putItemPrice(((MoneyValue) value).getValue().getAmount()).putCurrency(Currency.getInstance("AUD"));
        }
	    Answers.getInstance().logPurchase(event);
	}

    public void onEventMainThread(CardWrapper statement) {
        PaymentDetails card = statement.getCard();
        if (card == null) {
            return;
        }
        // Only the last charge is reported. An empty charge list is skipped.
        if (card.getCharges().size() == 0) {
            return;
        }
        Charge charge = card.getCharges().get(card.getCharges().size() - 1);
        if (charge == null) {
            return;
        }
        // The event's success flag comes from isTaxable on that last charge.
        boolean success = charge.isTaxable();
        Money amount = charge.getAmount();
        String provider = card.getLabel();

        PurchaseEvent event = new PurchaseEvent()
                .putItemName(provider)
                .putItemType("bill")
                .putSuccess(success);
        if (amount != null) {
            event = event.putItemPrice(amount.getAmount()).putCurrency(Currency.getInstance("AUD"));
        }
        Answers.getInstance().logPurchase(event);
    }

    /**
     * Every PlaceholderBeta event logs a successful PIN sign-up; the event's contents are not
     * read.
     */
    public void onEventMainThread(PlaceholderBeta statement) {
        SignUpEvent event = new SignUpEvent()
            .putMethod("PIN")
            .putSuccess(true);
        Answers.getInstance().logSignUp(event);
    }

    /**
     * Login success mirrors the event's enabled flag.
     */
    public void onEventMainThread(EnabledHolder statement) {
        LoginEvent event = new LoginEvent()
            .putMethod("PIN")
            .putSuccess(statement.getEnabled());
        Answers.getInstance().logLogin(event);
    }

    public void onEventMainThread(FlagHolder statement) {
        CustomEvent event = new CustomEvent("Fingerprint Login")
            .putCustomAttribute("success", String.valueOf(statement.getEnabled()));
        Answers.getInstance().logCustom(event);
    }

    public void onEventMainThread(ReceiptHolder statement) {
        PaymentMethod receipt = statement.getReceipt();
        if (receipt == null) {
            return;
        }
        String cardType;
        // Only four card types map to a name; any other type returns before an event is logged.
        switch (receipt.getCardType()) {
            case VISA:
                cardType = "visa";
                break;
            case AMEX:
                cardType = "amex";
                break;
            case MASTERCARD:
                cardType = "mastercard";
                break;
            case DINERS:
                cardType = "diners";
                break;
            default: return;
        }
        CustomEvent event = new CustomEvent("Added card")
            .putCustomAttribute("type", cardType);
        Answers.getInstance().logCustom(event);
    }

	/**
	 * Synchronized so that concurrent first requests for one id create a single tracker. Only
	 * APP_TRACKER gets the app configuration, and every other id, ECOMMERCE_TRACKER included, is
	 * built from the global one.
	 */
	synchronized public Tracker getTracker(TrackerId trackerId) {
	    if (!trackers.containsKey(trackerId)) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance((Context) this);
			Tracker tracker;

			if (trackerId == TrackerId.APP_TRACKER) {
			    tracker = analytics.newTracker(R.xml.app_tracker);
			} else {
			    tracker = analytics.newTracker(R.xml.global_tracker);
			}

	    	trackers.put(trackerId, tracker);

	    	// A missing version name becomes an empty string: version "2.1" yields "2.1
	    	// (Android)", and none yields " (Android)".
	    	tracker.setAppVersion(com.google.common.base.MoreObjects.firstNonNull(getVersionName(), "") + " (Android)");
	    }
	    return trackers.get(trackerId);
	}

	/**
	 * Returns null when the package lookup fails.
	 */
	protected String getVersionName() { 
		String versionName = null;
		try {
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0) .versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// ignore silently
		}
		return versionName;
	}
}
