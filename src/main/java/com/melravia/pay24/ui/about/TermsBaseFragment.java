/*
 * Supplies DocumentBaseFragment with the terms document's subject, HTML asset name and PDF file
 * name.
 */
package com.melravia.pay24.ui.about;

public class TermsBaseFragment extends DocumentBaseFragment {

	@Override
	protected String getSubject() {
		return "Acme Terms and Conditions";
	}

	@Override
	protected String getAssetName() {
		return "eula.html";
	}

	@Override
	protected String getFileName() {
		return "eula.pdf";
	}

}
