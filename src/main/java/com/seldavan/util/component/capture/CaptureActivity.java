/*
 * Shows the camera preview on a SurfaceView made in onCreate; the camera opens when the surface
 * exists and is released when it goes. Every preview frame goes to onPreviewFrame, which scans the
 * whole frame. The first success stops further frames and passes the text to onDecoded. With type
 * 1 the activity finishes at once; otherwise the code is posted with the shared request params,
 * and the activity finishes when the result page returns.
 */
package com.seldavan.util.component.capture;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.databinding.ActivityCaptureBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.component.capture.fllow.FllowErrActivity;
import com.seldavan.util.component.capture.fllow.FllowSuccessActivity;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Scanner: each camera preview frame is decoded with ZXing. With type 1 (a goods bar code) the
 * text goes back in the "barcode" extra; otherwise it is a web login code, which is checked and
 * handed to the login confirm page, or to the login failed page.
 */
public class CaptureActivity extends BaseActivity<ActivityCaptureBinding> implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * One reader serves every frame and is reset after each attempt.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitleOnly("扫一扫");
        // Read once here; onDecoded chooses its route by it, and a missing extra gives 0, the
        // login route.
        type = getIntent().getIntExtra("type", 0);
        SurfaceView surfaceView = new SurfaceView(this);
        binding.capturePreview.addView(surfaceView);
        // Camera setup waits for surfaceCreated, since the preview needs a live holder.
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            // The sizes are copied before sorting, so the order CameraSizeComparator gives decides
            // which size comes first and is used.
            List<Camera.Size> sizes = new ArrayList<>(parameters.getSupportedPreviewSizes());
            Collections.sort(sizes, CameraSizeComparator.INSTANCE);
            parameters.setPreviewSize(sizes.get(0).width, sizes.get(0).height);
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            // Frames arrive in onPreviewFrame until the callback is cleared, on success or on
            // release.
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // Without a usable camera the screen stays, showing no preview.
            releaseCamera();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The size is read from the camera so the luminance source matches the YUV buffer; the
        // crop covers the full frame.
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
            // Cleared before handling, so frames still queued don't decode and send the result
            // again.
            camera.setPreviewCallback(null);
            onDecoded(result.getText());
        } catch (Exception e) {
            // Nothing found in this frame; the next one is tried.
        } finally {
            // Runs after every attempt, found or not, so no reader state carries into the next
            // frame.
            reader.reset();
        }
    }

    private void onDecoded(String text) {
        if (type == 1) {
            Intent intent = new Intent();
            intent.putExtra("barcode", text);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
        // A copy of App.requestParams, so adding the code leaves the shared map unchanged.
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("code", text);
        PostRequestManager.post(context, RequestUrl.UPLOAD_CUSTOM_INFO_QUERY_CODE.getFullUrl(), paramMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // The server's verdict picks the page: success opens the confirm page and anything
                // else the failed page, each given the code.
                Intent intent = new Intent(context, JsonUtils.isSuccess(result) ? FllowSuccessActivity.class : FllowErrActivity.class);
                intent.putExtra("code", text);
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result from the opened page, OK or cancelled, closes the scanner as well.
        super.onActivityResult(requestCode, resultCode, data);
        finish();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
