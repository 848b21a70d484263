/*
 * Shows a list of payments from an adapter that is created and started in onCreate, then stopped
 * and emptied in onDestroy; the retained instance keeps it across configuration changes. Tapping a
 * row opens a contract view or a purchase detail screen, depending on the item's runtime type. The
 * share menu item runs a two-step date picker flow, start date then end date. It then sends a
 * content URI for that range from PurchaseHistoryProvider through a share chooser.
 */
package com.lanberel.pay24;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Toast;

import com.melravia.codec.TextCodec;
import com.melravia.model.Payment;
import com.melravia.ledger.model.Contract;
import com.melravia.payment.model.OrderDetails;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.common.BaseFragment;
import com.melravia.pay24.ui.history.detail.PurchaseDetailActivity_;
import com.melravia.pay24.ui.history.list.HistoryListInjector;
import com.melravia.pay24.ui.history.list.MainThreadHistoryAdapter;
import com.melravia.pay24.ui.history.list.PurchaseHistoryAdapter;
import com.lanberel.pay24.ui.PurchaseEventViewActivity_;
import com.lanberel.pay24.util.AnalyticsTracker;
import com.lanberel.pay24.util.TableWidthHelper;

import java.io.IOException;
import java.net.URLConnection;

/**
 * Purchase history fragment, displays a list of combined contracts and orders
 *
 */
public class PurchaseHistoryFragment extends BaseFragment<HistoryListInjector> {

	private ListView listView;
	private PurchaseHistoryAdapter adapter;
	
	/**
	 * Package-visible so the generated members injector can assign it.
	 */
	TextCodec cryptographer;
	
	@Override
	protected void injectComponent(HistoryListInjector injector) {
		injector.injectFragment(this);
	}

	@Override
	public void onCreate(Bundle savedState) {
		super.onCreate(savedState);
		setHasOptionsMenu(true);
		setRetainInstance(true);
		
		this.adapter = MainThreadHistoryAdapter.create(getActivity());
		// The adapter's members are injected before start is called, so start runs with them in
		// place.
		getComponent(getActivity()).injectAdapter(adapter);
		adapter.start();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(
            R.layout.fragment_purchase_history, null
        );

        TableWidthHelper.applyTableWidth(getActivity(), view.findViewById(R.id.table_purchase_event_details));

        listView = (ListView)view.findViewById(android.R.id.list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    @Override
		    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		        // Dispatches on the loaded item's type. Contracts open the event view by id, and
		        // orders open the detail screen with request code 1 so onActivityResult can
		        // refresh the list. Anything else only shows a toast.
		        Payment item = adapter.loadItem(position);
                if (item instanceof Contract) {
                    Intent intent = PurchaseEventViewActivity_.newIntentBuilder(view.getContext())
                                                              .eventId(item.getPaymentId()).get();
                    startActivity(intent);
                } else if (item instanceof OrderDetails) {
                    PurchaseDetailActivity_.builder(getActivity()).setPurchaseId(item.getPaymentId()).startForResult(1);
                } else {
                    Toast.makeText(getActivity(), "Not yet implemented", Toast.LENGTH_SHORT).show();
                }
            }
        });
		listView.setAdapter(adapter);
		listView.setBackgroundColor(Color.TRANSPARENT);
		return view;
	}

	@Override
	public void onStart() {
		super.onStart();		
		AnalyticsTracker.sendEvent(getActivity(), "ui_action", "fragment_start", "history_list_fragment", null);
	}

	@Override
	public void onStop() {
		super.onStop();		
		AnalyticsTracker.sendEvent(getActivity(), "ui_action", "fragment_stop", "history_list_fragment", null);
	}

	@Override
	public void onResume() {
		super.onResume();
		// adapter is set to null in onDestroy, hence the check.
		if (adapter != null) {
			adapter.notifyDataSetChanged();			
		}
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (adapter != null) {
			adapter.stop();
			adapter.clearItems();
			adapter = null;
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		// Request code 1 is the one used to open the purchase detail screen, so returning from it
		// redraws the list whatever the result code.
		case 1:
			adapter.notifyDataSetChanged();
			break;
		default:
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Clearing first means the menu shows only the items inflated here.
		menu.clear();
		inflater.inflate(R.menu.activity_purchase_history, menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.mi_purchase_history_share) {
			// An IOException is only printed, and the item still counts as handled.
			try {
				shareHistory();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	private void shareHistory() throws IOException {
		// start is today at 00:00:00.000. Only its time of day survives, since the callback
		// overwrites year, month and day.
		final org.joda.time.DateTime start = new org.joda.time.DateTime()
				.withHourOfDay(0)
				.withMinuteOfHour(0)
				.withSecondOfMinute(0)
				.withMillisOfSecond(0);
		
		DatePickerDialog.OnDateSetListener callback = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
				// Picker months are zero-based and Joda months one-based, hence month + 1.
				// Choosing 5 March 2014 arrives as (2014, 2, 5) and becomes
				// 2014-03-05T00:00:00.000.
				final org.joda.time.DateTime end = start.withYear(year).withMonthOfYear(month + 1).withDayOfMonth(dayOfMonth);
				// show end date selection
				pickEndDate(end);
			}			
		};
		
		// The picker opens on 1 January 2013, because DatePickerDialog months are zero-based and 0
		// means January.
		DatePickerDialog dialog = new DatePickerDialog(
				getActivity(), callback, 
				2013, 0, 1);
		dialog.setMessage("Select the date from beginnning from the history file.");
		dialog.show();
	}
	
	private void pickEndDate(final org.joda.time.DateTime start) {
		// The end bound uses the last millisecond of the day, 23:59:59.999, so the chosen end day
		// is covered in full. The picker starts on today's date, turning Joda's one-based month
		// back into a zero-based one.
		final org.joda.time.DateTime endOfDay = new org.joda.time.DateTime()
				.withHourOfDay(23)
				.withMinuteOfHour(59)
				.withSecondOfMinute(59)
				.withMillisOfSecond(999);
		
		DatePickerDialog.OnDateSetListener callback = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
				final org.joda.time.DateTime end = endOfDay.withYear(year).withMonthOfYear(month + 1).withDayOfMonth(dayOfMonth);
				// The start from the first dialog and this end date form the range that is shared.
				shareRange(start, end);
			}			
		};
		
		DatePickerDialog dialog = new DatePickerDialog(
				getActivity(), callback, 
				endOfDay.getYear(), endOfDay.getMonthOfYear() - 1, endOfDay.getDayOfMonth());
		dialog.setMessage("Please select end date");
		dialog.show();
	}
	
	private void shareRange(org.joda.time.DateTime start, org.joda.time.DateTime end) {
		Uri uri = PurchaseHistoryProvider.createUri(getActivity(), start, end);
		
		// The MIME type is guessed from the URI text, so it depends on the name
		// PurchaseHistoryProvider builds.
		String mimeType = URLConnection.guessContentTypeFromName(uri.toString());

		Intent shareIntent = new Intent(Intent.ACTION_SEND);
		shareIntent.setType(mimeType);
		// Grants the app picked in the chooser read access to the content URI for this share.
		shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Pay24 Purchase History");
		shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

		startActivity(Intent.createChooser(shareIntent, "Share via"));
	}
}
