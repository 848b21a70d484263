/*
 * Backs a list of past payments. Rows come from a paged ResultIterator obtained from the data
 * source, while a separately fetched collection of OrderInfo is used only to pick a logo for
 * OrderDetails rows. start registers with the event bus, launches the biller and invoice requests
 * and loads the first page through refresh; stop only unregisters. Bus events either replace the
 * OrderInfo collection or reload the iterator, and each change ends in notifyDataSetChanged.
 * getItem, getItemId and getView share one iterator position and the currentItem it last produced.
 */
package com.melravia.pay24.ui.history.list;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.base.Optional;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.melravia.common.repository.DateRangeRepository;
import com.melravia.common.repository.TypeCatalog;
import com.melravia.common.event.CardListHolder;
import com.melravia.common.event.ItemList;
import com.melravia.common.event.PlaceholderAlpha;
import com.melravia.common.exception.PaymentException;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.model.Payment;
import com.melravia.payment.model.OrderDetails;
import com.melravia.payment.model.OrderInfo;
import com.melravia.payment.model.PaymentDetails;
import com.melravia.ledger.model.Contract;
import com.melravia.ledger.model.PaymentRequest;
import com.melravia.b.f.async.FullInvoiceLoader;
import com.melravia.b.f.async.InvoiceBillerListFetcher;
import com.melravia.dao.ResultIterator;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.binder.AccountViewRenderer;
import com.lanberel.pay24.util.CurrencyFormatter;

import java.util.Collection;

import org.joda.money.Money;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PurchaseHistoryAdapter extends BaseAdapter {
	private static final Logger log = LoggerFactory
			.getLogger(PurchaseHistoryAdapter.class);

	private static final org.joda.time.format.DateTimeFormatter dateFormatter = org.joda.time.format.DateTimeFormat
			.mediumDate();
	private static final org.joda.time.format.DateTimeFormatter timeFormatter = org.joda.time.format.DateTimeFormat
			.shortTime();

    /**
     * Fields without a modifier are package-private so the injector can assign them. They stay
     * null until injection, and start() dereferences topupProvider, listProvider and dataSource.
     */
    DateRangeRepository dataSource;

	TypeCatalog dataStore;
	
    /**
     * start() takes its fetcher from topupProvider and stores it in purchaseRequest; findItemById
     * takes its fetcher from purchaseProvider and stores it in topupRequest.
     */
    javax.inject.Provider<InvoiceBillerListFetcher> purchaseProvider;
	
    javax.inject.Provider<InvoiceBillerListFetcher> topupProvider;

    javax.inject.Provider<FullInvoiceLoader> listProvider;

    de.greenrobot.event.EventBus eventBus;

	AccountViewRenderer imageLoader;

    /**
     * topupRequest acts as an in-flight flag: findItemById starts a fetch only while it is null,
     * and only topupListener's error path sets it back to null.
     */
    private InvoiceBillerListFetcher topupRequest;
    private InvoiceBillerListFetcher purchaseRequest;
    private FullInvoiceLoader invoiceRequest;


    public PurchaseHistoryAdapter(Context context) {
		this.context = context;
	}

	/**
	 * Null until the first biller result or ItemList event; while null, findItemById returns null
	 * and OrderDetails rows pass a null OrderInfo to the renderer.
	 */
	private Collection<OrderInfo> events;
	private ResultIterator<Payment> itemList;
	private Payment currentItem;

	/**
	 * Hands a successful biller fetch to showEvents, which MainThreadHistoryAdapter overrides.
	 * Errors are dropped and the previous events stay.
	 */
	private InvoiceBillerListFetcher.Callback purchaseListener = new InvoiceBillerListFetcher.Callback() {
		@Override
		public void onSuccess(Collection<OrderInfo> topups) {
			showEvents(topups);
		}

		@Override
		public void onError(PaymentException e) {
		}
	};

    /**
     * Only tracks when the invoice load ends. The loaded items are not stored, and a failure is
     * logged as a warning.
     */
    private final FullInvoiceLoader.LoadCallback invoiceListener = new FullInvoiceLoader.LoadCallback() {
        @Override
        public void onSuccess(Collection<PaymentDetails> items) {
            invoiceRequest = null;
        }

        @Override
        public void onFailure(PaymentException e) {
            log.warn("Error getting invoice list from network: ", e);
            invoiceRequest = null;
        }
    };

	@Override
	public Object getItem(int i) {
		return loadItem(i);
	}

	/**
	 * Start processing of data
	 */
	public void start() {
		// The bus is optional; without it no ItemList, PlaceholderAlpha or CardListHolder event
		// reaches the onEventMainThread handlers.
		if (this.eventBus != null) {
            this.eventBus.register(this);
        }

        this.purchaseRequest = topupProvider.get();
        this.purchaseRequest.fetchBillers(purchaseListener);

        this.invoiceRequest = listProvider.get();
        this.invoiceRequest.loadInvoices(invoiceListener);

        // Runs after both requests are launched, so rows can show before the biller list arrives.
        refresh();
	}

	/**
	 * Stop processing on data
	 */
	public void stop() {
		// Nothing here cancels the requests started in start().
		if (this.eventBus != null) {
            this.eventBus.unregister(this);
        }
	}

	@Override
	public long getItemId(int i) {
		// The index is not consulted. The id is that of whichever payment loadItem produced last,
		// for example the row most recently passed to getView, or 0 when that payment or its id is
		// null.
		if (this.currentItem != null && this.currentItem.getPaymentId() != null) {
            return this.currentItem.getPaymentId();
        } else {
            return 0;
        }
	}

	/**
	 * Moves the shared iterator, so calls must not interleave; returns null on a read error, and
	 * getView then skips binding that row.
	 */
	public Payment loadItem(int i) {
		try {
			this.itemList.moveToPosition(i);
			this.currentItem = itemList.nextResult();

			return this.currentItem;
		} catch (WrappedPaymentException e) {
			log.warn("Exception getting item " + i, e);
			return null;
		}
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		// A row is inflated only when no recycled view is offered; recycled views are rebound
		// below.
		if (view == null) {
			LayoutInflater inflater = LayoutInflater
					.from(context);
			view = inflater.inflate(R.layout.listitem_purchase_event_panel,
					viewGroup, false);
		}
		// Binds every row that loads, including recycled rows, so no field keeps data from an
		// earlier payment; a row that fails to load is left as it is.
		Payment item = loadItem(i);
		if (item != null) {
			bindView(view, this.context, item);
		}

		return view;

	}

	@Override
	public int getCount() {
		// Before the first refresh, or after a refresh whose query failed, there is no iterator
		// and the list shows no rows.
		if (this.itemList == null)
			return 0;
		else
			return this.itemList.getCount();
	}

	/**
	 * Fills one row in four steps: provider icon chosen by payment subtype, status icon, date and
	 * time, then texts and amount. A payment that is neither a Contract nor OrderDetails leaves
	 * the provider icon as this method finds it.
	 */
	private void bindView(View view, Context context, Payment topupEvent) {
		ImageView iv;

		iv = (ImageView) view.findViewById(R.id.iv_account_provider_icon);
        if (topupEvent instanceof Contract) {
			Contract item = (Contract) topupEvent;
			final PaymentRequest cat = dataStore.findByName(item.getLabel());
			imageLoader.setAccountImage(iv, cat);
		} else if (topupEvent instanceof OrderDetails) {
            OrderDetails details = (OrderDetails) topupEvent;
            // getSecond() is matched against the getType() of the known OrderInfo entries. A miss
            // may start a biller fetch and yields null here.
            OrderInfo achievement = findItemById(details.getSecond());
            imageLoader.setLogoImage(iv, achievement);
        }

		iv = (ImageView) view.findViewById(R.id.iv_account_status_icon);
		final Payment.PaymentState state = topupEvent.getState();
		if (topupEvent instanceof OrderDetails) {
			OrderDetails details = (OrderDetails) topupEvent;

			// For OrderDetails, isEnabled takes precedence over state: an enabled order shows the
			// light cancel icon even if it succeeded. Otherwise, as for every other payment,
			// SUCCEEDED gives the green tick and any other or null state gives the red cancel.
			if (details.isEnabled()) {
				iv.setImageResource(R.drawable.ac_cancel_holo_light);
			} else {
				if (state != null && state == Payment.PaymentState.SUCCEEDED) {
					iv.setImageResource(R.drawable.ac_tick_holo_green);
				} else {
					iv.setImageResource(R.drawable.ac_cancel_holo_red);
				}
			}
		} else {
			if (state != null && state == Payment.PaymentState.SUCCEEDED) {
				iv.setImageResource(R.drawable.ac_tick_holo_green);
			} else {
				iv.setImageResource(R.drawable.ac_cancel_holo_red);
			}
		}

		TextView dateText = (TextView) view.findViewById(R.id.tv_topupevent_date);
		TextView timeText = (TextView) view.findViewById(R.id.tv_topupevent_time);
		final org.joda.time.DateTime endDate = topupEvent.getEndDate();
		final org.joda.time.DateTime startDate = topupEvent.getStartDate();
		
		// The end date is preferred and printed upright. With only a start date, that date is
		// printed in italics. With neither, both texts are cleared.
		if (endDate != null) {
			dateText.setText(dateFormatter.print(endDate));
			timeText.setText(timeFormatter.print(endDate));
			
			dateText.setTypeface(null, Typeface.NORMAL);
			timeText.setTypeface(null, Typeface.NORMAL);
		} else if (startDate != null) {
			dateText.setText(dateFormatter.print(startDate));
			timeText.setText(timeFormatter.print(startDate));
			
			dateText.setTypeface(null, Typeface.ITALIC);
			timeText.setTypeface(null, Typeface.ITALIC);
		} else {
			dateText.setText(null);
			timeText.setText(null);
		}
		

		TextView tv;
		tv = (TextView) view.findViewById(R.id.tv_topupevent_account);
		tv.setText(topupEvent.getErrorMessage());

		tv = (TextView) view.findViewById(R.id.tv_topupevent_account_number);
		tv.setText(topupEvent.getMerchantRef());

		String balance = null;
		// Amounts are formatted from minor units: 12.34 in a two-decimal currency reaches the
		// formatter as 1234, together with the currency for its symbol. Joda Money's
		// getAmountMinorInt throws ArithmeticException if that count exceeds the int range. A null
		// amount clears the cost text.
		Money amount = topupEvent.getAmount();
		if (amount != null) {
			balance = CurrencyFormatter.formatWithSymbol(
					amount.getCurrencyUnit().toCurrency(),
					amount.getAmountMinorInt());
		}
		tv = (TextView) view.findViewById(R.id.tv_topupevent_cost);
		tv.setText(balance);
	}

	/**
	 * Closes any current iterator before taking the new one, so two cursors are never held at
	 * once.
	 */
	private void setItemList(ResultIterator<Payment> cursor) {
		clearItems();
		this.itemList = cursor;
	}

	public void clearItems() {
		// Errors from close are ignored; the field is nulled regardless, so a closed iterator is
		// never read again.
		if (this.itemList != null) {
			try {
				this.itemList.close();
			} catch (Exception e) {

			}
			this.itemList = null;
		}
	}

	private OrderInfo findItemById(final String purchaseId) {
		if (purchaseId != null && this.events != null) {
            Optional<OrderInfo> event = Iterables.tryFind(
                    this.events,
                    new Predicate<OrderInfo>() {

                        @Override
                        public boolean apply(OrderInfo input) {
                            return purchaseId.equals(input.getType());
                        }
                    });

            // An unknown id triggers at most one biller fetch at a time. Once a fetch succeeds,
            // topupRequest stays set, so later misses start no new fetch, and topupListener
            // discards the result.
            if (!event.isPresent()) {
                // Item is not known - wake up the topup request list
                if (this.topupRequest == null) {
                    this.topupRequest = purchaseProvider.get();
                    this.topupRequest.fetchBillers(this.topupListener);
                }
            }
			return event.orNull();
		} else {
            return null;
        }
	}

	/**
	 * Replaces the whole collection rather than merging into it.
	 */
	protected void showEvents(Collection<OrderInfo> topups) {
		this.events = topups;
		notifyDataSetChanged();
	}

    /**
     * EventBus calls onEventMainThread methods of registered subscribers on the main thread, so
     * these handlers change adapter state directly.
     */
    public void onEventMainThread(ItemList e) {
        events = e.getItems();
        notifyDataSetChanged();
    }

    public void onEventMainThread(PlaceholderAlpha e) {
		refresh();
	}

	public void onEventMainThread(CardListHolder e) {
		refresh();
	}

    public void refresh() {
        try {
            // The old iterator is closed first, so if findAllPaged throws, itemList stays null and
            // the list shows empty rather than stale rows. notifyDataSetChanged runs in either
            // case.
            setItemList(null);
            setItemList(dataSource.findAllPaged());
        } catch (Exception e) {
            log.error("Error refreshing purchase list data set", e);
        }

        notifyDataSetChanged();
    }

	/**
	 * Works with findItemById: clearing topupRequest on error lets the next unknown id retry the
	 * fetch.
	 */
	private InvoiceBillerListFetcher.Callback topupListener = new InvoiceBillerListFetcher.Callback() {

		@Override
		public void onError(PaymentException e) {
			topupRequest = null;
		}

		@Override
		public void onSuccess(Collection<OrderInfo> items) {
			// Nothing to do
		}
	};

	private Context context;
}
