/*
 * Holds the title, message and action text views of the dialog layout. The constructor maps four
 * slots and queues a pass. executeBindings() only takes and clears the flags, so a pass changes no
 * view and only makes hasPendingBindings() return false.
 */
package com.sylerex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylerex.R;

/**
 * Binds the dialog layout with title, message and action views. It has no variables, so executeBindings() only
 * clears the flags.
 */
public class CustomAppDialogBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.message, 2);
        sViewsWithIds.put(R.id.action, 3);
    }

    public final TextView actionButton;
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;
    public final TextView messageText;
    public final TextView titleText;

    public CustomAppDialogBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are four slots: the root, found by its tag, and the title, message and action,
        // found through sViewsWithIds. Only the root's tag is cleared, because the other three are
        // looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.actionButton = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (TextView) bindings[2];
        this.titleText = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the only flag, and no step in executeBindings() reads it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        // Returns false for every id, because this layout takes no variables.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are cleared under the same lock that invalidateAll() uses.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    /**
     * Binds a view already inflated from this layout. Any other tag, null included, throws a
     * RuntimeException.
     */
    public static CustomAppDialogBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/custom_app_dialog_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomAppDialogBinding(bindingComponent, view);
    }
}
