/*
 * Shows a shareable invite card for one group-buy. The name, bname, both prices (the original
 * struck through), the student limit and the main image come from the dataMap extra, and a QR code
 * is drawn from the shareUrl extra. Tapping the layout closes the screen. A long press opens a
 * bottom popup whose buttons either save a bitmap of snapshotView to storage or send it as an
 * image to a WeChat chat through the IWXAPI created in onCreate. The popup is built once and kept
 * in sharePopup, so every handler dismisses that same instance.
 */
package com.seldavan.activity.daily.pinMgmt;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.seldavan.BaseActivity;
import com.seldavan.databinding.ActivityPinMgmtInviteImageBinding;
import com.seldavan.databinding.PopupwindowPinMgmtInviteImageBinding;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.SavePictureUtil;
import com.seldavan.util.common.TencentUtil;
import com.seldavan.util.component.UIUtil.WindowUtil;
import com.seldavan.util.glide.MyGlideUrl;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Map;

public class PinMgmtInviteImageActivity extends BaseActivity<ActivityPinMgmtInviteImageBinding> {

    private Map<String, Object> dataMap;
    private String shareUrl;
    private PopupWindow sharePopup;
    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        // fillViews dereferences dataMap directly, so the caller has to pass it. Prices are read
        // through Number, so an Integer and a Double both format.
        dataMap = (Map<String, Object>) getIntent().getSerializableExtra("dataMap");
        shareUrl = getIntent().getStringExtra("shareUrl");
        fillViews();
    }

    private void fillViews() {
        binding.name.setText((String) dataMap.get("name"));
        binding.bName.setText((String) dataMap.get("bname"));
        // %.2f prints two decimals, e.g. 88 becomes ¥ 88.00.
        binding.originalPrice.setText(String.format("¥ %.2f", ((Number) dataMap.get("originalprice")).doubleValue()));
        binding.dealPrice.setText(String.format("¥ %.2f", ((Number) dataMap.get("dealprice")).doubleValue()));
        binding.studentLimit.setText(String.valueOf(dataMap.get("studentlimit")));
        Glide.with(context).load(new MyGlideUrl((String) dataMap.get("mainimageurl"))).into(binding.mainImage);
        // setFlags replaces the paint's whole flag set, so anti-aliasing is listed again next to
        // the strikethrough.
        binding.originalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        showQrCode(shareUrl);
        binding.constraintLayout.setOnClickListener(this::closeActivity);
        binding.constraintLayout.setOnLongClickListener(this::onLayoutLongClick);
    }

    private void closeActivity(View v) {
        finish();
    }

    private boolean onLayoutLongClick(View v) {
        return showSharePopup();
    }

    /**
     * The code is encoded at screen width minus 30dp by 222dp, and ZXing centres the symbol in
     * that area inside a white border. A null or empty code leaves the image view untouched, and
     * an encoding failure is only logged.
     */
    private void showQrCode(String code) {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        final int ivWidth = screenWidth - DensityUtil.dip2px(context, 30);
        if (code != null && !"".equals(code) && code.length() >= 1) {
            try {
                Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
                BitMatrix bitMatrix = new MultiFormatWriter().encode(code, BarcodeFormat.QR_CODE, ivWidth, DensityUtil.dip2px(context, 222), hints);
                // With a margin of 0, the quiet-zone step just crops the matrix to the symbol's
                // own bounds and removes the encoder's border.
                int margin = DensityUtil.dip2px(context, 0);
                bitMatrix = addQuietZone(bitMatrix, margin);
                int width = bitMatrix.getWidth();
                int height = bitMatrix.getHeight();
                int[] pixels = new int[width * height];
                // Set modules become opaque black and the rest opaque white. They are stored row
                // by row, so index y*width+x matches setPixels with stride width.
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        if (bitMatrix.get(x, y)) {
                            pixels[(y*width)+x] = 0xff000000;
                        } else {
                            pixels[(y*width)+x] = 0xffffffff;
                        }
                    }
                }
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                binding.qrcodeImage.setImageBitmap(bitmap);
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * getEnclosingRectangle gives the left, top, width and height of the set modules. The new
     * matrix is that size plus margin on each side, and cell (i, j) copies source (i - margin +
     * left, j - margin + top). Example: margin 2 and a 100-wide symbol at left 10 give a 104-wide
     * result whose column 2 copies source column 10, while the frame cells stay clear.
     */
    private BitMatrix addQuietZone(BitMatrix matrix, int margin) {
        int margins = margin * 2;
        int[] rec = matrix.getEnclosingRectangle(); //获取二维码图案的属性
        int resWidth = rec[2] + margins;//按照需要设置证边距
        int resHeight = rec[3] + margins;
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight); // 按照自定义边框生成新的BitMatrix
        resMatrix.clear();
        for (int i = margin; i < resWidth - margin; i++) {   //循环，将二维码图案绘制到新的BitMatrix中
            for (int j = margin; j < resHeight - margin; j++) {
                if (matrix.get(i - margin + rec[0], j - margin + rec[1])) {
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;
    }

    /**
     * Returns true so the long press is consumed and the layout's click listener, which finishes
     * the activity, does not fire as well.
     */
    private boolean showSharePopup() {
        if (sharePopup == null) {
            PopupwindowPinMgmtInviteImageBinding popupViewBinding = PopupwindowPinMgmtInviteImageBinding.inflate(getLayoutInflater());
            sharePopup = new PopupWindow(popupViewBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            sharePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupViewBinding.idView.setOnClickListener(this::dismissPopup);
            popupViewBinding.idSave.setOnClickListener(this::saveImage);
            popupViewBinding.idCancle.setOnClickListener(this::onCancelClick);
            popupViewBinding.idSend.setOnClickListener(this::shareToWeChat);
        }
        // The popup is full-screen over a transparent background, so idView can serve as the area
        // outside the buttons that dismisses it.
        sharePopup.showAtLocation(binding.snapshotView, Gravity.BOTTOM, 0, 0);
        return true;
    }

    private void dismissPopup(View v) {
        sharePopup.dismiss();
    }

    /**
     * The bitmap is captured before the permission check. Only with write permission granted is it
     * saved under a yyyyMMddHHmmss.jpg name, after which the popup and the activity both close.
     * Without permission, it is requested with request code 666 and nothing is saved on this tap.
     */
    private void saveImage(View v) {
        Bitmap snapshot = WindowUtil.getViewBitmap(binding.snapshotView);
        try {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                String now = DateFormatUtil.formatNow("yyyyMMddHHmmss");
                SavePictureUtil.saveBitmap(context, snapshot, now + ".jpg", "");
                showToast("图片已保存");
                sharePopup.dismiss();
                finish();
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 666);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void onCancelClick(View v) {
        sharePopup.dismiss();
    }

    /**
     * Sends the snapshot as image data to a single chat (WXSceneSession), with the transaction tag
     * made unique by the current time. A false from sendReq and a missing WeChat install each lead
     * only to a toast.
     */
    private void shareToWeChat(View v) {
        if (TencentUtil.isWxAppInstalled(this)) {
            Bitmap snapshot = WindowUtil.getViewBitmap(binding.snapshotView);
            WXImageObject wxImageObject = new WXImageObject();
            wxImageObject.imageData = compressBitmap(snapshot, 200);
            WXMediaMessage wxMediaMessage = new WXMediaMessage();
            wxMediaMessage.mediaObject = wxImageObject;
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "image" + System.currentTimeMillis();
            req.message = wxMediaMessage;
            req.scene =  SendMessageToWX.Req.WXSceneSession;
            boolean isOk = wxApi.sendReq(req);
            if (!isOk) {
                showToast("调用微信失败,请更新至最新版本!");
            }
        } else {
            showToast("设备未安装微信,请先安装微信!");
        }
    }

    /**
     * Starts with a lossless PNG, then re-encodes as JPEG at quality 100, 90 and so on while the
     * byte count exceeds maxkb. maxkb is compared directly with the array length in bytes. The
     * loop ends once options reaches 10, so the lowest quality tried is 20 and at most nine JPEG
     * passes run. The last output is returned even if it is still over the limit.
     */
    private byte[] compressBitmap(Bitmap bitmap, int maxkb) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        int options = 100;
        while (output.toByteArray().length > maxkb && options != 10) {
            output.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, output);
            options -= 10;
        }
        return output.toByteArray();
    }

}
