package com.obtelix.defragments;

public interface CancelCallback {
    /**
     * Called by ResultDialog when its cancel button is clicked, just before it dismisses.
     */
    void onCancel();
}
