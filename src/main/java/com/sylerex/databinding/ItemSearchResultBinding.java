/*
 * Binds one search result row: a name and a type TextView are filled from a SearchModel, and a tap
 * on the root LinearLayout goes to an OnSearchItemClickListener together with the row's position
 * and model. Each setter stores its variable, ORs a bit into dirtyFlags (0x1 model, 0x2 position,
 * 0x4 listener, 0x8 full rebind) and requests a rebind. executeBindings later takes those bits
 * under the lock and updates only the views they affect. The model is also observed through slot
 * 0, so its change events set bit 0x1 again through onFieldChange. Position and listener drive no
 * view; the click callback reads them at tap time.
 */
package com.sylerex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylerex.R;
import com.sylerex.adapter.SearchResultAdapter;
import com.sylerex.models.SearchModel;

public class ItemSearchResultBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final LinearLayout rootLayout;
    private final TextView nameText;
    public final TextView typeText;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces that with the
     * full-rebind bit 0x8 alone.
     */
    private long dirtyFlags = -1L; // every binding starts dirty
    private int position;
    private SearchResultAdapter.OnSearchItemClickListener listener;
    private SearchModel searchModel;
    private final android.view.View.OnClickListener clickCallback;

    public ItemSearchResultBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot, which setModel uses as slot 0.
        super(bindingComponent, root, 1);
        // Collects the layout's three views into an array by index: 0 the root, 1 the name text, 2
        // the type text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.typeText = (TextView) bindings[2];
        this.typeText.setTag(null);
        setRootTag(root);
        // One shared click listener with callback id 1; every tap on the root ends up in
        // _internalCallbackOnClick.
        clickCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full rebind, so the click listener and the font are applied even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is an assignment, not an OR: pending bits are replaced by 0x8, and both masks
            // in executeBindings (0x9 and 0x8) include that bit.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including a full rebind with no variables set.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Each variable id routes to a typed setter, and an unknown id returns false without
        // touching state. A value of the wrong type throws ClassCastException, and a null position
        // throws NullPointerException when it is unboxed.
        if (7 == variableId) {
            setListener((SearchResultAdapter.OnSearchItemClickListener) variable);
        }
        else if (6 == variableId) {
            setModel((SearchModel) variable);
        }
        else if (5 == variableId) {
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(SearchResultAdapter.OnSearchItemClickListener listener) {
        this.listener = listener;
        synchronized(this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setModel(SearchModel model) {
        // Moves observable slot 0 to the new model before storing it, so this model's later
        // property changes reach onFieldChange.
        updateRegistration(0, model);
        this.searchModel = model;
        synchronized(this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setPosition(int position) {
        this.position = position;
        synchronized(this) {
            // No block in executeBindings tests bit 0x2; the new position matters only when a tap
            // reads it.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((SearchModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(SearchModel ModelC, int fieldId) {
        // Only field id 0 sets the model bit again; any other field id returns false and leaves
        // the views as they are.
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
            // Copies and clears the bits in one locked step, so a setter that runs during this
            // pass leaves fresh bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String modelItemType = null;
        java.lang.String modelName = null;
        com.sylerex.models.SearchModel model = this.searchModel;
        int position = this.position;
        com.sylerex.adapter.SearchResultAdapter.OnSearchItemClickListener listener = this.listener;

        // Mask 0x9 means the model or a full rebind. Example: after setModel alone the bits are
        // 0x1; 0x1 & 0x9 is nonzero, so both texts update, while 0x1 & 0x8 is zero, so the click
        // listener and font are not applied again. A null model leaves both strings null.
        if ((dirtyFlags & 0x9L) != 0) {



                if (model != null) {
                    // read model.itemType
                    modelItemType = model.getItemType();
                    // read model.name
                    modelName = model.getName();
                }
        }
        // Runs only on a full rebind: it attaches the shared click callback and sets the name text
        // to the bold font named by a string resource.
        if ((dirtyFlags & 0x8L) != 0) {

            this.rootLayout.setOnClickListener(clickCallback);
            com.sylerex.utils.FontUtils.setFont(this.nameText, this.nameText.getResources().getString(R.string.font_proxima_bold));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, modelItemType);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = this.position;
        // model
        com.sylerex.models.SearchModel model = this.searchModel;
        // listener
        com.sylerex.adapter.SearchResultAdapter.OnSearchItemClickListener listener = this.listener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // When no listener is set, a tap does nothing.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {



            // Passes the tapped view, the position last given to setPosition (0 if it was never
            // set) and the current model, which may be null.
            listener.onItemClick(callbackArg_0, position, model);
        }
    }

    public static ItemSearchResultBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Accepts only a view tagged with this layout's tag string; any other tag, or none, throws
        // RuntimeException before a binding is built.
        if (!"layout/item_search_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSearchResultBinding(bindingComponent, view);
    }
}
