/*
 * Binds a layout with a cancel icon, email, name and number inputs, and submit and login texts,
 * resolving them by id into slots 1 to 6 with the root in slot 0. The views are exposed as public
 * final fields for callers to wire up. invalidateAll() in the constructor sets the one dirty flag,
 * and executeBindings() only resets it, both under the instance lock.
 */
package com.sylerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylerex.R;
import com.sylerex.ui.RegisterActivity;

public class ActivityRegisterBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings(); the constructor reads the
     * same indices, so both must change together.
     */
    private static final SparseIntArray viewsWithIds;
    public final ImageView cancelButton;
    public final EditText emailInput;
    public final TextView loginText;
    public final EditText nameInput;
    public final EditText numberInput;
    public final TextView submitButton;
    /**
     * All bits are set until the constructor's invalidateAll() replaces them with 2.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout root;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.cancel, 1);
        viewsWithIds.put(R.id.et_email, 2);
        viewsWithIds.put(R.id.et_name, 3);
        viewsWithIds.put(R.id.et_number, 4);
        viewsWithIds.put(R.id.btn_submit, 5);
        viewsWithIds.put(R.id.login, 6);
    }

    public ActivityRegisterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable slots, which is why onFieldChange() returns false.
        super(bindingComponent, root, 0);
        // Seven slots: the root plus the six views listed in viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        // Slot 5 is btn_submit in the static table; each cast throws if the view type at that slot
        // changes.
        this.submitButton = (TextView) bindings[5];
        this.cancelButton = (ImageView) bindings[1];
        this.emailInput = (EditText) bindings[2];
        this.nameInput = (EditText) bindings[3];
        this.numberInput = (EditText) bindings[4];
        this.loginText = (TextView) bindings[6];
        this.root = (RelativeLayout) bindings[0];
        // Only the root is found by tag, so it is the only tag cleared.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityRegisterBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with any other tag, or none, makes bind() throw.
        if ("layout/activity_register_0".equals(view.getTag())) {
            return new ActivityRegisterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setActivity(RegisterActivity activity) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is accepted and its value left unread; other ids return false.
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
        // The flag is reset under the lock that invalidateAll() also holds, so a concurrent
        // invalidation is seen either before or after the reset.
        synchronized (this) {
            long j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass clears bit 2.
            return (this.dirtyFlags != 0) ? true : false;
        }
    }

    /**
     * Bit 2 is the only flag; executeBindings() clears it and does nothing else.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
