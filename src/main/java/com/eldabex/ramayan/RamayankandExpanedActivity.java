/*
 * Shows one entry's text and, for one exact chapter name, plays a bundled audio clip with a seek
 * bar. onCreate picks a layout by the exact screen pixels, fills the text from the "list_detail"
 * extra and wires play and pause buttons, which share mMediaPlayer and playbackPosition. While a
 * clip is playing, mUpdateTimeTask reposts itself on mHandler every 100 ms to move the seek bar.
 * Dragging the bar stops that loop, seeks the player and restarts the loop, and onDestroy releases
 * the player and clears every pending handler message.
 */
package com.eldabex.ramayan;

import android.content.Context;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.eldabex.ramayan.app.Utilities;
import com.eldabex.ramayan.model.Ramayankand_List;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RamayankandExpanedActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener
{
	SqlLiteDbHelper dbHelper;
	Typeface        tf;
	String          fontPath    = "fonts/Kruti_Dev_010.ttf";
	TextView        textView;
	ScrollView      scrollView;
	LinearLayout    linearLayout;
	ImageButton     media_play,media_pause;
	public MediaPlayer   mMediaPlayer;
	private int          ramayankandlist_id;
	String               ramayankandlist_details;
	/**
	 * A millisecond offset that pause saves and play uses as its seek target, so play after pause
	 * resumes where it stopped; 0 starts a new clip from the beginning.
	 */
	private int          playbackPosition   = 0;
	SeekBar              sB;
	private int          i;
	private Utilities    utils;
	/**
	 * Created on the main thread, so the polling runnable runs on the UI thread and may update the
	 * seek bar directly.
	 */
	private Handler  mHandler 			   = new Handler();
	Ramayankand_List  ramayankand_list;
	private List<Ramayankand_List> ramayankandArrayList = new ArrayList<>();
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		WindowManager wm = (WindowManager)getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		Display display                 = wm.getDefaultDisplay();
		DisplayMetrics displayMetrics   = new DisplayMetrics();
		display.getMetrics(displayMetrics);
		int width   = displayMetrics.widthPixels;
		int height  = displayMetrics.heightPixels;
		// Only exact matches choose a sized layout. A 480 by 800 screen uses the _480 file and
		// 1080 by 1920 uses the _1080 file. Anything else, including 800 by 480 in landscape or
		// 720 by 1280, uses the _offline file.
		if(width==480 && height==800){
			setContentView(R.layout.activity_aarti_expaned_480);
		}
		else if(width==1080 && height==1920){
			setContentView(R.layout.activity_aarti_expaned_1080);
		}
		else{
			setContentView(R.layout.activity_aarti_expaned_offline);
		}

		final String chapterName = getIntent().getStringExtra("chapterName");
		int id = getIntent().getIntExtra("id",0);
		final String listName = getIntent().getStringExtra("list_name");
		String detail = getIntent().getStringExtra("list_detail");
		TextView textTitle = findViewById(R.id.textTitle);
		textTitle.setText(getResources().getString(R.string.app_name));
		utils = new Utilities();
		tf = Typeface.createFromAsset(getApplicationContext().getAssets(), fontPath);
		scrollView		= findViewById(R.id.scrollView);
		textView		= findViewById(R.id.textView);
		textView.setText(detail);
		linearLayout	= findViewById(R.id.bottom_btn);
		media_pause 	= findViewById(R.id.media_pause);
		media_play 		= findViewById(R.id.media_play);
		sB = findViewById( R.id.seekBar1);
		sB.setOnSeekBarChangeListener(this);

		// All of the scroll-view resizing and audio setup sits inside this exact string match; for
		// any other chapter name the screen only shows the text.
		if(chapterName.equals("आरती")){
			if(width==480 && height==800){
				// The height argument is in raw pixels: 550 here, 1000 for 1080 by 1920 and 900
				// otherwise. Each case has 5 pixel top and bottom margins and keeps the view below
				// the toolbar.
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,550);
				lp.setMargins(0,5,0,5);
				lp.addRule(RelativeLayout.BELOW,R.id.toolbar);
				scrollView.setLayoutParams(lp);
			}
			else if(width==1080 && height==1920)
			{
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,1000);
				lp.setMargins(0,5,0,5);
				lp.addRule(RelativeLayout.BELOW,R.id.toolbar);
				scrollView.setLayoutParams(lp);
			}
			else
			{
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,900);
				lp.setMargins(0,5,0,5);
				lp.addRule(RelativeLayout.BELOW,R.id.toolbar);
				scrollView.setLayoutParams(lp);
			}
			linearLayout.setVisibility(View.VISIBLE);

			if (mMediaPlayer != null)
			{
				try
				{
					mMediaPlayer.reset();
					mMediaPlayer.release();
					mMediaPlayer = null;
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}

			media_play.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					media_play.setEnabled(false);
					media_pause.setEnabled(true);
					sB.setVisibility(View.VISIBLE);
					// With no player yet the bar starts at 0; otherwise the saved position is
					// shown as a share of the clip length.
					sB.setProgress(mMediaPlayer == null ? 0 : utils.getProgressPercentage(playbackPosition, mMediaPlayer.getDuration()));
					sB.setMax(100);
					// This only queues the first poll 100 ms ahead on the main thread, so it
					// cannot run before this click handler returns. By then a player exists, or
					// the callback has been removed below.
					updateProgressBar();
					try
					{
						// Only these three exact titles map to a raw clip. Any other title creates
						// no player here. A paused player is kept and resumed, not created again.
						if(listName!=null && mMediaPlayer==null){
							if (listName.equals("श्रीरामायणजी की आरती"))
							{
								mMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.ramayanji);
							}
							else if (listName.equals("श्री रामचन्द्र जी की आरती"))
							{
								mMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.ram_g);
							}
							else if (listName.equals("हनुमानजी की आरती"))
							{
								mMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.hnmn);
							}
						}
						if (null != mMediaPlayer && !mMediaPlayer.isPlaying())
						{
							// Example: pausing at 42000 ms stored that value, so this call resumes
							// at 42000 ms; a newly created player seeks to 0.
							mMediaPlayer.seekTo(playbackPosition);
							mMediaPlayer.start();
						}
						else if (null == mMediaPlayer)
						{
							// No clip for this title: the press is undone, so nothing polls or seeks a
							// missing player.
							mHandler.removeCallbacks(mUpdateTimeTask);
							sB.setVisibility(View.GONE);
							media_play.setEnabled(true);
							media_pause.setEnabled(false);
						}
						else
						{
							try
							{
								mMediaPlayer.prepare();
								mMediaPlayer.start();
							}
							catch (IOException e)
							{
								e.printStackTrace();
							}
						}
					}
					catch(Exception e){
						e.printStackTrace();
					}
				}
			});

			media_pause.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					media_play.setEnabled(true);
					media_pause.setEnabled(false);
					if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
						// Saved before pausing so the next play press can seek back to it.
						playbackPosition = mMediaPlayer.getCurrentPosition();
						mMediaPlayer.pause();
					}
				}
			});
		}
	}
	public void updateProgressBar()
	{
		mHandler.postDelayed(mUpdateTimeTask, 100);
	}

	/**
	 * Reads the duration and position on each tick, turns them into the bar's progress through
	 * utils and reposts itself. It keeps running until removeCallbacks is called for it.
	 */
	private Runnable mUpdateTimeTask = new Runnable()
	{
		@Override
		public void run()
		{
			long totalDuration          = mMediaPlayer.getDuration();
			long currentDuration        = mMediaPlayer.getCurrentPosition();
			int   progress              = utils.getProgressPercentage(currentDuration, totalDuration);
									sB.setProgress(progress);
			// Repeat every 100 milliseconds
			mHandler.postDelayed(this, 100);
		}
	};
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,boolean fromTouch)
	{

	}
	@Override
	public void onStartTrackingTouch(SeekBar seekBar)
	{
		// Stops polling while the finger is down, so a tick cannot pull the thumb back to the
		// playing position.
		mHandler.removeCallbacks(mUpdateTimeTask);
	}
	@Override
	public void onStopTrackingTouch(SeekBar seekBar)
	{
		mHandler.removeCallbacks(mUpdateTimeTask);
		int totalDuration               = mMediaPlayer.getDuration();
		// Converts the bar's progress back into a millisecond position within totalDuration for
		// seekTo.
		int  currentPosition            = utils.progressToTimer(seekBar.getProgress(), totalDuration);
		// forward or backward to certain seconds
		mMediaPlayer.seekTo(currentPosition);
		// update timer progress again
		updateProgressBar();
	}
	/**
	 * Resets and releases the player, then nulls the field so later null checks see no player.
	 */
	private void killMediaPlayer()
	{
		if (mMediaPlayer != null)
		{
			try
			{
				mMediaPlayer.reset();
				mMediaPlayer.release();
				mMediaPlayer = null;
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	@Override
	public void onDestroy()
	{
		super.onDestroy();
		killMediaPlayer();
		// Removes any queued tick, so no poll runs after the player has been released.
		mHandler.removeCallbacksAndMessages(null);
	}
}
