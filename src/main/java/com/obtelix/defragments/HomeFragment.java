/*
 * Inflates the home layout and routes each scan tap to one of two dialogs, depending on whether
 * this instance has accepted a fix. The fragment passes itself to ResultDialog as both listeners,
 * so the dialog's outcome comes back through onFix or onCancel. The fixed flag is per instance,
 * while shown is static and shared with the dialogs.
 */
package com.obtelix.defragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import app.dialog.FixFinishDialog;
import app.dialog.NoErrorsDialog;
import app.dialog.ResultDialog;

/**
 * Home tab: its scan button offers a fix through ResultDialog until one is made, then reports no
 * errors.
 */
public final class HomeFragment extends Fragment implements View.OnClickListener, FixCallback, CancelCallback
{
    // Set once ConfirmDialog has been closed, so FixFinishDialog shows it no more.
    public static boolean shown = false;
    /**
     * Set only by onFix and never cleared, so once a fix is made every later scan on this instance
     * reports no errors.
     */
    private boolean fixed;
    private Button scanButton;

    public final void onClick(View v) {
        if (fixed) {
            new NoErrorsDialog().show(getFragmentManager(), "dialogue");
        } else {
            ResultDialog resultDialog = new ResultDialog();
            // Both listeners are set before show, so the dialog can reach onFix or onCancel from
            // its first click.
            resultDialog.fixListener = this;
            resultDialog.cancelListener = this;
            resultDialog.show(getFragmentManager(), "dialogue");
        }
    }

    public final void onFix() {
        // Set before the finish dialog appears, so the next scan sees it however that dialog is
        // closed.
        fixed = true;
        new FixFinishDialog().show(getFragmentManager(), "dialogue");
    }

    public final void onCancel() {
        // Only a toast; fixed stays false, so the next scan offers the fix again.
        Toast.makeText(getContext(), R.string.not_fixed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.home_layout, container, false);
        scanButton = (Button) view.findViewById(R.id.btnscan);
        scanButton.setOnClickListener(this);

        return view;
    }
}
