package com.lanberel.pay24;

import android.content.Context;
import android.content.pm.PackageManager;

import com.crashlytics.android.a.aj;
import com.crashlytics.android.a.b_2;
import com.crashlytics.android.a.m;
import com.crashlytics.android.a.v;
import com.crashlytics.android.a.x;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.melravia.common.event.CardWrapper;
import com.melravia.common.event.EnabledHolder;
import com.melravia.common.event.FlagHolder;
import com.melravia.domain.events.PinSetupHolder;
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
        getSubComponent().inject(this);
        // Registers this object on the bus after injection, because eventBus is null until inject
        // has run.
        eventBus.register(this);
	}

	public void onEventMainThread(StatementHolder holder) {
        Payment statement = holder.getStatement();
        Payment.PaymentState state = statement.getState();
        // Only finished payments, succeeded or failed, are reported, and pending states are
        // dropped.
        if (state != Payment.PaymentState.SUCCEEDED && state != Payment.PaymentState.FAILED) {
            return;
        }

        Value value = statement.getValue();
        Money amount = statement.getAmount();
        String provider = statement.getDetail().getProvider().getName();
        String id = null;
        // Money values are tagged "money" and date values "pass". Any other value is sent without
        // a tag.
        if (value instanceof MoneyValue) {
            id = "money";
        } else if (value instanceof DateValue) {
            id = "pass";
        }

        x event = new x()
                .a(provider)
                .a(state == Payment.PaymentState.SUCCEEDED);
        if (id != null) {
            event = event.b(id);
        }
        // The statement amount wins, and the money value is used only when that amount is null.
        // Either way the currency is always AUD.
        if (amount != null) {
            event = event.a(amount.getAmount()).a(Currency.getInstance("AUD"));
        } else if (value instanceof MoneyValue) {
            event = event.a(((Money) ((MoneyValue) value).getValue()).getAmount()).a(Currency.getInstance("AUD"));
        }
	    b_2.c().a(event);
	}

    public void onEventMainThread(CardWrapper statement) {
        PaymentDetails card = statement.getCard();
        if (card == null) {
            return;
        }
        // Only the last charge is reported. An empty charge list throws here rather than
        // returning.
        Charge charge = card.getCharges().get(card.getCharges().size() - 1);
        if (charge == null) {
            return;
        }
        // The charge's taxable flag is what gets reported as success.
        boolean success = charge.isTaxable();
        Money amount = charge.getAmount();
        String provider = card.getLabel();

        x event = new x()
                .a(provider)
                .b("bill")
                .a(success);
        if (amount != null) {
            event = event.a(amount.getAmount()).a(Currency.getInstance("AUD"));
        }
        b_2.c().a(event);
    }

    public void onEventMainThread(PinSetupHolder statement) {
        aj event = new aj()
            .a("PIN")
            .a(true);
        b_2.c().a(event);
    }

    public void onEventMainThread(EnabledHolder statement) {
        v event = new v()
            .a("PIN")
            .a(statement.getEnabled());
        b_2.c().a(event);
    }

    public void onEventMainThread(FlagHolder statement) {
        m event = new m("Fingerprint Login")
            .a("success", String.valueOf(statement.getEnabled()));
        b_2.c().a(event);
    }

    public void onEventMainThread(ReceiptHolder statement) {
        PaymentMethod receipt = statement.getReceipt();
        if (receipt == null) {
            return;
        }
        String cardType;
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
            // Card types outside these four send no event.
            default: return;
        }
        m event = new m("Added card")
            .a("type", cardType);
        b_2.c().a(event);
    }

	synchronized public Tracker getTracker(TrackerId trackerId) {
	    // Synchronized, so concurrent callers share one tracker for each id. Any id other than
	    // APP_TRACKER uses the global tracker configuration.
	    if (!trackers.containsKey(trackerId)) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance((Context) this);
			Tracker tracker;

			if (trackerId == TrackerId.APP_TRACKER) {
			    tracker = analytics.newTracker(R.xml.app_tracker);
			} else {
			    tracker = analytics.newTracker(R.xml.global_tracker);
			}

	    	trackers.put(trackerId, tracker);

	    	// A null version name falls back to "" before " (Android)" is appended.
	    	tracker.b(com.google.common.base.MoreObjects.a(getVersionName(), "") + " (Android)");
	    }
	    return trackers.get(trackerId);
	}

	protected String getVersionName() { 
		String versionName = null;
		try {
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0) .versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// ignore silently
		}
		// Returns null when the package info lookup fails.
		return versionName;
	}
}
