/*
 * Declares the animations the UI calls: hiding a view, sliding one in from the left, and opening
 * or closing a drawer with a listener.
 */
package com.melravia.pay24.ui.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

public interface ViewAnimator {

	public void hide(View view);

	public void slideInFromLeft(View view);

	public void setDrawerOpen(ViewGroup view, boolean opened, Animation.AnimationListener listener);

}
