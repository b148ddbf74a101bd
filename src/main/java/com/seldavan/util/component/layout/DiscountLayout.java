/*
 * Draws a two-series line chart over a date axis. setParam stores the record maps, the period
 * keyword and the legend texts. On each onDraw, maxCount is first derived from the records and
 * rounded up. drawAxes then paints the legend row, the Y scale and the date labels, filling gridY,
 * baseline, columnX and labels along the way. drawDataLines reads those fields to plot each date's
 * newcount and democount. setParam must be called before the first draw, because legendLabels is
 * read with no null check.
 */
package com.seldavan.util.component.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.seldavan.R;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.DensityUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class DiscountLayout extends LinearLayout {


	/**标题上部距离*/
	int topPadding = DensityUtil.dip2px(getContext(), 9);



	/** 图例左边距离 */
	int leftPadding =  DensityUtil.dip2px(getContext(), 12);

	/**
	 * 图例圆点半径
	 *
	 */
	int legendDotRadius = DensityUtil.dip2px(getContext(), 6);
	/**数据圆点半径*/
	int pointRadius = DensityUtil.dip2px(getContext(), 4);

	/**字符前与图例中间间隙*/
	int gap = DensityUtil.dip2px(getContext(), 4);


	/**网格顶部偏移*/
	int bottomMargin = 0;


	int  baseline = 0;


	/**y轴*/
	int[] gridY = new int[5];
	/** 线与线之间间隔*/
	int gridSpacing = DensityUtil.dip2px(getContext(), 30);
	/** 右边距离 */
	int rightMargin = DensityUtil.dip2px(getContext(), 35);
	/** y轴宽度 */
	int axisWidth = DensityUtil.dip2px(getContext(), 35);
	/**columnX间隔*/
	int columnWidth = DensityUtil.dip2px(getContext(), 40);

	/**图例文字大小*/
	int legendTextSize = DensityUtil.dip2px(getContext(), 9);

	int sumTextSize = DensityUtil.dip2px(getContext(), 10);
	int dataTextSize = DensityUtil.dip2px(getContext(), 9);


	/**数据集合**/
	List records = new ArrayList();
	/*对比数据*/
	List extraRecords = new ArrayList();


	/**
	 * This scale maximum is shared by both draw methods and kept between draws.
	 */
	int maxCount = 0;
	String [] legendLabels;


	int[] columnX;
	/**
	 * Rebuilt by drawAxes on every draw and matched against record dates; the labels argument of
	 * setParam goes to legendLabels instead.
	 */
	String[] labels;

	String period;



	public DiscountLayout(Context context) {
		super(context);

	}

	public DiscountLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public DiscountLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}


	/**
	 * 存储绘制所需数据
	 **/
	public void setParam( List records, List extraRecords, String period, String[] labels) {
		this.records = records;
		this.extraRecords =extraRecords;
		this.period = period;
		this.legendLabels=labels;
	}

	/**
	 * Takes the largest newcount or democount across all records. With no records, or all counts 0,
	 * it falls back to 8 so the later divisions by maxCount stay non-zero.
	 */
	public void computeMaxCount(){
		if(records==null||records.size()==0){
			maxCount = 8;
			return;
		}
		// maxCount is not reset before this loop, so after the first draw it starts from the
		// previous rounded maximum. Count text that is not a plain integer makes Integer.valueOf
		// throw NumberFormatException.
		for (int i = 0; i < records.size(); i++) {
			Map map = (Map)records.get(i);
			Object newCountValue = map.get("newcount");
			int newCount = Integer.valueOf(newCountValue==null?"0":newCountValue.toString());
			if(newCount>maxCount){
				maxCount=newCount;
			}
			Object demoCountValue = map.get("democount");
			int demoCount = Integer.valueOf(demoCountValue==null?"0":demoCountValue.toString());
			if(demoCount>maxCount){
				maxCount=demoCount;
			}
		}
		if(maxCount==0){
			maxCount = 8;
		}
	}

	/**
	 * 绘制图例与坐标轴文字
	 */
	public void drawAxes(Canvas canvas) {

		TextPaint mTextPaint = new TextPaint();
		mTextPaint.setTextSize(legendTextSize);
		mTextPaint.setAntiAlias(true);
		mTextPaint.setColor(getContext().getResources().getColor(R.color.color_f26b3e));
		Rect rect = new Rect();

		String labelStr = legendLabels[0];
		mTextPaint.getTextBounds(labelStr, 0, labelStr.length(), rect);
		int labelStrY = topPadding + rect.height();
		int textLeftX = this.leftPadding + this.legendDotRadius * 2 + gap;
		mTextPaint.setTextAlign(Paint.Align.LEFT);
		canvas.drawText(labelStr, textLeftX, labelStrY, mTextPaint);
		 // The dot shares the text paint, so it takes the text colour, and it is centred at half
		 // the text height plus 2 px.
		 canvas.drawCircle(this.leftPadding + this.legendDotRadius, topPadding + rect.height() / 2+2, this.legendDotRadius, mTextPaint);

		mTextPaint.setColor(getContext().getResources().getColor(R.color.color_02c4e7));
		// The second legend starts two leftPadding widths past the end of the first legend's text.
		int labLeftX = rect.width() + textLeftX + leftPadding * 2;
		labelStr = legendLabels[1];
		mTextPaint.getTextBounds(labelStr, 0, labelStr.length(), rect);
		labelStrY = topPadding + rect.height();
		int labLeftlabX =  labLeftX + this.legendDotRadius ;
		 canvas.drawCircle(labLeftlabX, topPadding + rect.height() / 2+2, this.legendDotRadius, mTextPaint);
		mTextPaint.setTextAlign(Paint.Align.LEFT);
		canvas.drawText(labelStr,labLeftlabX+this.legendDotRadius+gap,labelStrY, mTextPaint);



		mTextPaint.setColor(getContext().getResources().getColor(R.color.white));
		int labTextLeftX = getWidth() - leftPadding;
		mTextPaint.setTextSize(sumTextSize);
		String sumText="当前数据";
		mTextPaint.getTextBounds(sumText, 0, sumText.length(), rect);
		labelStrY = topPadding + rect.height();
		 // Left-aligned text moved left by its own width ends leftPadding from the right edge, and
		 // its dot goes gap plus one radius further left.
		 labTextLeftX = labTextLeftX - rect.width() ;
		canvas.drawText(sumText,labTextLeftX,labelStrY, mTextPaint);
		int sumDotX = labTextLeftX - gap - legendDotRadius;
		canvas.drawCircle(sumDotX, topPadding + rect.height() / 2+2, this.legendDotRadius, mTextPaint);


		mTextPaint.setColor(getContext().getResources().getColor(R.color.white));
		mTextPaint.setTextSize(dataTextSize);



		bottomMargin = DensityUtil.dip2px(getContext(),40);


		// The span from 40 dp below the top to 30 dp above the bottom is cut into five gaps, but
		// only five lines are drawn, so baseline sits one gap above that bottom limit, leaving
		// room for the date text.
		gridSpacing = (getHeight()-bottomMargin -DensityUtil.dip2px(getContext(),30))/5;

		/*Y轴线*/
		for (int i = 0; i < gridY.length; i++) {
			 gridY[i] = this.gridSpacing * i+bottomMargin;


		}
		baseline = gridY[gridY.length - 1];

		for (int i = gridY.length-1 ; i >=0 ; i--) {
			// The value is maxCount/4 times i, placed on gridY[4 - i]; with maxCount 40 the lines
			// read 40, 30, 20 and 10 from the top. roundMax makes maxCount a multiple of 4, so the
			// top line equals maxCount, which is the height drawDataLines gives to a count of
			// maxCount.
			labelStr = ""+(maxCount/2)/2 *i; //显示数据文本
			mTextPaint.getTextBounds(labelStr, 0, labelStr.length(), rect);
			labelStrY = gridY[gridY.length-1-i] + rect.height() / 2  ;
			labTextLeftX =axisWidth - topPadding - rect.width();
			if(i!=0){
				canvas.drawText(labelStr, labTextLeftX, labelStrY, mTextPaint);
			}

		}


		// The count is as many columns as fit between axisWidth and rightMargin, plus one. With
		// width 1080 px, both margins 105 px and columnWidth 120 px, that is 870 / 120 + 1 = 8
		// columns, at x 105 to 945.
		int labelCount =  (this.getWidth() - this.rightMargin-this.axisWidth)/this.columnWidth+1;
		columnX = new int[labelCount];

		for (int i = 0; i < this.columnX.length; i++) {
			columnX[i] =axisWidth + this.columnWidth * i;
		}



		Calendar cal = Calendar.getInstance();
	 	labels = new String[labelCount];

		/**计算X轴文字**/
		if ("周".equals(period)) {
			// The date first moves to this week's Saturday (Calendar.SATURDAY is 7, the last
			// DAY_OF_WEEK), then one week past it. The first -7 in the loop lands back on that
			// Saturday, so the rightmost label is this week's Saturday and each label to its left
			// is a week earlier.
			cal.add(Calendar.DAY_OF_MONTH, Calendar.SATURDAY - cal.get(Calendar.DAY_OF_WEEK));
			cal.add(Calendar.DAY_OF_MONTH, 7);
			for (int i = labels.length - 1; i >= 0; i--) {
				cal.add(Calendar.DAY_OF_MONTH, -7);
				labels[i] = DateFormatUtil.formatDate(cal.getTime(), "MM/dd");
			}

		}else if ("月".equals(period)) {
			// The rightmost label is the current month, and each label to its left is one month
			// earlier.
			cal.add(Calendar.MONTH, 1);
			for (int i = labels.length - 1; i >= 0; i--) {
				cal.add(Calendar.MONTH, -1);
				labels[i] = DateFormatUtil.formatDate(cal.getTime(), "yy/MM");
			}

		}else if ("季".equals(period)) {
			// Each step goes back three months; the step's month picks the quarter, and parsing
			// the two-digit year with Integer.valueOf drops any leading zero.
			cal.add(Calendar.MONTH, 3);
			for (int i = labels.length - 1; i >= 0; i--) {
				cal.add(Calendar.MONTH, -3);
				int y=  Integer.valueOf( DateFormatUtil.formatDate(cal.getTime(), "yy"));
				int m= Integer.valueOf(DateFormatUtil.formatDate(cal.getTime(), "MM"));
				if(m>0&&m<=3){
					labels[i] ="Y"+y+"Q1";
				}else if(m>3&&m<=6){
					labels[i] ="Y"+y+"Q2";
				}else if(m>6&&m<=9){
					labels[i] ="Y"+y+"Q3";
				}else{
					labels[i] ="Y"+y+"Q4";
				}
			}

		}
		/**绘制X轴文字**/
		for (int i = 0; i < labels.length; i++) {
			mTextPaint.getTextBounds(labels[i], 0, labels[i].length(), rect);
			labelStrY = baseline + DensityUtil.dip2px(getContext(),3)+rect.height();
			// Subtracting half the text width centres the label on its column, 3 dp below the
			// baseline.
			int labelStrX = columnX[i] - rect.width()/2;
			canvas.drawText(labels[i], labelStrX, labelStrY, mTextPaint);
		}



	}

	public void drawDataLines(Canvas canvas) {
			TextPaint mTextPaint = new TextPaint();
			mTextPaint.setTextSize(dataTextSize);
			mTextPaint.setAntiAlias(true);
			mTextPaint.setColor(getContext().getResources().getColor(R.color.color_02c4e7));
			mTextPaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 2));

			TextPaint mTextPaintCircle = new TextPaint();
			mTextPaintCircle.setTextSize(dataTextSize);
			mTextPaintCircle.setAntiAlias(true);
			mTextPaintCircle.setColor(getContext().getResources().getColor(R.color.color_f26b3e));
			mTextPaintCircle.setStrokeWidth(DensityUtil.dip2px(getContext(), 2));

			// This is the pixel height from the baseline to the top grid line, where a count equal
			// to maxCount lands.
			int counth = baseline - bottomMargin;
			int lastRecordY = baseline;
			int lastExtraY = baseline;
			int j=0;

			int pointX = -1;
			int pointRecordY = -1;
			int poingExtraY = -1;
			int newCount = 0;
			int demoCount = 0;
			for (int i = 0; i < labels.length; i++) {
				String labelStr = labels[i];
				if(records==null||records.size()==0){
					newCount = 0;
					demoCount = 0;
				}else{
					// The search looks for the record whose date, with backslashes removed, equals
					// the label. Each mismatch resets both counts to 0, and a match keeps its
					// counts by breaking out, so a label with no record plots at zero.
					for (int k = 0; k < records.size(); k++) {
						Map map = (Map)records.get(k);

						if(labelStr.equals(((String)map.get("date")).replace("\\", ""))){
							Object newCountValue = map.get("newcount");
							 newCount = Integer.valueOf( newCountValue==null?"0":newCountValue.toString());
								Object demoCountValue = map.get("democount");
							 demoCount = Integer.valueOf( demoCountValue==null?"0":demoCountValue.toString());

							break;
						}else{
							newCount = 0;
							demoCount = 0;

						}
					}

				}
				pointX = columnX[j];


				// The product is divided as integers before the cast, so counth 300, newCount 5 and
				// maxCount 8 give 187.
				pointRecordY = baseline - (int) (counth*newCount/maxCount*1.0) ;

				canvas.drawCircle(pointX, pointRecordY, this.pointRadius, mTextPaintCircle);

				// Here the division is done in double before the cast truncates: counth 300,
				// demoCount 5 and maxCount 8 give 187.5, drawn 187 px above the baseline.
				poingExtraY = baseline - (int) (counth*(demoCount/((maxCount)*1.0)));
				canvas.drawCircle(pointX, poingExtraY, this.pointRadius, mTextPaint);

				if (j>0) {
					canvas.drawLine(columnX[j-1], lastRecordY, pointX, pointRecordY, mTextPaintCircle);
					canvas.drawLine(columnX[j-1], lastExtraY, pointX, poingExtraY, mTextPaint);



				}
				lastRecordY = pointRecordY;
				lastExtraY = poingExtraY;
				j++;
			}

			// 最后一个数据点加大高亮显示
			mTextPaintCircle.setColor(getContext().getResources().getColor(R.color.white));
			// The last point of each series gets a ring, a white 8 dp disc with a 5 dp disc of the
			// series colour on top. columnX and labels have the same length, so this is the last
			// plotted column.
			canvas.drawCircle(columnX[columnX.length-1], lastRecordY, DensityUtil.dip2px(getContext(), 8), mTextPaintCircle);
			mTextPaintCircle.setColor(getContext().getResources().getColor(R.color.color_f26b3e));
			canvas.drawCircle(columnX[columnX.length-1], lastRecordY, DensityUtil.dip2px(getContext(), 5), mTextPaintCircle);

			mTextPaint.setColor(getContext().getResources().getColor(R.color.white));
			canvas.drawCircle(columnX[columnX.length-1], lastExtraY, DensityUtil.dip2px(getContext(), 8), mTextPaint);
			mTextPaint.setColor(getContext().getResources().getColor(R.color.color_02c4e7));
			canvas.drawCircle(columnX[columnX.length-1], lastExtraY, DensityUtil.dip2px(getContext(), 5), mTextPaint);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The order matters: drawAxes needs the rounded maximum, and drawDataLines reads the
		// labels, columnX, baseline and bottomMargin that drawAxes sets.
		computeMaxCount();
		maxCount = roundMax(maxCount);


		drawAxes(canvas);
		drawDataLines(canvas);

	}


	/** 将最大值向上取整为便于四等分的刻度值 */
	public int roundMax( int max){
		// The step is 4 × 10^(digits − 2), or 4 for one digit. So 37 rounds to 40, 1234 rounds to
		// 1600 with a step of 400, and 8 stays 8.
		int multiple = 1;
		String maxS = String.valueOf(max);
		if(maxS.length()>1){
			multiple =(int)Math.pow(10,(maxS.length()-2)) ;
		}
		if(max%(4*multiple)!=0){
			max = ((max/(4*multiple))+1)*4*multiple;
		}
		return max;
	}
}
