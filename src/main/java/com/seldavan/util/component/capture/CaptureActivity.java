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
 * 扫一扫：相机预览逐帧交给ZXing解码。type为1时（商品条码）把结果放在"barcode"里返回；
 * 否则是网页登录的二维码，校验后交给登录确认或登录失败页面。
 */
public class CaptureActivity extends BaseActivity<ActivityCaptureBinding> implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 0);
        SurfaceView surfaceView = new SurfaceView(this);
        binding.capturePreview.addView(surfaceView);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            Camera.Parameters parameters = camera.getParameters();
            List<Camera.Size> sizes = new ArrayList<>(parameters.getSupportedPreviewSizes());
            Collections.sort(sizes, CameraSizeComparator.INSTANCE);
            parameters.setPreviewSize(sizes.get(0).width, sizes.get(0).height);
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this);
            camera.startPreview();
        } catch (Exception e) {
            // 没有可用的相机时只保留页面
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
        Camera.Size size = camera.getParameters().getPreviewSize();
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(
                    new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false))));
            camera.setPreviewCallback(null);
            onDecoded(result.getText());
        } catch (Exception e) {
            // 本帧未识别到，继续下一帧
        } finally {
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
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("code", text);
        PostRequestManager.post(context, RequestUrl.UPLOAD_CUSTOM_INFO_QUERY_CODE.getFullUrl(), paramMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                Intent intent = new Intent(context, JsonUtils.isSuccess(result) ? FllowSuccessActivity.class : FllowErrActivity.class);
                intent.putExtra("code", text);
                startActivityForResult(intent, 1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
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
