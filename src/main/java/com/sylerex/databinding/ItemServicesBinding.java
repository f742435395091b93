/*
 * Binds one service category row from a ServiceCategoryModel: a checkbox shows the selected state
 * and a text shows the value, and a tap on the root layout goes to an
 * ItemAdapter.OnItemClickListener with the model. Setters set dirty bits (0x1 model, 0x2 listener,
 * 0x8 full rebind) and request a rebind. The model is observed in slot 0, and its events set 0x1
 * for field id 0 or 0x4 for field id 9. executeBindings takes and clears the bits, then updates
 * the checkbox under mask 0xd, the text under 0x9, and the click listener and font only under 0x8.
 */
package com.sylerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylerex.R;

public class ItemServicesBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout rootLayout;
    private final CheckBox checkBox;
    private final TextView valueText;
    /**
     * The constructor's invalidateAll overwrites this with 0x8.
     */
    private long dirtyFlags = -1L; // every binding starts dirty
    private com.sylerex.adapter.ItemAdapter.OnItemClickListener listener;
    private com.sylerex.models.ServiceCategoryModel model;
    private final android.view.View.OnClickListener clickCallback;

    public ItemServicesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Collects three views by index: 0 the root, 1 the checkbox, 2 the value text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.checkBox = (CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        setRootTag(root);
        // A single callback with id 1, shared by the whole row.
        clickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Pending bits are replaced by 0x8, which lies inside each of the masks 0xd, 0x9 and
            // 0x8 in executeBindings.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Id 7 routes to setListener and id 6 to setModel; other ids return false. A value of
        // another type throws ClassCastException.
        if (7 == variableId) {
            setListener((com.sylerex.adapter.ItemAdapter.OnItemClickListener) variable);
        }
        else if (6 == variableId) {
            setModel((com.sylerex.models.ServiceCategoryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(com.sylerex.adapter.ItemAdapter.OnItemClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings; the listener takes effect at the next tap.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setModel(com.sylerex.models.ServiceCategoryModel model) {
        // Moves observation slot 0 to this model before storing it, so this model's later change
        // events reach onFieldChange.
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
                return onChangeModel((com.sylerex.models.ServiceCategoryModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.sylerex.models.ServiceCategoryModel ModelC, int fieldId) {
        // Field id 9 sets only 0x4, which matches 0xd but not 0x9, so the checkbox refreshes and
        // the value text is left alone. Any id other than 0 or 9 returns false.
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
            dirtyFlags = this.dirtyFlags;
            // Clearing in the same locked step keeps bits set during this pass for the next one.
            this.dirtyFlags = 0;
        }
        java.lang.String modelValue = null;
        com.sylerex.models.ServiceCategoryModel model = this.model;
        com.sylerex.adapter.ItemAdapter.OnItemClickListener listener = this.listener;
        boolean modelSelectedBoolean = false;

        // Example: bits 0x1 match both 0xd and 0x9, so both value and selected are read. Bits 0x4
        // match 0xd only, so only selected is read; modelValue stays null but is never written.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {



                    if (model != null) {
                        // read model.value
                        modelValue = model.getValue();
                    }
            }


                if (model != null) {
                    // read model.selected
                    modelSelectedBoolean = model.isSelected();
                }
        }
        // Only on a full rebind: attaches the click callback and sets the value text to the font
        // named by a string resource.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(clickCallback);
            com.sylerex.utils.FontUtils.setFont(this.valueText, this.valueText.getResources().getString(R.string.font_raleway));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model gives false and unchecks the box.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, modelSelectedBoolean);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, modelValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.sylerex.models.ServiceCategoryModel model = this.model;
        // listener
        com.sylerex.adapter.ItemAdapter.OnItemClickListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With no listener, the tap is dropped.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            // Sends the tapped view and the current model, which may be null.
            listener.onItemClick(callbackArg_0, model);
        }
    }
    public static ItemServicesBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the view carries this layout's tag string.
        if (!"layout/item_services_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemServicesBinding(bindingComponent, view);
    }
}
