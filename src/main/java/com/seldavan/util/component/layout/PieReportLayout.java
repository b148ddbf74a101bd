/*
 * Draws a horizontal bar chart, one row per map in data, on top of the LinearLayout's own content.
 * setParam supplies the rows, the value that spans the full axis and a unit suffix. draw calls
 * drawGrid and then drawBars only while data holds at least one row. drawGrid computes six
 * gridline positions in gridX and the bar spacing, which drawBars then reads to size and place
 * each row's bars, name and value text.
 */
package com.seldavan.util.component.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PieReportLayout extends LinearLayout {
	Context context;
	int gridLineCount = 5;

	int viewHeight = 0;
	int maxCount = 0;

	private int barGap = 0;
	private int barHeight = 0;
	/**
	 * The empty default keeps draw from doing anything until setParam provides rows. Each row is
	 * read as a Map with keys newcount, expirecount, name and addrate.
	 */
	List data = new ArrayList();
	String unit = "\u4eba";
	int[] gridX = new int[6];

	int scale = 1;

	// 文字大小
	int textSize = DensityUtil.dip2px(getContext(), 12);

	/**
	 * The context stored here is the one drawGrid and drawBars pass to dip2px.
	 */
	public void setParam(Context context, List data, int maxCount, String unit) {
		this.context = context;
		this.data = data;
		this.maxCount = maxCount;
		this.unit = unit;
	}

	public void drawGrid(Canvas canvas) {
		viewHeight = this.getHeight();
		System.out.println(data);
		barGap = DensityUtil.dip2px(context, 11);
		barHeight = DensityUtil.dip2px(context, 20);
		// width x height
		int index = 1;
		int viewLeft = DensityUtil.dip2px(context, 30);
		int usableWidth = this.getWidth() - viewLeft;
		while (index <= 6) {
			// Divides before multiplying, so a usable width of 600 gives 100, 200, … 600.
			// Positions count from x = 0; viewLeft only shrinks the spacing.
			gridX[index - 1] = usableWidth / 6 * index;
			index++;
		}
		System.out.println(gridX);

		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(DensityUtil.dip2px(getContext(), 1));
		paint.setAntiAlias(true);
		paint.setColor(this.getContext().getResources().getColor(R.color.color_aaaaaa));
		paint.setAlpha(0x40);
		for (int i = 0; i < gridX.length; i++) {
			canvas.drawLine(gridX[i], 0, gridX[i], viewHeight, paint);
		}
	}

	public void drawBars(Canvas canvas) {
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.FILL);
		paint.setStrokeWidth(barHeight);
		paint.setAntiAlias(true);

		paint.setColor(this.getContext().getResources().getColor(R.color.color_02c4e7));

		Paint paintBarDown = new Paint();
		paintBarDown.setStyle(Paint.Style.FILL);
		paintBarDown.setStrokeWidth(barHeight);
		paintBarDown.setAntiAlias(true);
		paintBarDown.setColor(this.getContext().getResources().getColor(R.color.color_02c4e7));

		Paint paintBarUp = new Paint();
		paintBarUp.setStyle(Paint.Style.FILL);
		paintBarUp.setStrokeWidth(barHeight);
		paintBarUp.setAntiAlias(true);
		paintBarUp.setColor(this.getContext().getResources().getColor(R.color.color_02c4e7));
		paintBarUp.setAlpha(102);

		// 文字颜色
		TextPaint textPaint = new TextPaint();
		// 字体大小
		textPaint.setTextSize(this.textSize);
		textPaint.setAntiAlias(true);
		textPaint.setColor(this.getContext().getResources().getColor(R.color.white));

		TextPaint contentPaint = new TextPaint();
		contentPaint.setTextSize(this.textSize);
		contentPaint.setAntiAlias(true);

		// 坐标轴总长度
		int axisLength = gridX[gridX.length - 1] - gridX[0];
		// 起始 x 坐标
		int base = gridX[0];

		for (int i = 0; i < data.size(); i++) {
			Map row = (Map) data.get(i);
			Object expNewObj = row.get("newcount");
			Object expExpiredOBj = row.get("expirecount");
			// 到期
			int expirecount = Integer.valueOf(expExpiredOBj == null ? "0" : expExpiredOBj.toString());
			// 添加
			int newcount = Integer.valueOf(expNewObj == null ? "0" : expNewObj.toString());
			// Row centre: one gap above each row plus all the rows above it. With barGap 11 and
			// barHeight 20, row 0 is centred at 21 and row 1 at 52.
			int deepY = barGap * (i) + barHeight * (i) + barHeight / 2 + barGap;

			// Length is count / maxCount of the axis: maxCount 50 and count 20 give 500*20/50.0 =
			// 200. When maxCount is 0 the division yields Infinity, or NaN if count is 0, which
			// casts to Integer.MAX_VALUE or 0.
			int lineEndXPaintUp = base + (int) (axisLength * expirecount / (maxCount * 1.0));

			// The translucent expired bar is drawn first and the opaque new bar over it, so a
			// longer expired count shows as a faded tail.
			canvas.drawLine(base, deepY, lineEndXPaintUp, deepY, paintBarUp);

			int lineEndXPaint = base + (int) (axisLength * newcount / (maxCount * 1.0));
			canvas.drawLine(base, deepY, lineEndXPaint, deepY, paint);

			// 渐变过渡
			if (newcount > expirecount) {
				paintBarDown.setShader(new LinearGradient(0, 0, 10, 10,
						this.getContext().getResources().getColor(R.color.color_02c4e7),
						this.getContext().getResources().getColor(R.color.black), Shader.TileMode.MIRROR));
				lineEndXPaintUp = base + (int) (axisLength * expirecount / (maxCount * 1.0));
				int lineEndXPaintDown = lineEndXPaintUp + DensityUtil.dip2px(context, 1);

				canvas.drawLine(lineEndXPaintUp, deepY, lineEndXPaintDown, deepY, paintBarDown);
			}
			// Throws NullPointerException if a row has no name.
			String name = row.get("name").toString();
			Rect bounds = new Rect();
			textPaint.getTextBounds(name, 0, name.length(), bounds);
			// Row centre shifted down by half the name's measured height; this baseline is shared
			// by the name and the content text.
			int baseY = barGap * (i) + barHeight * (i) + barHeight / 2 + bounds.height() / 2 + barGap;
			// Puts the name's right edge 7 dp left of the axis start.
			int baseX = gridX[0] - bounds.width() - DensityUtil.dip2px(context, 7);
			paint.setTextAlign(Paint.Align.CENTER);
			canvas.drawText(name, baseX, baseY, textPaint);

			// content
			baseX = gridX[0] + DensityUtil.dip2px(context, 7);
			// Counts 20 and addrate 12 give 20, the unit, then "/12%". A missing addrate prints as
			// "null".
			String content = newcount + this.unit + "/" + row.get("addrate") + "%";
			// color_ffde00 is used only when there are fewer new than expired; ties fall to
			// color_00ff0c.
			if (newcount < expirecount) {
				contentPaint.setColor(this.getContext().getResources().getColor(R.color.color_ffde00));
			} else {
				contentPaint.setColor(this.getContext().getResources().getColor(R.color.color_00ff0c));
			}

			canvas.drawText(content, baseX, baseY, contentPaint);

		}
	}

	public PieReportLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public PieReportLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PieReportLayout(Context context) {
		super(context);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);

		if (data != null && data.size() > 0) {
			this.drawGrid(canvas);
			this.drawBars(canvas);
		}

	}

}
