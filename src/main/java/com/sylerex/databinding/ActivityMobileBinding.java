/*
 * Binds a layout holding a cancel icon, a number input and two text views. The constructor
 * resolves them by id into slots 1 to 4, with the root in slot 0, and callers reach them through
 * the public final fields. With no observable slots, onFieldChange() returns false, and
 * executeBindings() only resets the flag that invalidateAll() sets.
 */
package com.sylerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylerex.R;
import com.sylerex.ui.LoginActivity;

public class ActivityMobileBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Pairs each view id with its slot in the array mapBindings() returns; the constructor's
     * indices must follow this table.
     */
    private static final SparseIntArray viewsWithIds;
    public final ImageView cancelButton;
    public final EditText numberInput;
    public final TextView signupText;
    public final TextView submitButton;
    /**
     * Stays -1 until the constructor's invalidateAll() sets it to 2.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout root;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cancel, 1);
        viewsWithIds.put(R.id.et_number, 2);
        viewsWithIds.put(R.id.btn_submit, 3);
        viewsWithIds.put(R.id.signup, 4);
    }

    public ActivityMobileBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root plus the four id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.submitButton = (TextView) bindings[3];
        this.cancelButton = (ImageView) bindings[1];
        this.numberInput = (EditText) bindings[2];
        this.root = (RelativeLayout) bindings[0];
        // Only the root had a binding tag to clear; the other views were found by id.
        this.root.setTag(null);
        this.signupText = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityMobileBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Only this layout's own tag is accepted; otherwise a RuntimeException names the tag that
        // was found.
        if ("layout/activity_mobile_0".equals(view.getTag())) {
            return new ActivityMobileBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setActivity(LoginActivity activity) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts id 1 and ignores the value; other ids return false.
        switch (variableId) {
            case 1:
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reset under the lock that hasPendingBindings() and invalidateAll() also take, so the
        // flag is never read half-updated.
        synchronized (this) {
            long j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return (this.dirtyFlags != 0) ? true : false;
        }
    }

    /**
     * Only bit 2 is used; it keeps hasPendingBindings() true until executeBindings() clears it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
