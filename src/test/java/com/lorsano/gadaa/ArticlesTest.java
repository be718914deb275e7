/*
 * Drives the Articles screen starting from the launcher. Each test opens a topic on Home through
 * HomeTest's helpers, then presses buttons or sends synthetic swipes. It checks which intent was
 * started and whether the screen finished. A move to another chapter shows as the current screen
 * finishing and the next one being built from the intent it started. A press that starts nothing
 * leaves the screen open.
 */
package com.lorsano.gadaa;

import static com.lorsano.gadaa.HomeTest.click;
import static com.lorsano.gadaa.HomeTest.heading;
import static com.lorsano.gadaa.HomeTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

	/** Starts the app and opens the topic of Home's button with this label. */
	private static Articles open(String topic) throws Exception {
		Activity home = Start.launch();
		click(home, topic);
		return next(home);
	}

	/**
	 * Sends down, move and up events with the same down time t, so the three events form one
	 * gesture starting at (150, 300). The move goes half of dx and dy. The 20 ms from down to up
	 * makes a 200-pixel stroke a fast one.
	 */
	private static void swipe(ListView list, float dx, float dy) {
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 150, 300, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 150 + dx / 2, 300 + dy / 2, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 150 + dx, 300 + dy, 0));
	}

	@Test
	public void showsTheChapterRowsUnderTheFooterBar() throws Exception {
		Articles articles = open("Student related");
		ListView list = articles.getListView();
		// The list has one header, and position 0 of the list's own adapter is that header and
		// cannot be clicked. getListAdapter holds only the three chapter rows.
		assertEquals(1, list.getHeaderViewsCount());
		assertFalse(list.getAdapter().isEnabled(0));
		ListAdapter rows = articles.getListAdapter();
		assertEquals(3, rows.getCount());
		assertEquals("Baafata 3:", rows.getItem(0));
		assertEquals("For students", rows.getItem(1));
		assertEquals("Read one chapter at a time", rows.getItem(2));
		// The toast checked is the latest one shown, which here is the one shown when the screen
		// opened.
		assertEquals("Daddabarsuudhaf qubakeen bita gara mirgatti gototi", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void nextWrapsAtFiveAndPreviousStopsAtOne() throws Exception {
		// For advisor opens the last chapter, five, so pressing > there wraps to chapter one.
		Articles five = open("For advisor");
		click(five, ">");
		assertTrue(five.isFinishing());
		Articles one = next(five);
		assertEquals("Baafata 1:", heading(one));

		click(one, "<");
		// getNextStartedActivity takes the intent it returns off the queue, so null here means <
		// at chapter one started nothing.
		assertNull(shadowOf(one).getNextStartedActivity());
		assertFalse(one.isFinishing());

		click(one, ">");
		assertTrue(one.isFinishing());
		Articles two = next(one);
		assertEquals("Baafata 2:", heading(two));
		click(two, "<");
		assertTrue(two.isFinishing());
		assertEquals("Baafata 1:", heading(next(two)));
	}

	@Test
	public void swipesMoveLikeTheButtonsAndADragDoesNot() throws Exception {
		Articles five = open("For advisor");
		swipe(five.getListView(), -200, 0);
		assertTrue(five.isFinishing());
		Articles one = next(five);
		assertEquals("Baafata 1:", heading(one));

		// A 40-pixel downward drag must not count as a swipe. The 200-pixel right swipe after it
		// must start nothing at chapter one, just like <.
		swipe(one.getListView(), 0, 40);
		swipe(one.getListView(), 200, 0);
		assertNull(shadowOf(one).getNextStartedActivity());
		assertFalse(one.isFinishing());

		// A left swipe acts like > and a right swipe like <.
		swipe(one.getListView(), -200, 0);
		Articles two = next(one);
		swipe(two.getListView(), 200, 0);
		assertTrue(two.isFinishing());
		assertEquals("Baafata 1:", heading(next(two)));
	}

	@Test
	public void allStacksChapterOne() throws Exception {
		Articles two = open("Frequently used");
		// All starts chapter one on top of this screen and does not finish it, unlike > and <.
		click(two, "All");
		assertEquals("Baafata 1:", heading(next(two)));
		assertFalse(two.isFinishing());
	}

	@Test
	public void homeClearsTheTopAndCloseStacksHome() throws Exception {
		Articles articles = open("All topics");
		click(articles, "Home");
		Intent home = shadowOf(articles).getNextStartedActivity();
		assertEquals(Home.class.getName(), home.getComponent().getClassName());
		// The flags must equal FLAG_ACTIVITY_CLEAR_TOP exactly, so no other flag may be set.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
		assertTrue(home.getBooleanExtra("EXIT", false));

		// Close on this screen starts Home again instead of finishing.
		click(articles, "Close");
		assertEquals(Home.class.getName(),
				shadowOf(articles).getNextStartedActivity().getComponent().getClassName());
		assertFalse(articles.isFinishing());
	}
}
