/*
 * A transparent SurfaceView that answers a one-finger touch by drawing lightning from the screen
 * corners to the finger, vibrating for 100 ms and looping a sound, then clears the surface and
 * stops the sound when the finger lifts. All drawing happens inside onTouchEvent through
 * drawBolts, which locks the surface, clears it and hands the canvas to a BoltRenderer; the
 * surface callbacks and run() do nothing. The SoundPool lives until the view leaves its window,
 * when it is released and the static instance reference cleared.
 */
package onboarding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.resources.RawIds;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class LightningView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    /**
     * Points at the most recently constructed view, until it leaves its window.
     */
    public static LightningView instance;
    private Canvas canvas;
    private Context context;
    private Paint paint;
    private SurfaceHolder holder;
    private SoundPool soundPool;
    private Map sounds;
    private BoltRenderer bolts;
    private int soundStreamId;

    public LightningView(Context context, AttributeSet attrs) {
        super(context);
        this.context = context;
        instance = this;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(0x00FFFF01);
        paint.setAlpha(0x7F);
        paint.setStrokeWidth(2.0f);
        holder = getHolder();
        // A transparent pixel format lets whatever lies behind show through wherever the surface
        // is cleared.
        holder.setFormat(PixelFormat.TRANSPARENT);
        holder.addCallback(this);
        setKeepScreenOn(true);
        setFocusable(true);
        setLongClickable(true);
        // At most one stream, so each new play takes over from any sound still playing.
        soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        sounds = new HashMap<Integer, Integer>();
        // load returns at once and decodes in the background; a touch before it finishes gets no
        // sound from play.
        sounds.put(1, soundPool.load(context, RawIds.boltSound, 1));
        bolts = new BoltRenderer();
    }

    private static void vibrate(Context c){
        Vibrator v = (Vibrator) c.getSystemService(Context.VIBRATOR_SERVICE);
        v.vibrate(100);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        super.onDraw(canvas);
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        soundPool.release();
        // Cleared only when it still points here, so a newer view's reference survives this one
        // detaching.
        if (instance == this) instance = null;
    }
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
    @Override
    public void run() {
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getPointerCount()) {
            case 1:
                switch (event.getAction()) {
                    // Returning true for the down event is what keeps MOVE and UP events coming to
                    // this view.
                    case MotionEvent.ACTION_DOWN:
                        drawBolts(event.getX(), event.getY());
                        vibrate(getContext());
                        // Loop count -1 repeats the sound until ACTION_UP stops this stream id,
                        // which is kept in a field for that.
                        soundStreamId = soundPool.play((int) sounds.get(1), 1, 1, 0, -1, 1);
                        break;
                    case MotionEvent.ACTION_UP:
                        // lockCanvas returns null when the surface is not ready, and the clear is
                        // then skipped.
                        canvas = holder.lockCanvas();
                        if(canvas != null) {
                            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
                            holder.unlockCanvasAndPost(canvas);
                        }
                        soundPool.stop(soundStreamId);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        drawBolts(event.getX(), event.getY());
                        vibrate(getContext());
                        break;
                }
                // The bolts stay until ACTION_UP clears them.
                return true;
            case 2:
                break;
            default:
                return super.onTouchEvent(event);
        }

        // Reached only for two pointers, since one and three or more return earlier. This block
        // clears the surface and vibrates once more.
        canvas = holder.lockCanvas();
        if (canvas != null) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            holder.unlockCanvasAndPost(canvas);
        }
        vibrate(getContext());
        return super.onTouchEvent(event);
    }
    // Draws bolts from the four screen corners towards the touch point.
    private void drawBolts(float endX, float endY){
        // Surface buffers are not kept between locks, so the whole surface is cleared before each
        // frame of bolts.
        canvas = holder.lockCanvas();
        if (canvas != null) {
            int width = context.getResources().getDisplayMetrics().widthPixels;
            // Bottom corners sit 40 px above the display's bottom edge, and corners come from the
            // display size, not the view's: a 1080 by 2400 display gives (0,2360) and (1080,2360).
            int h = context.getResources().getDisplayMetrics().heightPixels-40;
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            // Two bolts per corner, each with its own displacement from 0 to 39, so the pair from
            // one corner take different paths.
            bolts.drawBoltVertical(0, 0, endX, endY, new Random().nextInt(40), canvas);
            bolts.drawBoltVertical(0, 0, endX, endY, new Random().nextInt(40), canvas);
            bolts.drawBoltVertical(width, 0, endX, endY, new Random().nextInt(40), canvas);
            bolts.drawBoltVertical(width, 0, endX, endY, new Random().nextInt(40), canvas);
            bolts.drawBoltVertical(0, h, endX, endY, new Random().nextInt(40), canvas);
            bolts.drawBoltVertical(0, h, endX, endY, new Random().nextInt(40), canvas);
            bolts.drawBoltVertical(width, h, endX, endY, new Random().nextInt(40), canvas);
            bolts.drawBoltVertical(width, h, endX, endY, new Random().nextInt(40), canvas);
            // Start equals end, so these two bolts grow out from the touch point itself instead of
            // reaching it.
            bolts.drawBoltHorizontal(endX, endY, endX, endY, new Random().nextInt(40), canvas);
            bolts.drawBoltHorizontal(endX, endY, endX, endY, new Random().nextInt(40), canvas);
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
