/*
 * Wraps a Dialog built with the rightdailog style and the dialog_studentinfo_moreoptions layout,
 * and looks up its four buttons when constructed; show, hide, dismiss and getWindow delegate to
 * that dialog.
 */
package com.seldavan.activity.house;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;

import com.seldavan.R;

/**
 * 
 * @Description: 更多操作窗口（安排试听 、签到、添加报备、添加回访）
 */
@Deprecated
public class StudentInfoMoreOptionsDialog {
	
	Context context;
	Dialog dialog;
	
	Button tryListenBtn; //安排试听
	Button signInBtn;    //签到
	Button addFollowBtn; //添加报备
	Button addFeedBackBtn;//添加回访
	
	
	
	public StudentInfoMoreOptionsDialog(Context context){
		this.context = context;
		dialog = new Dialog(context,R.style.rightdailog);
		// The content view must be set before initComponent runs, or findViewById cannot find the
		// buttons.
		dialog.setContentView(R.layout.dialog_studentinfo_moreoptions);
		initComponent();
	}
	
	private void initComponent(){
		tryListenBtn = (Button)dialog.findViewById(R.id.id_student_info_arrange_trylisten);
		signInBtn = (Button)dialog.findViewById(R.id.id_student_info_signin);
		addFollowBtn = (Button)dialog.findViewById(R.id.id_student_info_add_follow);
		addFeedBackBtn = (Button)dialog.findViewById(R.id.id_student_info_add_feedback);
	}
	
	public void show(){
		dialog.show();
	}
	
	public void hide(){
		dialog.hide();
	}
	
	public void dismiss(){
		dialog.dismiss();
	}
	
	public Window getWindow(){
		return dialog.getWindow();
	}
	
	
	
	public interface moreOptionsCallback{
	}
}
