/*
 * Keeps typed references to the salon detail views and recolours three tab views whenever an
 * ObservableInt changes. The constructor maps the layout into an array, keeps the views and calls
 * invalidateAll(). setViewModel registers the observable as local field 0, so each change reaches
 * onFieldChange and raises bit 0x1. executeBindings() copies and clears the dirty flags under the
 * lock, reads the int once, and sets each tab's background and text colour from colour resources.
 * Any value other than 1, 2 or 3, including the 0 read for a null view model, leaves every tab
 * with a white background and black text.
 */
package com.sylerex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylerex.R;
import com.sylerex.utils.PagerDots;

/**
 * Binds the salon detail layout and colours the three tabs from viewModel.get(): tabOverview marks
 * state 1, tabServiceMenu state 2 and tabReviews state 3.
 */
public class ActivitySalonDetailBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to their slots in the array from mapBindings. Slots 0 to 3 (the root and the
     * three tabs) are filled from view tags instead, which is why the constructor clears those
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.banner_pager, 4);
        sViewsWithIds.put(R.id.dots_view, 5);
        sViewsWithIds.put(R.id.myButton, 6);
        sViewsWithIds.put(R.id.badgeView, 7);
        sViewsWithIds.put(R.id.container, 8);
    }

    public final TextView badgeView;
    public final ViewPager bannerPager;
    public final FrameLayout container;
    public final PagerDots dotsView;
    /**
     * Read only in executeBindings(). It may be null, and then it reads as 0.
     */
    private android.databinding.ObservableInt viewModel;
    public final ImageView myButton;
    /**
     * Starts with every bit set, so hasPendingBindings() reports pending work until invalidateAll() replaces the value.
     */
    private long dirtyFlags = -1;
    public final LinearLayout rootLayout;
    public final TextView tabOverview;
    public final TextView tabReviews;
    public final TextView tabServiceMenu;

    public ActivitySalonDetailBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 goes with the single local field id 0 handled in onFieldChange(int, Object, int).
        super(bindingComponent, root, 1);
        // The array size 9 covers slots 0 to 8: the root, the three tabs, and the five ids from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // The root and tab tags are cleared once they have been mapped, and setRootTag(root) then
        // links the root to this binding.
        this.rootLayout.setTag(null);
        this.badgeView = (TextView) bindings[7];
        this.bannerPager = (ViewPager) bindings[4];
        this.container = (FrameLayout) bindings[8];
        this.dotsView = (PagerDots) bindings[5];
        this.myButton = (ImageView) bindings[6];
        this.tabOverview = (TextView) bindings[1];
        this.tabOverview.setTag(null);
        this.tabReviews = (TextView) bindings[3];
        this.tabReviews.setTag(null);
        this.tabServiceMenu = (TextView) bindings[2];
        this.tabServiceMenu.setTag(null);
        setRootTag(root);
        // Queues a full pass at construction, so the tabs get colours even if setViewModel is
        // never called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
                // Replaces the flags with 0x2 rather than ORing it in. executeBindings() treats 0x2 like a view
                // model change because both bits fall inside mask 0x3.
                dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 11 is the only id this layout accepts. Any other id returns false, so
            // the caller knows the variable was not for this binding.
            case 11 :
                setViewModel((android.databinding.ObservableInt) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(android.databinding.ObservableInt viewModel) {
        // Registers the new observable as local field 0 and drops the listener on the previous
        // one, so changes to the old object no longer reach onFieldChange.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        // Bit 0x1 is raised under the same lock executeBindings() uses, so a change made during a pass is kept
        // for the next pass instead of being cleared.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding about property 11, then queues a rebind.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration, made in setViewModel. Returning true asks the
        // base class to schedule a rebind. Any other id returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * An ObservableInt change arrives with field id 0. It raises bit 0x1 so the next pass rereads
     * get().
     */
    private boolean onChangeViewModel(android.databinding.ObservableInt ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives during a pass
        // sets bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.databinding.ObservableInt viewModel = this.viewModel;
        int ViewModelState = 0;
        boolean ViewModelStateReady = false;
        boolean ViewModelStateBusy = false;
        boolean ViewModelStateEmpty = false;
        int ViewModelStateReadyViewcolorColorPrimaryDarkViewcolorWhite = 0;
        int ViewModelStateEmptyViewcolorColorPrimaryDarkViewcolorWhite = 0;
        int ViewModelStateBusyViewcolorWhiteViewcolorBlack = 0;
        int ViewModelStateReadyViewcolorWhiteViewcolorBlack = 0;
        int ViewModelStateBusyViewcolorColorPrimaryDarkViewcolorWhite = 0;
        int ViewModelStateEmptyViewcolorWhiteViewcolorBlack = 0;

        // Bits 0x1 and 0x2 are the only inputs. The higher bits ORed in below record which side of
        // each state test was taken, and every later check in this method tests only 0x3.
        if((dirtyFlags & 0x3L) != 0) {
            // A null view model reads as 0, which matches none of 1, 2 or 3.
            ViewModelState = viewModel != null ? viewModel.get() : 0;

            // At most one of the three booleans is true, because they compare one int against
            // three distinct values.
            ViewModelStateReady = (ViewModelState) == (1);
            ViewModelStateBusy = (ViewModelState) == (2);
            ViewModelStateEmpty = (ViewModelState) == (3);
            if((dirtyFlags & 0x3L) != 0) {
                if(ViewModelStateReady) {
                        dirtyFlags |= 0x20L | 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L | 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(ViewModelStateBusy) {
                        dirtyFlags |= 0x8L | 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4L | 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(ViewModelStateEmpty) {
                        dirtyFlags |= 0x80L | 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L | 0x100L;
                }
            }
        }

        // the view matching the current state is highlighted, the others are plain
        if ((dirtyFlags & 0x3L) != 0) {

            if((dirtyFlags & 0x3L) != 0) {
                // The matching tab gets a colorPrimaryDark background and the others get white.
                // The text colours computed below are white for the matching tab and black for the
                // others, so the text stands out from its background in both cases.
                ViewModelStateReadyViewcolorColorPrimaryDarkViewcolorWhite = ((ViewModelStateReady) ? (getColorFromResource(this.tabOverview, R.color.colorPrimaryDark)) : (getColorFromResource(this.tabOverview, R.color.white)));
            }
            if((dirtyFlags & 0x3L) != 0) {
                ViewModelStateEmptyViewcolorColorPrimaryDarkViewcolorWhite = ((ViewModelStateEmpty) ? (getColorFromResource(this.tabReviews, R.color.colorPrimaryDark)) : (getColorFromResource(this.tabReviews, R.color.white)));
            }
            if((dirtyFlags & 0x3L) != 0) {
                ViewModelStateBusyViewcolorWhiteViewcolorBlack = ((ViewModelStateBusy) ? (getColorFromResource(this.tabServiceMenu, R.color.white)) : (getColorFromResource(this.tabServiceMenu, R.color.black)));
            }
            if((dirtyFlags & 0x3L) != 0) {
                ViewModelStateReadyViewcolorWhiteViewcolorBlack = ((ViewModelStateReady) ? (getColorFromResource(this.tabOverview, R.color.white)) : (getColorFromResource(this.tabOverview, R.color.black)));
            }
            if((dirtyFlags & 0x3L) != 0) {
                ViewModelStateBusyViewcolorColorPrimaryDarkViewcolorWhite = ((ViewModelStateBusy) ? (getColorFromResource(this.tabServiceMenu, R.color.colorPrimaryDark)) : (getColorFromResource(this.tabServiceMenu, R.color.white)));
            }
            if((dirtyFlags & 0x3L) != 0) {
                ViewModelStateEmptyViewcolorWhiteViewcolorBlack = ((ViewModelStateEmpty) ? (getColorFromResource(this.tabReviews, R.color.white)) : (getColorFromResource(this.tabReviews, R.color.black)));
            }
        }

        // Each view takes its background from one colour and its text colour from another.
        // Example: in state 2, tabOverview and tabReviews get a white background with black text,
        // and tabServiceMenu gets a colorPrimaryDark background with white text.
        if ((dirtyFlags & 0x3L) != 0) {

                // convertColorToDrawable wraps the int in a ColorDrawable, and setBackground
                // replaces whatever background the view had.
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.tabOverview, android.databinding.adapters.Converters.convertColorToDrawable(ViewModelStateReadyViewcolorColorPrimaryDarkViewcolorWhite));
                this.tabOverview.setTextColor(ViewModelStateReadyViewcolorWhiteViewcolorBlack);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.tabReviews, android.databinding.adapters.Converters.convertColorToDrawable(ViewModelStateEmptyViewcolorColorPrimaryDarkViewcolorWhite));
                this.tabReviews.setTextColor(ViewModelStateEmptyViewcolorWhiteViewcolorBlack);
                android.databinding.adapters.ViewBindingAdapter.setBackground(this.tabServiceMenu, android.databinding.adapters.Converters.convertColorToDrawable(ViewModelStateBusyViewcolorColorPrimaryDarkViewcolorWhite));
                this.tabServiceMenu.setTextColor(ViewModelStateBusyViewcolorWhiteViewcolorBlack);
        }
    }
    /**
     * Binds a view already inflated from this layout. The tag check rejects any other view,
     * including one with a null tag, with a RuntimeException.
     */
    public static ActivitySalonDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_salon_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySalonDetailBinding(bindingComponent, view);
    }
}
