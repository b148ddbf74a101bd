/*
 * A counter widget that holds an int between minValue and maxValue (1 to 1000 by default, starting
 * at 1), with plus and minus images. A press on an image sets the touching flag and starts a
 * background RepeatRunnable. Every 100 ms it posts message 0 (plus) or 1 (minus) to ViewHandler,
 * which steps the value on the thread that built the view. Releasing or cancelling the touch
 * clears the flag and ends the loop. Each accepted change redraws the number and greys out the
 * image at whichever bound is reached.
 */
package com.seldavan.util.component.counting;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.seldavan.R;
import com.seldavan.databinding.IncDecViewBinding;

import java.lang.ref.WeakReference;

public class IncDecView extends FrameLayout implements View.OnTouchListener {

    private int value = 1;
    private int minValue = 1;
    private int maxValue = 1000;

    /**
     * Written by onTouch on the UI thread and polled by every RepeatRunnable loop.
     */
    private boolean touching = false;

    private final Handler handler = new ViewHandler(this);

    private final IncDecViewBinding binding;

    public IncDecView(@NonNull Context context) {
        this(context, null);
    }

    public IncDecView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IncDecView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = IncDecViewBinding.inflate(LayoutInflater.from(context), this, true);
        bindListeners();
    }

    private void bindListeners() {
        binding.incImg.setOnClickListener(view -> onIncClick(view));
        binding.decImg.setOnClickListener(view -> onDecClick(view));
        binding.incImg.setOnTouchListener(this);
        binding.decImg.setOnTouchListener(this);
    }

    private void onIncClick(View v) {
        increment();
    }

    private void onDecClick(View v) {
        decrement();
    }

    /**
     * A step beyond the range is dropped without redrawing. For example, at 1000 the next value
     * 1001 exceeds maxValue, so value stays 1000.
     */
    private void increment() {
        int newValue = this.value + 1;
        if (newValue >= minValue && newValue <= maxValue) {
            this.value = newValue;
            updateViews();
        }
    }

    private void decrement() {
        int newValue = this.value - 1;
        if (newValue >= minValue && newValue <= maxValue) {
            this.value = newValue;
            updateViews();
        }
    }

    /**
     * The plus image turns grey when value equals maxValue and the minus image when it equals
     * minValue. The checks are for equality only, so a value left outside the range by a later
     * bound change shows both images in colour.
     */
    private void updateViews() {
        binding.textView.setText(String.format("%d", value));
        if (value == maxValue) {
            binding.incImg.setImageResource(R.mipmap.inc_gray);
        } else {
            binding.incImg.setImageResource(R.mipmap.inc);
        }

        if (value == minValue) {
           binding.decImg.setImageResource(R.mipmap.dec_gray);
        } else {
            binding.decImg.setImageResource(R.mipmap.dec);
        }
    }


    /**
     * Changes only the bound and redraws. The current value is not clamped into the new range.
     */
    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        updateViews();
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        updateViews();
    }

    public int getValue() {
        return value;
    }

    /**
     * Out-of-range input is ignored. For example, setValue(0) with minValue 1 leaves the value
     * unchanged.
     */
    public void setValue(int value) {
        if (value >= minValue && value <= maxValue) {
            this.value = value;
            updateViews();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int type;
        if (v == binding.incImg) {
            // 0 and 1 are the message codes that ViewHandler maps to increment and decrement.
            type = 0;
        } else if (v == binding.decImg) {
            type = 1;
        } else {
            return false;
        }

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                // Each ACTION_DOWN starts a fresh thread. Its first step arrives only after the
                // first 100 ms sleep.
                new Thread(new RepeatRunnable(type)).start();
                break;
            case MotionEvent.ACTION_MOVE:
                touching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                break;
        }
        return true;
    }


    private class RepeatRunnable implements Runnable {

        final int type;

        RepeatRunnable(int type) {
            this.type = type;
        }

        @Override
        public void run() {
            // The flag is checked before the sleep, so a release during a sleep still lets one
            // more message be sent.
            while (touching) {
                try {
                    Thread.sleep(100);
                    handler.sendEmptyMessage(type);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }



    /**
     * Created on the thread that builds the view, normally the UI thread, so value changes and
     * view updates run there. The weak reference means queued messages do not keep the view alive.
     */
    private static class ViewHandler extends Handler {

        private final WeakReference<IncDecView> viewRef;

        ViewHandler(IncDecView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // If the view is already gone, the message is dropped.
            IncDecView view = viewRef.get();
            if (view != null) {
                switch (msg.what) {
                    case 0:
                        view.increment();
                        break;
                    case 1:
                        view.decrement();
                        break;
                }
            }

        }
    }


}
