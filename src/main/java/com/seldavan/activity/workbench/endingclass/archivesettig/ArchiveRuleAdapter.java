/*
 * Binds one class's custom rule map into a list row. It shows the class name, the classroom, the
 * teachers joined by "/", the absence deduction, and the notice and archive timing. The wording
 * matches the activity's rule texts, but here the timing values are read as ints from the item
 * rather than as strings. Type 3 classes hide the absence-fee row.
 */
package com.seldavan.activity.workbench.endingclass.archivesettig;

import android.content.Context;
import android.view.View;

import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.ItemSignArachiveListviewBinding;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;

import java.util.List;
import java.util.Map;

class ArchiveRuleAdapter extends SeldaVanBaseAdapter<ItemSignArachiveListviewBinding> {
    ArchiveRuleAdapter(Context context) {
        super(context);
    }
    @Override
    public void bindItem(int position, ItemSignArachiveListviewBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);
        TextViewUtil.makeBold(itemViewBinding.idClassNameText);
        // These casts require committime, archivetime and committype to be stored as Integer
        // values, and consumetypeid must be a String holding an integer.
        int committime=(int)item.get("committime");
        int archivetime=(int)item.get("archivetime");
        int committype=(int)item.get("committype");
        int consumetypeid = Integer.parseInt((String)item.get("consumetypeid"));
        String name = (String)item.get("name");//班级名称
        String classroomname = (String)item.get("classroomname");//教室名称
        // String concatenation turns whatever object is stored into its text form, so an Integer
        // -2 becomes "-2" for the check below.
        String absentclassfee =""+item.get("absentclassfee");//缺席是否扣课
        String commitspecifictime =(String)item.get("commitspecifictime");//当天通知时间
        String archivespecifictime =(String)item.get("archivespecifictime");//当天归档时间
        List<Map<String,Object>> teaList = (List<Map<String,Object>>)item.get("teachers");
        // Consumption type id 3 hides the absence-fee row, much as the activity does for its
        // by-term type name.
        if(consumetypeid ==3){
            itemViewBinding.idClassfeeLayout.setVisibility(View.GONE);
        }else{
            itemViewBinding.idClassfeeLayout.setVisibility(View.VISIBLE);
        }
        itemViewBinding.idClassNameText.setText(name);
        itemViewBinding.idClassRoomText.setText(classroomname);
        // Each teacher map contributes its "teachername" value, and the values are joined with "/"
        // into one line.
        String teacherNames = StringUtil.joinByKey(teaList,"teachername","/");
        itemViewBinding.idTeacherText.setText(teacherNames);
        if("-2".equals(absentclassfee) || StringUtil.isBlank(absentclassfee)){
            itemViewBinding.idLeaveCourseText.setText("不设置");
        }else{
            itemViewBinding.idLeaveCourseText.setText("默认扣"+ StringUtil.formatHourString(absentclassfee) + "课时");
        }
        // A specific time of day overrides the minute offset. After that, -2 means no automatic
        // notice and 0 means an immediate notice; committype 0 selects the after-class wording.
        if(!StringUtil.isBlank(commitspecifictime)){
            itemViewBinding.idLeaveForwardTime.setText("在当天"+commitspecifictime+"通知");
        }else if(committime == -2){
            itemViewBinding.idLeaveForwardTime.setText("不自动通知");
        }else if(committime == 0){
            if(committype ==0){
                itemViewBinding.idLeaveForwardTime.setText("下课时立即通知");
            }else{
                itemViewBinding.idLeaveForwardTime.setText("上课时立即通知");
            }
        }else{
            // Example: committime 45 with committype 1 gives hour 0, so "上课45分钟前通知". 150 with
            // committype 0 gives "下课2小时30分钟后通知".
            int hour = committime/60;
            int min = committime%60;
            if(committype ==0){//下课后通知
                if(hour==0){// 不足1小时，直接显示分钟
                    itemViewBinding.idLeaveForwardTime.setText("下课" + min + "分钟后通知");
                }else{
                    if(min==0){
                        itemViewBinding.idLeaveForwardTime.setText("下课" + hour + "小时后通知");
                    }else{
                        itemViewBinding.idLeaveForwardTime.setText("下课" + hour + "小时" + min + "分钟后通知");
                    }
                }
            }else{//上课前通知
                if(hour==0){// 不足1小时，直接显示分钟
                    itemViewBinding.idLeaveForwardTime.setText("上课" + min + "分钟前通知");
                }else{
                    if(min==0){
                        itemViewBinding.idLeaveForwardTime.setText("上课" + hour + "小时前通知");
                    }else{
                        itemViewBinding.idLeaveForwardTime.setText("上课" + hour + "小时" + min + "分钟前通知");
                    }
                }
            }
        }

        // Archive wording never depends on committype and is always relative to the end of class.
        if(!StringUtil.isBlank(archivespecifictime)){
            itemViewBinding.idLeaveLimitText.setText("在当天"+archivespecifictime+"归档");
        }else if(archivetime == -2){
            itemViewBinding.idLeaveLimitText.setText("不自动归档");
        }else if(archivetime == 0){
            itemViewBinding.idLeaveLimitText.setText("下课时立即归档");
        }else{
            // Example: archivetime 60 gives hour 1 and min 0, shown as "下课1小时后归档".
            int hour = archivetime/60;
            int min = archivetime%60;
            if(hour==0){// 不足1小时，直接显示分钟
                itemViewBinding.idLeaveLimitText.setText("下课" + min + "分钟后归档");
            }else{
                if(min==0){
                    itemViewBinding.idLeaveLimitText.setText("下课" + hour + "小时后归档");
                }else{
                    itemViewBinding.idLeaveLimitText.setText("下课" + hour + "小时" + min + "分钟后归档");
                }
            }
        }
    }
}
