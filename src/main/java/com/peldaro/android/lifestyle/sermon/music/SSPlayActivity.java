/*
 * Streams one music item from the app's storage server and drives it with volume, seek, skip,
 * pause, previous/next and like controls. onCreate resolves the item from a global index in the
 * launch intent, then runs initPlayer, initUI, play and updateUI in that order. The
 * mIsMusicLoading flag is shared by play, the prepared and error callbacks, stop and the pause
 * button: it is set while asynchronous preparation is pending. Buffering callbacks copy the
 * current position into mProgress and save it in the app as the latest item's position, and
 * onPrepared seeks back to that saved position when the same item is opened again. Changing track
 * always runs stop, which resets the player, before play gives it a new data source.
 */
package com.peldaro.android.lifestyle.sermon.music;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.peldaro.android.lifestyle.sermon.R;
import com.peldaro.android.lifestyle.sermon.SSApp;
import com.peldaro.android.lifestyle.sermon.common.SSCommonActivity;
import com.peldaro.android.lifestyle.sermon.database.SSMusicItem;
import com.peldaro.android.lifestyle.sermon.database.SSMusicListLoader;
import com.peldaro.android.util.URLUTF8Encoder;
import com.peldaro.android.util.Utils;

public class SSPlayActivity extends SSCommonActivity {
	public static final String INTENT_KEY_MUSIC_ITEM_GLOBAL_ID = "music_id";

	private static final int SKIP_SECONDS = 10;
		
	private TextView mTVProgress;
	private TextView mTVLength;
	private ImageView mIVLike;
	private SeekBar mSBVolume;
	private SeekBar mSBProgress;
	private ImageView mIVBackward;
	private ImageView mIVPrev;
	private ImageView mIVPause;
	private ImageView mIVNext;
	private ImageView mIVForward;

	private SSMusicItem mMusicItem;
	private boolean mIsMusicLoading = false;
	private int mMusicLength;
	private int mProgress;
	
	private AudioManager mAudioManager;
	private MediaPlayer mMediaPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_player);

		// getExtras must be non-null. A missing key yields index 0.
		int musicIdx = getIntent().getExtras().getInt(INTENT_KEY_MUSIC_ITEM_GLOBAL_ID);
		mMusicItem = SSMusicListLoader.getInstance(this).getMusicItem(musicIdx);
		
		// Order matters: initPlayer sets mAudioManager, which initUI reads for the volume range;
		// initUI creates mMediaPlayer, which play uses.
		initPlayer();
		initUI();
		play();
		updateUI();
	}

	@Override
	public void onPurchaseCompleted() {
		super.onPurchaseCompleted();
		updateUI();
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onDestroy() {
		stop();
		if (mMediaPlayer != null)
			mMediaPlayer.release();
		super.onDestroy();
	}
	
	private void initUI() {
		mSBVolume = (SeekBar)findViewById(R.id.sbVolume);
		// The bar runs from 0 to the stream's maximum, so its progress value can be used directly
		// as the volume index.
		mSBVolume.setMax(mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
		mSBVolume.setOnSeekBarChangeListener(mVolumeBarChangeListener);

		mIVLike = (ImageView)findViewById(R.id.ivLike);		
		mIVLike.setOnClickListener(mLikeClickListener);
		
		mSBProgress = (SeekBar)findViewById(R.id.sbProgress);
		mSBProgress.setOnSeekBarChangeListener(mProgressBarChangeListener);
	
		mIVBackward = (ImageView)findViewById(R.id.ivBackward);
		mIVBackward.setOnClickListener(mBackwardClickListener);
		
		mIVPrev = (ImageView)findViewById(R.id.ivPrev);
		mIVPrev.setOnClickListener(mPrevClickListener);		
	
		mIVPause = (ImageView)findViewById(R.id.ivPause);
		mIVPause.setOnClickListener(mPauseClickListener);
	
		mIVNext = (ImageView)findViewById(R.id.ivNext);
		mIVNext.setOnClickListener(mNextClickListener);		
	
		mIVForward = (ImageView)findViewById(R.id.ivForward);
		mIVForward.setOnClickListener(mForwardClickListener);
		
		mTVProgress = (TextView)findViewById(R.id.tvProgress);
		mTVLength = (TextView)findViewById(R.id.tvLength);
				
		// Created here rather than in initPlayer; all playback results come back through the four
		// listeners attached below.
		mMediaPlayer = new MediaPlayer();
		mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mMediaPlayer.setOnBufferingUpdateListener(mMediaBufferingUpdateListener);
		mMediaPlayer.setOnErrorListener(mMediaErrorListener);
		mMediaPlayer.setOnPreparedListener(mMediaPreparedListener);
		mMediaPlayer.setOnCompletionListener(mMediaCompletedListener);
	}
	
	private void initPlayer() {
		mAudioManager = (AudioManager)getSystemService(AUDIO_SERVICE);
	}
	
	private void stop() {
		if (mMediaPlayer != null) {
			mMediaPlayer.stop();
			// reset returns the player to the idle state, which setDataSource in play requires, and
			// cancels a pending preparation.
			mMediaPlayer.reset();
			mIsMusicLoading = false;
		}
	}

	private void play() {
		if (!mIsMusicLoading) {
			// The server base URL and the item's path are joined first, then encoded as one
			// string.
			String url = URLUTF8Encoder.encode(SSApp.getInstance().getMusicStorageServerURL() + mMusicItem.getURL());
			try {
				// Resets the displayed position to zero until the first buffering update arrives.
				mProgress = 0;
				// Stays true until onPrepared, onError, stop or a failed setDataSource clears it;
				// while true the pause button does nothing and shows the pause icon.
				mIsMusicLoading = true;										
				mMediaPlayer.setDataSource(url);
				// Returns at once; playback begins in onPrepared, and a failure is reported
				// through the error listener.
				mMediaPlayer.prepareAsync();
			} catch (Exception e) {
				e.printStackTrace();
				mIsMusicLoading = false;
			}
		}
	}
	
	private void pause() {
		if (mMediaPlayer != null)
			mMediaPlayer.pause();
	}
	
	private void resume() {
		if (mMediaPlayer != null)
			mMediaPlayer.start();
	}
	
	private void seek(int position) {
		if (mMediaPlayer != null)
			mMediaPlayer.seekTo(position);
	}	
	
	private void resumeToLatestPosition() {
		SSMusicItem musicItem = SSApp.getInstance().getLatestMusicItem();
		// The saved position is applied only when the last-recorded item has the same global index
		// as this one.
		if (musicItem != null && musicItem.globalIndex == mMusicItem.globalIndex)
			seek(SSApp.getInstance().getLatestMusicItemPlayingPosition());
	}
	
	// ================================================================================
	// Treat UI events
	// ================================================================================

	private SeekBar.OnSeekBarChangeListener mVolumeBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// Skips the setProgress calls made by updateUI, so redrawing the bar does not write
			// the volume back.
			if (fromUser == true) {
				mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress,
						AudioManager.FLAG_SHOW_UI);
			}
		}

		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		public void onStopTrackingTouch(SeekBar seekBar) {

		}
	};
	
	private SeekBar.OnSeekBarChangeListener mProgressBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// Same filter: updateUI moves this bar on every refresh, and without it each refresh
			// would seek.
			if (fromUser)
				seek(progress);
		}

		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		public void onStopTrackingTouch(SeekBar seekBar) {

		}
	};
	
	private View.OnClickListener mLikeClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			mMusicItem.setLike(!mMusicItem.isLike());
			updateUI();
		}
	};
	
	private View.OnClickListener mPauseClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// Taps are ignored while loading; otherwise the tap toggles between pause and resume
			// based on isPlaying.
			if (mIsMusicLoading == false) {
				if(mMediaPlayer != null && mMediaPlayer.isPlaying()) {
					pause();			
				} else {
					resume();
				}
			}
		}
	};
	
	private View.OnClickListener mPrevClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// A null result means there is no neighbouring item, and the current track keeps
			// playing.
			SSMusicItem musicItem = SSMusicListLoader.getInstance(SSPlayActivity.this).getPrevMusicItem(mMusicItem);
			if (musicItem != null) {
				mMusicItem = musicItem;
				stop();
				play();
				updateUI();
			}
		}
	};	
	
	private View.OnClickListener mNextClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			SSMusicItem musicItem = SSMusicListLoader.getInstance(SSPlayActivity.this).getNextMusicItem(mMusicItem);
			if (musicItem != null) {
				mMusicItem = musicItem;
				stop();
				play();
				updateUI();
			}
		}
	};
	
	private View.OnClickListener mBackwardClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (mMediaPlayer.isPlaying())
				mMediaPlayer.seekTo(mMediaPlayer.getCurrentPosition() - (SKIP_SECONDS * 1000));
			updateUI();
		}
	};
	
	private View.OnClickListener mForwardClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			if (mMediaPlayer.isPlaying())
				mMediaPlayer.seekTo(mMediaPlayer.getCurrentPosition() + (SKIP_SECONDS * 1000));
			updateUI();
		}
	};
	
	// ================================================================================
	// Treat Media Player Events
	// ================================================================================
	
	private MediaPlayer.OnPreparedListener mMediaPreparedListener = new MediaPlayer.OnPreparedListener() {
		public void onPrepared(MediaPlayer player) {
			// The duration in milliseconds becomes the progress bar's maximum, matching the
			// millisecond positions passed to seek.
			mMusicLength = player.getDuration();
			player.start();
			// Seeks after start so a re-opened item continues from its saved position.
			resumeToLatestPosition();
			// Cleared only after the seek, so buffering updates start saving positions only once
			// the saved one has been restored.
			mIsMusicLoading = false;		
			// Views are updated inside runOnUiThread because they must be changed on the UI
			// thread.
			runOnUiThread(new Runnable() {
				public void run() {
					mSBProgress.setMax(mMusicLength);
					mSBProgress.setProgress(mProgress);
					updateUI();	
				}
			});
		}
	};

	private MediaPlayer.OnBufferingUpdateListener mMediaBufferingUpdateListener = new MediaPlayer.OnBufferingUpdateListener() {
		public void onBufferingUpdate(MediaPlayer mp, int percent) {
			// Apart from the reset in play, this is the only place mProgress changes, so the
			// position display advances only as buffering updates arrive.
			mProgress = mp.getCurrentPosition();
			if (mIsMusicLoading == false) {
				// Skipped while loading, so the zero position of a track that is still preparing
				// cannot overwrite the saved position before resumeToLatestPosition reads it.
				SSApp.getInstance().updateLatestMusicItem(mMusicItem, mProgress);
			}
			runOnUiThread(new Runnable() {
				public void run() {
					updateUI();	
				}
			});
		}
	};

	private MediaPlayer.OnErrorListener mMediaErrorListener = new MediaPlayer.OnErrorListener() {
		public boolean onError(MediaPlayer mp, int what, int extra) {
			mIsMusicLoading = false;
			// Returning false makes MediaPlayer also invoke the completion listener, so an error
			// can trigger auto-advance to the next track.
			return false;
		}
	};
	
	private MediaPlayer.OnCompletionListener mMediaCompletedListener = new MediaPlayer.OnCompletionListener() {
		
		@Override
		public void onCompletion(MediaPlayer mp) {
			// Auto-advance reuses the next-button handler, which ignores its view argument, so
			// passing null is accepted.
			if (SSApp.getInstance().isNextTrackAutomatically() == true)
				mNextClickListener.onClick(null);
		}
	};
		
    private void updateUI() {
    	setTitle(mMusicItem.subject);

		// The pause icon also shows during loading, because taps on it are ignored then.
		if((mMediaPlayer != null && mMediaPlayer.isPlaying()) || mIsMusicLoading)
			mIVPause.setImageResource(R.drawable.pause);
		else
			mIVPause.setImageResource(R.drawable.play);

		int volume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
		mSBVolume.setProgress(volume);

		if (mMusicItem.isLike())
			mIVLike.setImageResource(R.drawable.favorite);
		else
			mIVLike.setImageResource(R.drawable.non_favorite);
		
		// mProgress and mMusicLoaded values are in milliseconds and are shown using the HH:mm:ss
		// pattern.
		mTVProgress.setText(String.format("%s", Utils.getUTCDateString(mProgress, "HH:mm:ss")));
		mTVLength.setText(String.format("%s", Utils.getUTCDateString(mMusicLength, "HH:mm:ss")));
		mSBProgress.setProgress(mProgress);				
    }
    
}
