/*
 * Concrete information fragment that inflates fragment_about_information and wires it to the
 * actions of AboutInformationBaseFragment. onCreate makes its own notifier current just long
 * enough for inject to register this fragment. onViewCreated then notifies it, so onViewChanged
 * runs once per created view: it binds the two text views, attaches click handlers to the FAQ,
 * contact-support and showcase buttons, and calls showVersionInfo. onDestroyView drops each view
 * reference so none outlives the view. Instances come from builder().
 */
package com.melravia.pay24.ui.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melravia.pay24.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AboutInformationFragment extends AboutInformationBaseFragment implements HasViews, OnViewChangedListener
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
        View view = this.contentView;
        // Returns null before onCreateView and after onDestroyView, when there is no content view
        // to search.
        return view == null ? null : view.findViewById(resId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes precedence. The layout is inflated only when that is
        // null, and it is not attached to container, because the fragment manager adds it.
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_about_information, container, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView = null;
        versionText = null;
        deviceIdText = null;
    }

    private void inject(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lookups search contentView, which onCreateView has already set by this point.
        injectionHelper.notifyViewChanged(this);
    }

    public static AboutInformationFragment.Builder builder() {
        return new AboutInformationFragment.Builder();
    }

    @Override
    public void onViewChanged(HasViews container) {
        versionText = (TextView) container.internalFindViewById(R.id.tv_about_version);
        deviceIdText = (TextView) container.internalFindViewById(R.id.tv_about_deviceid_value);
        View faqButton = container.internalFindViewById(R.id.btn_about_faq);
        View contactSupportButton = container.internalFindViewById(R.id.btn_about_contact_support);
        View showcaseButton = container.internalFindViewById(R.id.btn_about_showcase);
        // Each button is optional: a missing id leaves that button without a handler instead of
        // failing.
        if (faqButton != null) {
            faqButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AboutInformationFragment.this.openFaq();
                }
            });
        }
        if (contactSupportButton != null) {
            contactSupportButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AboutInformationFragment.this.confirmContactSupport();
                }
            });
        }
        if (showcaseButton != null) {
            showcaseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AboutInformationFragment.this.openShowcase();
                }
            });
        }
        // Runs last so the text views are already bound.
        showVersionInfo();
    }

    public static class Builder extends FragmentBuilder<AboutInformationFragment.Builder, AboutInformationBaseFragment> {
        public AboutInformationBaseFragment build() {
            AboutInformationFragment fragment = new AboutInformationFragment();
            // args comes from FragmentBuilder and holds whatever arguments were added through the
            // builder.
            fragment.setArguments(args);
            return fragment;
        }
    }
}
