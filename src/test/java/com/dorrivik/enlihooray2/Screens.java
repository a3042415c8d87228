/*
 * Test helpers that walk the app as a user does: launch starts the launcher screen, click presses
 * a view found by its id name, and next builds whichever screen the last click started. menu
 * chains these from the launcher through a language button and the free version to the
 * facts-or-videos menu.
 */
package com.dorrivik.enlihooray2;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Walks the app as a user does: from the launcher, by clicks, into each screen that is started. */
final class Screens {

	/** Starts the activity that the packaged manifest declares for the launcher. */
	static Activity launch() {
		Context context = RuntimeEnvironment.getApplication();
		// The launch intent comes from the packaged manifest, so the test follows any change to
		// the launcher entry.
		return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
	}

	/** Starts the screen that the activity asked for last, with the intent it gave. */
	static Activity next(Activity from) {
		// The intent is taken off the queue, so each call needs a start of its own.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no screen was started", intent);
		return start(intent);
	}

	/** Clicks the view with the given id name and returns the activity it lies in. */
	static Activity click(Activity activity, String idName) {
		View view = activity.findViewById(
				activity.getResources().getIdentifier(idName, "id", activity.getPackageName()));
		assertNotNull("no view " + idName, view);
		view.performClick();
		return activity;
	}

	/** The facts-or-videos menu, reached through the given language button and the free version. */
	static Activity menu(String language) {
		// The chain is: launcher, language button, version screen, free, menu.
		return next(click(next(click(launch(), "imageButton" + language)), "free"));
	}

	private static Activity start(Intent intent) {
		try {
			Class<? extends Activity> type =
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			// setup runs the activity through create, start and resume before it is returned.
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}
}
