package com.dorrivik.enlihooray2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
				if (row instanceof RelativeLayout) {
					headers.append(((TextView) ((RelativeLayout) row).getChildAt(1)).getText());
				} else {
					names.add((TextView) row);
				}
			}
			// a header only for the letters that names start with: none for I, J, U, V, X, Y
			assertEquals(language, "ABCDEFGHKLMNOPQRSTWZ", headers.toString());
			assertEquals(language, 110, names.size());
			assertEquals(0xFFDC143C, names.get(9).getCurrentTextColor());
			assertEquals(0xFF8B8386, names.get(10).getCurrentTextColor());

			names.get(1).performClick();
			Activity details = Screens.next(list);
			assertEquals("Ant", details.getIntent().getStringExtra("Pointer"));
			assertEquals(1, details.getIntent().getIntExtra("Integer_id", -1));
			Screens.click(details, "btn_next");
			assertEquals("Fact 2", ((TextView) details.findViewById(R.id.textViewTitle)).getText().toString());
			assertFalse(language, ((TextView) details.findViewById(R.id.textView1)).getText().toString().isEmpty());
		}
	}

	@Test
	public void namesAreShownAloneInEnglishInBracketsInFrenchAndInParenthesesOtherwise() {
		assertEquals("   Ant", antIn("English"));
		assertEquals("   Ant [Fourmi]", antIn("French"));
		assertEquals("   Ant (Ameise)", antIn("German"));
	}

	private static String antIn(String language) {
		Activity list = Screens.next(Screens.click(Screens.menu(language), "facts"));
		return ((TextView) list.findViewById(1)).getText().toString();
	}
}
