/*
 * Slides views horizontally with ViewPropertyAnimator, and expands or collapses drawers in height
 * with a custom Animation. Each entry point first compares the view's current visibility with the
 * target and does nothing when they already match. Slides run through startAnimator for 250 ms
 * with accelerate-decelerate easing. Drawer animations run for 125 ms and report to the caller's
 * listener.
 */
package com.melravia.pay24.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultViewAnimator implements ViewAnimator {

	private static final Logger logger = LoggerFactory.getLogger(DefaultViewAnimator.class);

	@Override
	public void slideInFromLeft(final View slidingView) {

		// Requires a parent that is a View; its width is read even when the view is already
		// visible.
		final float parentWidth = ((View) slidingView.getParent()).getWidth();

		// An already visible view is left alone, so this only animates hidden or gone views.
		if (slidingView.getVisibility() == View.VISIBLE) {
			return;
		}

		logger.debug("Animating view from left to visible: {}", slidingView);

		ViewPropertyAnimator transition = slidingView.animate()
				.translationX(0f)
				.setListener(new AnimatorListenerAdapter() {

					@Override
					public void onAnimationStart(Animator animation) {

						// When the animation starts, the view is placed at x = -parentWidth and
						// then shown; the animator drives translationX toward 0.
						slidingView.setX(-parentWidth);
						slidingView.setVisibility(View.VISIBLE);

					}

				});

		startAnimator(transition);

	}

	@Override
	public void hide(View view) {

		animateVisibility(view, View.INVISIBLE);

	}

	public void animateVisibility(final View animatingView, final int newVisibility) {

		final boolean reveal = newVisibility == View.VISIBLE;
		// The parent width is the distance slid to the right. Visibility changes only in
		// onAnimationEnd, so the view stays visible while it moves.
		final float removeAmount = ((View) animatingView.getParent()).getWidth();
		final int currentVisibility = animatingView.getVisibility();

		// Only hiding a currently visible view animates; a VISIBLE target or an already hidden
		// view does nothing.
		if (!reveal && currentVisibility == View.VISIBLE) {

			logger.debug("Animating view from left to NOT visible: {}", animatingView);

			ViewPropertyAnimator transition = animatingView.animate()
					.translationX(removeAmount)
					.setListener(new AnimatorListenerAdapter() {

						@Override
						public void onAnimationEnd(Animator animation) {

							animatingView.setVisibility(newVisibility);

						}

					});

			startAnimator(transition);

		}

	}

	public void animateDrawer(final ViewGroup drawerView, int newVisibility, Animation.AnimationListener listener) {

		final Animation animation;
		final int initialHeight;
		final boolean opening = newVisibility == View.VISIBLE;
		final int currentVisibility = drawerView.getVisibility();

		if (!opening && currentVisibility == View.VISIBLE) {

			logger.debug("Starting drawer close animation");

			// Collapsing starts from the drawer's current measured height.
			initialHeight = drawerView.getMeasuredHeight();

			animation = new Animation() {

				@Override
				protected void applyTransformation(float interpolatedTime, Transformation t) {

					// The last frame sets the drawer GONE instead of height 0, so its height keeps
					// the last partial value until the open branch sets it again.
					if (interpolatedTime == 1) {

						drawerView.setVisibility(View.GONE);

					} else {

						// Shrinks linearly: an initial height of 200 at time 0.25 gives 200 - 50 =
						// 150.
						drawerView.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
						drawerView.requestLayout();

					}

				}

				@Override
				public boolean willChangeBounds() {

					return true;
				}

			};

		} else if (opening && currentVisibility != View.VISIBLE) {

			logger.debug("Starting drawer open animation");

			// Layout-param constants are passed directly as measure specs here.
			drawerView.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

			// The measured height is the target: 200 at time 0.5 gives a height of 100.
			initialHeight = drawerView.getMeasuredHeight();

			drawerView.setVisibility(View.VISIBLE);
			// The drawer becomes visible at 1 pixel tall, so it starts almost collapsed before the
			// first frame.
			drawerView.getLayoutParams().height = 1;

			animation = new Animation() {

				@Override
				protected void applyTransformation(float interpolatedTime, Transformation t) {

					if (interpolatedTime == 1) {
						// Ends at WRAP_CONTENT rather than the measured pixel height, so the
						// drawer can follow later content changes.
						drawerView.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
					} else {
						drawerView.getLayoutParams().height = (int) (initialHeight * interpolatedTime);
					}

					drawerView.requestLayout();

				}

				@Override
				public boolean willChangeBounds() {

					return true;
				}

			};

		} else {

			// When the visibility already matches the target, nothing starts and the listener is
			// never called.
			animation = null;

		}

		if (animation != null) {

			animation.setDuration(125);
			animation.setAnimationListener(listener);
			drawerView.startAnimation(animation);

		}

	}

	@Override
	public void setDrawerOpen(ViewGroup drawerView, boolean opened, Animation.AnimationListener listener) {

		// false maps to GONE, which is the close branch's end state.
		animateDrawer(drawerView, opened ? View.VISIBLE : View.GONE, listener);

	}

	private void startAnimator(ViewPropertyAnimator transition) {

		if (transition != null) {
			transition.
					setDuration(250).
					setInterpolator(new AccelerateDecelerateInterpolator()).
					start();
		}

	}

}
