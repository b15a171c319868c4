package com.obtelix.defragments;

public interface FixCallback {
    /**
     * Called by ResultDialog when its fix button is clicked, just before it dismisses.
     */
    void onFix();
}
