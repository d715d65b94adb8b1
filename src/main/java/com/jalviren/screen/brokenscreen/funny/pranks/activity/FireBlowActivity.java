/*
 * Microphone-driven flame screen. While the activity is resumed, a task posted every 300 ms reads
 * AudioLevelRecorder's level and passes it to onNoiseLevel. Above a level of 10, onNoiseLevel adds
 * an animated flame at the bottom of the container and plays a looping fire sound, then posts a
 * task that removes the flame 2 s later. A screen-dim wake lock is held while monitoring runs.
 * onPause releases the player, the lock and the recorder, and back opens HomeActivity.
 */
package com.jalviren.screen.brokenscreen.funny.pranks.activity;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import base.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import onboarding.AudioLevelRecorder;
import onboarding.SettingsPrefs;

import java.util.ArrayList;

public class FireBlowActivity extends BaseActivity {

    private RelativeLayout container;
    private int timeoutNum;
    private int timeMillis;
    /**
     * Level that started the current flame. A reading above this level minus 0.5 replaces the
     * flame with a larger one.
     */
    private double lastLevel;

    private MediaPlayer player;

    private boolean soundEnabled;
    private SettingsPrefs soundSettings;
    private AudioLevelRecorder noiseMeter;
    private PowerManager.WakeLock wakeLock;

    private int sampleIndex;
    private ArrayList noiseSamples;
    private Handler handler = new Handler();
    private ImageView flameView;

    private int flameIndex;

    private void startMonitoring() {
        noiseMeter.start();
        if (!this.wakeLock.isHeld()) {
            // The lock is taken with a 600000 ms (10 minute) timeout, so it lapses by itself if it
            // is not released first.
            this.wakeLock.acquire(600000);
        }
        // The first reading comes 300 ms after monitoring starts, and monitorTask then posts
        // itself again at the same interval.
        this.handler.postDelayed(this.monitorTask, 300);
    }

    private void stopMonitoring() {
        Log.i("Noise", "==== Stop Noise Monitoring===");
        if (this.wakeLock.isHeld()) {
            this.wakeLock.release();
        }
        // Removing the pending monitorTask posts ends the 300 ms loop. Flame removal tasks that
        // are already posted stay queued.
        this.handler.removeCallbacks(this.monitorTask);
        this.noiseMeter.stop();
    }

    private Runnable monitorTask = new Runnable() {
        @Override
        public void run() {
            onNoiseLevel(noiseMeter.getLevel());
            handler.postDelayed(monitorTask, 300);
        }
    };

    // Shows a flame once the sound level goes above the threshold
    private void onNoiseLevel(double amplitude) {
        if (amplitude > 10) {
            // Example: a level of 12 with no flame showing adds a flame at scale 2 and schedules
            // its removal in 2 s.
            if (!flameShowing) {
                flameShowing = true;
                flameView = createFlameView(amplitude);
                playSound();
                lastLevel = amplitude;
                handler.postDelayed(hideFlameTask, 2000);
            } else if (amplitude > lastLevel - 0.5) {
                Log.e("==flame==", "updateDisplay: " + amplitude);
                hideFlameTask.run();
                flameView = createFlameView(amplitude + 2);
                playSound();
                handler.postDelayed(hideAllTask, 2000);
            }
        }
    }

    private ImageView createFlameView(double amplitude) {
        ImageView flame = new ImageView(this);
        flame.setBackgroundResource(DrawableIds.fire_animation);


        // Scale is the level minus 10, capped at 3. For example, level 11.5 gives 1.5, so with
        // screenDensity 2.0 the flame is 360 x 510 px.
        float multi = (float) (amplitude - 10.0);
        if (multi > 3) multi = 3.0f;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                (int) (120.0f * HomeActivity.screenDensity * multi),
                (int) (170.0f * HomeActivity.screenDensity * multi));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.rightMargin = 40;
        params.leftMargin = 40;
        flame.setLayoutParams(params);
        container.addView(flame);

        // The cast expects fire_animation to load as an AnimationDrawable.
        AnimationDrawable frameAnimation = (AnimationDrawable) flame.getBackground();
        frameAnimation.start();
        return flame;
    }

    private boolean flameShowing = false;
    private Runnable hideFlameTask = new Runnable() {
        @Override
        public void run() {
            // Works on whatever flameView holds when the task runs, which may be a newer flame
            // than the one that scheduled it.
            ImageView flameImage = flameView;
            ((AnimationDrawable) flameImage.getBackground()).stop();
            flameImage.setVisibility(View.INVISIBLE);
            releasePlayer();
            container.removeView(flameImage);
            flameShowing = false;
        }
    };

    private Runnable hideAllTask = new Runnable() {
        @Override
        public void run() {
            // Unlike hideFlameTask, this removes every child of the container.
            ImageView flameImage = flameView;
            ((AnimationDrawable) flameImage.getBackground()).stop();
            flameImage.setVisibility(View.INVISIBLE);
            container.removeAllViews();
            releasePlayer();
            flameShowing = false;
        }
    };


    private MediaPlayer.OnErrorListener errorListener = new ErrorListener(this);
    private MediaPlayer.OnCompletionListener completionListener = new CompletionListener(this);

    private void preparePlayer() {
        // Does nothing when sound is off or a player already exists, so repeated calls keep a
        // single player.
        if (!soundEnabled || player != null) return;

        player = MediaPlayer.create(this, getResources().getIdentifier("firesound", "raw", getPackageName()));
        player.setLooping(true);
        player.setOnErrorListener(errorListener);
        player.setOnCompletionListener(completionListener);
    }

    private void playSound() {
        if (!soundEnabled) return;

        if (player == null) {
            preparePlayer();
            player.start();
        } else {
            // A player that has stopped is released and rebuilt rather than restarted.
            if (!player.isPlaying()) {
                releasePlayer();
                preparePlayer();
                player.start();
            }
        }
    }

    public void releasePlayer() {
        if (!soundEnabled) return;

        if (player != null) {
            try {
                player.release();
                player = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, HomeActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_fire_blow);

        soundSettings = new SettingsPrefs(this);
        timeMillis = SettingsPrefs.getTimeMillis();
        timeoutNum = SettingsPrefs.getTimeoutNum();
        sampleIndex = 0;
        noiseSamples = new ArrayList(timeoutNum);
        for (int i = 0; i < timeoutNum; i++) {
            noiseSamples.add(i, null);
        }
        noiseMeter = new AudioLevelRecorder();
        PowerManager pm = (PowerManager) this.getSystemService(Context.POWER_SERVICE);
        this.wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "NoiseAlert");
        flameIndex = 0;
        soundEnabled = SettingsPrefs.isSoundEnabled();
        // The player is prepared before monitoring starts in onResume, so the first flame can
        // start sound at once.
        preparePlayer();
        container = this.findViewById(ViewIds.fire_container);
    }

    @Override
    protected void onResume() {
        super.onResume();
        startMonitoring();
    }

    @Override
    protected void onPause() {
        releasePlayer();
        stopMonitoring();
        super.onPause();
    }


    /**
     * Both listeners only release the player. After a completion or an error, the next flame
     * builds a new player through playSound.
     */
    class CompletionListener implements MediaPlayer.OnCompletionListener {
        final FireBlowActivity activity;

        CompletionListener(FireBlowActivity activity) {
            this.activity = activity;
        }

        @Override
        public final void onCompletion(MediaPlayer mediaPlayer) {
            activity.releasePlayer();
        }
    }

    class ErrorListener implements MediaPlayer.OnErrorListener {
        final FireBlowActivity activity;

        ErrorListener(FireBlowActivity activity) {
            this.activity = activity;
        }

        @Override
        public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            activity.releasePlayer();
            // Returning false lets MediaPlayer go on to call the completion listener too. That
            // second releasePlayer finds player already null and does nothing.
            return false;
        }
    }
}
