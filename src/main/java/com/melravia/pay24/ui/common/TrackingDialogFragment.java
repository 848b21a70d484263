package com.melravia.pay24.ui.common;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.common.collect.ImmutableMap;
import com.lanberel.pay24.TrackingApplication;

/**
 * Dialog that reports itself as a screen view, under the "trackingScreenName" argument, each time
 * it is shown.
 */
public class TrackingDialogFragment extends DialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        Bundle args = getArguments();
        String screenName = args != null ? args.getString("trackingScreenName") : null;
        if (screenName != null && getActivity().getApplication() instanceof TrackingApplication) {
            ((TrackingApplication) getActivity().getApplication())
                    .getTracker(TrackingApplication.TrackerId.APP_TRACKER)
                    .send(ImmutableMap.of("&t", "screenview", "&cd", screenName));
        }
    }
}
