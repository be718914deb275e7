/*
 * Feeds every touch event to a GestureDetector and turns a fling that travels farther sideways
 * than up or down into onSwipeRight or onSwipeLeft. Both hooks are empty until a subclass
 * overrides them.
 */
package com.lorsano.gadaa;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Calls onSwipeLeft or onSwipeRight on a horizontal fling over the view it is set on, and leaves
 * the view its own scrolling and taps.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

	private final GestureDetector gestureDetector;

	public OnSwipeTouchListener(Context context) {
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				float dx = e2.getX() - e1.getX();
				// Equal travel counts as vertical. A fling of 50 across and 50 down returns false
				// and calls neither hook.
				if (Math.abs(dx) <= Math.abs(e2.getY() - e1.getY())) {
					return false;
				}
				if (dx > 0) {
					onSwipeRight();
				} else {
					onSwipeLeft();
				}
				return true;
			}
		});
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		gestureDetector.onTouchEvent(event);
		return false;
	}

	public void onSwipeLeft() {
	}

	public void onSwipeRight() {
	}
}
