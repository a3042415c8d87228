/*
 * Robolectric tests for the screen-to-screen paths. They cover the launcher, each language button
 * with its stored table, the free and full choices, the menu, and the video list where only one
 * icon opens. They also cover the poster and full-screen player passing the same video key, the
 * full-screen video in landscape restarting on completion, and the top back button finishing each
 * screen that has one.
 */
package com.dorrivik.enlihooray2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.widget.ImageButton;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	/**
	 * The text must match the toast in VersionSelection word for word.
	 */
	private static final String UPGRADE = "Please upgrade to the full version to view video.";

	@Test
	public void launcherOpensLanguageScreen() {
		Activity start = Screens.launch();
		assertTrue(start instanceof LanguageSelection);
		assertTrue(start.findViewById(R.id.imageButtonEnglish) != null);
	}

	@Test
	public void eachLanguageButtonStoresItsTableAndOpensVersionScreen() {
		Activity start = Screens.launch();
		for (String language : new String[] {"English", "French", "Italian", "Korean", "Russian",
				"Chinese", "German", "Japanese", "Portuguese", "Spanish"}) {
			// The same start screen is clicked every turn, and Screens.next takes the intent it
			// queued, so each turn checks only its own start.
			Screens.click(start, "imageButton" + language);
			assertEquals(language, LanguageSelection.selectedLanguage);
			// The table name is the lowercased language plus _data, for example French gives
			// french_data.
			assertEquals(language.toLowerCase() + "_data", LanguageSelection.searchTable);
			assertTrue(Screens.next(start) instanceof VersionSelection);
		}
	}

	@Test
	public void freeVersionOpensMenuAndFullShowsUpgradeToast() {
		Activity version = Screens.next(Screens.click(Screens.launch(), "imageButtonEnglish"));
		Screens.click(version, "full");
		assertEquals(UPGRADE, ShadowToast.getTextOfLatestToast());
		// The full button must queue no activity at all.
		assertNull(shadowOf(version).getNextStartedActivity());
		assertTrue(Screens.next(Screens.click(version, "free")) instanceof FactsOrVideo);
	}

	@Test
	public void menuOpensFactsListAndVideoList() {
		Activity menu = Screens.menu("English");
		assertTrue(Screens.next(Screens.click(menu, "facts")) instanceof AnimalNameList);
		assertTrue(Screens.next(Screens.click(menu, "videos")) instanceof AnimalVideoList);
	}

	@Test
	public void onlyTheFreeVideoOpensItsPosterTheOthersShowUpgradeToast() {
		Activity list = Screens.next(Screens.click(Screens.menu("English"), "videos"));
		for (String icon : new String[] {"ImageButton01", "imageButton1", "ImageButton03", "ImageButton04"}) {
			// The toasts are cleared so that the latest toast checked can only come from this
			// click.
			ShadowToast.reset();
			Screens.click(list, icon);
			assertEquals(UPGRADE, ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(list).getNextStartedActivity());
		}
		Activity poster = Screens.next(Screens.click(list, "ImageButton02"));
		assertTrue(poster instanceof AnimalVideoPlayer);
		// The free video is passed on as the extra video with value 1.
		assertEquals(1, poster.getIntent().getIntExtra("video", 0));
	}

	@Test
	public void posterShowsItsImageAndOpensFullScreenWithSameKey() {
		Activity list = Screens.next(Screens.click(Screens.menu("English"), "videos"));
		AnimalVideoPlayer poster = (AnimalVideoPlayer) Screens.next(Screens.click(list, "ImageButton02"));
		ImageButton image = poster.findViewById(R.id.videoView1);
		assertEquals(R.drawable.biggies, shadowOf(image.getDrawable()).getCreatedFromResId());

		Activity full = Screens.next(Screens.click(poster, "videoView1"));
		assertTrue(full instanceof AnimalVideoPlayerFullScreen);
		assertEquals(1, full.getIntent().getIntExtra("video", 0));
		// onSimpleClick must start the full-screen player with the same key as a click on the
		// image.
		poster.onSimpleClick();
		assertEquals(1, shadowOf(poster).getNextStartedActivity().getIntExtra("video", 0));
	}

	@Test
	public void fullScreenPlaysTheBundledVideoInLandscapeAndRestartsIt() {
		Activity list = Screens.next(Screens.click(Screens.menu("English"), "videos"));
		Activity full = Screens.next(Screens.click(Screens.next(Screens.click(list, "ImageButton02")), "videoView1"));
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, full.getRequestedOrientation());

		VideoView video = full.findViewById(R.id.myvideoview);
		ShadowVideoView shadow = shadowOf(video);
		// The id is pinned as a number, and the next line checks that it names biggies_video, so
		// both must change if resource ids shift.
		assertEquals("android.resource://com.dorrivik.enlihooray2/2131034120", shadow.getVideoURIString());
		assertEquals("biggies_video", full.getResources().getResourceEntryName(2131034120));
		// Playback must already have started once the screen is set up.
		assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());

		video.stopPlayback();
		// After a manual stop, the completion listener must start the video again.
		shadow.getOnCompletionListener().onCompletion(null);
		assertEquals(ShadowVideoView.START, shadow.getCurrentVideoState());
	}

	@Test
	public void topBackClosesEachScreenThatHasIt() {
		Activity menu = Screens.menu("English");
		Activity videos = Screens.next(Screens.click(menu, "videos"));
		Activity poster = Screens.next(Screens.click(videos, "ImageButton02"));
		Activity names = Screens.next(Screens.click(menu, "facts"));
		// Row id 0 is the first animal in the list.
		names.findViewById(0).performClick();
		Activity details = Screens.next(names);
		for (Activity screen : new Activity[] {menu, videos, poster, names, details}) {
			Screens.click(screen, "btnTopBack");
			// The class name serves as the assertion message, so a failure shows which screen did
			// not finish.
			assertTrue(screen.getClass().getSimpleName(), screen.isFinishing());
		}
	}
}
