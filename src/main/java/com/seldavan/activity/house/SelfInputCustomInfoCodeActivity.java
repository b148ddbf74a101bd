/*
 * Shows a QR code inviting the user to join the cached company, lets the user choose how long the
 * code stays valid, and saves the on-screen code as a JPEG. Choosing a validity option or resuming
 * calls refreshQrCode. That shows the cached bitmap for the current expireSeconds, or asks the
 * server for a share URL, encodes it with ZXing and caches the result. A long press opens a save
 * popup. Saving writes a snapshot of idImageLayout, and when storage permission is missing it
 * finishes in onRequestPermissionsResult once the permission is granted.
 */
package com.seldavan.activity.house;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.databinding.ActivitySelfInputCustomInfoCodeBinding;
import com.seldavan.databinding.PopupwindowSaveImageBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.SavePictureUtil;
import com.seldavan.util.component.UIUtil.WindowUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.IOException;
import java.util.Date;
import java.util.Hashtable;
import java.util.Map;

import org.json.JSONObject;

public class SelfInputCustomInfoCodeActivity extends BaseActivity<ActivitySelfInputCustomInfoCodeBinding> {

    /**
     * Built lazily on the first long press and reused afterwards; it stays null until
     * showSavePopup has run, and the dismiss calls rely on that having happened.
     */
    private PopupWindow popupWindow;
    /**
     * QR bitmaps keyed by expireSeconds; with three validity choices it holds at most three
     * entries, so returning to a duration already fetched skips the network.
     */
    private final Map<Integer, Bitmap> bitmapCache = new ArrayMap<>(3);
    /**
     * Validity period in seconds, sent to the server and used for the expiry label; it starts at
     * 3600, matching the first choice.
     */
    private int expireSeconds = 3600;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to the screen reuses the cached bitmap but
        // recomputes the expiry text from the current time.
        refreshQrCode();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 666 is the request code that onSaveClick passes to requestPermissions, so only that
        // request is handled here.
        if (requestCode == 666) {
            boolean isGranted = true;
            int length = grantResults.length;
            int i = 0;
            // Saving goes ahead only when every entry is PERMISSION_GRANTED; an empty grantResults
            // array leaves isGranted true.
            while (true) {
                if (i >= length) {
                    break;
                } else if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    isGranted = false;
                    break;
                } else {
                    i++;
                }
            }
            if (isGranted) {
                // Same save steps as onSaveClick: snapshot the layout, name the file by the
                // current time to the second, then dismiss the popup and close the activity.
                Bitmap contentViewBitmap = WindowUtil.getViewBitmap(this.binding.idImageLayout);
                try {
                    String currentTimeString = DateFormatUtil.formatNow("yyyyMMddHHmmss");
                    SavePictureUtil.saveBitmap(this.context, contentViewBitmap, currentTimeString + ".jpg", "");
                    showToast("图片已保存");
                    this.popupWindow.dismiss();
                    finish();
                } catch (IOException e) {
                }
            }
        }
    }

    private void initViews() {
        SpannableString spannable = new SpannableString(App.companyNameCache);
        // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE. The span covers the whole company name, so the
        // style applies to all of it.
        spannable.setSpan(new TextAppearanceSpan(this.context, R.style.text_style2), 0, App.companyNameCache.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Clearing first keeps repeated calls from stacking text; the plain prefix is then
        // followed by the styled company name.
        this.binding.inviteText.setText("");
        this.binding.inviteText.append("微信扫描二维码，加入");
        this.binding.inviteText.append(spannable);
        this.binding.idImageLayout.setOnClickListener(view -> onBackClick(view));
        // The long-click handler returns true, which consumes the press so the click listener that
        // finishes the activity does not also fire.
        this.binding.idImageLayout.setOnLongClickListener(view -> onImageLongClick(view));
        this.binding.chooseExpire1.setOnClickListener(view -> selectExpire1(view));
        this.binding.chooseExpire2.setOnClickListener(view -> selectExpire2(view));
        this.binding.chooseExpire3.setOnClickListener(view -> selectExpire3(view));
    }

    private void onBackClick(View view) {
        finish();
    }

    private boolean onImageLongClick(View view) {
        showSavePopup();
        return true;
    }

    /**
     * Each selectExpire method highlights its own button, greys the other two, stores its duration
     * and refreshes; 3600 seconds is one hour.
     */
    private void selectExpire1(View view) {
        this.binding.chooseExpire1.setBackground(getResources().getDrawable(R.drawable.shape_bg_green_gray));
        this.binding.chooseExpire2.setBackground(getResources().getDrawable(R.drawable.shape_bg_aaaaaa));
        this.binding.chooseExpire3.setBackground(getResources().getDrawable(R.drawable.shape_bg_aaaaaa));
        this.expireSeconds = 3600;
        refreshQrCode();
    }

    private void selectExpire2(View view) {
        this.binding.chooseExpire1.setBackground(getResources().getDrawable(R.drawable.shape_bg_aaaaaa));
        this.binding.chooseExpire2.setBackground(getResources().getDrawable(R.drawable.shape_bg_green_gray));
        this.binding.chooseExpire3.setBackground(getResources().getDrawable(R.drawable.shape_bg_aaaaaa));
        // 86400 seconds is one day.
        this.expireSeconds = 86400;
        refreshQrCode();
    }

    private void selectExpire3(View view) {
        this.binding.chooseExpire1.setBackground(getResources().getDrawable(R.drawable.shape_bg_aaaaaa));
        this.binding.chooseExpire2.setBackground(getResources().getDrawable(R.drawable.shape_bg_aaaaaa));
        this.binding.chooseExpire3.setBackground(getResources().getDrawable(R.drawable.shape_bg_green_gray));
        // 259200 seconds is three days.
        this.expireSeconds = 259200;
        refreshQrCode();
    }

    private void showSavePopup() {
        if (this.popupWindow == null) {
            PopupwindowSaveImageBinding popViewBinding = PopupwindowSaveImageBinding.inflate(getLayoutInflater());
            // Full-screen and focusable; the transparent background lets the popup's own layout
            // show over the activity.
            this.popupWindow = new PopupWindow(popViewBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            this.popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popViewBinding.idView.setOnClickListener(view -> onPopupViewClick(view));
            popViewBinding.idSave.setOnClickListener(view -> onSaveClick(view));
            popViewBinding.idCancel.setOnClickListener(view -> onPopupCancelClick(view));
        }
        this.popupWindow.showAtLocation(this.binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    private void onPopupViewClick(View view) {
        this.popupWindow.dismiss();
    }

    private void onSaveClick(View view) {
        // The snapshot is taken before the permission check, so when permission must first be
        // requested it is dropped and taken again in onRequestPermissionsResult.
        Bitmap contentViewBitmap = WindowUtil.getViewBitmap(this.binding.idImageLayout);
        try {
            // With write permission already granted, the file is named from the yyyyMMddHHmmss
            // timestamp plus .jpg, then the popup closes and the activity finishes.
            if (ContextCompat.checkSelfPermission(this.context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                String currentTimeString = DateFormatUtil.formatNow("yyyyMMddHHmmss");
                SavePictureUtil.saveBitmap(this.context, contentViewBitmap, currentTimeString + ".jpg", "");
                showToast("图片已保存");
                this.popupWindow.dismiss();
                finish();
                return;
            }
            // Otherwise the save waits for the user's answer to the permission prompt.
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 666);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onPopupCancelClick(View view) {
        this.popupWindow.dismiss();
    }

    private void refreshQrCode() {
        // A missing entry means this duration was never fetched or its encoding returned null.
        Bitmap bitmap = this.bitmapCache.get(this.expireSeconds);
        if (bitmap == null) {
            requestShareUrl();
        } else {
            showQrCode(bitmap);
        }
    }

    private void showQrCode(Bitmap bitmap) {
        this.binding.idCodeIv.setImageBitmap(bitmap);
        // The expiry is now plus the chosen duration in milliseconds; for 259200 seconds that is
        // 259,200,000 ms, still within int range.
        String expireDate = DateFormatUtil.formatDate(new Date(System.currentTimeMillis() + this.expireSeconds * 1000), "yyyy-MM-dd HH:mm");
        SpannableString expireDateSpan = new SpannableString(expireDate);
        expireDateSpan.setSpan(new TextAppearanceSpan(this.context, R.style.text_style2), 0, expireDate.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        this.binding.tipText.setText("");
        this.binding.tipText.append("二维码有效期至");
        this.binding.tipText.append(expireDateSpan);
    }

    private void requestShareUrl() {
        String url = RequestUrl.CUSTOM_GET_SHARE_URL.getFullUrl();
        // Copies the shared request params, so adding expireseconds leaves App.requestParams
        // unchanged.
        ArrayMap<String, Object> arrayMap = new ArrayMap<>(App.requestParams);
        arrayMap.put("expireseconds", this.expireSeconds);
        PostRequestManager.post(this.context, url, arrayMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject json) {
                // Without a success flag and a url field nothing is cached or shown, so the image
                // keeps its previous content.
                if (JsonUtils.isSuccess(json) && json.has("url")) {
                    Bitmap bitmap = SelfInputCustomInfoCodeActivity.this.createQrBitmap(json.optString("url"));
                    if (bitmap != null) {
                        // Caching before showing lets later selections of the same duration reuse
                        // this bitmap.
                        SelfInputCustomInfoCodeActivity.this.bitmapCache.put(SelfInputCustomInfoCodeActivity.this.expireSeconds, bitmap);
                        SelfInputCustomInfoCodeActivity.this.showQrCode(bitmap);
                    }
                }
            }
        });
    }

    private Bitmap createQrBitmap(String content) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The requested size is the screen width minus 30 dp by 222 dp; ZXing fits the code into
        // that area and pads it with a white quiet zone.
        int ivWidth = dm.widthPixels - DensityUtil.dip2px(this.context, 30.0f);
        // Null or empty content yields null, which the caller treats as no code to show.
        if (content == null || "".equals(content) || content.length() < 1) {
            return null;
        }
        try {
            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            BitMatrix bm = new MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, ivWidth, DensityUtil.dip2px(this.context, 222.0f), hst);
            // addMargin crops that padding down to the bounding box of the dark modules, then adds
            // the given margin back.
            BitMatrix croppedMatrix = addMargin(bm, DensityUtil.dip2px(this.context, 0.0f));
            int w = croppedMatrix.getWidth();
            int h = croppedMatrix.getHeight();
            int[] pixels = new int[(w * h)];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Pixels are row-major: with w = 300, cell (5, 2) lands at index 2*300+5 =
                    // 605, matching the stride w passed to setPixels.
                    if (croppedMatrix.get(x, y)) {
                        // opaque black
                        pixels[(y * w) + x] = Color.BLACK;
                    } else {
                        pixels[(y * w) + x] = Color.WHITE;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }

    // Crops the matrix to its enclosing rectangle and surrounds it with the given margin.
    private BitMatrix addMargin(BitMatrix matrix, int margin) {
        // getEnclosingRectangle gives the left, top, width and height of the set bits; for
        // example, a box 200 wide at left 40 with margin 10 gives width 220, and result column 10
        // reads source column 40.
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2] + (margin * 2);
        int resHeight = rec[3] + (margin * 2);
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = margin; i < resWidth - margin; i++) {
            for (int j = margin; j < resHeight - margin; j++) {
                // Adding rec[0] and rec[1] shifts the box to the origin, and starting the loops at
                // margin leaves the border rows and columns clear.
                if (matrix.get((i - margin) + rec[0], (j - margin) + rec[1])) {
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;
    }
}
