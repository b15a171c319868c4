/*
 * Shows a borderless, full-screen dialog built from the dialog_fix_finish layout. Its close button
 * dismisses the dialog, and when HomeFragment.shown is false it first opens a ConfirmDialog
 * through the same fragment manager. onCreateDialog builds the window and wires the button to this
 * fragment, and onClick handles the tap.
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

import com.obtelix.defragments.HomeFragment;
import com.obtelix.defragments.R;

public final class FixFinishDialog extends DialogFragment implements View.OnClickListener
{
    private ConfirmDialog confirmDialog;
    private Button closeButton;
    private Dialog dialog;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity());

        Window window = dialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // requestFeature must come before setContentView below, because a Window refuses feature
        // requests once its content is set, so keep this order.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        dialog.setContentView(R.layout.dialog_fix_finish);
        // The transparent background removes the default dialog frame, so only the layout's own
        // drawing is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        closeButton = (Button) dialog.findViewById(R.id.btnclose);
        closeButton.setOnClickListener(this);

        return dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnclose:
                // HomeFragment.shown is a static flag read at tap time; when it is true the
                // confirmation is skipped and the dialog only closes.
                if (!HomeFragment.shown) {
                    confirmDialog = new ConfirmDialog();
                    // Not cancelable, so neither the back key nor an outside tap can close the
                    // confirmation; only its own buttons can.
                    confirmDialog.setCancelable(false);
                    confirmDialog.show(getFragmentManager(), "dialogue");
                }
                this.dismiss();

                break;
        }
    }
}
