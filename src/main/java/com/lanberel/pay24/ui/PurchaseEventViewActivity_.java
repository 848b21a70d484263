package com.lanberel.pay24.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.melravia.common.exception.PaymentException;
import com.melravia.model.Payment;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.history.list.HistoryBaseActivity;
import com.melravia.purchase.PaymentLookup;
import com.lanberel.pay24.util.CurrencyFormatter;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.joda.money.Money;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One top-up purchase from the history, looked up by its id ("eventId") and shown in the history
 * row's panel: account, account number, date and time, amount and whether it succeeded.
 */
public final class PurchaseEventViewActivity_ extends HistoryBaseActivity {

    private static final Logger log = LoggerFactory.getLogger(PurchaseEventViewActivity_.class);

    private static final org.joda.time.format.DateTimeFormatter dateFormatter = org.joda.time.format.DateTimeFormat.mediumDate();
    private static final org.joda.time.format.DateTimeFormatter timeFormatter = org.joda.time.format.DateTimeFormat.shortTime();

    private View panel;

    public static IntentBuilder newIntentBuilder(Context context) {
        return new IntentBuilder(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupViews();

        ViewGroup container = (ViewGroup) findViewById(R.id.fragment_container);
        panel = getLayoutInflater().inflate(R.layout.listitem_purchase_event_panel, container, false);
        container.addView(panel);

        getSubComponent().getPaymentLookup().fetch(getIntent().getLongExtra("eventId", 0L), new PaymentLookup.Callback() {
            @Override
            public void onSuccess(final Payment payment) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showEvent(payment);
                    }
                });
            }

            @Override
            public void onError(PaymentException e) {
                log.warn("Error getting purchase event", e);
            }
        });
    }

    private void showEvent(Payment event) {
        ((TextView) panel.findViewById(R.id.tv_topupevent_account)).setText(event.getErrorMessage());
        ((TextView) panel.findViewById(R.id.tv_topupevent_account_number)).setText(event.getMerchantRef());

        org.joda.time.DateTime date = event.getEffectiveDate();
        ((TextView) panel.findViewById(R.id.tv_topupevent_date)).setText(date != null ? dateFormatter.print(date) : null);
        ((TextView) panel.findViewById(R.id.tv_topupevent_time)).setText(date != null ? timeFormatter.print(date) : null);

        Money amount = event.getAmount();
        ((TextView) panel.findViewById(R.id.tv_topupevent_cost)).setText(amount != null
                ? CurrencyFormatter.formatWithSymbol(amount.getCurrencyUnit().toCurrency(), amount.getAmountMinorInt())
                : null);

        ((ImageView) panel.findViewById(R.id.iv_account_status_icon)).setImageResource(
                event.getState() == Payment.PaymentState.SUCCEEDED ? R.drawable.ac_tick_holo_green : R.drawable.ac_cancel_holo_red);
    }

    @Override
    protected String getScreenName() {
        return "Purchase Event";
    }

    public static class IntentBuilder extends ActivityIntentBuilder<IntentBuilder> {

        public IntentBuilder(Context context) {
            super(context, PurchaseEventViewActivity_.class);
        }

        public IntentBuilder eventId(Long eventId) {
            return super.extra("eventId", eventId);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }
    }
}
