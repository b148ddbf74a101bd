/*
 * Full-screen image viewer. It receives a list of image URLs (`deliverList`) and a start index
 * (`POSITION`), pages through the images in a `ViewPager`, and shows an "n/total" counter. Each
 * page is a `ZoomImageView` that shows a shared placeholder until Universal Image Loader delivers
 * the image, which `fitBitmapToView` may then rescale. A short tap closes the viewer. When the
 * `action` extra is `StudentDynamicDetailActivity`, a long press opens a bottom popup that saves
 * the shown bitmap, requesting storage permission with request code 666 first when needed.
 * `currentBitmap` carries the chosen image from the long press to both save paths and is recycled
 * in `onDestroy`.
 */
package com.seldavan.activity.house.student.dynamic;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.databinding.ActivityHomeBinding;
import com.seldavan.util.common.SavePictureUtil;
import com.seldavan.util.component.UIUtil.WindowUtil;

import java.io.IOException;
import java.util.List;

public class HomeActivity extends BaseActivity<ActivityHomeBinding> {

    private PopupWindow popupWindow;
    private View popupView = null;
    private int screenHeight;
    private int screenWidth;
    /**
     * Compared by reference to tell whether a page has finished loading.
     */
    private Bitmap placeholderBitmap;
    private int startPosition;//初始位置
    private List imageList;
    private Bitmap currentBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both screen dimensions are captured before `initViews`, because `fitBitmapToView` scales
        // against them.
        this.screenHeight=getResources().getDisplayMetrics().heightPixels;
        this.screenWidth=getResources().getDisplayMetrics().widthPixels;
        initViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 666 matches the code passed in `savePicture`. The save is repeated here because
        // `savePicture` returned before saving. An empty `grantResults` array counts as granted,
        // since the loop never runs. On denial the popup stays open.
        if (requestCode==666){
            boolean granted = true;
            for (int permission : grantResults) {
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (granted){
                String fileName = "IMG_" +System.currentTimeMillis()+ ".jpg";
                try {
                    SavePictureUtil.saveBitmap(context, currentBitmap, fileName,"Save");
                    showToast("保存成功！");
                } catch (IOException io){
                    io.printStackTrace();
                    showToast("保存失败！");
                }
                popupWindow.dismiss();
            }
        }
    }

    private void initViews() {
        placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.placeholder_image);
        // The counter is one-based, so a start index of 0 with 5 images shows "1/5". Elements of
        // the list are cast to String when a page loads.
        startPosition = getIntent().getIntExtra("POSITION", -2);
        imageList = (List) getIntent().getSerializableExtra("deliverList");
        binding.idNumText.setText(startPosition + 1 + "/" + imageList.size());
        binding.idViewpager.setAdapter(new ImagePagerAdapter());
        // Set after the adapter, because the pager needs its pages before it can move to an index.
        binding.idViewpager.setCurrentItem(startPosition);
        binding.idViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int selectedPage) {
                int position = binding.idViewpager.getCurrentItem();
                binding.idNumText.setText(position + 1 + "/" + imageList.size());
            }
        });
        // The popup content is inflated once here. `showPopup` wraps it in a window lazily, on the
        // first long press.
        popupView = getLayoutInflater().inflate(R.layout.popup_pic_save_layout,null);
        popupView.findViewById(R.id.id_save_tv).setOnClickListener((View view) -> savePicture(view));
        popupView.findViewById(R.id.id_cancle_tv).setOnClickListener((View view) -> closePopup(view));
    }

    private void savePicture(View view) {
        String fileName = "IMG_" +System.currentTimeMillis()+ ".jpg";
        try {
            // Without write permission, the method requests it and returns with the popup still
            // open. The save then happens in `onRequestPermissionsResult`.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
                //没有存储权限，向用户申请存储权限
                ActivityCompat.requestPermissions(HomeActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 666);
                return;
            }
            SavePictureUtil.saveBitmap(view.getContext(), currentBitmap, fileName,"Save");
            showToast("保存成功！");
        } catch (IOException io){
            io.printStackTrace();
            showToast("保存失败！");
        }
        // Reached after either a successful save or an `IOException`, so the popup closes in both
        // cases.
        popupWindow.dismiss();
    }

    private void closePopup(View view) {
        popupWindow.dismiss();
    }

    private void showPopup(){
        // The window is built once and reused. Its overrides darken the activity on show and
        // restore it in `dismiss`, so every close path restores the background, including the
        // buttons and touches outside the window.
        if (popupWindow==null) {
            popupWindow = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
                @Override
                public void showAtLocation(View parent, int gravity, int x, int y) {
                    super.showAtLocation(parent, gravity, x, y);
                    //设置背景颜色变暗
                    WindowUtil.darkenBackground((Activity) parent.getContext());
                }

                @Override
                public void dismiss() {
                    super.dismiss();
                    WindowUtil.restoreBackground(HomeActivity.this);
                }
            };
            popupWindow.setAnimationStyle(R.style.timepopwindow_anim_style);
            //实例化一个透明的ColorDrawable
            ColorDrawable transparentDrawable = new ColorDrawable(Color.TRANSPARENT);
            //设置弹出窗体的背景
            popupWindow.setBackgroundDrawable(transparentDrawable);
            // Together with the background drawable, this lets a touch outside the popup dismiss
            // it.
            popupWindow.setOutsideTouchable(true);
        }
        popupWindow.showAtLocation(binding.idViewpager, Gravity.BOTTOM, 0, 0);
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Each page gets a new view that starts on the shared placeholder. `FIT_XY` stretches
            // whatever bitmap it holds to the view bounds.
            final ZoomImageView imageView = new ZoomImageView(HomeActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageBitmap(placeholderBitmap);
            ImageLoader.getInstance().displayImage((String) imageList.get(position), imageView, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    // Any rescaled bitmap is applied through `view.post`, so it is set on the UI
                    // thread.
                    fitBitmapToView(view, bitmap);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
            imageView.enableLongClick();
            // Long press does nothing by default. Only the detail-screen action replaces it with
            // the save popup.
            imageView.setOnLongClick((v) -> {
            });
            String action = getIntent().getStringExtra("action");
            if ("StudentDynamicDetailActivity".equals(action)){
                imageView.setOnLongClick((v)->{
                    currentBitmap = imageView.getSourceBitmap();
                    // If the view still holds the placeholder instance, the image has not arrived
                    // yet, so there is nothing to save.
                    if (currentBitmap==placeholderBitmap) {
                        showToast("正在加载");
                    } else {
                        showPopup();
                    }
                });
            }
            imageView.setOnShortClick(HomeActivity.this::finish);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view returned by `instantiateItem`, which matches the identity
            // check in `isViewFromObject`.
            container.removeView((View) object);
        }

    }

    @Override
    public void finish() {
        super.finish();
        // Applies the zoom transition to the closing activity, including when a short tap calls
        // `finish`.
        overridePendingTransition(R.anim.anim_zoom_activity_in, R.anim.anim_zoom_activity_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both bitmaps are recycled and cleared once the activity is gone.
        if (placeholderBitmap != null && !placeholderBitmap.isRecycled()) {
            placeholderBitmap.recycle();
            placeholderBitmap = null;
        }
        if (currentBitmap!= null && !currentBitmap.isRecycled()){
            currentBitmap.recycle();
            currentBitmap = null;
        }
    }

    /**
     * 按屏幕尺寸缩放图片
     */
    private void fitBitmapToView(View view, final Bitmap bitmap) {
        // The rules run in order and the first match wins. If none matches, the loaded bitmap
        // stays as it is. Example on a 1080x1920 screen: a 300-wide, 1500-tall image passes the
        // one-side test, and 1500/4 is 375, which is more than 300, so it becomes 384x1920, since
        // 1920/1500 × 300 is 384.
        final int bitheight = bitmap.getHeight();
        final int bitWidth = bitmap.getWidth();
        final int maxH = screenHeight;
        final int maxW = screenWidth;
        // When exactly one side exceeds the screen, the image is left unscaled. A side exactly
        // equal to the screen never triggers this.
        if ((bitheight < maxH && bitWidth > maxW) || (bitheight > maxH && bitWidth < maxW)) {//一边超出屏幕而另一边未超出
            return;
        }
        if (bitheight / 4 > bitWidth) {//长图
            final Bitmap bitmapNew = Bitmap.createScaledBitmap(bitmap, (int) ((maxH * 1f / bitheight) * bitWidth), maxH, true);
            view.post(() -> ((ImageView) view).setImageBitmap(bitmapNew));
            return;
        }
        if (bitWidth / 4 > bitheight) {//宽图
            final Bitmap bitmapNew = Bitmap.createScaledBitmap(bitmap, maxW, (int) ((maxW * 1f / bitWidth) * bitheight), true);
            view.post(() -> ((ImageView) view).setImageBitmap(bitmapNew));
            return;
        }
        // Example: a 600x900 portrait image on a 1080-wide screen becomes 1080x1620.
        if (bitheight > bitWidth && bitheight < 1000 && bitheight > 720) {//竖图，高在720到1000之间
            final Bitmap bitmapNew = Bitmap.createScaledBitmap(bitmap, maxW, (int) ((maxW * 1f / bitWidth) * bitheight), true);
            view.post(() -> ((ImageView) view).setImageBitmap(bitmapNew));
            return;
        }
        if (bitheight < bitWidth && bitWidth < 1000 && bitWidth > 720) {//横图，宽在720到1000之间
            final Bitmap bitmapNew = Bitmap.createScaledBitmap(bitmap, maxW, (int) ((maxW * 1f / bitWidth) * bitheight), true);
            view.post(() -> ((ImageView) view).setImageBitmap(bitmapNew));
            return;
        }
        // Integer division gives 1 for ratios from 1 up to 2, and the float check narrows this to
        // ratios above 1.5. Example: 600x1020 has ratio 1.7 and area 612000, so it becomes
        // 1080x1836.
        if (bitheight > bitWidth && ((bitheight / bitWidth) < 2 && ((float) bitheight / (float) bitWidth > 1.5)) && (bitheight * bitWidth) > 320000) {//长图
            final Bitmap bitmapNew = Bitmap.createScaledBitmap(bitmap, maxW, (int) ((maxW * 1f / bitWidth) * bitheight), true);
            view.post(() -> ((ImageView) view).setImageBitmap(bitmapNew));
            return;
        }
        if (bitheight < bitWidth && ((bitWidth / bitheight) < 2 && ((float) bitWidth / (float) bitheight > 1.5)) && (bitheight * bitWidth) > 320000) {//宽图
            // This branch stretches the width to the screen but keeps the original height.
            final Bitmap bitmapNew = Bitmap.createScaledBitmap(bitmap, maxW, bitheight, true);
            view.post(() -> ((ImageView) view).setImageBitmap(bitmapNew));
            return;
        }
        // Catches the remaining images whose area is strictly between 125000 and 1350000. Example:
        // 400x400, with area 160000, becomes 1080x1080.
        if ((bitheight * bitWidth) > 125000 && (bitheight * bitWidth) < 1350000) {//中等尺寸图片
            final Bitmap bitmapNew = Bitmap.createScaledBitmap(bitmap, maxW, (int) ((maxW * 1f / bitWidth) * bitheight), true);
            view.post(() -> ((ImageView) view).setImageBitmap(bitmapNew));
            return;
        }
    }

}
