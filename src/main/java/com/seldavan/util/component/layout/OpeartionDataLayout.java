/*
 * Draws a three-ring progress chart on top of whatever the LinearLayout itself renders. On every
 * draw pass, updateGeometry derives the centre and three concentric radii from the current size.
 * drawRings then lays down dim 270° background tracks and stores their bounding rectangles, and
 * drawProgressArcs strokes coloured arcs into those same rectangles. drawDots, drawLabels and
 * drawMarkers add a dot where each arc begins, a dashed line with a caption and a fixed percentage
 * for each ring, and a round cap where each arc ends. All methods share the geometry fields, so
 * updateGeometry must run first and drawRings must run before drawProgressArcs.
 */
package com.seldavan.util.component.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;

public class OpeartionDataLayout extends LinearLayout {

	int centerX = 0;
	int centerY = 0;
	/**
	 * Stroke width of every ring; the radii are spaced so that neighbouring strokes sit exactly
	 * ringGap apart, edge to edge.
	 */
	int strokeWidth = DensityUtil.dip2px(getContext(), 15);

	int ringGap = DensityUtil.dip2px(getContext(), 2);
	int outerRadius = 0;
	int middleRadius = 0;
	int innerRadius = 0;

	/**
	 * Distance from the centre to the inner edge of the inner ring's stroke, because innerRadius
	 * adds half a stroke to it.
	 */
	int innerOffset = DensityUtil.dip2px(getContext(), 41f);
	int dotRadius = DensityUtil.dip2px(getContext(), 6f);
	int dotOffset = DensityUtil.dip2px(getContext(), 5f);

	int startAngle = 270;
	/**
	 * Index 0 is the inner ring, 1 the middle and 2 the outer; the same index picks the entries of
	 * sweepAngles and ringRects.
	 */
	int[] ringColors = { R.color.color_opt_innercricle, R.color.color_opt_middlecricle, R.color.color_opt_outcricle };
	// 180 230 240 比例
	int[] sweepAngles = { 180, 230, 240 };
	/**
	 * Filled only by drawRings and read by drawProgressArcs, so the progress arcs reuse exactly
	 * the track bounds.
	 */
	RectF[] ringRects = new RectF[3];

	// 文字大小
	int textSize = DensityUtil.dip2px(getContext(), 12);

	/**
	 * Radii measure to the centre of each stroke. If dip2px returned 15, 2 and 41 px, inner = 41 +
	 * 15/2 = 48 (integer halving gives 7), middle = 48 + 2 + 15 = 65 and outer = 65 + 2 + 15 = 82.
	 */
	public void updateGeometry() {
		// width x height
		int width = this.getWidth();
		int height = this.getHeight();
		// Integer division drops the odd pixel, so a 301 px wide view centres at 150.
		centerX = width / 2;
		centerY = height / 2;
		innerRadius = innerOffset + strokeWidth / 2;
		middleRadius = innerRadius + ringGap + strokeWidth;
		outerRadius = middleRadius + ringGap + strokeWidth;
	}

	public void drawRings(Canvas canvas) {
		Paint paint = new Paint();
		paint.setColor(this.getContext().getResources().getColor(R.color.black));
		paint.setAlpha(170);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(strokeWidth);
		// inner
		RectF innerRect = new RectF(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY
				+ innerRadius);
		// Canvas angles run clockwise from 3 o'clock, so 270 is 12 o'clock. The same 270 used as
		// the sweep ends the track at 9 o'clock.
		canvas.drawArc(innerRect, startAngle, startAngle, false, paint);
		ringRects[0] = innerRect;
		// middle
		RectF middleRect = new RectF(centerX - middleRadius, centerY - middleRadius, centerX + middleRadius, centerY
				+ middleRadius);
		canvas.drawArc(middleRect, startAngle, startAngle, false, paint);
		ringRects[1] = middleRect;
		// out
		RectF outerRect = new RectF(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY
				+ outerRadius);
		canvas.drawArc(outerRect, startAngle, startAngle, false, paint);
		ringRects[2] = outerRect;
		// top text line
		paint.setStrokeWidth(DensityUtil.dip2px(getContext(), 1));
		paint.setAlpha(255);
		int middleY = DensityUtil.dip2px(getContext(), 1);
		// Rule 1 dp above the centre on the left side, where the tracks end. It spans from the
		// outer ring's outer edge to the inner ring's inner edge.
		canvas.drawLine(centerX - outerRadius - strokeWidth / 2, centerY - middleY, centerX - innerRadius + strokeWidth
				/ 2, centerY - middleY, paint);

		// text
		paint.setStyle(Paint.Style.FILL);

		paint.setStrokeWidth(DensityUtil.dip2px(getContext(), 1));
		// An 18 dp tall box resting on that rule, used only to centre the text vertically.
		Rect bounds = new Rect(centerX - outerRadius - strokeWidth / 2, centerY - middleY
				- DensityUtil.dip2px(getContext(), 18), centerX - innerRadius + strokeWidth / 2, centerY - middleY);

		paint.setTextSize(textSize);

		Paint.FontMetricsInt fontMetrics = paint.getFontMetricsInt();
		// Centres the font's full height in the box: top plus half the spare height, minus
		// fontMetrics.top, which is negative and so moves the baseline down.
		int baseline = bounds.top + (bounds.bottom - bounds.top - fontMetrics.bottom + fontMetrics.top) / 2
				- fontMetrics.top;
		paint.setTextAlign(Paint.Align.CENTER);

		// The x is the rule's midpoint: its left end plus half its length, outer - inner + stroke.
		canvas.drawText("100%", centerX - outerRadius - strokeWidth / 2 + (outerRadius - innerRadius + strokeWidth) / 2,
				baseline, paint);

		// 历史平均值
		Path path = new Path();
		paint.setColor(this.getContext().getResources().getColor(R.color.color_d0d0d0));
		// Circle one textSize beyond the outer stroke's edge, so the text on it runs around
		// outside the rings.
		path.addCircle(centerX, centerY, outerRadius + strokeWidth / 2 + textSize, Path.Direction.CCW);
		// Text starts 150 px along the circle path, with no offset away from the path.
		canvas.drawTextOnPath("| \u5386\u53f2\u5e73\u5747\u503c", path, 150, 0, paint);
	}

	/**
	 * Each arc starts at 12 o'clock like its track and sweeps sweepAngles[i] clockwise, so 180
	 * fills exactly half of the inner ring.
	 */
	public void drawProgressArcs(Canvas canvas) {
		for (int i = 0; i < ringColors.length; i++) {
			Paint paint = new Paint();
			paint.setColor(this.getContext().getResources().getColor(ringColors[i]));
			paint.setStyle(Paint.Style.STROKE);
			paint.setAntiAlias(true);
			paint.setStrokeWidth(strokeWidth);
			canvas.drawArc(this.ringRects[i], startAngle, sweepAngles[i], false, paint);
		}
	}

	/**
	 * Each dot is centred on a ring's stroke at 12 o'clock, dotRadius + dotOffset left of the
	 * vertical centre line. Its edge therefore stops dotOffset short of where the arcs begin.
	 */
	public void drawDots(Canvas canvas) {
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setColor(this.getContext().getResources().getColor(ringColors[0]));
		canvas.drawCircle(centerX - dotRadius - dotOffset, centerY - innerRadius, dotRadius, paint);
		paint.setColor(this.getContext().getResources().getColor(ringColors[1]));
		canvas.drawCircle(centerX - dotRadius - dotOffset, centerY - middleRadius, dotRadius, paint);
		paint.setColor(this.getContext().getResources().getColor(ringColors[2]));
		canvas.drawCircle(centerX - dotRadius - dotOffset, centerY - outerRadius, dotRadius, paint);
	}

	public void drawLabels(Canvas canvas) {

		Paint paint = new Paint();

		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(DensityUtil.dip2px(getContext(), 1));
		paint.setAntiAlias(true);
		// Dashes and gaps of 5 px each, with the pattern shifted by 1 px.
		float[] dash = { 5, 5, 5, 5 };
		paint.setPathEffect(new DashPathEffect(dash, 1));
		paint.setColor(this.getContext().getResources().getColor(ringColors[0]));
		// The y of the ring stroke's lower edge at 12 o'clock. Every line runs from 160 dp to 18
		// dp left of centre.
		int lineY = (centerY - innerRadius + strokeWidth / 2);
		int lineX = (centerX - DensityUtil.dip2px(getContext(), 160f));
		int lineEndX = (centerX - DensityUtil.dip2px(getContext(), 18f));

		canvas.drawLine(lineX, lineY, lineEndX, lineY, paint);
		int lineYMiddle = (centerY - middleRadius + strokeWidth / 2);

		paint.setColor(this.getContext().getResources().getColor(ringColors[1]));
		canvas.drawLine(lineX, lineYMiddle, lineEndX, lineYMiddle, paint);

		int lineYout = (centerY - outerRadius + strokeWidth / 2);
		paint.setColor(this.getContext().getResources().getColor(ringColors[2]));
		canvas.drawLine(lineX, lineYout, lineEndX, lineYout, paint);

		// text layout
		int textheight = DensityUtil.dip2px(getContext(), 14);
		int textwidthInner = DensityUtil.dip2px(getContext(), 40);
		int textwidthLeftRight = DensityUtil.dip2px(getContext(), 15);
		// Captions start 15 dp in from each line's left end, and values are right-aligned at 35 dp
		// left of centre.
		int textX = (lineX + textwidthLeftRight);
		int textwidthright = DensityUtil.dip2px(getContext(), 35);

		Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		// 字体大小
		textPaint.setTextSize(DensityUtil.dip2px(getContext(), 12f));
		// The box is 14 dp tall and ends 2 dp above the dashed line. Only its left edge and
		// vertical span matter for left-aligned text.
		Rect bounds = new Rect(textX, lineY - textheight, centerX - textwidthInner, lineY
				- DensityUtil.dip2px(getContext(), 2));
		textPaint.setColor(getResources().getColor(ringColors[0]));

		Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
		int baseline = bounds.top + (bounds.bottom - bounds.top - fontMetrics.bottom + fontMetrics.top) / 2
				- fontMetrics.top;

		textPaint.setTextAlign(Paint.Align.LEFT);

		canvas.drawText("\u5ba2\u6237\u65b0\u589e", bounds.left, baseline, textPaint);

		// content
		bounds = new Rect(textX, lineY - textheight, centerX - textwidthright, lineY
				- DensityUtil.dip2px(getContext(), 2));
		textPaint.setTextAlign(Paint.Align.RIGHT);
		// Reuses the caption's baseline because both boxes share top and bottom; the percentage is
		// a fixed literal.
		canvas.drawText("+42%", bounds.right, baseline, textPaint);

		bounds = new Rect(textX, lineYMiddle - textheight, centerX - textwidthInner, lineYMiddle
				- DensityUtil.dip2px(getContext(), 2));
		// Recomputed per ring because the box moves with the ring's y. fontMetrics stays valid
		// because textPaint's size never changes.
		baseline = bounds.top + (bounds.bottom - bounds.top - fontMetrics.bottom + fontMetrics.top) / 2
				- fontMetrics.top;

		textPaint.setColor(getResources().getColor(ringColors[1]));
		textPaint.setTextAlign(Paint.Align.LEFT);

		canvas.drawText("\u5ba2\u6237\u8ddf\u8fdb", bounds.left, baseline, textPaint);
		// content
		bounds = new Rect(textX, lineYMiddle - textheight, centerX - textwidthright, lineYMiddle
				- DensityUtil.dip2px(getContext(), 2));
		textPaint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText("+39%", bounds.right, baseline, textPaint);

		// out ring
		// text layout
		bounds = new Rect(textX, lineYout - textheight, centerX - textwidthInner, lineYout
				- DensityUtil.dip2px(getContext(), 2));
		baseline = bounds.top + (bounds.bottom - bounds.top - fontMetrics.bottom + fontMetrics.top) / 2
				- fontMetrics.top;

		textPaint.setColor(getResources().getColor(ringColors[2]));
		textPaint.setTextAlign(Paint.Align.LEFT);

		canvas.drawText("\u4f1a\u5458\u65b0\u589e", bounds.left, baseline, textPaint);
		// content
		bounds = new Rect(textX, lineYout - textheight, centerX - textwidthright, lineYout
				- DensityUtil.dip2px(getContext(), 2));
		textPaint.setTextAlign(Paint.Align.RIGHT);
		canvas.drawText("+41%", bounds.right, baseline, textPaint);

	}

	/**
	 * Caps each progress arc with a filled circle of stroke-width diameter. For an angle θ
	 * clockwise from 12 o'clock, x = cx + r·sin θ and y = cy − r·cos θ. For the inner ring, θ =
	 * 180 gives sin 0 and cos −1, placing the cap at (cx, cy + r), the bottom. The int casts
	 * truncate.
	 */
	public void drawMarkers(Canvas canvas) {
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(DensityUtil.dip2px(getContext(), 1));
		paint.setAntiAlias(true);

		int innerSmallRadiusX = (int) (centerX + innerRadius * Math.sin(Math.PI * sweepAngles[0] / 180));
		int innerSmallRadiusY = (int) (centerY + innerRadius * -1 * Math.cos(Math.PI * sweepAngles[0] / 180));

		paint.setColor(this.getResources().getColor(ringColors[0]));
		canvas.drawCircle(innerSmallRadiusX, innerSmallRadiusY, strokeWidth / 2, paint);

		int middleSmallRadiusX = (int) (centerX + middleRadius * Math.sin(Math.PI * sweepAngles[1] / 180));
		int middleSmallRadiusY = (int) (centerY + middleRadius * -1 * Math.cos(Math.PI * sweepAngles[1] / 180));

		paint.setColor(this.getResources().getColor(ringColors[1]));
		canvas.drawCircle(middleSmallRadiusX, middleSmallRadiusY, strokeWidth / 2, paint);

		int outerSmallRadiusX = (int) (centerX + outerRadius * Math.sin(Math.PI * sweepAngles[2] / 180));
		int outerSmallRadiusY = (int) (centerY + outerRadius * -1 * Math.cos(Math.PI * sweepAngles[2] / 180));

		paint.setColor(this.getResources().getColor(ringColors[2]));
		canvas.drawCircle(outerSmallRadiusX, outerSmallRadiusY, strokeWidth / 2, paint);

		// Prints to standard output on every draw pass.
		System.out.println("innerSmallRadiusX = " + innerSmallRadiusX);
		System.out.println("innerSmallRadiusY = " + innerSmallRadiusY);
		System.out.println("Radius = " + strokeWidth / 2);
	}

	public OpeartionDataLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public OpeartionDataLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public OpeartionDataLayout(Context context) {
		super(context);
	}

	/**
	 * super.draw runs first so the background and children end up beneath the chart. Geometry is
	 * recomputed each pass, so size changes take effect on the next draw.
	 */
	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);

		updateGeometry();
		drawRings(canvas);
		drawProgressArcs(canvas);

		drawDots(canvas);
		drawLabels(canvas);
		drawMarkers(canvas);

	}

}
