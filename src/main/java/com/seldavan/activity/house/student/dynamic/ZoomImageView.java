/*
 * Shows a bitmap that the user can pinch to zoom, double-tap to enlarge and drag once enlarged,
 * and passes single taps and long presses to listeners. onTouchEvent turns each gesture into
 * shared state: zoomMode, scale, drag deltas and the pinch midpoint. It then calls invalidate, and
 * onDraw picks drawFitted, drawZoomed or drawDragged by zoomMode. Each draw rebuilds the shared
 * matrix and writes back offsetX/offsetY and the scaled size, which the next gesture uses as its
 * bounds. The first draw in mode 1 fits the bitmap and sets minScale and scale, and every later
 * zoom is kept between minScale and four times it. Short clicks fire 350 ms after release, so a
 * double tap, long press or drag in between can suppress them.
 */
package com.seldavan.activity.house.student.dynamic;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * 可缩放、拖动的图片控件
 */

public class ZoomImageView extends ImageView {
    private Bitmap bitmap;
    /**
     * Each draw path resets this matrix, then scales, then translates, so the translation is in
     * view pixels rather than bitmap pixels.
     */
    private final Matrix matrix = new Matrix();

    //View长宽
    private int viewWidth;
    private int viewHeight;

    //缩放中心点坐标
    private float midX;
    private float midY;

    //缩放后图片长宽
    private float scaledWidth;
    private float scaledHeight;

    /** 手指上一次滑动X坐标 */
    private float lastTouchX = -1;

    /** 手指上一次滑动Y坐标 */
    private float lastTouchY = -1;

    /**
     * Pointer count left by the last touch event; while it is 2, short and long clicks are both
     * ignored.
     */
    private int pointerCount = 1;

    /**
     * Set by a double tap, a long click or any two-finger event, and cleared only in
     * handleShortClick after the delayed check.
     */
    private boolean suppressClick = false;

    // 记录上次手指移动的位移
    private float dragDeltaX;
    private float dragDeltaY;
    // 记录图片在矩阵以及绘制移动过程中绘制的位移
    private float offsetX;
    /**
     * Top-left corner of the drawn image in view coordinates; the drag bounds keep it at or below
     * 0 once the image is wider or taller than the view.
     */
    private float offsetY;
    // 记录图片要放大或缩小的比例
    private float scale;
    // 记录手指移动距离所造成的缩放比例
    private float scaleFactor;

    /**
     * Fit scale computed in drawFitted; scale is always clamped to [minScale, 4 * minScale], e.g.
     * fit 0.5 allows zoom up to 2.0.
     */
    private float minScale;
    private double lastFingerDistance;
    private long lastTapTime;
    private boolean doubleTapPending = false;
    private OnLongClick longClickListener;
    private OnShortClick shortClickListener;

    private final View.OnLongClickListener internalLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Long presses are ignored during a two-finger gesture and while dragging (mode 4);
            // otherwise suppressClick also cancels the pending short click.
            if (pointerCount != 2) {
                if (longClickListener != null && zoomMode != 4) {
                    suppressClick = true;
                    longClickListener.onClick(v);
                }
            }
            // Returning true consumes the long press even when no listener is called.
            return true;
        }
    };

    /*
    1：正常状态，图片按View尺寸适配，zoomMode=1；
    2：图片放大状态，zoomMode=2；
    3：图片缩小状态，zoomMode=3；
    4：图片拖动状态，zoomMode=4；
    */
    private int zoomMode = 1;
    private int lastZoomMode = 1;

    public ZoomImageView(Context context) {
        super(context);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Size is re-read only on a changed layout; before the first layout both are 0.
        if (changed) {
            this.viewWidth = getWidth();
            this.viewHeight = getHeight();
        }
    }

    public Bitmap getSourceBitmap() {
        return this.bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 如果当前的缩放比例跟屏幕缩放比例相同最终结果就是图片宽度填满屏幕，
        // 这个时候不需要父容器拦截，滑动滑动已经没有意义。
        if (minScale == scale) {
            getParent().requestDisallowInterceptTouchEvent(false);
        } else {
            // Once zoomed, the parent may not intercept, so single-finger moves pan the image
            // instead of scrolling the parent.
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down more than 300 ms after the recorded tap only records the time; one within
                // 300 ms zooms by 1.5x. The time is not refreshed on a zoom, so quick repeated
                // taps keep zooming, e.g. 0.5 → 0.75 → 1.125 → 1.6875 → clamped 2.0.
                if (System.currentTimeMillis() - lastTapTime > 300) {
                    lastTapTime = System.currentTimeMillis();
                } else if (bitmap != null) {
                    doubleTapPending = true;
                    suppressClick = true;
                    zoomMode = 2;
                    // lastZoomMode 2 makes the next single-finger move switch to drag mode.
                    lastZoomMode = zoomMode;
                    // 双击放大，每次为上次的1.5倍
                    scale *= 1.5;
                    if (scale > minScale * 4) {
                        scale = minScale * 4;
                    } else if (scale < minScale) {
                        scale = minScale;
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                pointerCount = event.getPointerCount();
                if (event.getPointerCount() == 2) {
                    // Baseline distance that the next move's pinch ratio is measured against.
                    lastFingerDistance = calculateFingerDistance(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_CANCEL:
                if (event.getPointerCount() == 1) {
                    float currentTouchX = event.getX();
                    float currentTouchY = event.getY();
                    // -1 means no previous point, so the first move after a down or a finger lift
                    // gives a zero delta.
                    if (this.lastTouchX == -1 && this.lastTouchY == -1) {
                        this.lastTouchX = currentTouchX;
                        this.lastTouchY = currentTouchY;
                    }
                    // In fitted mode the deltas are still computed, but onDraw's mode 1 ignores
                    // them.
                    if (lastZoomMode != 1) {
                        zoomMode = 4;
                    }
                    //记录前一次手指的位移
                    dragDeltaX = currentTouchX - lastTouchX;
                    dragDeltaY = currentTouchY - lastTouchY;
                    //将图片沿手指滑动方向进行绘制
                    //判断四个边的边界，不允许拖动则将拖出界面的距离置零
                    if (offsetX + dragDeltaX > 0) {
                        //如果图片的左侧超出范围
                        dragDeltaX = 0;
                    } else if (viewWidth - (offsetX + dragDeltaX) > scaledWidth) {
                        //如果图片的右侧超出范围
                        dragDeltaX = 0;
                    }
                    // A move that would pull an image edge inside the view is dropped whole rather
                    // than trimmed. E.g. with viewWidth 1000, scaledWidth 1500 and offsetX -400, a
                    // delta of -200 gives 1000 - (-600) = 1600 > 1500, so dragDeltaX becomes 0.
                    if (offsetY + dragDeltaY > 0) {
                        dragDeltaY = 0;
                    } else if (viewHeight - (offsetY + dragDeltaY) > scaledHeight) {
                        dragDeltaY = 0;
                    }
                    invalidate();
                    // The touch point advances even when the delta was zeroed, so the blocked
                    // distance is not replayed later.
                    lastTouchX = currentTouchX;
                    lastTouchY = currentTouchY;
                } else if (event.getPointerCount() == 2) {
                    // The midpoint is the anchor that drawZoomed keeps fixed on screen.
                    updateMidPoint(event);
                    //本次两指距离
                    double currentFingerDistance = calculateFingerDistance(event);
                    //放大
                    if (currentFingerDistance > lastFingerDistance) {
                        zoomMode = 2;
                        lastZoomMode = zoomMode;
                    } else {
                        zoomMode = 3;
                        zoomMode = 3;
                    }
                    // Scaling only applies when it is not already at the limit in the pinch's
                    // direction.
                    if (zoomMode == 2 && scale < minScale * 4
                            || zoomMode == 3 && scale > minScale) {
                        //缩小的极限为原始比例
                        scaleFactor = (float)(currentFingerDistance / lastFingerDistance);
                        //进行缩放，缩放比例根据当前两指的距离/上次的距离
                        scale *= scaleFactor;
                        // E.g. minScale 0.5, scale 1.8, fingers 200 → 250 px: factor 1.25 gives
                        // 2.25, clamped to 2.0.
                        if (scale > minScale * 4) {
                            scale = minScale * 4;
                        } else if (scale < minScale) {
                            scale = minScale;
                        }
                        invalidate();
                        // The baseline moves only when scaling was applied, so at a limit the
                        // ratio keeps building against the old distance.
                        lastFingerDistance = currentFingerDistance;
                    }
                    if (scale == minScale) {//缩放为原始比例
                        // Back at the fit scale, the next single-finger move no longer enters drag
                        // mode.
                        lastZoomMode = 1;
                    }
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The pointer count here still includes the finger being lifted, so 2 means one
                // finger remains; clearing the last point avoids a jump on its next move.
                if (event.getPointerCount() == 2) {
                    lastTouchX = -1;
                    lastTouchY = -1;
                    // 同时抬起两根手指,使用单指移动
                    pointerCount = 1;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!doubleTapPending) {
                    // The click is delayed 350 ms so a following double tap, long press or drag
                    // can set suppressClick first.
                    getHandler().postDelayed(this::handleShortClick, 350);
                }
                lastTouchX = -1;
                lastTouchY = -1;
                // 添加清零操作，解决第一次单指操作移动，第二次双指少处理一次事件问题
                pointerCount = 1;
                break;
        }
        // 赋值上次的手指数量
        pointerCount = event.getPointerCount();
        // 处理多个手指会调用多个Action_Up问题
        return pointerCount == 2 ? suppressClick = true : super.onTouchEvent(event);
    }

    /**
     * Runs from the delayed post: it fires the short-click listener only if nothing suppressed it
     * and no drag is in progress. It then clears both flags and ends drag mode by restoring the
     * last zoom mode.
     */
    private void handleShortClick() {
        // 第一次移动第二次双指移动操作依然调用点击事件处理
        if (!suppressClick && pointerCount != 2) {
            if (shortClickListener != null && zoomMode != 4) {
                shortClickListener.onShortClick();
            }
        }
        suppressClick = false;
        doubleTapPending = false;
        if (zoomMode == 4) {
            zoomMode = lastZoomMode;
        }
    }

    public void setOnLongClick(OnLongClick onLongClick) {
        this.longClickListener = onLongClick;
    }

    public void setOnShortClick(OnShortClick onShortClick) {
        this.shortClickListener = onShortClick;
    }

    /**
     * Long clicks reach longClickListener only after this installs the internal listener.
     */
    public void enableLongClick() {
        this.setOnLongClickListener(internalLongClickListener);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Modes 2–4 draw and return; mode 1 and unknown modes also reach the matrix draw below.
        switch (zoomMode) {
            case 1:
                //标识图片初始状态，第一次绘制图片，将图片移动到屏幕中心，缩放到填充满屏幕
                drawFitted(canvas);
                break;
            case 2:
            case 3:
                //缩放
                drawZoomed(canvas);
                return;
            case 4:
                //拖动
                drawDragged(canvas);
                return;
            default:
                break;
        }
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, matrix, null);
        }
    }

    /**
     * 进行缩放
     *
     * @param canvas 画布
     */
    private void drawZoomed(Canvas canvas) {
        // Rebuilds the matrix from scale. The new left edge is offsetX * f + midX * (1 - f), which
        // keeps the point under midX fixed. E.g. offsetX -100, midX 500, f 1.2 gives -220, and the
        // image point that was at 500 (600 from the edge) sits at -220 + 720 = 500.
        float translateX;
        float translateY;
        //要绘制的图片的尺寸，缩放
        matrix.reset();
        matrix.postScale(scale, scale);
        float newSW = bitmap.getWidth() * scale;
        float newSH = bitmap.getHeight() * scale;
        //不允许超出边界
        if (scaledWidth < viewWidth) {
            //缩放到小于边界的处理
            //图片的宽小于View的宽，左右两侧有空白
            translateX = (viewWidth - newSW) / 2;
        } else {
            //正常缩放时的处理
            //根据中心位移，求缩放后的左上角
            translateX = offsetX * scaleFactor + midX * (1 - scaleFactor);
            //判断四个边的边界
            if (translateX > 0) {
                //如果图片的左侧超出范围
                translateX = 0;
            } else if (viewWidth - translateX > newSW) {
                //如果图片的右侧超出范围
                translateX = viewWidth - newSW;
            }
        }

        if (scaledHeight < viewHeight) {
            //图片的高小于View的高，上下两侧有空白
            translateY = (viewHeight - newSH) / 2;
        } else {
            //根据中心位移，求缩放后的左上角
            translateY = offsetY * scaleFactor + midY * (1 - scaleFactor);
            //判断四个边的边界
            if (translateY > 0) {
                //如果图片的顶端超出范围
                translateY = 0;
            } else if (viewHeight - translateY > newSH) {
                //如果图片的底端超出范围
                translateY = viewHeight - newSH;
            }
        }

        // Translating after scaling keeps the offsets in view pixels.
        matrix.postTranslate(translateX, translateY);
        //重置偏移量，记录缩放抬起后的值，以便于缩放后的拖动操作
        offsetX = translateX;
        // Saving the clamped corner lets the next drag or zoom start from where this draw left the
        // image.
        offsetY = translateY;
        //重置缩放值
        scaledWidth = newSW;
        // The new scaled size becomes the drag bounds in onTouchEvent and the centring test in the
        // next zoom.
        scaledHeight = newSH;
        canvas.drawBitmap(bitmap, matrix, null);
    }

    /**
     * 进行拖动
     *
     * @param canvas 画布
     */
    private void drawDragged(Canvas canvas) {
        // Adds the drag delta, already bounded in onTouchEvent, to the stored corner at the
        // current scale without further clamping.
        float translateX;
        float translateY;
        matrix.reset();
        translateX = offsetX + dragDeltaX;
        translateY = offsetY + dragDeltaY;
        matrix.postScale(scale, scale);
        matrix.postTranslate(translateX, translateY);
        //重置偏移量，记录每次的拖动后的偏移量，以便拖动与缩放的移动
        offsetX = translateX;
        offsetY = translateY;
        canvas.drawBitmap(bitmap, matrix, null);
    }

    /**
     * 进行图片宽高适应View尺寸
     *
     * @param canvas 画布
     */
    private void drawFitted(Canvas canvas) {
        // Picks one of three fits and records the fit scale as both minScale and the current
        // scale.
        if (bitmap != null) {
            matrix.reset();
            int bitmapWidth = bitmap.getWidth();
            int bitmapHeight = bitmap.getHeight();
            // A bitmap that fits on both axes is centred unscaled, so minScale is 1 and it can
            // zoom to 4x native size.
            if (bitmapWidth <= viewWidth && bitmapHeight <= viewHeight) {
                float translateX = (viewWidth - bitmap.getWidth()) / 2f;
                float translateY = (viewHeight - bitmap.getHeight()) / 2f;
                //使得图片的中心点和View的中心点重合
                matrix.postTranslate(translateX, translateY);
                //图片宽高都低于控件宽高，不需要放大
                offsetX = translateX;
                offsetY = translateY;
                minScale = scale = 1.0f;
                scaledWidth = bitmapWidth;
                scaledHeight = bitmapHeight;
            } else if ((long) bitmapWidth * viewHeight > (long) bitmapHeight * viewWidth){
                // For example, a 2000x1000 bitmap in a 1000x1500 view has a width ratio of 2
                // and a height ratio of 2/3, so scale is 0.5 and the image is 1000x500, centered with
                // translateY 500.
                float bitmapScale = viewWidth / (bitmapWidth * 1.0f);
                matrix.postScale(bitmapScale, bitmapScale);
                float translateY = (viewHeight - (bitmapHeight * bitmapScale)) / 2f;
                matrix.postTranslate(0, translateY);
                offsetY = translateY;
                minScale = scale = bitmapScale;
                scaledWidth = bitmapWidth * bitmapScale;
                scaledHeight = bitmapHeight * bitmapScale;
            } else {
                // Taller-than-view ratio: fit height, e.g. 1000x2000 in 1000x1500 gives scale
                // 0.75, width 750, translateX 125.
                float bitmapScale = viewHeight / (bitmapHeight * 1.0f);
                matrix.postScale(bitmapScale, bitmapScale);
                float translateX = (viewWidth - (bitmapWidth * bitmapScale)) / 2f;
                matrix.postTranslate(translateX, 0);
                offsetX = translateX;
                minScale = scale = bitmapScale;
                scaledWidth = bitmapWidth * bitmapScale;
                scaledHeight = bitmapHeight * bitmapScale;
            }
            canvas.drawBitmap(bitmap, matrix, null);
        }
    }

    /**
     * 计算两指的距离
     *
     * @param event
     * @return
     */
    private double calculateFingerDistance(MotionEvent event) {
        // Uses pointer indexes 0 and 1, so the event must hold at least two pointers.
        float disX = Math.abs(event.getX(0) - event.getX(1));
        float disY = Math.abs(event.getY(0) - event.getY(1));
        return Math.sqrt(disX * disX + disY * disY);
    }

    /**
     * 计算缩放的中心点坐标
     *
     * @param event
     */
    private void updateMidPoint(MotionEvent event) {
        float xPoint0 = event.getX(0);
        float yPoint0 = event.getY(0);
        float xPoint1 = event.getX(1);
        float yPoint1 = event.getY(1);
        midX = (xPoint0 + xPoint1) / 2;
        midY = (yPoint0 + yPoint1) / 2;
    }

    public interface OnLongClick {
        void onClick(View v);
    }

    public interface OnShortClick {
        void onShortClick();
    }
}
