/*
 * Checks the play screen against Robolectric's shadowed MediaPlayer: the stream URL, the buttons
 * and seek bars, likes, the saved position and moving on at a track's end. Each test starts
 * SSPlayActivity with a music_id extra, reads its private player and moves the looper's clock to
 * let play time pass. The player is read once per start, so checks after Next pass only if the
 * screen keeps that MediaPlayer for the new track.
 */
package com.peldaro.android.lifestyle.sermon.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.peldaro.android.lifestyle.sermon.AppTestBase;
import com.peldaro.android.lifestyle.sermon.R;
import com.peldaro.android.lifestyle.sermon.main.SSMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.Duration;

public class SSPlayActivityTest extends AppTestBase {
	/**
	 * Base of every stream URL; the item's URL is appended percent-encoded.
	 */
	private static final String SERVER = "http://s3.amazonaws.com/mp3shakespeare/";
	// The looper's clock also moves on by a frame or two while the screen draws.
	private static final double FRAME = 100;

	private SSPlayActivity activity;
	private MediaPlayer player;

	/**
	 * A 100 000 ms length with a preparation delay of 0 makes every stream ready as soon as the
	 * looper idles.
	 */
	@Before
	public void streams() {
		// Every stream the app asks for is a track of 100 s, ready at once.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100000, 0));
	}

	private void start(Intent intent) {
		activity = Robolectric.buildActivity(SSPlayActivity.class, intent).setup().get();
		player = ReflectionHelpers.getField(activity, "mMediaPlayer");
		idle();
	}

	private void play(int musicId) {
		start(new Intent(app, SSPlayActivity.class).putExtra("music_id", musicId));
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	private void drag(int id, int progress) {
		SeekBar bar = (SeekBar) activity.findViewById(id);
		// Calls the listener as a user drag would, with fromUser true; progress is in the bar's
		// own units.
		shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
		idle();
	}

	private static void playFor(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	@Test
	public void playsAFreeItemTappedInTheList() {
		SSMainActivity main = Robolectric.buildActivity(SSMainActivity.class).setup().get();
		ListView list = (ListView) main.findViewById(R.id.listView);
		// Sonnets at position 2, then its first item; the intent the list started is handed to the
		// play screen.
		list.performItemClick(null, 2, 2);
		list.performItemClick(null, 0, 0);
		start(shadowOf(main).getNextStartedActivity());

		assertTrue(player.isPlaying());
		// The space is percent-encoded: "Sonnet 18.mp3" becomes "Sonnet%2018.mp3".
		assertEquals(DataSource.toDataSource(SERVER + "Sonnet%2018.mp3"), shadowOf(player).getDataSource());
		assertEquals("Sonnet 18", activity.getTitle().toString());
		// 100 000 ms formatted as a UTC time of day is 00:01:40.
		assertEquals("00:01:40", text(R.id.tvLength));
	}

	@Test
	public void controlsPauseSkipAndSeek() {
		play(0);
		click(R.id.ivPause);
		assertFalse(player.isPlaying());
		click(R.id.ivPause);
		assertTrue(player.isPlaying());

		playFor(15);
		// After 15 s, Forward adds 10 s (25 000 ms) and Backward takes them back (15 000 ms).
		click(R.id.ivForward);
		assertEquals(25000, player.getCurrentPosition(), FRAME);
		click(R.id.ivBackward);
		assertEquals(15000, player.getCurrentPosition(), FRAME);
		// The progress bar counts milliseconds, so 50 000 seeks to 50 s.
		drag(R.id.sbProgress, 50000);
		assertEquals(50000, player.getCurrentPosition(), FRAME);
		drag(R.id.sbVolume, 3);
		assertEquals(3, ((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC));

		// Items 1 and 2 are locked for an unpaid user, so Next from item 0 lands on item 3.
		click(R.id.ivNext);
		assertEquals("Macbeth, Act 1", activity.getTitle().toString());
		assertTrue(player.isPlaying());
		click(R.id.ivPrev);
		assertEquals("Hamlet, Act 1", activity.getTitle().toString());
	}

	@Test
	public void nextPlaysWhileTheTrackBeforeIsStillPreparing() {
		// A 5000 ms preparation delay keeps track 0 preparing when Next is pressed; 6 s later the
		// next track has had time to prepare.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100000, 5000));
		play(0);
		click(R.id.ivNext);
		playFor(6);
		assertTrue(player.isPlaying());
		assertEquals(DataSource.toDataSource(SERVER + "macbeth_act1.mp3"), shadowOf(player).getDataSource());
	}

	@Test
	public void aStreamThatCannotBeSetShowsThePlayIcon() {
		// setDataSource throws IOException for this stream, so the pause button stays on its play
		// image.
		ShadowMediaPlayer.addException(DataSource.toDataSource(SERVER + "hamlet_act1.mp3"), new IOException("unreachable"));
		play(0);
		assertEquals(R.drawable.play, shadowOf(((ImageView) activity.findViewById(R.id.ivPause)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void likeIsStoredByUrlAndShownOnTheList() {
		play(0);
		click(R.id.ivLike);
		assertEquals(R.drawable.favorite, shadowOf(((ImageView) activity.findViewById(R.id.ivLike)).getDrawable()).getCreatedFromResId());
		// Likes are stored under the stream's file name.
		assertTrue(app.prefs.getBoolean("hamlet_act1.mp3", false));

		freshCatalogue();
		SSMainActivity main = Robolectric.buildActivity(SSMainActivity.class).setup().get();
		ListView list = (ListView) main.findViewById(R.id.listView);
		list.performItemClick(null, 0, 0);
		list.performItemClick(null, 0, 0);
		assertEquals(View.VISIBLE, list.getAdapter().getView(0, null, list).findViewById(R.id.ivLike).getVisibility());
		assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.ivLike).getVisibility());
	}

	@Test
	public void savesTheLastItemAndPositionWhilePlaying() {
		play(3);
		// After 20 s of play the buffering listener is fired by hand; the test expects that to
		// save item 3 at 20 000 ms and show 00:00:20.
		playFor(20);
		((MediaPlayer.OnBufferingUpdateListener) ReflectionHelpers.getField(activity, "mMediaBufferingUpdateListener")).onBufferingUpdate(player, 50);
		idle();
		assertEquals(3, app.getLatestMusicItem().globalIndex);
		assertEquals(20000, app.getLatestMusicItemPlayingPosition(), FRAME);
		assertEquals("00:00:20", text(R.id.tvProgress));
	}

	@Test
	public void resumesTheSavedPositionOnlyForTheSameTrack() {
		// Saved at 30 000 ms on item 9: playing 9 resumes there, while 11 starts at 0.
		app.updateLatestMusicItem(loader().getMusicItem(9), 30000);
		play(9);
		assertEquals(30000, player.getCurrentPosition(), FRAME);
		play(11);
		assertEquals(0, player.getCurrentPosition(), FRAME);
	}

	@Test
	public void advancesOnCompletionOnlyWhenTheOptionIsOn() {
		play(0);
		shadowOf(player).invokeCompletionListener();
		assertEquals("Hamlet, Act 1", activity.getTitle().toString());

		app.setNextTrackAutomaticallyOption(true);
		// With the option on, completion moves past locked items 1 and 2 to item 3.
		shadowOf(player).invokeCompletionListener();
		assertEquals("Macbeth, Act 1", activity.getTitle().toString());
	}
}
