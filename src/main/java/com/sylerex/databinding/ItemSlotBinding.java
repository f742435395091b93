/*
 * Each setter stores its variable, sets its dirty bit and requests a rebind. executeBindings takes
 * the bits under the lock and clears them, writes the time text when the model or a full rebind is
 * pending, and attaches the click callback only on a full rebind. The model is observed through
 * slot 0, so its change events set 0x1 again. The listener bit drives no view; the click callback
 * reads the listener and the model when the tap happens.
 */
package com.sylerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binds one time slot row. The time text comes from a SlotModel, and a tap reports the model to
 * the listener. Dirty bits: 0x1 model, 0x2 listener, 0x4 full rebind.
 */
public class ItemSlotBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Reset to 0x4 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L; // every binding starts dirty
    private com.sylerex.adapter.ItemAdapter.OnItemClickListener listener;
    private com.sylerex.models.SlotModel model;
    private final TextView timeText;
    public final RelativeLayout rootLayout;
    private final View.OnClickListener clickCallback;

    public ItemSlotBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects two views by index: 0 the root layout, 1 the time text.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.timeText = (TextView) bindings[1];
        this.timeText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Callback id 1; _internalCallbackOnClick does not branch on it.
        clickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits with 0x4, which both masks in executeBindings (0x5 and 0x4)
            // include.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 7 sets the listener and id 6 the model; other ids return false, and a value of the
        // wrong type throws ClassCastException.
        if (7 == variableId) {
            setListener((com.sylerex.adapter.ItemAdapter.OnItemClickListener) variable);
        }
        else if (6 == variableId) {
            setModel((com.sylerex.models.SlotModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(com.sylerex.adapter.ItemAdapter.OnItemClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            // No branch of executeBindings tests 0x2; a new listener is used from the next tap on.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setModel(com.sylerex.models.SlotModel model) {
        // Registers the model in observable slot 0 before storing it, so its later change events
        // reach onFieldChange.
        updateRegistration(0, model);
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.sylerex.models.SlotModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.sylerex.models.SlotModel ModelC, int fieldId) {
        // Only field id 0 marks the model dirty; other ids return false and nothing is redrawn.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear in one locked step, so bits set by a setter during this pass are
            // not lost.
            this.dirtyFlags = 0;
        }
        java.lang.String modelFormattedTime = null;
        com.sylerex.models.SlotModel model = this.model;
        com.sylerex.adapter.ItemAdapter.OnItemClickListener listener = this.listener;


        // Mask 0x5 means the model or a full rebind. Example: after setListener alone the bits are
        // 0x2, so both 0x2 & 0x5 and 0x2 & 0x4 are zero and no view is touched.
        if ((dirtyFlags & 0x5L) != 0) {



                if (model != null) {
                    // read model.formattedTime
                    modelFormattedTime = model.getFormattedTime();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // A null model writes null into the time text.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, modelFormattedTime);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The click listener is attached once, on a full rebind, and stays in place after
            // that.
            this.rootLayout.setOnClickListener(clickCallback);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.sylerex.models.SlotModel model = this.model;
        // listener
        com.sylerex.adapter.ItemAdapter.OnItemClickListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // Without a listener, a tap has no effect.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            // Passes the tapped view and the model current at tap time, which may be null.
            listener.onItemClick(callbackArg_0, model);
        }
    }
    public static ItemSlotBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the view's tag is not this layout's tag string.
        if (!"layout/item_slot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSlotBinding(bindingComponent, view);
    }
}
