/*
 * Binds one gender model to a selectable list row: the check box follows the model's selected
 * state, the text shows its value, and a row click reaches the callback with the model. Each
 * setter and each change event ORs a bit into dirtyFlags and requests a rebind; executeBindings
 * swaps the bits for 0 under the lock, then applies the blocks whose masks match. The bits are 0x1
 * for the model, 0x2 for the callback, 0x4 for field 9 of the model and 0x8 for invalidateAll.
 */
package com.sylerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylerex.R;
import com.sylerex.adapter.ItemAdapter.OnItemClickListener;
import com.sylerex.models.GenderModel;
import com.sylerex.utils.FontUtils;

public class ItemGenderBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    // views
    private final CheckBox checkBox;
    private final TextView nameText;
    private final LinearLayout root;
    // variables
    private GenderModel gender;
    /**
     * Kept only for clicks: no mask in executeBindings includes its bit 0x2, so setting it redraws
     * nothing.
     */
    private OnItemClickListener callback;
    // listeners
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1L;

    public ItemGenderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // One observed object, the gender model, registered as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.checkBox = (android.widget.CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so a 0x8 pass never attaches a null listener to root.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public static ItemGenderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's tag is rejected with a RuntimeException before a
        // binding is created.
        if (!"layout/item_gender_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGenderBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The casts below are unchecked, so a value of the wrong type for id 6 or 7 throws
        // ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case 6:
                setGender((GenderModel) variable);
                break;
            case 7:
                setCallback((OnItemClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setGender(GenderModel Gender) {
        // Moves the change listener from the previous model to this one, so only the current
        // model's changes dirty the row.
        updateRegistration(0, Gender);
        this.gender = Gender;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setCallback(OnItemClickListener Callback) {
        this.callback = Callback;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bits with 0x8. Every mask in executeBindings() includes 0x8, so nothing is
            // skipped.
            dirtyFlags = 0x8L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeGender((GenderModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGender(GenderModel Gender, int fieldId) {
        // Field id 0, the library's id for a change to all properties, dirties the whole row; 9
        // dirties only the check box; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GenderModel gender = this.gender;
        // With a null model the box ends unchecked and the text null.
        boolean selectedGender = false;
        OnItemClickListener callback = this.callback;
        java.lang.String stringGender = null;

        if ((dirtyFlags & 0xdL) != 0) {


            if (gender != null) {
                // read Gender.selected
                selectedGender = gender.isSelected();
            }
            // Nested so that a 0x4-only pass skips the value: flags 0x4 give 0x4 & 0xd = 0x4 but
            // 0x4 & 0x9 = 0, so setChecked runs and setText does not.
            if ((dirtyFlags & 0x9L) != 0) {

                if (gender != null) {
                    // read Gender.value
                    stringGender = gender.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Listener and font are applied only on passes holding 0x8, which the constructor's
            // invalidateAll supplies.
            this.root.setOnClickListener(clickListener);
            FontUtils.setFont(this.nameText, nameText.getResources().getString(R.string.font_raleway));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, selectedGender);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, stringGender);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int index, View source) {
        GenderModel Gender = this.gender;
        OnItemClickListener callback = this.callback;
        boolean callbackJavaLangObjectNull = false;

        // The fields are read at click time, so the latest callback and model are used; with no
        // callback the click is dropped.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.onItemClick(source, Gender);
        }
    }
}
