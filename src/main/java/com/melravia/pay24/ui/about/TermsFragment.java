/*
 * Concrete terms page that shows the terms document in a web view. onCreate makes its own notifier
 * current only while inject registers this fragment. onViewCreated notifies it once the view
 * exists, which binds webView and starts loadDocument from DocumentBaseFragment. The
 * fragment_about_statement layout is shared with PrivacyFragment; only the inherited subject,
 * asset and file names differ.
 */
package com.melravia.pay24.ui.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.melravia.pay24.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TermsFragment extends TermsBaseFragment implements HasViews, OnViewChangedListener
{
    private View contentView;
    private final OnViewChangedNotifier injectionHelper = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier injectionHelper1 = OnViewChangedNotifier.replaceNotifier(injectionHelper);
        inject(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(injectionHelper1);
    }

    @Override
    public <T extends View> T internalFindViewById(int resId) {
        // Null before onCreateView and after onDestroyView, so lookups then find nothing.
        View view = contentView;
        return view == null ? null : view.findViewById(resId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only when the superclass supplies no view.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_about_statement, container, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
        // webView is inherited; clearing it keeps the destroyed view from being held until the
        // next onCreateView.
        webView = null;
    }

    private void inject(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // contentView is already set by onCreateView, so the lookup in onViewChanged can find the
        // web view.
        injectionHelper.notifyViewChanged(this);
    }

    public static TermsFragment.Builder builder() {
        return new TermsFragment.Builder();
    }

    /**
     * Binds webView before loadDocument, which depends on it.
     */
    @Override
    public void onViewChanged(HasViews container) {
        webView = (WebView) container.internalFindViewById(R.id.wv_about_statement_content);
        loadDocument();
    }

    public static class Builder extends FragmentBuilder<TermsFragment.Builder, TermsBaseFragment> {
        public TermsBaseFragment build() {
            TermsFragment fragment = new TermsFragment();
            // Carries the builder's argument bundle into the new fragment.
            fragment.setArguments(args);
            return fragment;
        }
    }
}
