/*
 * Applies one fixed MPAndroidChart look to line, bar and pie charts. Each show or setup method
 * applies its styling, attaches the caller's data, and starts a 2500 ms X-axis animation, which
 * also redraws the chart. Legend changes come after setData, because the chart's legend is
 * configured once data is present. setPieChartDataSet styles a pie data set and can be applied to
 * its data set before that data reaches showPieChart.
 */
package com.seldavan.util.common;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;

import java.util.ArrayList;

/**
 * 封装MPChart 的设置方式
 */

public class MPChartSetUtil {



	  /**
	   * Turns off borders and the grid background, and enables touch, dragging, scaling, the
	   * legend and all three axes. The color argument becomes the chart background.
	   */
	  static public void setupChart(LineChart chart, LineData data, int color) {

		chart.setDrawBorders(false);
		chart.setNoDataTextDescription("You need to provide data for the chart.");

		// enable / disable grid background
		chart.setDrawGridBackground(false);

		// enable touch gestures
		chart.setTouchEnabled(true);

		// enable scaling and dragging
		chart.setDragEnabled(true);
		chart.setScaleEnabled(true);

		// set an alternative background color
		chart.setBackgroundColor(color);

		// add data
		chart.setData(data);

		// get the legend (only possible after setting data)
		chart.getLegend().setEnabled(true);

		chart.getAxisLeft().setEnabled(true);
		chart.getAxisRight().setEnabled(true);
		chart.getXAxis().setEnabled(true);

		// animate calls invalidate()...
		chart.animateX(2500);
	}

	/**
	 * Clears the description text and allows dragging and scaling but not pinch zoom. It also
	 * draws a shadow behind each bar. The legend is styled with 6-unit black circles.
	 */
	public static void showBarChart(BarChart barChart,BarData barData){
		barChart.setDrawBorders(false);
		barChart.setDescription("");
		barChart.setNoDataTextDescription("You need to provide data for the chart.");
		barChart.setDrawGridBackground(false);
		//网格背景颜色
		barChart.setGridBackgroundColor(0x70FFFFFF);
		// 触摸事件
		barChart.setTouchEnabled(true);
		// 拖拽
		barChart.setDragEnabled(true);
		// 缩放
		barChart.setScaleEnabled(true);
		// 须和setScaleEnabled(false); 用来设置XY按比例缩放
		barChart.setPinchZoom(false);
		// 设置bar上面的阴影
		barChart.setDrawBarShadow(true);
		//设置数据
		barChart.setData(barData);

		Legend mLegend = barChart.getLegend();
		mLegend.setForm(Legend.LegendForm.CIRCLE);// 样式
		mLegend.setFormSize(6f);// 图例形状大小
		mLegend.setTextColor(Color.BLACK);// 颜色

		barChart.animateX(2500);


	}


	/**
	 * Shows slice values as percentages of the total. The ring is drawn in white at radius 61,
	 * around a transparent center hole of radius 58. Touch rotation is enabled, starting at angle
	 * 0.
	 */
	public static void  showPieChart(PieChart mChart , PieData pieData){
		/*添加饼图的内容*/
		mChart.setUsePercentValues(true);
		mChart.setDragDecelerationFrictionCoef(0.95f);
		mChart.setDrawHoleEnabled(true);
		mChart.setHoleColorTransparent(true);
		mChart.setTransparentCircleColor(Color.WHITE);
		mChart.setHoleRadius(58f);//这个设置饼块中心空间大小
		mChart.setTransparentCircleRadius(61f);
		mChart.setDrawCenterText(true);
		mChart.setRotationAngle(0);
		mChart.setRotationEnabled(true);
		mChart.setData(pieData);
		mChart.animateX(2500);

	}


	/**
	 * Builds one color list from five ColorTemplate palettes in a fixed order and ends it with
	 * holo blue. Slices are 2 units apart and move out 5 units when selected.
	 */
	public static void setPieChartDataSet(PieDataSet dataSet)
	{
		// 饼图扇形之间的间隔
		dataSet.setSliceSpace(2f);
		// 选择之后扇形之间的间隔
		dataSet.setSelectionShift(5f);
		// 添加一些（多种）颜色.
		ArrayList<Integer> colors = new ArrayList<Integer>();
		for (int c : ColorTemplate.VORDIPLOM_COLORS)
			colors.add(c);
		for (int c : ColorTemplate.JOYFUL_COLORS)
			colors.add(c);
		for (int c : ColorTemplate.COLORFUL_COLORS)
			colors.add(c);
		for (int c : ColorTemplate.LIBERTY_COLORS)
			colors.add(c);
		for (int c : ColorTemplate.PASTEL_COLORS)
			colors.add(c);
		// 最后一个颜色
		colors.add(ColorTemplate.getHoloBlue());
		// The color order follows the order the palettes were added above, so reordering those
		// loops changes which color each slice gets.
		dataSet.setColors(colors);
	}



}
