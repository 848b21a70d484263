/*
 * Implements the actions of the about information page: opening the FAQ page in a browser, showing
 * version and device id, opening the account list in showcase mode, and contacting support.
 * Contacting support first shows ContactSupportDialogFragment, a non-cancelable yes/no dialog that
 * holds this fragment as its target. The dialog calls back into sendSupportEmail with the answer.
 * On no the email body is empty. On yes it carries the app version, device id, hardware, Android
 * version and a count of payment-request names read from providerRepository. The views and
 * repositories in the fields are filled in from outside, by the concrete subclass and the
 * injection component.
 */
package com.melravia.pay24.ui.about;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.fragment.app.DialogFragment;

import com.melravia.common.repository.EntryStore;
import com.melravia.codec.TextCodec;
import com.melravia.ledger.model.Account2;
import com.melravia.pay24.R;
import com.melravia.pay24.ui.accountlist.AccountListActivity_;
import com.melravia.pay24.ui.common.BaseFragment;
import com.melravia.pay24.util.VersionHelper;
import com.lanberel.pay24.data.DeviceIdProvider;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AboutInformationBaseFragment extends BaseFragment<AboutComponent> {

	/**
	 * Set by the subclass when the view is bound and cleared when it is destroyed; showVersionInfo
	 * needs both.
	 */
	TextView versionText;
	TextView deviceIdText;

	TextCodec topupService;
	EntryStore providerRepository;

	private static Logger log = LoggerFactory.getLogger(AboutInformationBaseFragment.class);

	@Override
	protected void injectComponent(AboutComponent component) {
		component.injectInformationFragment(this);
	}

	public void openFaq() {
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://acme.example/frequently-asked-questions#"));
		startActivity(browserIntent);
	}

	public void confirmContactSupport() {
		ContactSupportDialogFragment dialogFragment = ContactSupportDialogFragment
				.newInstance(this, 1);

		// Shown through this fragment's own fragment manager under the tag alert.
		dialogFragment.show(getFragmentManager(), "alert");
	}

	public void openShowcase() {
		AccountListActivity_.intent(this).showcaseMode(true).start();
	}

	public void showVersionInfo() {
		// The format string receives the version name and a fixed second argument. Both text views
		// must already be bound, so call this only after view binding.
		String version = getString(R.string.tv_about_version, new VersionHelper().getVersionName(getActivity(), log), "2710");
		versionText.setText(version);
		deviceIdText.setText(DeviceIdProvider.getDeviceId(getActivity()));
	}

	private void sendSupportEmail(boolean shareDeviceInfo) {
		Context context = getActivity().getApplicationContext();
		StringBuilder body = new StringBuilder();
		if (shareDeviceInfo) {
			// The leading line breaks leave empty lines above the device details in the composed
			// message.
			body.append('\n').append('\n').append('\n');
			body.append(getString(R.string.email_body_device_info_heading));
			body.append('\n');
			body.append(getString(R.string.email_body_app_version_heading)).append(' ').append(new VersionHelper().getVersionName(context, log));
			body.append('\n');
			body.append(getString(R.string.email_body_device_id_heading)).append(' ').append(DeviceIdProvider.getDeviceId(context));
			body.append('\n');
			body.append(getString(R.string.email_body_device_heading)).append(' ');
			body.append(Build.MANUFACTURER).append(" / ").append(Build.PRODUCT).append(" / ").append(Build.MODEL).append(" / ").append(Build.DEVICE);
			body.append('\n');
			body.append(getString(R.string.email_body_android_version_heading)).append(' ');
			body.append(Build.VERSION.RELEASE).append(" (").append(Build.VERSION.SDK_INT).append(")");

			body.append('\n');
			try {
				Collection<Account2> providers = this.providerRepository.findAll();
				if (providers != null && providers.size() > 0) {
					body.append(getString(R.string.email_body_providers_heading)).append(' ');
					// Counts how often each payment-request name occurs, skipping accounts without
					// a request or a name. Names A, A and B, for example, give 2x A, B, with the
					// order following HashMap iteration, which is not fixed.
					Map<String, Integer> providerCount = new HashMap<>();
					for (Account2 provider : providers) {
						if (provider.getPaymentRequest() == null) { continue; }
						String providerName = provider.getPaymentRequest().getName();
						if (providerName == null) { continue; }
						int count = providerCount.containsKey(providerName) ? providerCount.get(providerName) : 0;
						providerCount.put(providerName, count + 1);
					}
					boolean first = true;
					for (String providerName: providerCount.keySet()) {
						if (first) {
							first = false;
						} else {
							body.append(", ");
						}
						int providerCnt = providerCount.get(providerName);
						if (providerCnt > 1) {
							body.append(providerCnt).append("x ");
						}
						body.append(providerName);
					}
					body.append('\n');
				}
			} catch (Exception e) {
				// A failure while reading accounts is only logged; the email is still sent with
				// whatever had been appended before it.
				log.warn("Error getting topup account list:", e);
			}
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		// The message/rfc822 type aims the chooser at email apps.
		intent.setType("message/rfc822");
		intent.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.email_addr_support)});
		intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject_support));
		intent.putExtra(Intent.EXTRA_TEXT, body.toString());
		startActivity(Intent.createChooser(intent, getString(R.string.title_chooser_send_email)));
	}

	/**
	 * Yes/no confirmation shown before contacting support: yes sends the email with device
	 * details, no sends it without them.
	 */
	public static class ContactSupportDialogFragment extends DialogFragment {
		public static ContactSupportDialogFragment newInstance(AboutInformationBaseFragment context, int id) {
			return newInstanceWithArgs(context, id, null);
		}

		/**
		 * args is copied first and id is put afterwards, so an id inside args is overwritten. The
		 * target fragment link is what the button handlers use to call back.
		 */
		public static ContactSupportDialogFragment newInstanceWithArgs(AboutInformationBaseFragment context, int id, Bundle args) {
			ContactSupportDialogFragment dialogFragement = new ContactSupportDialogFragment();

			Bundle newArgs = new Bundle();
			if (args != null) {
				newArgs.putAll(args);
			}
			newArgs.putInt("id", id);
			dialogFragement.setArguments(newArgs);
			dialogFragement.setTargetFragment(context, 0);
			return dialogFragement;
		}

		public ContactSupportDialogFragment() {
			// Not cancelable, so the dialog closes only through one of its two buttons.
			this.setCancelable(false);
		}

		@Override
		@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		public Dialog onCreateDialog(Bundle savedInstanceState) {
			getActivity();

			int id = getArguments().getInt("id");
			// Only id 1 builds a dialog; any other id returns null.
			switch (id) {
				case 1:
					AlertDialog.Builder builder = new AlertDialog.Builder(
							new ContextThemeWrapper(getContext(), R.style.Pay24DialogTheme)).setTitle(R.string.alert_contact_support_confirm_title)
							.setMessage(R.string.alert_contact_support_confirm_message).setPositiveButton(R.string.yes,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									// The target is cast back, so it must be an
									// AboutInformationBaseFragment, as newInstance sets it.
									AboutInformationBaseFragment context = (AboutInformationBaseFragment) getTargetFragment();
									context.sendSupportEmail(true);
								}
							}).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog, int id) {
									AboutInformationBaseFragment context = (AboutInformationBaseFragment) getTargetFragment();
									context.sendSupportEmail(false);
								}
							});
					return builder.create();
				default:
					return null;
			}
		}
	}
}
