/*
 * Draws a full-screen, semi-transparent crack image over whatever else is on screen for as long as
 * the service is alive, and plays a short vibration and sound when it starts. onCreate inflates
 * the overlay layout, builds the window parameters, picks a portrait and landscape drawable pair
 * from a stored integer preference, applies the one that matches the current display rotation, and
 * then adds the view to the window manager. onConfigurationChanged swaps the background between
 * the two stored drawables when the orientation changes, and onDestroy removes the view again. The
 * fields are shared between these callbacks, so onConfigurationChanged and onDestroy rely on
 * onCreate having set imageView, windowManager and overlayView.
 */
package com.jalviren.screen.brokenscreen.funny.pranks.service;

import app.resources.DrawableIds;
import app.resources.LayoutIds;
import app.resources.RawIds;
import app.resources.ViewIds;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

public class BrokenScreenService extends Service {

    /**
     * Set in onCreate and used again in onDestroy, so the view is removed through the same manager
     * it was added to.
     */
    WindowManager windowManager;
    /**
     * Child of overlayView whose background shows the crack; looked up once in onCreate and reused
     * on every orientation change.
     */
    ImageView imageView;

    /**
     * Inflated with a null parent, so it gets no layout params from a container; the window
     * parameters passed to addView supply them instead.
     */
    View overlayView;

    WindowManager.LayoutParams layoutParams;

    /**
     * Read only once, in onCreate, so changing the stored crack value has no effect until the
     * service is created again.
     */
    SharedPreferences preferences;

    /**
     * These two defaults stay in force until onCreate's switch overwrites both;
     * onConfigurationChanged reads whichever pair onCreate left here.
     */
    int imgBackground = DrawableIds.crack_default;
    int imageLandscape = DrawableIds.crack_default_land;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind, so the service runs only while it is started.
        return null;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any orientation value other than landscape or portrait, such as undefined, matches
        // neither case and leaves the current background unchanged.
        int orientation = newConfig.orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE: {
                imageView.setBackgroundResource(imageLandscape);
                break;
            }
            case Configuration.ORIENTATION_PORTRAIT: {
                imageView.setBackgroundResource(imgBackground);
                break;
            }
        }
    }

    @Override
    public void onCreate() {

        super.onCreate();

        // Inflation goes through the application context's inflater, and the resulting view is not
        // attached to anything until addView at the end of onCreate.
        overlayView = ((LayoutInflater) getApplicationContext().getSystemService
                (LAYOUT_INFLATER_SERVICE)).inflate(LayoutIds.view_crack, null);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // MATCH_PARENT in both directions makes the window cover the whole screen.
        // TYPE_APPLICATION_OVERLAY places it above normal app windows and needs the
        // draw-over-other-apps permission. NOT_FOCUSABLE keeps key input going to the windows
        // below, and NOT_TOUCHABLE passes every touch through, so the phone stays usable beneath
        // the image.
        layoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                        | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                PixelFormat.RGBA_8888);

        layoutParams.x = 0;
        layoutParams.y = 0;
        // A window alpha of 0.8 leaves the whole overlay 80% opaque, so the screen underneath
        // still shows through faintly.
        layoutParams.alpha = 0.8f;

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        // The lookup has to come after inflation. If the layout lacked this id the result would be
        // null, and the setBackgroundResource calls below would throw.
        imageView = overlayView.findViewById(ViewIds.tv_crack);

		//set background
		int backgroundCracks = preferences.getInt("crack", 0);
        // Key values 1 to 57 pick a crack image. 0, negatives and anything above 57 fall to the
        // default.
        switch (backgroundCracks) {
            // Keys 1 to 6 each have their own landscape drawable. For example, a stored 3 gives
            // crack_3 in portrait and crack_3_land after rotating.
            case 1: {
                imgBackground = DrawableIds.crack_1;
                imageLandscape = DrawableIds.crack_1_land;
                break;
            }
            case 2: {
                imgBackground = DrawableIds.crack_2;
                imageLandscape = DrawableIds.crack_2_land;
                break;
            }
            case 3: {
                imgBackground = DrawableIds.crack_3;
                imageLandscape = DrawableIds.crack_3_land;
                break;
            }
            case 4: {
                imgBackground = DrawableIds.crack_4;
                imageLandscape = DrawableIds.crack_4_land;
                break;
            }
            case 5: {
                imgBackground = DrawableIds.crack_5;
                imageLandscape = DrawableIds.crack_5_land;
                break;
            }
            case 6: {
                imgBackground = DrawableIds.crack_6;
                imageLandscape = DrawableIds.crack_6_land;
                break;
            }
            // From 7 through 57 every case shares the single crack_land drawable for landscape, so
            // those keys differ only in portrait. For example, a stored 12 shows crack_12 upright
            // and the shared crack_land sideways.
            case 7: {
                imgBackground = DrawableIds.crack_7;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 8: {
                imgBackground = DrawableIds.crack_8;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 9: {
                imgBackground = DrawableIds.crack_9;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 10: {
                imgBackground = DrawableIds.crack_10;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 11: {
                imgBackground = DrawableIds.crack_11;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 12: {
                imgBackground = DrawableIds.crack_12;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 13: {
                imgBackground = DrawableIds.crack_13;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 14: {
                imgBackground = DrawableIds.crack_14;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 15: {
                imgBackground = DrawableIds.crack_15;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 16: {
                imgBackground = DrawableIds.crack_16;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 17: {
                imgBackground = DrawableIds.crack_17;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 18: {
                imgBackground = DrawableIds.crack_18;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 19: {
                imgBackground = DrawableIds.crack_19;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 20: {
                imgBackground = DrawableIds.crack_20;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 21: {
                imgBackground = DrawableIds.crack_21;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 22: {
                imgBackground = DrawableIds.crack_22;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 23: {
                imgBackground = DrawableIds.crack_23;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 24: {
                imgBackground = DrawableIds.crack_24;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 25: {
                imgBackground = DrawableIds.crack_25;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 26: {
                imgBackground = DrawableIds.crack_26;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 27: {
                imgBackground = DrawableIds.crack_27;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 28: {
                imgBackground = DrawableIds.crack_28;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 29: {
                imgBackground = DrawableIds.crack_29;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 30: {
                imgBackground = DrawableIds.crack_30;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 31: {
                imgBackground = DrawableIds.crack_31;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 32: {
                imgBackground = DrawableIds.crack_32;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 33: {
                imgBackground = DrawableIds.crack_33;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 34: {
                imgBackground = DrawableIds.crack_34;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 35: {
                imgBackground = DrawableIds.crack_35;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 36: {
                imgBackground = DrawableIds.crack_36;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 37: {
                imgBackground = DrawableIds.crack_37;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 38: {
                imgBackground = DrawableIds.crack_38;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 39: {
                imgBackground = DrawableIds.crack_39;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 40: {
                imgBackground = DrawableIds.crack_40;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 41: {
                imgBackground = DrawableIds.crack_41;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 42: {
                imgBackground = DrawableIds.crack_42;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 43: {
                imgBackground = DrawableIds.crack_43;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 44: {
                imgBackground = DrawableIds.crack_44;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 45: {
                imgBackground = DrawableIds.crack_45;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 46: {
                imgBackground = DrawableIds.crack_46;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 47: {
                imgBackground = DrawableIds.crack_47;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 48: {
                imgBackground = DrawableIds.crack_48;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 49: {
                imgBackground = DrawableIds.crack_49;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 50: {
                imgBackground = DrawableIds.crack_50;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 51: {
                imgBackground = DrawableIds.crack_51;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 52: {
                imgBackground = DrawableIds.crack_52;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 53: {
                imgBackground = DrawableIds.crack_53;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 54: {
                imgBackground = DrawableIds.crack_54;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 55: {
                imgBackground = DrawableIds.crack_55;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 56: {
                imgBackground = DrawableIds.crack_56;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            case 57: {
                imgBackground = DrawableIds.crack_57;
                imageLandscape = DrawableIds.crack_land;
                break;
            }
            // This branch assigns the same pair as the field initializers. A stored 0, which is
            // also what getInt returns when the key is absent, lands here, as does 58 or -1.
            default:
                imgBackground = DrawableIds.crack_default;
                imageLandscape = DrawableIds.crack_default_land;
        }
        // No configuration change has arrived yet, so the initial choice is made from the display
        // rotation. Rotations 0 and 180 take the portrait drawable, and 90 and 270 take the
        // landscape one.
        if (windowManager.getDefaultDisplay().getRotation() == Surface.ROTATION_0
                || windowManager.getDefaultDisplay().getRotation() == Surface.ROTATION_180) {
            imageView.setBackgroundResource(imgBackground);
        } else {
            imageView.setBackgroundResource(imageLandscape);
        }
        // The view is added last, so its background is already set when it first draws. Without
        // the overlay permission the window manager refuses this call and onCreate stops here,
        // before the vibration and sound.
        windowManager.addView(overlayView, layoutParams);

        // This is a diagnostic message at error level that prints the view, the window parameters
        // and the manager; nothing reads it back.
        Log.e("CrackOverlay", "onCreate()..." + overlayView + " - " + layoutParams + " " + windowManager);

        // The vibration lasts 500 milliseconds and fires once each time the service is created.
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(500);

        // The player is kept only in a local variable, so nothing else in the class can stop or
        // release it.
        MediaPlayer mediaPlayer = MediaPlayer.create(this, RawIds.crack_sound);
        mediaPlayer.start(); // no need to call prepare(); create() does that for you
        mediaPlayer.setVolume(5, 5);
        // Releasing on completion frees the player once the sound ends. Playback is not tied to
        // onDestroy, so if the service stops first, the sound still finishes and releases itself.
        mediaPlayer.setOnCompletionListener(MediaPlayer::release);

    }

    @Override
    public void onDestroy() {
        // This undoes the addView from onCreate. Without it the overlay window stays attached to
        // the window manager after the service stops.
        windowManager.removeView(overlayView);

        super.onDestroy();
    }
}
