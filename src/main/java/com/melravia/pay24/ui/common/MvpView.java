package com.melravia.pay24.ui.common;

/**
 * Marker for the passive views that presenters drive.
 */
public interface MvpView {
}
