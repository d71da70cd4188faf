/*
 * Draws a ring of four equal sections, numbered clockwise from twelve o'clock, and highlights the
 * selected one with an arc. initializeWithSize must run first, because touches are refused and
 * nothing is drawn while circleWidth is 0. In edit mode, lifting a finger chooses a section from
 * the angle between the touch and the ring's centre, redraws the ring and notifies the listener.
 * restore returns to the section given by setInitialSectorSelected.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.utils.DeviceUtils;

/**
 * A ring split into equal sections, counted clockwise from twelve o'clock. In edit mode a touch
 * selects the section under it and reports it; in read mode the ring only shows the selection.
 */
public class CustomCircleView extends View {

    public enum CircleViewState {MODE_EDIT, MODE_READ}

    public interface IOnSectionSelected {
        void onSectionSelected(int sectionSelected);
    }

    /**
     * Fixed at four, so each section covers a quarter turn, π/2 radians or 90 degrees.
     */
    private static final int NUM_SECTIONS = 4;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private final int strokeWidth;
    private int circleWidth;
    /**
     * -1 means no section is selected; onDraw then draws only the grey ring.
     */
    private int sectionSelected = -1;
    private int initialSectorSelected = -1;
    private CircleViewState currentState = CircleViewState.MODE_EDIT;
    private IOnSectionSelected onSectionSelected;

    public CustomCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The ring's thickness is fixed at construction and is shared by both paints.
        strokeWidth = (int) DeviceUtils.dpToPx(context, 20);
        // Both paints use the same stroke style and width, so the orange arc covers the grey ring
        // exactly.
        for (Paint paint : new Paint[]{ringPaint, selectedPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
        }
        ringPaint.setColor(ContextCompat.getColor(context, R.color.light_grey));
        selectedPaint.setColor(ContextCompat.getColor(context, R.color.orange));
    }

    /** Sizes the ring to a square of the given side; the ring's middle line is circleWidth across. */
    public void initializeWithSize(int size) {
        // The stroke is centred on the oval's edge, so its outer edge reaches the square's edge.
        // For example, size 200 and stroke 60 give circleWidth 140 and an oval from 30 to 170,
        // with its centre at 100.
        circleWidth = size - strokeWidth;
        float half = strokeWidth / 2f;
        ring.set(half, half, half + circleWidth, half + circleWidth);
        invalidate();
    }

    public int getStrokeWidth() {
        return strokeWidth;
    }

    public int getCircleWidth() {
        return circleWidth;
    }

    public int getNumSections() {
        return NUM_SECTIONS;
    }

    public double getSectionAngle() {
        return 2 * Math.PI / NUM_SECTIONS;
    }

    /** The selected section, or -1 for none. */
    public int getSectionSelected() {
        return sectionSelected;
    }

    /** The section that restore() returns to; -1 for none. */
    public void setInitialSectorSelected(int sector) {
        // Sets both values, so the new section is shown at once and is also where restore returns.
        initialSectorSelected = sector;
        sectionSelected = sector;
        invalidate();
    }

    public void setCurrentState(CircleViewState currentState) {
        // In MODE_READ, onTouchEvent returns false, so touches pass through and the selection
        // cannot change.
        this.currentState = currentState;
    }

    public void restore() {
        sectionSelected = initialSectorSelected;
        invalidate();
    }

    public void setOnSectionSelected(IOnSectionSelected onSectionSelected) {
        this.onSectionSelected = onSectionSelected;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // In edit mode every event is consumed from here on, so the view also receives the
        // ACTION_UP that follows ACTION_DOWN.
        if (currentState != CircleViewState.MODE_EDIT || circleWidth == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Passing dx first and the upward dy second measures the angle clockwise from twelve
            // o'clock. Only the direction of the touch counts, not its distance from the centre.
            double angle = Math.atan2(event.getX() - ring.centerX(), ring.centerY() - event.getY());
            // Adding 2π and taking the remainder maps atan2's range of -π to π onto 0 to 2π. A
            // touch straight right gives π/2 and section 1; a touch straight left gives -π/2, then
            // 3π/2, and section 3.
            sectionSelected = (int) (((angle + 2 * Math.PI) % (2 * Math.PI)) / getSectionAngle());
            invalidate();
            if (onSectionSelected != null) {
                onSectionSelected.onSectionSelected(sectionSelected);
            }
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing until a size has been set.
        if (circleWidth == 0) {
            return;
        }
        canvas.drawOval(ring, ringPaint);
        if (sectionSelected >= 0) {
            float sweep = 360f / NUM_SECTIONS;
            // Canvas angles start at three o'clock and run clockwise, so -90 starts at twelve.
            // Section 1 sweeps from 0 to 90 degrees, which is three to six o'clock and matches the
            // touch mapping.
            canvas.drawArc(ring, -90 + sectionSelected * sweep, sweep, false, selectedPaint);
        }
    }
}
