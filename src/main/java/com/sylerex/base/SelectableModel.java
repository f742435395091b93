/*
 * Holds the selected flag for a list item and notifies the bindings watching it on every
 * setSelected call, even when the value is unchanged.
 */
package com.sylerex.base;

import android.databinding.BaseObservable;

/**
 * Base of the list models: one selected flag that the item bindings watch under field id 9.
 */
public class SelectableModel extends BaseObservable {

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(9);
    }
}
