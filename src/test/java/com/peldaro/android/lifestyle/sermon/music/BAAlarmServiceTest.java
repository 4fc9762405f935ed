/*
 * Drives the alarm service through start commands and through broadcasts with the same actions,
 * and checks the status broadcasts it sends back, in order. Start and resume report play, pause
 * reports pause, and stop reports stop. A status request reports play only while the sound is
 * playing and stop otherwise, even while paused.
 */
package com.peldaro.android.lifestyle.sermon.music;

import static com.peldaro.android.lifestyle.sermon.music.BAAlarmService.INTENT_VALUE_ALARM_STATUS_PAUSE;
import static com.peldaro.android.lifestyle.sermon.music.BAAlarmService.INTENT_VALUE_ALARM_STATUS_PLAY;
import static com.peldaro.android.lifestyle.sermon.music.BAAlarmService.INTENT_VALUE_ALARM_STATUS_STOP;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.provider.Settings;

import com.peldaro.android.lifestyle.sermon.AppTestBase;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BAAlarmServiceTest extends AppTestBase {
	private ServiceController<BAAlarmService> service;

	@Before
	public void startService() {
		// ShadowMediaPlayer only plays a source it has info for; the default alarm URI is
		// registered as a 60 s sound with no preparation delay before the service exists.
		addAlarmSound();
		service = Robolectric.buildService(BAAlarmService.class).create();
	}

	private void addAlarmSound() {
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_ALARM_ALERT_URI), new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	private void command(String action) {
		// Flags 0 and start id 1 each time; only the intent's action differs.
		service.withIntent(new Intent(action)).startCommand(0, 1);
	}

	private void broadcast(String action) {
		// The service answers these actions as broadcasts too; idling lets its receiver run before
		// the caller checks.
		app.sendBroadcast(new Intent(action));
		idle();
	}

	private List<String> statuses() {
		List<String> statuses = new ArrayList<String>();
		// The broadcasts the test sends itself are recorded too, so only status updates are kept,
		// in send order.
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			if (intent.getAction().equals(BAAlarmService.INTENT_ACTION_ALARM_STATUS_UPDATE))
				statuses.add(intent.getStringExtra(BAAlarmService.INTENT_KEY_ALARM_STATUS));
		}
		return statuses;
	}

	@Test
	public void actionsPlayPauseResumeAndStop() {
		command(BAAlarmService.INTENT_ACTION_START_ALARM);
		command(BAAlarmService.INTENT_ACTION_PAUSE_ALARM);
		command(BAAlarmService.INTENT_ACTION_RESUME_ALARM);
		command(BAAlarmService.INTENT_ACTION_STOP_ALARM);
		broadcast(BAAlarmService.INTENT_ACTION_START_ALARM);
		broadcast(BAAlarmService.INTENT_ACTION_STOP_ALARM);
		assertEquals(Arrays.asList(INTENT_VALUE_ALARM_STATUS_PLAY, INTENT_VALUE_ALARM_STATUS_PAUSE, INTENT_VALUE_ALARM_STATUS_PLAY,
				INTENT_VALUE_ALARM_STATUS_STOP, INTENT_VALUE_ALARM_STATUS_PLAY, INTENT_VALUE_ALARM_STATUS_STOP), statuses());
	}

	@Test
	public void statusIsPlayOnlyWhilePlaying() {
		command(BAAlarmService.INTENT_ACTION_GET_STATUS);
		command(BAAlarmService.INTENT_ACTION_START_ALARM);
		command(BAAlarmService.INTENT_ACTION_GET_STATUS);
		command(BAAlarmService.INTENT_ACTION_PAUSE_ALARM);
		// Paused here, yet the status request answers stop, not pause.
		command(BAAlarmService.INTENT_ACTION_GET_STATUS);
		assertEquals(Arrays.asList(INTENT_VALUE_ALARM_STATUS_STOP, INTENT_VALUE_ALARM_STATUS_PLAY, INTENT_VALUE_ALARM_STATUS_PLAY,
				INTENT_VALUE_ALARM_STATUS_PAUSE, INTENT_VALUE_ALARM_STATUS_STOP), statuses());
	}

	@Test
	public void aStartThatFailsLeavesNoPlayerBehind() {
		// No alarm sound can be had for the first start.
		ShadowMediaPlayer.resetStaticState();
		// With no media info this start fails and reports stop; once the sound is back, the next
		// start still plays and the status says play.
		command(BAAlarmService.INTENT_ACTION_START_ALARM);
		addAlarmSound();
		command(BAAlarmService.INTENT_ACTION_START_ALARM);
		command(BAAlarmService.INTENT_ACTION_GET_STATUS);
		assertEquals(Arrays.asList(INTENT_VALUE_ALARM_STATUS_STOP, INTENT_VALUE_ALARM_STATUS_PLAY, INTENT_VALUE_ALARM_STATUS_PLAY), statuses());
	}

	@Test
	public void aStickyRestartWithNoIntentChangesNothing() {
		// A sticky restart delivers a null intent, which the service answers with START_STICKY and
		// no broadcast.
		assertEquals(Service.START_STICKY, service.get().onStartCommand(null, 0, 2));
		assertEquals(Collections.emptyList(), statuses());
	}
}
