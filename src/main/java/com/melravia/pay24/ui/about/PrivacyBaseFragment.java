/*
 * Supplies DocumentBaseFragment with the privacy document's subject, HTML asset name and PDF file
 * name.
 */
package com.melravia.pay24.ui.about;

public class PrivacyBaseFragment extends DocumentBaseFragment {

	@Override
	protected String getSubject() {
		return "Acme Privacy Statement";
	}

	@Override
	protected String getAssetName() {
		return "privacy.html";
	}

	@Override
	protected String getFileName() {
		return "privacy.pdf";
	}

}
