/*
 * Shows a borderless, full-screen dialog from the dialog_no_errors layout, and starts loading an
 * interstitial ad while the dialog is being built. The ad is shown when the close button is
 * tapped. onCreateDialog must run before onClick, because onClick uses the InterstitialAd object
 * that onCreateDialog creates.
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

import com.obtelix.defragments.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class NoErrorsDialog extends DialogFragment implements View.OnClickListener {
    private Button closeButton;
    private Dialog dialog;
    private InterstitialAd interstitialAd;

    @Override
    public final void onClick(View v) {

        switch (v.getId()) {
            case R.id.btnclosefinal:
                // Shows the interstitial requested in onCreateDialog, and then this dialog is
                // dismissed in every case.
                interstitialAd.show();
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity());
        Window window = dialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
                WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // As in the other dialogs, the no-title feature is requested before setContentView, which
        // the Window requires.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.setContentView(R.layout.dialog_no_errors);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        closeButton = (Button) dialog.findViewById(R.id.btnclosefinal);
        closeButton.setOnClickListener(this);
        // The load starts as soon as the dialog is built, so the ad has the whole time the dialog
        // is open to arrive before the close tap.
        interstitialAd = new InterstitialAd(getContext());
        interstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);

        return dialog;
    }
}
