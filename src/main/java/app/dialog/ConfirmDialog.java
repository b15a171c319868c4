/*
 * Builds an untitled, full-screen, blur-behind dialog with a transparent background from the
 * dialog_confirm layout, and dismisses it when its one button is tapped.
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

/**
 * Full-screen dialog shown by FixFinishDialog; its confirm button sets HomeFragment.shown, so it
 * shows once per run.
 */
public final class ConfirmDialog extends DialogFragment implements View.OnClickListener {
    private Button confirmButton;
    private Dialog dialog;

    @Override
    public final void onClick(View v) {
        // The flag is static, so it outlives this dialog and any fragment instance and stays set
        // for the rest of the process.
        HomeFragment.shown = true;
        dismiss();
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity());
        Window window = dialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_confirm);
        // With a transparent window background, only what the layout itself draws is visible
        // around the content.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The lookup only works after setContentView; a layout without btnconfirm would give null
        // and fail on the next line.
        confirmButton = (Button) dialog.findViewById(R.id.btnconfirm);
        confirmButton.setOnClickListener(this);

        return dialog;
    }
}
