/*
 * Binds the e-mail step's layout to EmailEntryBaseFragment and makes its view-facing presenter
 * callbacks run on the UI thread. onCreate registers this fragment with its own
 * OnViewChangedNotifier and reads the arguments. onCreateView supplies the layout. onViewCreated
 * fires the notifier, and onViewChanged then looks up the views, attaches the click and text
 * listeners and calls bindPresenter. onDestroyView drops the view references, so the lookup
 * repeats for each new view. Instances come from newBuilder, whose arguments loadArguments reads
 * back.
 */
package com.melravia.pay24.ui.settings;

import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.melravia.pay24.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.util.List;

public final class EmailEntryFragment extends EmailEntryBaseFragment implements HasViews, OnViewChangedListener  {

    private View rootView;

    private final OnViewChangedNotifier viewBinder = new OnViewChangedNotifier();

    public EmailEntryFragment() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The static registration in initInjection goes to whichever notifier is current. So this
        // fragment's own notifier is swapped in for that call, and the previous one is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewBinder);
        initInjection(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int i) {
        View view = this.rootView;
        // Returns null before onCreateView and after onDestroyView. This is why onViewChanged
        // checks the button and the text field for null.
        return view == null ? null : (T) view.findViewById(i);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.rootView = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (this.rootView == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            this.rootView = layoutInflater.inflate(R.layout.fragment_email_entry, viewGroup, false);
        }
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.rootView = null;
        // Clearing these lets destroyed views be collected. onViewChanged looks them up again for
        // the next view.
        this.okButton = null;
        this.wantCheckBox = null;
        this.accountSpinner = null;
        this.emailField = null;
    }

    private void initInjection(Bundle bundle) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
        loadArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Must run after onCreateView has set rootView, because every lookup in onViewChanged goes
        // through internalFindViewById.
        this.viewBinder.notifyViewChanged((HasViews)this);
    }

    public static EmailEntryFragmentBuilder newBuilder() {
        return new EmailEntryFragmentBuilder();
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        this.okButton = (Button) viewFinder.internalFindViewById(R.id.btn_email_entry_ok);
        this.wantCheckBox = (CheckBox) viewFinder.internalFindViewById(R.id.cb_email_entry_want);
        this.accountSpinner = (Spinner) viewFinder.internalFindViewById(R.id.spin_email_entry_account);
        this.emailField = (EditText) viewFinder.internalFindViewById(R.id.et_email_entry_email);
        if (this.okButton != null) {
            this.okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EmailEntryFragment.this.onSubmitClicked();
                }
            });
        }
        // Same id as emailField. Every edit, including setText calls from code, reaches
        // onEmailChanged through afterTextChanged.
        TextView textView = (TextView) viewFinder.internalFindViewById(R.id.et_email_entry_email);
        if (textView != null) {
            textView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    EmailEntryFragment.this.onEmailChanged(editable);
                }
            });
        }
        // Runs last, so the presenter attaches only after all views and listeners are in place.
        bindPresenter();
    }

    private void loadArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Checking the key first means a missing argument leaves saveOnSubmit unchanged
            // instead of setting it to false.
            if (arguments.containsKey("saveOnSubmit")) {
                this.saveOnSubmit = arguments.getBoolean("saveOnSubmit");
            }
        }
    }

    @Override
    public void showSelectedEmail(final String str) {
        // On the main thread the call runs inline. From any other thread it is posted to the UI
        // thread with no delay, because the base method changes views.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showSelectedEmail(str);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    EmailEntryFragment.super.showSelectedEmail(str);
                }
            }, 0);
        }
    }

    @Override
    public void showEmailAccounts(final List<String> accounts) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            super.showEmailAccounts(accounts);
        } else {
            UiThreadExecutor.runTask("", new Runnable() {
                @Override
                public void run() {
                    EmailEntryFragment.super.showEmailAccounts(accounts);
                }
            }, 0);
        }
    }

    public static class EmailEntryFragmentBuilder extends FragmentBuilder<EmailEntryFragmentBuilder, EmailEntryBaseFragment> {
        public EmailEntryBaseFragment build() {
            EmailEntryFragment fragment = new EmailEntryFragment();
            // The args gathered through the FragmentBuilder setters become the fragment's
            // arguments, which loadArguments reads in onCreate.
            fragment.setArguments(this.args);
            return fragment;
        }
    }
}
