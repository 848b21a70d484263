package com.melravia.pay24.ui.about;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.melravia.pay24.ui.accountlist.AccountListActivity_;

/**
 * Reads the initial tab and the back navigation target from the intent that opened the about screen.
 */
public class AboutIntentHelper {

	/**
	 * Maps the data URI host to a tab: information 0, eula 1, privacy 2. No URI or any other host
	 * gives -1.
	 */
	public int getInitialTab(Intent fromIntent) {
		Uri uri = fromIntent.getData();
		if (uri != null) {
			if ("information".equals(uri.getHost())) {
				return 0;
			} else if ("eula".equals(uri.getHost())) {
				return 1;
			} else if ("privacy".equals(uri.getHost())) {
				return 2;
			}
		}
		return -1;
	}

	/**
	 * Returns an intent only when the "from" extra names the account list activity; every other
	 * value, or none, gives null.
	 */
	public Intent getBackIntent(Activity from, Intent fromIntent) {
		String returnPage = fromIntent.getStringExtra("from");
		if (returnPage != null && AccountListActivity_.class.getName().equals(returnPage)) {
			return new Intent(from, AccountListActivity_.class);
		}
		return null;
	}
}
