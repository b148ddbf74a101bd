/*
 * Shows a plain Android dialog whose window size is set in the constructor from caller-supplied
 * values, then inflates the class-choice layout in onCreate and keeps a reference to its close
 * image.
 */
package com.seldavan.activity.daily.basedata;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.seldavan.R;

@Deprecated
public class ChooseClassDialog extends Dialog {
    public interface clickListenInterface{
      void sureDialog();
      void closeDialog();
    }
    String title;
    Context context;
    ImageView closeImage;
    public ChooseClassDialog(Context context, String title, int width, int height) {
        super(context);
        this.context=context;
        this.title=title;
        //动态设置 dialog 宽高
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams l = dialogWindow.getAttributes();
        l.width = width;
        l.height = height;

        // Pushing the edited params through onWindowAttributesChanged and setAttributes applies
        // the size before the dialog is shown. Width and height take pixel values or LayoutParams
        // constants such as MATCH_PARENT.
        this.onWindowAttributesChanged(l);
        dialogWindow.setAttributes(l);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //  加载布局
        setContentView(R.layout.choose_class_dialog);
        // closeImage stays null until onCreate runs, which happens on the first show.
        closeImage=(ImageView)findViewById(R.id.id_fragment_list_add_view);

    }
}
