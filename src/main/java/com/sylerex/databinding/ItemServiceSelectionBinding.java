/*
 * Binds one selectable service row from a SalonServiceModel: name, amount and description texts,
 * plus a checkbox that mirrors the model's selected state. Taps on the item layout go to an
 * ItemAdapter.OnItemClickListener together with the model. Setters OR a bit into dirtyFlags (0x1
 * model, 0x2 listener, 0x8 full rebind) and request a rebind. The model is observed through slot
 * 0: its change events set 0x1 for field id 0, or 0x4 for field id 9. executeBindings snapshots
 * and clears the bits and refreshes only the views whose masks match, so a 0x4 change updates the
 * checkbox alone.
 */
package com.sylerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemServiceSelectionBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final CheckBox checkBox;
    private final LinearLayout textContainer;
    private final LinearLayout itemLayout;
    private final TextView nameText;
    private final TextView amountText;
    private final TextView descriptionText;
    /**
     * After the constructor calls invalidateAll, this holds only 0x8.
     */
    private long dirtyFlags = -1L; // every binding starts dirty
    private com.sylerex.adapter.ItemAdapter.OnItemClickListener listener;
    private com.sylerex.models.SalonServiceModel model;
    private final View.OnClickListener clickCallback;

    public ItemServiceSelectionBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects six views by index: 0 the text container, 1 the item layout, 2 name, 3 amount,
        // 4 checkbox, 5 description.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.checkBox = (CheckBox) bindings[4];
        this.checkBox.setTag(null);
        this.textContainer = (LinearLayout) bindings[0];
        this.textContainer.setTag(null);
        this.itemLayout = (LinearLayout) bindings[1];
        this.itemLayout.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.amountText = (TextView) bindings[3];
        this.amountText.setTag(null);
        this.descriptionText = (TextView) bindings[5];
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Id 1 is the only callback id; _internalCallbackOnClick does not branch on it.
        clickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces pending bits rather than adding to them; 0x8 lies inside every mask in
            // executeBindings (0xd, 0x9 and 0x8), so a full rebind skips no view.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a rebind is still pending.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 7 sets the listener and id 6 the model; any other id returns false. A value of the
        // wrong type throws ClassCastException at the cast.
        if (7 == variableId) {
            setListener((com.sylerex.adapter.ItemAdapter.OnItemClickListener) variable);
        }
        else if (6 == variableId) {
            setModel((com.sylerex.models.SalonServiceModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(com.sylerex.adapter.ItemAdapter.OnItemClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            // No block in executeBindings tests bit 0x2; the listener is read only when a tap
            // arrives.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setModel(com.sylerex.models.SalonServiceModel model) {
        // Registers the model in observable slot 0 before storing it, so its property changes call
        // onFieldChange with localFieldId 0.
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
                return onChangeModel((com.sylerex.models.SalonServiceModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.sylerex.models.SalonServiceModel ModelC, int fieldId) {
        // Field id 0 sets 0x1, which refreshes every text and the checkbox. Field id 9 sets only
        // 0x4, which matches mask 0xd but not 0x9, so only the checkbox is refreshed. Other ids
        // return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so bits set by a setter during
            // this pass survive for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelDescription = null;
        boolean modelSelectedBoolean = false;
        com.sylerex.models.SalonServiceModel model = this.model;
        com.sylerex.adapter.ItemAdapter.OnItemClickListener listener = this.listener;
        java.lang.String modelServiceName = null;
        java.lang.String modelAmount = null;

        // Mask 0xd covers the model, the 0x4 change and a full rebind, and guards the isSelected
        // read. Example: with bits 0x4, 0x4 & 0xd is nonzero but 0x4 & 0x9 is zero, so
        // description, name and amount stay null here and are not written below.
        if ((dirtyFlags & 0xdL) != 0) {



                if (model != null) {
                    // read model.selected
                    modelSelectedBoolean = model.isSelected();
                }
            if ((dirtyFlags & 0x9L) != 0) {

                    if (model != null) {
                        // read model.description
                        modelDescription = model.getDescription();
                        // read model.serviceName
                        modelServiceName = model.getServiceName();
                        // read model.amount
                        modelAmount = model.getAmount();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model leaves modelSelectedBoolean false, so the checkbox is cleared.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, modelSelectedBoolean);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full rebind; the same listener object stays in place after that.
            this.itemLayout.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null model writes null into all three texts.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelServiceName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, modelAmount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, modelDescription);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.sylerex.models.SalonServiceModel model = this.model;
        // listener
        com.sylerex.adapter.ItemAdapter.OnItemClickListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // A tap does nothing when no listener is set.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            // The model is read at tap time, so the listener gets the latest model, which may be
            // null.
            listener.onItemClick(callbackArg_0, model);
        }
    }
    public static ItemServiceSelectionBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not tagged with this layout's tag string by throwing RuntimeException.
        if (!"layout/item_service_selection_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemServiceSelectionBinding(bindingComponent, view);
    }
}
