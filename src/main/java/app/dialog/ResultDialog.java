/*
 * Asks the user to either fix or cancel, in a borderless full-screen dialog built from
 * dialog_result_layout. The caller assigns the public fixListener and cancelListener fields, and
 * onClick calls whichever matches the tapped button before dismissing. Either field may be left
 * null, and then that button only closes the dialog. Both buttons share this one click handler,
 * which tells them apart by view id.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.obtelix.defragments.CancelCallback;
import com.obtelix.defragments.FixCallback;
import com.obtelix.defragments.R;

public final class ResultDialog extends DialogFragment implements View.OnClickListener {

    private Button cancelButton;
    private Dialog dialog;
    private Button fixButton;
    /**
     * Assigned by the caller before the user can tap; the two listener fields are independent, so
     * setting one does not require the other.
     */
    public FixCallback fixListener;
    public CancelCallback cancelListener;

    @Override
    public final void onClick(View v) {

        switch (v.getId()) {
            case R.id.buttonfixdialog:
                // The callback runs first, and then dismiss() closes the dialog; both branches
                // follow this order.
                if (fixListener != null)
                    fixListener.onFix();
                dismiss();
                break;
            case R.id.buttoncanceldialog:
                if (cancelListener != null)
                    cancelListener.onCancel();
                dismiss();
                break;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {

        dialog = new Dialog(getActivity());
        Window window = dialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // The feature request has to precede setContentView, or the Window rejects it.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_result_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cancelButton = (Button) dialog.findViewById(R.id.buttoncanceldialog);
        fixButton = (Button) dialog.findViewById(R.id.buttonfixdialog);
        cancelButton.setOnClickListener(this);
        fixButton.setOnClickListener(this);

        return dialog;
    }
}
