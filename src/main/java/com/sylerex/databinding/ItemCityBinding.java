/*
 * Binds one area model to a list row: a check box follows its selected state, a text view shows
 * its name, and a click on the row is passed to the callback with the area. Setters and model
 * change events OR bits into dirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits under the lock and rewrites only the views whose masks match. Bit 0x1 is a new
 * or wholly changed area, 0x2 a new callback, 0x4 a change to field 9 of the area, and 0x8 a full
 * refresh.
 */
package com.sylerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylerex.R;
import com.sylerex.adapter.ItemAdapter.OnItemClickListener;
import com.sylerex.models.AreaModel;
import com.sylerex.utils.FontUtils;

public class ItemCityBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = null;

    // views
    private final CheckBox checkBox;
    private final TextView nameText;
    private final LinearLayout root;
    // variables
    private AreaModel area;
    /**
     * Read only when a click arrives, so a new callback takes effect without a rebind.
     */
    private OnItemClickListener callback;
    // listeners
    private final View.OnClickListener clickListener;
    private long dirtyFlags = -1L;

    public ItemCityBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, includes, viewsWithIds);
        this.checkBox = (android.widget.CheckBox) bindings[1];
        this.checkBox.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.root = (android.widget.LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll so it is already non-null when a 0x8 pass attaches it to
        // root.
        this.clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    public static ItemCityBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/item_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCityBinding(bindingComponent, view);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 6:
                setArea((AreaModel) variable);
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

    public void setArea(AreaModel Area) {
        // Moves the change listener from the previous area to this one, so edits to the old model
        // no longer dirty this row.
        updateRegistration(0, Area);
        this.area = Area;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    public void setCallback(OnItemClickListener Callback) {
        this.callback = Callback;
        synchronized (this) {
            // Bit 0x2 is in no mask of executeBindings, so this rebind redraws nothing; the new
            // value is used on the next click.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so pending bits are dropped. That is harmless
            // because 0x8 passes every mask in executeBindings().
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
                return onChangeArea((AreaModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeArea(AreaModel Area, int fieldId) {
        // Field id 0 is the library's id for a change to all properties, so it dirties the whole
        // area as setArea does; any id other than 0 or 9 is ignored and returns false.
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
        // These defaults are what the views get when area is null: the box unchecked and the name
        // null.
        boolean selectedArea = false;
        java.lang.String stringArea = null;
        AreaModel area = this.area;
        OnItemClickListener callback = this.callback;

        if ((dirtyFlags & 0xdL) != 0) {


            if (area != null) {
                // read Area.selected
                selectedArea = area.isSelected();
            }
            // The name is read only for 0x1 or 0x8. Example: flags 0x4 give 0x4 & 0xd = 0x4, so
            // the box is refreshed, but 0x4 & 0x9 = 0, so the text is left as it was.
            if ((dirtyFlags & 0x9L) != 0) {

                if (area != null) {
                    // read Area.name
                    stringArea = area.getName();
                }
            }
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.root.setOnClickListener(clickListener);
            // Listener and font are set only on a pass that includes 0x8, such as the one the
            // constructor requests.
            FontUtils.setFont(this.nameText, nameText.getResources().getString(R.string.font_raleway));
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, selectedArea);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, stringArea);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int index, View source) {
        AreaModel Area = this.area;
        OnItemClickListener callback = this.callback;
        boolean callbackJavaLangObjectNull = false;

        // A row clicked before a callback is set does nothing; with a callback set, a null area is
        // still passed through.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.onItemClick(source, Area);
        }
    }
}
