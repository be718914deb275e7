/*
 * Finds the activity the launcher would open by resolving an ACTION_MAIN, CATEGORY_LAUNCHER intent
 * limited to the app's own package. It then builds that activity under Robolectric with the same
 * intent. The start test walks the window's view tree depth first.
 */
package com.lorsano.gadaa;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, as the launcher does it: resolves the manifest's launcher activity, builds and shows
 * it under Robolectric, and prints the texts that the screen shows. Run it with
 * mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	static Activity launch() throws ClassNotFoundException {
		Application app = RuntimeEnvironment.getApplication();
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		// When the manifest declares no launcher activity, resolveActivity returns null and the
		// next line throws NullPointerException.
		ResolveInfo launcher = app.getPackageManager().resolveActivity(main, 0);
		Class<? extends Activity> activity =
				Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
		// setup runs create, start, post-create, resume and visible, so the window's views exist
		// when the caller looks them up.
		return Robolectric.buildActivity(activity, main).setup().get();
	}

	@Test
	public void start() throws ClassNotFoundException {
		print(launch().getWindow().getDecorView());
	}

	private static void print(View view) {
		// A Button is a TextView, so button labels print too. A group's children are printed in
		// child order.
		if (view instanceof TextView) {
			System.out.println(((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
