/*
 * Robolectric tests for the animal details screen, reached as a user reaches it: a language, the
 * free version, facts, then a tap on a list row. They cover the picture and sound chosen for an
 * animal, paging through facts and animals with stops at both ends, the bluebird fallback, the
 * release of each player, and a return after a stop. Before each test a media info provider gives
 * every sound a length, so the shadow player can prepare and play.
 */
package com.dorrivik.enlihooray2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

@RunWith(RobolectricTestRunner.class)
public class AnimalDetailsTest {

	@Before
	public void soundsCanBePlayed() {
		// Every sound source reports a duration of 1000 ms and a preparation delay of 0, so
		// players prepare at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
	}

	@Test
	public void animalScreenShowsItsPicturePlaysItsSoundAndStepsThroughFacts() {
		AnimalDetails ant = open("English", 1);
		assertPicture(ant, "ant");
		// The ant's player must be built from the raw resource named ant, looked up by name rather
		// than by a fixed id.
		assertEquals(resource(ant, "ant", "raw"), shadowOf(ant.mp).getSourceResId());

		touchPicture(ant);
		// A touch on the picture must start both an animation and the sound.
		assertNotNull(ant.findViewById(R.id.imageView1).getAnimation());
		assertTrue(ant.mp.isPlaying());

		assertFact(ant, "Fact 1", "ANTS LIVE TOGETHER IN LARGE GROUPS CALLED COLONIES.");
		Screens.click(ant, "btn_next");
		assertFact(ant, "Fact 2", "AN ANT HAS SIX LEGS AND TWO ANTENNAE.");
		Screens.click(ant, "btn_back");
		assertFact(ant, "Fact 1", "ANTS LIVE TOGETHER IN LARGE GROUPS CALLED COLONIES.");
	}

	@Test
	public void factsStayPutAtTheFirstAndTheLast() {
		AnimalDetails ant = open("English", 1);
		Screens.click(ant, "btn_back");
		assertFact(ant, "Fact 1", "ANTS LIVE TOGETHER IN LARGE GROUPS CALLED COLONIES.");
		Screens.click(ant, "btn_next");
		// Three presses from Fact 1 still end on Fact 2, so the ant has two facts and next stops
		// at the last.
		Screens.click(ant, "btn_next");
		Screens.click(ant, "btn_next");
		assertFact(ant, "Fact 2", "AN ANT HAS SIX LEGS AND TWO ANTENNAE.");
	}

	@Test
	public void nextAndBackAnimalStepThroughTheList() {
		// Index 0 is the alligator and index 1 the ant, because list rows carry their position as
		// the view id.
		AnimalDetails alligator = open("English", 0);
		Screens.click(alligator, "animalNext");
		assertPicture(alligator, "ant");
		assertFact(alligator, "Fact 1", "ANTS LIVE TOGETHER IN LARGE GROUPS CALLED COLONIES.");
		Screens.click(alligator, "animalBack");
		assertPicture(alligator, "alligator");
	}

	@Test
	public void nextAndBackAnimalStopAtTheFirstAndTheTenth() {
		AnimalDetails first = open("English", 0);
		Screens.click(first, "animalBack");
		assertPicture(first, "alligator");
		AnimalDetails tenth = open("English", 9);
		// Wrong-state calls are made to fail before the dead-end press, so that a player the press
		// had broken would stop the sound check below from passing.
		emulateDevice(tenth.mp);
		Screens.click(tenth, "animalNext");
		assertPicture(tenth, "buffalo");
		// the sound still plays after a press that goes nowhere
		touchPicture(tenth);
		assertTrue(tenth.mp.isPlaying());
	}

	@Test
	public void aNameWithoutPictureOrSoundFallsBackToBluebird() {
		AnimalDetails details = open("English", 1);
		// Unicorn has neither a drawable nor a raw resource, so both must come from bluebird.
		details.setImageAndSound("Unicorn");
		ImageView picture = details.findViewById(R.id.imageView1);
		assertEquals(R.drawable.bluebird, shadowOf(picture.getDrawable()).getCreatedFromResId());
		assertEquals(R.raw.bluebird, shadowOf(details.mp).getSourceResId());
	}

	@Test
	public void eachPlayerIsReleasedWhenTheNextAnimalComesOrTheScreenCloses() {
		ActivityController<AnimalDetails> screen = screen("English", 0);
		MediaPlayer alligator = screen.get().mp;
		Screens.click(screen.get(), "animalNext");
		// The alligator's player reaches END as soon as the next animal is shown, not at destroy.
		assertEquals(State.END, shadowOf(alligator).getState());
		screen.pause().stop().destroy();
		assertEquals(State.END, shadowOf(screen.get().mp).getState());
	}

	@Test
	public void comingBackAfterHomeKeepsTheFactsAndTheSound() {
		ActivityController<AnimalDetails> screen = screen("English", 1);
		emulateDevice(screen.get().mp);
		// The controller restarts the same instance, so the fact position and the player must
		// survive without a new onCreate.
		screen.pause().stop().restart().start().resume();
		AnimalDetails ant = screen.get();
		Screens.click(ant, "btn_next");
		Screens.click(ant, "btn_next");
		assertFact(ant, "Fact 2", "AN ANT HAS SIX LEGS AND TWO ANTENNAE.");
		touchPicture(ant);
		assertTrue(ant.mp.isPlaying());
		Screens.click(ant, "animalNext");
		assertPicture(ant, "baboon");
	}

	/** The animal screen for the name at the given place in the list, opened by a tap on it. */
	static AnimalDetails open(String language, int index) {
		return screen(language, index).get();
	}

	private static ActivityController<AnimalDetails> screen(String language, int index) {
		// The list rows are found by view id, so index doubles as position here.
		Activity list = Screens.next(Screens.click(Screens.menu(language), "facts"));
		list.findViewById(index).performClick();
		// The controller is returned rather than the activity, so tests can drive pause, stop and
		// destroy.
		return Robolectric.buildActivity(AnimalDetails.class, shadowOf(list).getNextStartedActivity()).setup();
	}

	private static void touchPicture(Activity details) {
		// Only ACTION_DOWN is sent, so the picture must react on the down event alone.
		details.findViewById(R.id.imageView1).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	/** Makes the player refuse calls in the wrong state, as a device's player does. */
	private static void emulateDevice(MediaPlayer player) {
		// With EMULATE, calls in a wrong state fail as on a device instead of being let through
		// silently.
		shadowOf(player).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
	}

	private static int resource(Activity activity, String name, String type) {
		// getIdentifier gives 0 for an unknown name, which makes the assertions that use it fail.
		return activity.getResources().getIdentifier(name, type, activity.getPackageName());
	}

	private static void assertPicture(Activity details, String name) {
		ImageView picture = details.findViewById(R.id.imageView1);
		assertEquals(resource(details, name, "drawable"), shadowOf(picture.getDrawable()).getCreatedFromResId());
	}

	private static void assertFact(Activity details, String title, String text) {
		assertEquals(title, ((TextView) details.findViewById(R.id.textViewTitle)).getText().toString());
		assertEquals(text, ((TextView) details.findViewById(R.id.textView1)).getText().toString());
	}
}
