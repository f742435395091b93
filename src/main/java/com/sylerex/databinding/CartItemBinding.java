/*
 * Holds the views of one cart row layout and copies a SalonServiceModel's name, amount and
 * time-in-minutes strings into three TextViews. Setting the model, or a change reported by the
 * observed model, sets a dirty bit under the object's lock and asks the base class to rebind.
 * executeBindings then snapshots and clears the bits, and it rewrites the texts when a relevant
 * bit is set. The constructor locates every view from the root once and calls invalidateAll, so
 * the first pass writes all three texts.
 */
package com.sylerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sylerex.R;
import com.sylerex.models.SalonServiceModel;

/**
 * Binds one cart row to a SalonServiceModel. Bit 0x1 marks a service change and bit 0x4 marks a
 * full rebind; either one causes executeBindings() to rewrite the three texts.
 */
public class CartItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Maps view ids that have no binding expression to slots 4 to 6 of the array mapBindings
     * fills. Slots 0 to 3 hold the root container and the three text views.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.view_background, 4);
        viewsWithIds.put(R.id.delete_icon, 5);
        viewsWithIds.put(R.id.view_foreground, 6);
    }

    private final FrameLayout container;
    public final RelativeLayout background;
    public final ImageView deleteIcon;
    public final LinearLayout foreground;
    private final TextView serviceNameText;
    private final TextView amountText;
    private final TextView timeText;

    private SalonServiceModel service;

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces that with 0x4 before any
     * pass runs.
     */
    private long dirtyFlags = -1;
    public CartItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observed local fields. Slot 0 is the one setService registers.
        super(bindingComponent, root, 1);

        // The 7 is the size of the returned array, one slot per indexed view.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.deleteIcon = (ImageView) bindings[5];
        this.container = (FrameLayout) bindings[0];
        // Each view found for a binding slot has its tag cleared after it is located.
        this.container.setTag(null);
        this.serviceNameText = (TextView) bindings[1];
        this.serviceNameText.setTag(null);
        this.amountText = (TextView) bindings[2];
        this.amountText.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.background = (RelativeLayout) bindings[4];
        this.foreground = (LinearLayout) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static CartItemBinding bind(View root, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout tag. Any other tag throws, and so does a missing one,
        // which gives the message "view tag isn't correct on view:null".
        if (!"layout/item_cart_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new CartItemBinding(bindingComponent, root);
    }

    @Override
    public boolean setVariable(int fieldId, Object variable) {
        // 6 is the service variable; 7 is accepted without being bound
        switch (fieldId) {
            case 6:
                setService((SalonServiceModel) variable);
                return true;
            case 7:
                return true;
        }
        return false;
    }

    public void setService(SalonServiceModel variable) {
        // Registering in slot 0 drops the listener on the previous model and observes the new one,
        // so the model's changes arrive through onFieldChange.
        updateRegistration(0, variable);

        this.service = variable;
        // The bit is set under the lock because executeBindings() reads and clears the flags under the same
        // lock. A write outside it could be lost between that read and that clear.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int mutableVariable) {
        // 0 is the only slot registered, so every other id returns false.
        switch (localFieldId) {
            case 0 :
                return onModelChanged((SalonServiceModel) variable, mutableVariable);
        }
        return false;
    }
    /**
     * Returning true asks the base class to rebind. A change to one named property (nonzero
     * mutableVariable) returns false and causes no rebind.
     */
    private boolean onModelChanged(SalonServiceModel variable, int mutableVariable) {
        // 0 means any property of the model changed
        switch (mutableVariable) {
            case 0:
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String serviceAmount = null;
        java.lang.String serviceName = null;
        java.lang.String serviceTimetakenInMinutes = null;

        synchronized(this) {
            // Copying and clearing under the lock means a bit set after this point is kept for the
            // next pass and not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.sylerex.models.SalonServiceModel service = this.service;
        // 0x5 is 0x1 | 0x4. For example, after setService the flags are 0x1, and 0x1 & 0x5 = 1, so
        // the texts are rewritten. With a null service the three strings stay null and the texts
        // are cleared.
        if ((dirtyFlags & 0x5L) != 0) {



                if (service != null) {
                    // read service.timetakenInMinutes
                    serviceTimetakenInMinutes = service.getTimetakenInMinutes();
                    // read service.serviceName
                    serviceName = service.getServiceName();
                    // read service.amount
                    serviceAmount = service.getAmount();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.serviceNameText, serviceName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, serviceAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, serviceTimetakenInMinutes);
        }
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending bits, and 0x4 on its own is enough to make the
                // next pass write every text.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is waiting for executeBindings.
            return dirtyFlags != 0;
        }
    }
}
