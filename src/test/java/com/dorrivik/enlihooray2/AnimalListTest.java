/*
 * Robolectric tests for the animal name list in every language. They check the letter headers, the
 * 110 name rows and the colours of two rows, and that a tap opens the details screen with the
 * animal's name and index. They also check how names are written per language, their text size on
 * a dense screen, and that leaving the list stops it without destroying it.
 */
package com.dorrivik.enlihooray2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnimalListTest {

	@Test
	public void everyLanguageListsTheAnimalsFromAToZAndATapOpensOne() {
		for (String language : new String[] {"English", "French", "Italian", "Korean", "Russian",
				"Chinese", "German", "Japanese", "Portuguese", "Spanish"}) {
			Activity list = Screens.next(Screens.click(Screens.menu(language), "facts"));
			LinearLayout rows = list.findViewById(R.id.simpleLinear);
			StringBuilder headers = new StringBuilder();
			List<TextView> names = new ArrayList<>();
			for (int i = 0; i < rows.getChildCount(); i++) {
				View row = rows.getChildAt(i);
				// Header rows are RelativeLayouts whose second child holds the letter; every other
				// row is a name TextView.
				if (row instanceof RelativeLayout) {
					headers.append(((TextView) ((RelativeLayout) row).getChildAt(1)).getText());
				} else {
					names.add((TextView) row);
				}
			}
			// a header only for the letters that names start with: none for I, J, U, V, X, Y
			assertEquals(language, "ABCDEFGHKLMNOPQRSTWZ", headers.toString());
			assertEquals(language, 110, names.size());
			// The tenth and eleventh names must show these two differing colours in every
			// language.
			assertEquals(0xFFDC143C, names.get(9).getCurrentTextColor());
			assertEquals(0xFF8B8386, names.get(10).getCurrentTextColor());

			names.get(1).performClick();
			Activity details = Screens.next(list);
			// The details screen gets the English name under Pointer and the row index under
			// Integer_id.
			assertEquals("Ant", details.getIntent().getStringExtra("Pointer"));
			assertEquals(1, details.getIntent().getIntExtra("Integer_id", -1));
			Screens.click(details, "btn_next");
			assertEquals("Fact 2", ((TextView) details.findViewById(R.id.textViewTitle)).getText().toString());
			// Only non-empty text is required, because the fact's wording differs per language.
			assertFalse(language, ((TextView) details.findViewById(R.id.textView1)).getText().toString().isEmpty());
		}
	}

	@Test
	public void namesAreShownAloneInEnglishInBracketsInFrenchAndInParenthesesOtherwise() {
		assertEquals("   Ant", antIn("English"));
		assertEquals("   Ant [Fourmi]", antIn("French"));
		assertEquals("   Ant (Ameise)", antIn("German"));
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void namesAre18DpHighOnADenseScreen() {
		Activity list = Screens.next(Screens.click(Screens.menu("English"), "facts"));
		assertEquals(36f, ((TextView) list.findViewById(1)).getTextSize(), 0f);
	}

	@Test
	public void theListIsStoppedNotDestroyedWhenLeftAndStillWorksWhenComeBackTo() {
		Activity menu = Screens.click(Screens.menu("English"), "facts");
		ActivityController<AnimalNameList> screen =
				Robolectric.buildActivity(AnimalNameList.class, shadowOf(menu).getNextStartedActivity()).setup();
		List<String> seen = new ArrayList<>();
		// The callbacks are registered after setup, so only the pause and stop below can be
		// recorded.
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity a, Bundle b) {}
			public void onActivityStarted(Activity a) {}
			public void onActivityResumed(Activity a) {}
			public void onActivityPaused(Activity a) {}
			public void onActivityStopped(Activity a) { seen.add("stopped"); }
			public void onActivitySaveInstanceState(Activity a, Bundle b) {}
			public void onActivityDestroyed(Activity a) { seen.add("destroyed"); }
		});
		screen.pause().stop();
		// Exactly one event, stopped, shows that the list was not destroyed when it was left.
		assertEquals(List.of("stopped"), seen);
		screen.restart().start().resume();
		// Row id 1 must still open the ant after the restart.
		screen.get().findViewById(1).performClick();
		assertEquals("Ant", Screens.next(screen.get()).getIntent().getStringExtra("Pointer"));
	}

	private static String antIn(String language) {
		Activity list = Screens.next(Screens.click(Screens.menu(language), "facts"));
		return ((TextView) list.findViewById(1)).getText().toString();
	}
}
