/*
 * Wraps a Dialog using the right-dialog style to show a student search layout. The constructor
 * inflates the layout, then initComponent looks up the close image, the search text bar, the edit
 * field and the result list. show, hide and dismiss forward to the dialog. getWindow exposes the
 * dialog's window so callers can change its size or position.
 */
package com.seldavan.activity.daily.leave;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.seldavan.R;

public class ChooseStudentDialog {
    Context context;
    Dialog dialog;


    public ChooseStudentDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.rightdailog);
        dialog.setContentView(R.layout.dialog_choose_student);
        initComponent();
    }

    /**
     * These lookups must run after setContentView in the constructor; before the layout is set,
     * findViewById finds nothing and returns null.
     */
    private void initComponent() {
        closeBtn = (ImageView) dialog.findViewById(R.id.id_dialog_choose_student_close);
        findTextLayout = (LinearLayout) dialog.findViewById(R.id.id_dialog_choose_student_find_text);
        searchEditText = (EditText) dialog.findViewById(R.id.id_dialog_choose_student_edit);
        searchListView = (ListView) dialog.findViewById(R.id.id_dialog_choose_student_listview);
    }

    public void show() {
        dialog.show();
    }

    public void hide() {
        dialog.hide();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public Window getWindow() {
        return dialog.getWindow();
    }

    public interface moreOptionsCallback {
    }
    ImageView closeBtn;
    LinearLayout findTextLayout;
    EditText searchEditText;
    ListView searchListView;


}
