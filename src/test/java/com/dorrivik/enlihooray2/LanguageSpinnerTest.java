/*
 * Robolectric tests for the language spinner path: choosing a spinner entry and pressing Go stores
 * the language and its table name and opens the version screen. With Arabic chosen, they check
 * that each name in the list carries its Arabic name, and that a fact is shaped into presentation
 * forms and shown in the bundled font.
 */
package com.dorrivik.enlihooray2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageSpinnerTest {

	@Test
	public void goStoresTheSpinnersLanguageAndOpensVersionScreen() {
		Activity start = go(1);
		// Spinner position 1 is Arabic and position 0 is English.
		assertEquals("Arabic", LanguageSelection.selectedLanguage);
		assertEquals("arabic_data", LanguageSelection.searchTable);
		assertTrue(Screens.next(start) instanceof VersionSelection);

		// The second run goes back to English, so the statics must be overwritten, not only set
		// once.
		start = go(0);
		assertEquals("English", LanguageSelection.selectedLanguage);
		assertEquals("english_data", LanguageSelection.searchTable);
		assertTrue(Screens.next(start) instanceof VersionSelection);
	}

	@Test
	public void arabicListShowsEachNameWithItsArabicName() {
		Activity list = arabicList();
		assertEquals("   Ant (النملة)", ((TextView) list.findViewById(1)).getText().toString());
		LinearLayout rows = list.findViewById(R.id.simpleLinear);
		int names = 0;
		for (int i = 0; i < rows.getChildCount(); i++) {
			if (rows.getChildAt(i) instanceof TextView) {
				String shown = ((TextView) rows.getChildAt(i)).getText().toString();
				// Three spaces, a capitalised Latin name, a space, then only Arabic block
				// characters U+0600 to U+06FF and spaces inside parentheses.
				assertTrue(shown, shown.matches("   [A-Z][A-Za-z ]* \\([\\u0600-\\u06FF ]+\\)"));
				names++;
			}
		}
		assertEquals(110, names);
	}

	@Test
	public void arabicFactIsShownShapedInTheFarsiFont() {
		Activity list = arabicList();
		list.findViewById(1).performClick();
		Activity ant = Screens.next(list);
		Screens.click(ant, "btn_next");
		TextView fact = ant.findViewById(R.id.textView1);
		String shown = fact.getText().toString();
		// Presentation forms U+FE70 to U+FEFC must appear and base letters U+0621 to U+064A must
		// not, which shows the text was shaped.
		assertTrue(shown, shown.chars().anyMatch(c -> c >= 0xFE70 && c <= 0xFEFC));
		assertTrue(shown, shown.chars().noneMatch(c -> c >= 0x0621 && c <= 0x064A));
		// The typeface must come from the asset font that Farsi loads.
		assertEquals("DejaVuSans.ttf", shadowOf(fact.getTypeface()).getFontDescription().getFamilyName());
	}

	/** Chooses the spinner's entry at the given place and presses Go on the language screen. */
	private static Activity go(int position) {
		Activity start = Screens.launch();
		((Spinner) start.findViewById(R.id.spinnerLanguage)).setSelection(position);
		start.findViewById(R.id.goButton).performClick();
		return start;
	}

	private static Activity arabicList() {
		// go(1) leaves the language screen; next gives the version screen, free gives the menu,
		// and facts gives the list.
		Activity menu = Screens.next(Screens.click(Screens.next(go(1)), "free"));
		return Screens.next(Screens.click(menu, "facts"));
	}
}
