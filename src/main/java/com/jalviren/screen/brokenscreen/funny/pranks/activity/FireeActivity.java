/*
 * Draws animated flame images wherever the user touches or drags on a full-screen layout, and
 * plays a looping fire sound while flames are shown. Each touch down or move goes through
 * TouchListener to one of two paths, chosen by the time setting. Timed flames are removed by a
 * FlameRemover after time milliseconds. With time -1, flames fill a fixed-size pool and each new
 * one evicts the oldest. Both paths build the view in createFlame and call startSound, which
 * shares the single MediaPlayer field with prepareSound and releaseSound.
 */
package com.jalviren.screen.brokenscreen.funny.pranks.activity;

import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import base.BaseActivity;
import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import onboarding.SettingsPrefs;

import java.util.ArrayList;

public class FireeActivity extends BaseActivity {
    /**
     * Milliseconds a timed flame stays on screen, read from the settings in onCreate; -1 switches
     * to the pooled mode.
     */
    private int time;
    /**
     * Count of timed flames still waiting for their FlameRemover; when it drops back to 0 the
     * sound is released.
     */
    private int noflames;
    private int numflames;
    private ArrayList<ImageView> flames;
    /**
     * Next pool slot to overwrite, cycling from 0 to numflames minus 1 so the oldest flame is
     * replaced first.
     */
    private int fidx;
    private boolean soundenable;
    /**
     * Null whenever no player is prepared; prepareSound creates one only in that state.
     */
    private MediaPlayer mp;

    private RelativeLayout layout;

    private SettingsPrefs settings;

    private OnErrorListener onControllerErrorListener = new MediaErrorListener();
    private OnCompletionListener onControllerCompleteListener = new CompletionListener();

    private class MediaErrorListener implements OnErrorListener {
        public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
            releaseSound();
            // Returning false makes the player also report completion, so CompletionListener calls
            // releaseSound again, which does nothing once mp is null.
            return false;
        }
    }

    private class CompletionListener implements OnCompletionListener {
        public final void onCompletion(MediaPlayer mediaPlayer) {
            releaseSound();
        }
    }

    private View.OnTouchListener handleTouch = new TouchListener();

    private class TouchListener implements View.OnTouchListener {
        public final boolean onTouch(View v, MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {

                // A time of -1 means flames stay until their slot in the pool is reused
                if (time != -1) {
                    spawnFlame(x, y);
                } else {
                    recycleFlame(x, y);
                }

            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {

                if (time != -1) {
                    spawnFlame(x, y);
                } else {
                    recycleFlame(x, y);
                }

            }
            // Taking the down event keeps the moves of the same gesture coming here.
            return true;
        }

    }

    /**
     * The Handler binds to the calling thread, the UI thread that delivers touches, so the delayed
     * removal runs where views may be changed.
     */
    private void spawnFlame(int x, int y) {
        noflames++;
        ImageView flame = createFlame(x, y);
        Handler handler = new Handler();
        handler.postDelayed(new FlameRemover(flame), time);
        startSound();
    }

    /**
     * Slots hold null until first filled, so nothing is removed for the first numflames touches.
     * After that, each touch removes the flame placed numflames touches earlier: with numflames 3,
     * the fourth touch replaces the first flame in slot 0.
     */
    private void recycleFlame(int x, int y) {

        ImageView flame = createFlame(x, y);


        if (flames.get(fidx) != null) {
            ImageView oldFlame = flames.get(fidx);
            AnimationDrawable animation = (AnimationDrawable) oldFlame.getBackground();
            animation.stop();
            oldFlame.setVisibility(View.INVISIBLE);
            layout.removeView(oldFlame);
        }

        // Removing then inserting at fidx keeps the list size at numflames.
        flames.remove(fidx);
        flames.add(fidx, flame);


        if (++fidx >= numflames) {
            fidx = 0;
        }
        startSound();
    }

    private ImageView createFlame(int x, int y) {
        ImageView flame = new ImageView(this);
        flame.setBackgroundResource(DrawableIds.flameAnimation);

        float scale = 1.0f;
        // Size 0 shrinks the flame and size 2 enlarges it; any other value keeps scale 1. With
        // density 2 and size 0 the flame is 90 by 127, since 127.5 is truncated.
        switch (SettingsPrefs.getSize()) {
            case 0:
                scale = .75f;
                break;
            case 2:
                scale = 1.5f;
                break;
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams((int) (60 * HomeActivity.screenDensity * scale), (int) (85 * HomeActivity.screenDensity * scale));
        // This puts the touch point at the flame's horizontal centre and four fifths of the way
        // down its height. With screenDensity 2 and scale 1, the flame is 120 by 170, leftMargin is
        // x minus 60, and topMargin is y minus 136.
        lp.leftMargin = x - (int) (60 * HomeActivity.screenDensity * scale / 2);
        lp.topMargin = y - (int) (85 * HomeActivity.screenDensity * scale * 4 / 5);
        lp.rightMargin = 0;
        lp.bottomMargin = 0;
        flame.setLayoutParams(lp);

        layout.addView(flame);

        AnimationDrawable anim = (AnimationDrawable) flame.getBackground();
        anim.start();
        return flame;
    }

    private void prepareSound() {
        if (soundenable && mp == null) {
            int resID = getResources().getIdentifier("firesound", "raw", getPackageName());
            mp = MediaPlayer.create(FireeActivity.this, resID);
            // Looping means the sound normally never completes on its own and plays until
            // released.
            mp.setLooping(true);

            mp.setOnErrorListener(onControllerErrorListener);
            mp.setOnCompletionListener(onControllerCompleteListener);
        }
    }

    /**
     * A player that exists but is not playing is released and rebuilt before start, rather than
     * restarted.
     */
    private void startSound() {
        if (!soundenable)
            return;
        if (mp == null) {
            prepareSound();
            mp.start();
        } else if (!mp.isPlaying()) {
            releaseSound();
            prepareSound();

            mp.start();
        }

    }

    /**
     * Does nothing when sound is disabled, since no player was made then. Clearing mp lets the
     * next startSound prepare a fresh player.
     */
    public void releaseSound() {
        if (soundenable && mp != null) {
            try {
                mp.release();
                mp = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onBackPressed() {
        startActivity(new Intent(FireeActivity.this, HomeActivity.class));

        finish();

    }

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityFiree);

        // Uses the overlay window type only when overlay permission is granted, otherwise a normal
        // application window. The flags let the window show over the lock screen and fill the
        // display.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(Settings.canDrawOverlays(this) ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, PixelFormat.TRANSLUCENT);
        this.getWindow().setAttributes(lp);

        settings = new SettingsPrefs(this);
        time = SettingsPrefs.getTimeMillis();
        numflames = SettingsPrefs.getTimeoutNum();
        noflames = 0;
        // The capacity alone leaves the list empty, so the loop fills every slot with null to let
        // get, remove and add at fidx work in recycleFlame.
        flames = new ArrayList<>(numflames);
        for (int i = 0; i < numflames; i++) {
            flames.add(i, null);
        }
        fidx = 0;

        soundenable = SettingsPrefs.isSoundEnabled();
        prepareSound();

        layout = findViewById(ViewIds.flameContainer);

        layout.setOnTouchListener(handleTouch);

    }

    /**
     * Frees the sound when the screen leaves the foreground; a later touch builds a new player
     * through startSound.
     */
    protected void onPause() {
        releaseSound();
        super.onPause();
    }

    class FlameRemover implements Runnable {
        private final ImageView flameView;

        FlameRemover(ImageView flame) {
            flameView = flame;
        }

        public final void run() {
            AnimationDrawable anim = (AnimationDrawable) flameView.getBackground();
            anim.stop();
            flameView.setVisibility(View.INVISIBLE);
            layout.removeView(flameView);


            // The sound stops only once no timed flames remain, so overlapping flames keep it
            // playing.
            noflames--;
            if (noflames == 0)
                releaseSound();
        }
    }
}
