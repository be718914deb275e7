/*
 * Tests Home as the launcher shows it and holds the static helpers that ArticlesTest imports. find
 * looks a view up by its text, click presses it, next builds Articles from the last started
 * intent, and heading reads the first chapter row. The Close test walks both buttons of the exit
 * dialog.
 */
package com.lorsano.gadaa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	/** Home's topic buttons, in chapter order. */
	static final String[] TOPICS = {"All topics", "Frequently used", "Student related",
			"Instructor related", "For advisor"};

	static View find(Activity activity, String label) {
		ArrayList<View> found = new ArrayList<>();
		activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		// Throws IndexOutOfBoundsException when no view has the label. When several views match,
		// the first one found in the tree is used.
		return found.get(0);
	}

	static void click(Activity activity, String label) {
		find(activity, label).performClick();
	}

	/** Builds the Articles screen from the intent that the activity started last. */
	static Articles next(Activity activity) {
		// getNextStartedActivity removes the intent it returns, so each call to next uses up one
		// started intent.
		return Robolectric.buildActivity(Articles.class, shadowOf(activity).getNextStartedActivity())
				.setup().get();
	}

	static String heading(Articles articles) {
		// Item 0 of the chapter rows is the heading, such as "Baafata 1:".
		return (String) articles.getListAdapter().getItem(0);
	}

	@Test
	public void startShowsHomeAndItsButtons() throws Exception {
		Activity home = Start.launch();
		assertTrue(home instanceof Home);
		for (String label : TOPICS) {
			assertTrue(label, find(home, label).isShown());
		}
		assertTrue(find(home, "Close").isShown());
	}

	@Test
	public void eachTopicOpensItsChapter() throws Exception {
		Activity home = Start.launch();
		// TOPICS[n - 1] opens chapter n. For example, TOPICS[2], Student related, must head its
		// rows with "Baafata 3:".
		for (int n = 1; n <= 5; n++) {
			click(home, TOPICS[n - 1]);
			assertEquals("Baafata " + n + ":", heading(next(home)));
		}
	}

	@Test
	public void closeAsksFirstAndYesFinishesHome() throws Exception {
		Activity home = Start.launch();
		click(home, "Close");
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Galatoomaa!", shadowOf(dialog).getTitle());
		assertEquals("Click yes to exit!", shadowOf(dialog).getMessage());
		// Back must leave the dialog showing, so only its buttons close it.
		dialog.onBackPressed();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The dialog's dismissal is posted to the main looper, so the looper is run before
		// isShowing and isFinishing are checked.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertFalse(home.isFinishing());

		click(home, "Close");
		((AlertDialog) ShadowAlertDialog.getLatestDialog())
				.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertTrue(home.isFinishing());
	}
}
