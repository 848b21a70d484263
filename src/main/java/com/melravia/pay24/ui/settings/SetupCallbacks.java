package com.melravia.pay24.ui.settings;

import com.melravia.pay24.ui.common.MvpView;

/**
 * View contract implemented by the setup activity
 */
public interface SetupCallbacks extends MvpView {
}
