/*
 * Renders one feed entry per list row from a map of server fields. It fills in the theme-type
 * label, title, content, dates converted from `yyyyMMddHHmmss`, a read or unread icon, and either
 * a thumbnail, an audio icon or no image. It ends with a status line naming the last replier or
 * the publisher. The adapter is also the touch listener of every row it binds and records where
 * the latest finger-down landed, which package code reads through `getTouchX` and `getTouchY`.
 */
package com.seldavan.activity.house.student.dynamic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.ItemTendencyListLayoutBinding;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.glide.MyGlideUrl;

import java.util.Map;

public class DynamicAdapter extends SeldaVanBaseAdapter<ItemTendencyListLayoutBinding> implements View.OnTouchListener {

    private int touchX;
    private int touchY;
    /**
     * Set from outside this class, but within the package. It is put before the parent-reply
     * label. If it is left unset, Java string concatenation writes the text "null".
     */
    String prefix;

    DynamicAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(int position, ItemTendencyListLayoutBinding item, Map<String, Object> stringObjectMap) {
        super.bindItem(position,item,stringObjectMap);
        // The placeholder is set before the branches below, so the image view starts from it
        // whether Glide loads into it, the audio icon replaces it, or it is hidden.
        item.idTendencyIv.setImageResource(R.mipmap.placeholder_image);

        item.idTallCountTv.setText(""+(position+1));
        // These three fields are cast and unboxed, so each must be present as an Integer.
        // `mediatype` is optional and defaults to 0.
        int themetype = (int) stringObjectMap.get("themetype");
        int replycount = (int) stringObjectMap.get("replycount");
        int isread = (int) stringObjectMap.get("isread");
        int mediatype = 0;
        if (stringObjectMap.containsKey("mediatype")){
            mediatype = (int) stringObjectMap.get("mediatype");
        }
        String content = (String) stringObjectMap.get("content");
        String theme = (String) stringObjectMap.get("theme");
        String createtime = (String) stringObjectMap.get("createtime");
        String lastreplytime = (String) stringObjectMap.get("lastreplytime");
        String lastreplyer = (String) stringObjectMap.get("lastreplyer");
        String url = (String) stringObjectMap.get("thumbnailurl");
        String operator = (String) stringObjectMap.get("operator");
        // Theme types 1 to 5 have labels. Any other value leaves the label text untouched.
        switch (themetype){
            case 1:
                item.idTopThemeStyleTv.setText("课程反馈");
                break;
            case 2:
                item.idTopThemeStyleTv.setText("日常互动");
                break;
            case 3:
                item.idTopThemeStyleTv.setText("定期总结");
                break;
            case 4:
                item.idTopThemeStyleTv.setText("其他");
                break;
            case 5:
                item.idTopThemeStyleTv.setText("布置作业");
                break;
        }
        item.idContentHeadTv.setText(theme);
        item.idContentTv.setText(content);
        item.idTopTimeTv.setText(DateFormatUtil.convertDateFormat(createtime, "yyyyMMddHHmmss", "yyyy-MM-dd"));
        // Only `isread` equal to 1 selects the red message icon.
        if (isread==1){
            item.idMessageIv.setImageResource(R.mipmap.ic_tendency_message_red);
        }else {
            item.idMessageIv.setImageResource(R.mipmap.ic_tendency_message);
        }
        // A non-blank thumbnail URL takes priority. Without one, only `mediatype` 3 shows the
        // audio icon, and every other type hides the image area.
        if (!StringUtil.isBlank(url)){
            item.idImageParentView.setVisibility(View.VISIBLE);
            item.idTendencyIv.setVisibility(View.VISIBLE);
            Glide.with(context).load(new MyGlideUrl(url)).into(item.idTendencyIv);
        }else {
            if (mediatype==3){
                //音频
                item.idImageParentView.setVisibility(View.VISIBLE);
                item.idTendencyIv.setVisibility(View.VISIBLE);
                item.idTendencyIv.setImageResource(R.mipmap.ic_audio_btn);
            }else {
                item.idImageParentView.setVisibility(View.GONE);
                item.idTendencyIv.setVisibility(View.GONE);
            }
        }
        // The play overlay needs both a thumbnail and `mediatype` 2 or 3. Audio without a
        // thumbnail gets the audio icon but no overlay.
        if (!StringUtil.isBlank(url) && (mediatype==2 || mediatype==3)) {
            item.idPlayIcon.setVisibility(View.VISIBLE);
        }else {
            item.idPlayIcon.setVisibility(View.GONE);
        }
        //展示最新状态
        item.idSendTimeTv.setVisibility(View.VISIBLE);
        // When `lastreplytime` is present, a reply by "家长" is shown as `prefix` plus a fixed
        // label. Any other replier is shown by name. With no reply, the line shows the operator
        // and the creation time instead, both times cut to `MM-dd HH:mm`.
        if (!StringUtil.isBlank(lastreplytime)) {
            if ("家长".equals(lastreplyer)) {
                lastreplytime = DateFormatUtil.convertDateFormat(lastreplytime, "yyyyMMddHHmmss", "MM-dd HH:mm");
                item.idSendTimeTv.setText(prefix + "家长回复  [" + lastreplytime + "]");
            } else {
                lastreplytime = DateFormatUtil.convertDateFormat(lastreplytime, "yyyyMMddHHmmss", "MM-dd HH:mm");
                item.idSendTimeTv.setText(lastreplyer + "回复  [" + lastreplytime + "]");
            }
        } else {
            item.idSendTimeTv.setText(operator + "发布  [" + DateFormatUtil.convertDateFormat(createtime, "yyyyMMddHHmmss", "MM-dd HH:mm") + "]");
        }
        item.idTallCountTv.setText(""+replycount);
        item.idTeacherTv.setText(operator);
        // Every row shares this listener, so `touchX` and `touchY` hold the coordinates of
        // whichever row was pressed last.
        item.getRoot().setOnTouchListener(this);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        // Only `ACTION_DOWN` is recorded. Returning false leaves the event to the list's own click
        // and scroll handling.
        if (event.getAction()==MotionEvent.ACTION_DOWN){
            touchX = (int) event.getX();
            touchY = (int) event.getY();
        }
        return false;
    }

    int getTouchY() {
        return touchY;
    }

    int getTouchX() {
        return touchX;
    }
}
