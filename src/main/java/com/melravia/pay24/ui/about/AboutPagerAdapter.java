/*
 * Pager adapter for the about screen with three fixed pages: information at 0, terms at 1 and
 * privacy at 2. getItem and getPageTitle use the same mapping, and any other position falls back
 * to the information page and title. FragmentPagerAdapter calls getItem only when it holds no
 * fragment for a position, so each call builds a new one.
 */
package com.melravia.pay24.ui.about;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.melravia.pay24.R;

public class AboutPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

	private Context context;

	public AboutPagerAdapter(Context context, FragmentManager fm) {
		super(fm);
		this.context = context;
	}

	@Override
	public Fragment getItem(int position) {
		Fragment fragment = null;
		switch (position) {
			case 0:
				fragment = AboutInformationFragment.builder().build();
				break;
			case 1:
				fragment = TermsFragment.builder().build();
				break;
			case 2:
				fragment = PrivacyFragment.builder().build();
				break;
			default:
				fragment = AboutInformationFragment.builder().build();
				break;
		}
		return fragment;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		CharSequence title = null;
		switch (position) {
			case 0:
				title = context.getString(R.string.title_fragment_about_information);
				break;
			case 1:
				title = context.getString(R.string.title_fragment_about_eula);
				break;
			case 2:
				title = context.getString(R.string.title_fragment_about_privacy);
				break;
			default:
				title = context.getString(R.string.title_fragment_about_information);
				break;
		}
		return title;
	}

	@Override
	public int getCount() {
		return 3;
	}

}
