package com.quaratra.teacherassistant.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.quaratra.audiobook.R;

/**
 * A round image (avatars) with an optional inner and outer border ring
 * (styleable roundedimageview).
 */
public class RoundImageView extends AppCompatImageView {
    private final Path clip = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int insideColor;
    private int outsideColor;
    private int thickness;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.roundedimageview);
        insideColor = a.getColor(R.styleable.roundedimageview_border_inside_color, 0);
        outsideColor = a.getColor(R.styleable.roundedimageview_border_outside_color, 0);
        thickness = a.getDimensionPixelSize(R.styleable.roundedimageview_border_thickness, 0);
        a.recycle();
        paint.setStyle(Paint.Style.STROKE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        clip.reset();
        clip.addCircle(cx, cy, r - 2 * thickness, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        canvas.restore();
        if (thickness > 0) {
            paint.setStrokeWidth(thickness);
            paint.setColor(insideColor);
            canvas.drawCircle(cx, cy, r - 1.5f * thickness, paint);
            paint.setColor(outsideColor);
            canvas.drawCircle(cx, cy, r - 0.5f * thickness, paint);
        }
    }
}
