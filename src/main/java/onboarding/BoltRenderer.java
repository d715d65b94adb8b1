/*
 * Draws jagged lightning onto a Canvas by random midpoint displacement, using stroke paints set up
 * once in the constructor. Each draw method splits a segment at a randomly shifted midpoint,
 * halves the displacement and repeats until a random test ends a piece, which is then stroked as
 * white lines under a colored blurred glow. The two methods share this algorithm and its offset
 * ranges; they differ in whether the X or the Y offset is drawn from the Random first and in one
 * of the strokes laid on each piece.
 */
package onboarding;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Random;

public final class BoltRenderer {
    public Paint whitePaint;
    public Paint whiteThinPaint;
    public Paint blurPaint;
    public Paint blurThinPaint;
    public BoltRenderer() {
        super();
        whitePaint = new Paint();
        whiteThinPaint = new Paint();
        blurPaint = new Paint();
        blurThinPaint = new Paint();

        whitePaint.setAntiAlias(true);
        whitePaint.setDither(true);
        whitePaint.setColor(Color.argb(248, 0xFF, 0xFF, 0xFF));
        // whitePaint strokes 1 px wide, the narrower of the two white paints.
        whitePaint.setStrokeWidth(1.0f);
        whitePaint.setStyle(Paint.Style.STROKE);
        whitePaint.setStrokeJoin(Paint.Join.ROUND);
        whitePaint.setStrokeCap(Paint.Cap.ROUND);
        // set() copies every attribute of whitePaint, so the glow keeps its anti-aliasing, stroke
        // style, join and cap and overrides only color, alpha, width and mask filter.
        blurPaint.set(whitePaint);
        blurPaint.setColor(Color.parseColor("#6669FD"));
        // Called after setColor so the parsed color's own opaque alpha is replaced by 235.
        blurPaint.setAlpha(235);
        blurPaint.setStrokeWidth(7.0f);
        blurPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));

        whiteThinPaint.setAntiAlias(true);
        whiteThinPaint.setDither(true);
        whiteThinPaint.setColor(Color.argb(248, 0xFF, 0xFF, 0xFF));
        whiteThinPaint.setStrokeWidth(3.0f);
        whiteThinPaint.setStyle(Paint.Style.STROKE);
        whiteThinPaint.setStrokeJoin(Paint.Join.ROUND);
        whiteThinPaint.setStrokeCap(Paint.Cap.ROUND);
        blurThinPaint.set(whiteThinPaint);
        blurThinPaint.setColor(Color.parseColor("#6669FD"));
        blurThinPaint.setAlpha(235);
        // blurThinPaint is the glow both draw methods use: 10 px wide and softened by a blur of
        // radius 15.
        blurThinPaint.setStrokeWidth(10.0f);
        blurThinPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL));
    }

    // Midpoint displacement: recurses on the first half, then continues from the old end to the midpoint.
    public final void drawBoltVertical(float startX, float startY, float endX, float endY, int displacement, Canvas canvas) {
        float midY;
        float midX;
        // A negative displacement always passes the stop test, giving one straight segment.
        while (true) {
            Random random = new Random();
            // Stops when displacement is below a random draw from 0 to 6. At displacement 0 the loop
            // continues with zero offset and stops with probability 6/7 on each pass.
            if (displacement < random.nextInt(7)) {
                // The colored glow is stroked last, over the white lines.
                canvas.drawLine(startX, startY, endX, endY, this.whitePaint);
                canvas.drawLine(startX, startY, endX, endY, this.whitePaint);
                canvas.drawLine(startX, startY, endX, endY, this.blurThinPaint);
                return;
            }
            if (random.nextBoolean()) {
                // Offsets span -0.5 to 3.5 times displacement in Y and -0.5 to 6.5 in X; the else
                // branch flips the sign. Example: end (100,200) from (0,0), displacement 20, draws 2
                // and 3 give mid (100,130).
                midY = (float)((endY + startY) / 2.0F + (random.nextInt(5) - 0.5D) * displacement);
                midX = (float)((endX + startX) / 2.0F + (random.nextInt(8) - 0.5D) * displacement);
            } else {
                midY = (float)((endY + startY) / 2.0F - (random.nextInt(5) - 0.5D) * displacement);
                midX = (float)((endX + startX) / 2.0F - (random.nextInt(8) - 0.5D) * displacement);
            }
            // Integer halving: 20 becomes 10, 5, 2, 1, then 0, after which offsets vanish and only
            // the random stop test remains.
            displacement /= 2;
            // Reusing the loop for the second half keeps stack depth to the chain of first-half
            // calls.
            drawBoltVertical(startX, startY, midX, midY, displacement, canvas);
            startX = endX;
            startY = endY;
            endX = midX;
            endY = midY;
        }
    }

    /**
     * Same algorithm and offset ranges as drawBoltVertical, but X is drawn before Y and one white
     * stroke per piece uses the 3 px whiteThinPaint. With start equal to end, as LightningView
     * passes, the first midpoint lands near that point: from (300,500) with displacement 10, draws
     * 3 and 1 in the plus branch give (325,505).
     */
    public final void drawBoltHorizontal(float startX, float startY, float endX, float endY, int displacement, Canvas canvas) {
        float midX;
        float midY;
        while (true) {
            Random random = new Random();
            if (displacement < random.nextInt(7)) {
                canvas.drawLine(startX, startY, endX, endY, this.whiteThinPaint);
                canvas.drawLine(startX, startY, endX, endY, this.whitePaint);
                canvas.drawLine(startX, startY, endX, endY, this.blurThinPaint);
                return;
            }
            if (random.nextBoolean()) {
                midX = (float)((endX + startX) / 2.0F + (random.nextInt(8) - 0.5D) * displacement);
                midY = (float)((endY + startY) / 2.0F + (random.nextInt(5) - 0.5D) * displacement);
            } else {
                midX = (float)((endX + startX) / 2.0F - (random.nextInt(8) - 0.5D) * displacement);
                midY = (float)((endY + startY) / 2.0F - (random.nextInt(5) - 0.5D) * displacement);
            }
            displacement /= 2;
            drawBoltHorizontal(startX, startY, midX, midY, displacement, canvas);
            startX = endX;
            startY = endY;
            endY = midY;
            endX = midX;
        }
    }
}
