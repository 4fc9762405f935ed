/*
 * Plays the device's default alarm sound from a background service and reports each change by
 * broadcasting a status-update intent whose "status" extra is play, pause or stop. Commands arrive
 * either as start-command intents (start, pause, resume, stop, get status) or as broadcasts, which
 * cover start and stop only. All playback state lives in one MediaPlayer field: null means
 * stopped, startPlay builds it, and stopPlay, onDestroy or a failed start releases it. When the
 * sound finishes, the completion listener runs the same stop path, so the next start builds a
 * fresh player.
 */
package com.peldaro.android.lifestyle.sermon.music;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;

public class BAAlarmService extends Service {

	/**
	 * Extra key on status-update broadcasts; its value is one of the three status constants below.
	 */
	public static final String INTENT_KEY_ALARM_STATUS = "status";
	public static final String INTENT_VALUE_ALARM_STATUS_PLAY = "status_play";
	public static final String INTENT_VALUE_ALARM_STATUS_PAUSE = "status_pause";
	public static final String INTENT_VALUE_ALARM_STATUS_STOP = "status_stop";

	/**
	 * All five command actions are handled by onStartCommand, but initService registers only start
	 * and stop for the broadcast path.
	 */
	public static final String INTENT_ACTION_START_ALARM = "start_alarm";
	public static final String INTENT_ACTION_RESUME_ALARM = "resume_alarm";
	public static final String INTENT_ACTION_PAUSE_ALARM = "pause_alarm";
	public static final String INTENT_ACTION_STOP_ALARM = "stop_alarm";
	public static final String INTENT_ACTION_GET_STATUS = "get_status";
	public static final String INTENT_ACTION_ALARM_STATUS_UPDATE = "status_update";

	/**
	 * Set to the running instance in initService.
	 */
	public static BAAlarmService SERVICE = null;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		initService();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i("LocalService", "Received start id " + startId + ": " + intent);
		// A sticky restart after the process was killed delivers no intent.
		if (intent == null)
			return START_STICKY;
		// Actions matching none of the branches are ignored, and the service still returns sticky.
		String action = intent.getAction();
		if (action.equals(INTENT_ACTION_START_ALARM))
			startPlay();
		else if (action.equals(INTENT_ACTION_PAUSE_ALARM))
			pausePlay();
		else if (action.equals(INTENT_ACTION_RESUME_ALARM))
			resumePlay();
		else if (action.equals(INTENT_ACTION_STOP_ALARM))
			stopPlay();
		else if (action.equals(INTENT_ACTION_GET_STATUS)) {
			// A paused player is not playing, so it is reported here as stopped; the pause status
			// is broadcast only by pausePlay.
			if (mPlayer == null)
				broadcastStatus(BAAlarmService.INTENT_VALUE_ALARM_STATUS_STOP);
			else if (mPlayer.isPlaying())
				broadcastStatus(BAAlarmService.INTENT_VALUE_ALARM_STATUS_PLAY);
			else
				broadcastStatus(BAAlarmService.INTENT_VALUE_ALARM_STATUS_STOP);
		}

		// We want this service to continue running until it is explicitly
		// stopped, so return sticky.
		return START_STICKY;
	}
	
	@Override
	public void onDestroy() {
		// Pairs with the registration made in initService during onCreate.
		unregisterReceiver(mMessageReceiver);
		if (mPlayer != null)
			mPlayer.release();
		super.onDestroy();
	}
	
	/**
	 * Runs once from onCreate: it publishes the instance and lets start and stop also arrive as
	 * plain broadcasts.
	 */
	public void initService() {
		SERVICE = this;
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(INTENT_ACTION_START_ALARM);
		intentFilter.addAction(INTENT_ACTION_STOP_ALARM);
		registerReceiver(mMessageReceiver, intentFilter);		
	}	
	
	/**
	 * Looping is off, so this fires after one play-through; stopPlay then releases the player and
	 * sets it to null.
	 */
	private MediaPlayer.OnCompletionListener mCompletionListener = new MediaPlayer.OnCompletionListener() {
		public void onCompletion(MediaPlayer player) {
			stopPlay();
		}
	};	
	
	private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(BAAlarmService.INTENT_ACTION_STOP_ALARM))
				stopPlay();
			else if (action.equals(BAAlarmService.INTENT_ACTION_START_ALARM))
				startPlay();
		}
	};
		
	/**
	 * Null means nothing is loaded, which get-status reports as stopped.
	 */
	private MediaPlayer mPlayer = null;

	/**
	 * A null player is built and prepared from scratch; a paused player restarts from position
	 * zero; a player already playing is left alone.
	 */
	private void startPlay() {
		if (mPlayer == null) {
			try {
				mPlayer = new MediaPlayer();
				mPlayer.setOnCompletionListener(mCompletionListener);
				mPlayer.setLooping(false);
				// prepare is synchronous, so start can follow it directly.
				mPlayer.setDataSource(this, Settings.System.DEFAULT_ALARM_ALERT_URI);
				mPlayer.prepare();
				mPlayer.start();
				broadcastStatus(INTENT_VALUE_ALARM_STATUS_PLAY);
			} catch (Exception e) {
				e.printStackTrace();
				// A player that failed to prepare is not kept, so the next start builds a new one.
				mPlayer.release();
				mPlayer = null;
				broadcastStatus(INTENT_VALUE_ALARM_STATUS_STOP);
			}
		} else if (mPlayer.isPlaying() == false) {
			mPlayer.seekTo(0);
			mPlayer.start();
			broadcastStatus(INTENT_VALUE_ALARM_STATUS_PLAY);
		}
	}

	private void pausePlay() {
		if (mPlayer != null) {
			mPlayer.pause();
			broadcastStatus(INTENT_VALUE_ALARM_STATUS_PAUSE);
		}
	}

	private void resumePlay() {
		if (mPlayer != null) {
			mPlayer.start();
			broadcastStatus(INTENT_VALUE_ALARM_STATUS_PLAY);
		}
	}

	private void stopPlay() {
		if (mPlayer != null) {
			mPlayer.stop();
			// The stop status goes out before the player is released and set to null, so the
			// broadcast always follows a real stop.
			broadcastStatus(INTENT_VALUE_ALARM_STATUS_STOP);
			mPlayer.release();
			mPlayer = null;
		}
	}

	/**
	 * Receivers filter on the status-update action and read the status from the "status" extra.
	 */
	private void broadcastStatus(String status) {
		Intent intent = new Intent();
		intent.setAction(INTENT_ACTION_ALARM_STATUS_UPDATE);
		intent.putExtra(INTENT_KEY_ALARM_STATUS, status);
		sendBroadcast(intent); 
	}

}
