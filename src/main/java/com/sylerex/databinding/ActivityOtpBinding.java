/*
 * Binds a code-entry layout whose six digit inputs, hidden input, submit text and resend text are
 * resolved by id into slots 1 to 9, with the root in slot 0. Callers read the views from the
 * public fields. The only binding state is dirtyFlags, which invalidateAll() sets to 2 and
 * executeBindings() clears, each under the instance lock.
 */
package com.sylerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylerex.R;
import com.sylerex.ui.OTPActivity;

/**
 * Binding for six single-digit inputs, a hidden pin input, and submit and resend buttons. No
 * variable reaches the views, so executeBindings() only clears the flags.
 */
public class ActivityOtpBinding extends android.databinding.ViewDataBinding {
    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps et_1 to et_6 to slots 1 to 6, then the hidden input, submit and resend to 7, 8 and 9;
     * the constructor's indices must follow this table.
     */
    private static final SparseIntArray viewsWithIds;
    public final EditText digitFive;
    public final EditText digitFour;
    public final EditText digitOne;
    public final EditText digitSix;
    public final EditText digitThree;
    public final EditText digitTwo;
    public final EditText pinHiddenInput;
    public final TextView resendButton;
    public final TextView submitButton;
    /**
     * All bits are set until the constructor calls invalidateAll().
     */
    private long dirtyFlags = -1;
    private final LinearLayout root;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.et_1, 1);
        viewsWithIds.put(R.id.et_2, 2);
        viewsWithIds.put(R.id.et_3, 3);
        viewsWithIds.put(R.id.et_4, 4);
        viewsWithIds.put(R.id.et_5, 5);
        viewsWithIds.put(R.id.et_6, 6);
        viewsWithIds.put(R.id.pin_hidden_edittext, 7);
        viewsWithIds.put(R.id.btn_submit, 8);
        viewsWithIds.put(R.id.resend, 9);
    }

    public ActivityOtpBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable slots, so onFieldChange() has nothing to route.
        super(bindingComponent, root, 0);
        // Ten slots: the root plus the nine views in viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 10, includes, viewsWithIds);
        // Slot 8 is btn_submit in the static table; each cast fails if the layout's view type at
        // that slot changes.
        this.submitButton = (TextView) bindings[8];
        this.digitOne = (EditText) bindings[1];
        this.digitTwo = (EditText) bindings[2];
        this.digitThree = (EditText) bindings[3];
        this.digitFour = (EditText) bindings[4];
        this.digitFive = (EditText) bindings[5];
        this.digitSix = (EditText) bindings[6];
        this.root = (LinearLayout) bindings[0];
        // Clears the layout tag on the root, the one view found by tag.
        this.root.setTag(null);
        this.pinHiddenInput = (EditText) bindings[7];
        this.resendButton = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityOtpBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag makes bind() throw rather than return a binding.
        if ("layout/activity_otp_0".equals(view.getTag())) {
            return new ActivityOtpBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public void setActivity(OTPActivity activity) {
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is accepted without storing anything; any other id returns false.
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
        synchronized (this) {
            long j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from invalidateAll() until the next executeBindings().
            return (this.dirtyFlags != 0) ? true : false;
        }
    }

    /**
     * Sets bit 2, the only flag, and asks for a rebind; executeBindings() then clears it.
     */
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
