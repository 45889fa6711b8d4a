/*
 * Stand-in for the SeekArc library, which no registry serves: a ring that shows progress from 0 to
 * 100, clockwise from the top, and can be dragged.
 */
package com.triggertrap.seekarc;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SeekArc extends View {

	public interface OnSeekArcChangeListener {
		void onProgressChanged(SeekArc seekArc, int progress, boolean fromUser);

		void onStartTrackingTouch(SeekArc seekArc);

		void onStopTrackingTouch(SeekArc seekArc);
	}

	private int mProgress;
	private OnSeekArcChangeListener mListener;
	private Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RectF mArcRect = new RectF();

	/**
	 * Only View sees attrs. This stub fixes a 12 px stroke, a grey track and teal progress,
	 * whereas the SeekArc library reads its arc and progress widths and colours from those XML
	 * attributes.
	 */
	public SeekArc(Context context, AttributeSet attrs) {
		super(context, attrs);
		mArcPaint.setStyle(Paint.Style.STROKE);
		mArcPaint.setStrokeWidth(12);
		mArcPaint.setColor(Color.LTGRAY);
		mProgressPaint.set(mArcPaint);
		mProgressPaint.setColor(Color.rgb(0, 150, 136));
	}

	public void setOnSeekArcChangeListener(OnSeekArcChangeListener listener) {
		mListener = listener;
	}

	public void setProgress(int progress) {
		updateProgress(progress, false);
	}

	private void updateProgress(int progress, boolean fromUser) {
		mProgress = Math.max(0, Math.min(100, progress));
		if (mListener != null) {
			mListener.onProgressChanged(this, mProgress, fromUser);
		}
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float inset = mArcPaint.getStrokeWidth();
		mArcRect.set(inset, inset, getWidth() - inset, getHeight() - inset);
		canvas.drawArc(mArcRect, 0, 360, false, mArcPaint);
		canvas.drawArc(mArcRect, -90, mProgress * 3.6f, false, mProgressPaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			if (mListener != null) {
				mListener.onStartTrackingTouch(this);
			}
			updateOnTouch(event);
			break;
		case MotionEvent.ACTION_MOVE:
			updateOnTouch(event);
			break;
		case MotionEvent.ACTION_UP:
			updateOnTouch(event);
			// fall through
		case MotionEvent.ACTION_CANCEL:
			if (mListener != null) {
				mListener.onStopTrackingTouch(this);
			}
			break;
		}
		return true;
	}

	/** The touch's angle, clockwise from the top of the centre, as progress. */
	private void updateOnTouch(MotionEvent event) {
		double angle = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f,
				getHeight() / 2f - event.getY()));
		if (angle < 0) {
			angle += 360;
		}
		updateProgress((int) Math.round(angle * 100 / 360), true);
	}
}
