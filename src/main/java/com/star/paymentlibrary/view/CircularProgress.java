/*
 * Draws a spinning, growing arc as a busy indicator. Two ObjectAnimators change angle (toward 360
 * over 2000 ms, linear) and arc (toward 300 over 900 ms, accelerate-decelerate), both repeating
 * forever. They change these fields through Property objects whose setters invalidate the view, so
 * draw repaints on every frame. Animation starts when the view is attached and is cancelled when
 * it is detached, and the animating flag keeps these two steps paired. onSizeChanged keeps the
 * arc's bounds inset so the stroke fits inside the view.
 */
package com.star.paymentlibrary.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.star.paymentlibrary.R;
import app.dialog2.ProgressAnimatorListener;

public class CircularProgress extends View {
    public static final Interpolator linearInterpolator = new LinearInterpolator();
    public static final Interpolator accelerateDecelerateInterpolator =
            new AccelerateDecelerateInterpolator();

    /**
     * Oval the arc is drawn in, in view coordinates; it stays empty until onSizeChanged fills it.
     */
    public final RectF bounds= new RectF();
    public ObjectAnimator angleAnimator;
    public ObjectAnimator arcAnimator;
    public Paint paint;
    public float angle;
    /**
     * Arc length in degrees, driven from 0 toward 300 by arcAnimator.
     */
    public float arc;

    public boolean animating;
    /**
     * Offset subtracted from angle when draw computes the start angle.
     */
    public float baseAngle;

    public float strokeWidth;
    public int color;
    /**
     * Selects how draw turns arc into a sweep: grow the arc itself, or draw its complement.
     */
    public boolean colorShifting = true;

    /**
     * The setter stores the value and invalidates, so every animator frame triggers a redraw.
     */
    public Property<CircularProgress, Float> angleProperty
            = new Property<CircularProgress, Float>(Float.class, "angle") {
        @Override
        public Float get(CircularProgress object) {
            return object.angle;
        }

        @Override
        public void set(CircularProgress object, Float value) {
            object.angle = value;
            object.invalidate();
        }
    };
    public Property<CircularProgress, Float> arcProperty
            = new Property<CircularProgress, Float>(Float.class, "arc") {
        @Override
        public Float get(CircularProgress object) {
            return object.arc;
        }

        @Override
        public void set(CircularProgress object, Float value) {
            object.arc = value;
            object.invalidate();
        }
    };


    public CircularProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        final Context appContext = context.getApplicationContext();
        // Density converts the dp default stroke width into pixels.
        final float density = appContext.getResources().getDisplayMetrics().density;

        TypedArray typedArray = appContext.obtainStyledAttributes(attrs, R.styleable.CircularProgress, 0, 0);
        // Falls back to 3dp when borderWidth is not set, so a density of 2 gives 6 pixels.
        strokeWidth = typedArray.getDimension(R.styleable.CircularProgress_borderWidth, 3f * density);
        // The TypedArray must be recycled once its values have been read.
        typedArray.recycle();

        color = appContext.getResources().getColor(R.color.color_ff0087eb);


        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        float startAngle = angle - baseAngle;
        float sweepAngle = arc;

        if (colorShifting) {
            // Blend each channel by how far the arc has grown towards its 300 degree maximum
            float fraction = sweepAngle / 300f;
            float remaining = 1f - fraction;
            // Alpha is fixed at 255, so the arc is always fully opaque.
            paint.setColor(Color.argb(255,
                    (int) (((color & 0xff0000) >> 16) * remaining + ((color & 0xff0000) >> 16) * fraction),
                    (int) (((color & 0xff00) >> 8) * remaining + ((color & 0xff00) >> 8) * fraction),
                    (int) ((color & 0xff) * remaining + (color & 0xff) * fraction)));
            // Adds 30 degrees so the arc never vanishes: arc 0 draws 30 degrees and arc 300 draws
            // 330.
            sweepAngle += 30;
        } else {
            // Draws the part of the circle the arc leaves out: arc 100 starts 100 degrees later
            // and sweeps 360 - 100 - 30 = 230.
            startAngle += sweepAngle;
            sweepAngle = 360 - sweepAngle - 30;
        }

        canvas.drawArc(bounds, startAngle , sweepAngle, false,paint);
    }

    @Override
    public void onAttachedToWindow() {
        if (!animating) {
            // Animators are built only once and reused on later attaches.
            if (angleAnimator == null) {
                angleAnimator = ObjectAnimator.ofFloat(this, angleProperty, 360f);
                angleAnimator.setInterpolator(linearInterpolator);
                angleAnimator.setDuration(2000);
                angleAnimator.setRepeatMode(ValueAnimator.RESTART);
                angleAnimator.setRepeatCount(ValueAnimator.INFINITE);

                arcAnimator = ObjectAnimator.ofFloat(this, arcProperty, 300f);
                arcAnimator.setInterpolator(accelerateDecelerateInterpolator);
                arcAnimator.setDuration(900);
                arcAnimator.setRepeatMode(ValueAnimator.RESTART);
                arcAnimator.setRepeatCount(ValueAnimator.INFINITE);
                arcAnimator.addListener(new ProgressAnimatorListener(this));
            }
            // Setting the flag before starting means another attach while running does not restart
            // the animators.
            animating = true;
            angleAnimator.start();
            arcAnimator.start();
            invalidate();
        }

        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        if (animating) {
            // Clearing the flag lets the next attach start the animators again.
            animating = false;
            angleAnimator.cancel();
            arcAnimator.cancel();
            invalidate();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Each edge is inset by half the stroke plus half a pixel so the stroke is not clipped:
        // with a 6 pixel stroke and w 100, left is 3.5 and right is 96.5.
        bounds.left = strokeWidth / 2f + .5f;
        bounds.right = w - strokeWidth / 2f - .5f;
        bounds.top = strokeWidth / 2f + .5f;
        bounds.bottom = h - strokeWidth / 2f - .5f;
    }

}
