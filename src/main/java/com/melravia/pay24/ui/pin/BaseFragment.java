/*
 * Shows the PIN setup screen and reports its outcomes to the hosting activity. The presenter calls
 * onSetupComplete when the confirmation matches the first entry. It calls showLoading when the two
 * entries differ, and hideLoading when the validator rejects the PIN as weak. The buttons in the
 * weak-PIN dialog call back into the presenter. The activity listener is captured in onAttach and
 * dropped in onDetach, so completion is only delivered while the fragment is attached.
 */
package com.melravia.pay24.ui.pin;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.melravia.pay24.R;
import com.melravia.pay24.ui.alert.AlertConfig;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fragment for setting up a PIN.
 */
public class BaseFragment extends BasePinFragment implements PinView {

    private static final Logger logger = LoggerFactory.getLogger(BaseFragment.class);

    @Override
    public String getScreenName() {
        // Returned to the presenter through its getName method.
        return "PIN Setup";
    }

    private BaseFragment.PinSetupListener listener;


    public interface PinSetupListener {
        void onPinSetupFinished(BaseFragment fragment);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // An activity that does not implement the listener leaves it null, and setup completion
        // then goes unreported.
        if (activity instanceof BaseFragment.PinSetupListener) {
            listener = (BaseFragment.PinSetupListener) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onSetupComplete() {
        if (listener != null) {
            listener.onPinSetupFinished(this);
        }
    }

    @Override
    public void showLoading() {
        // Shows a non-cancelable message for the case where the confirmation entry differs from
        // the first PIN. The alert is handed to the inherited alertCallbacks instead of being
        // shown here.
        AlertConfig alert = AlertConfig.builder(this.context)
                .setTitle(R.string.app_name)
                .setMessage(R.string.msg_pin_entry_inconsistent)
                .setCancelable(false)
                .setPositiveButton(R.string.btn_pin_entry_dialog_ok, null)
                .build();

        alertCallbacks.showAlert(this, alert);
    }

    @Override
    public void hideLoading() {
        // Builds the weak-PIN dialog by hand so the message can carry a tappable link and custom
        // spacing.
        LinearLayout layout = new LinearLayout(this.context);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView label = new TextView(getActivity());
        label.setText(Html.fromHtml(getString(R.string.msg_pin_entry_weak) + "<br/><br/><a href=\"com.melravia.pay24.pinsecurity://about\">Tap here for PIN security Guidelines</a>"));
        // Without LinkMovementMethod the anchor would render but not respond to taps.
        label.setMovementMethod(LinkMovementMethod.getInstance());
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LinearLayout.LayoutParams labelParams = new LinearLayout.LayoutParams(new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        // Margins and padding are raw pixel values, so their on-screen size changes with screen
        // density.
        labelParams.setMargins(32, 12, 32, 12);
        label.setLayoutParams(labelParams);
        layout.setPadding(32, 32, 32, 24);
        layout.addView(label);

        new androidx.appcompat.app.AlertDialog.Builder(getActivity())
                .setTitle(R.string.title_pin_entry_weak)
                .setCancelable(false)
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // No: the presenter wipes any stored first PIN and restarts entry with the
                        // new-PIN prompt.
                        presenter.onNewPinRequested();
                    }
                })
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Yes: the presenter resets the entry and shows the confirmation prompt.
                        presenter.onConfirmPinRequested();
                    }
                })
                .setView(layout)
                .create()
                .show();
    }

    /**
     * Returns the inherited array itself rather than a copy, so callers share it and can change
     * it.
     */
    public char[] getPin() {
        return pin;
    }

}
