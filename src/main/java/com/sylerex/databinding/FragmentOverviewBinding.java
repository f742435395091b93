/*
 * Shows one salon's details in a scrolling layout: name, rating, address, about text, opening
 * hours, holidays, who it serves, payment icons and amenity icons. A salon arrives through
 * setSalon or setVariable(8, ...), which store it and register it for change callbacks. A
 * whole-object change from the model comes back later through onFieldChange and onChangeSalon.
 * Both paths set a bit in mDirtyFlags under the object lock and request a rebind.
 * executeBindings() then takes and clears those bits, reads the model's getters once and writes
 * every view. The constructor maps the views before invalidateAll, because the first pass writes
 * to all of them.
 */
package com.sylerex.databinding;

import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.sylerex.models.SalonModel;

import java.util.List;

/**
 * Binds one SalonModel to the overview layout. Bit 0x1 marks that salon changed and bit 0x2 marks
 * a forced rebind. executeBindings() treats either bit the same way and rewrites every bound view.
 */
public class FragmentOverviewBinding extends android.databinding.ViewDataBinding {

    /**
     * Null means the layout has no included layouts and no views that are looked up by id alone,
     * so every mapped slot below comes from a view marked for binding.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Starting at -1 sets every bit, so hasPendingBindings() reports pending work before any setter or invalidateAll
     * has run.
     */
    private long mDirtyFlags = -1;
    private final NestedScrollView scrollView;
    private final LinearLayout amenitiesLayout;
    private final ImageView parkingIcon;
    private final ImageView acIcon;
    private final TextView serveForText;
    private final RatingBar ratingBar;
    private final TextView addressText;
    private final TextView aboutText;
    private final TextView timingText;
    private final TextView holidayText;
    private final ImageView paytmIcon;
    private final ImageView cashIcon;
    private final ImageView creditCardIcon;
    /**
     * nameText is the only public view, so callers can reach it directly, but every salon pass
     * overwrites its text.
     */
    public final TextView nameText;
    /**
     * Last model passed to setSalon. executeBindings() copies it into a local once, so all views
     * in one pass come from the same object.
     */
    private SalonModel salon;

    public FragmentOverviewBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The third argument reserves one observed-field slot, which setSalon fills with
        // updateRegistration(0, salon).
        super(bindingComponent, root, 1);
        // Slot 0 of the 14-slot array holds the root scroll view and slots 1 to 13 hold the bound
        // children. Each cast below must agree with the view type in its slot, or the constructor
        // throws ClassCastException.
        final Object[] objects = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.scrollView = (NestedScrollView) objects[0];
        this.scrollView.setTag(null);
        this.amenitiesLayout = (LinearLayout) objects[10];
        this.amenitiesLayout.setTag(null);
        this.parkingIcon = (ImageView) objects[11];
        this.parkingIcon.setTag(null);
        this.acIcon = (ImageView) objects[12];
        this.acIcon.setTag(null);
        this.serveForText = (TextView) objects[13];
        this.serveForText.setTag(null);
        this.ratingBar = (RatingBar) objects[2];
        this.ratingBar.setTag(null);
        this.addressText = (TextView) objects[3];
        this.addressText.setTag(null);
        this.aboutText = (TextView) objects[4];
        this.aboutText.setTag(null);
        this.timingText = (TextView) objects[5];
        this.timingText.setTag(null);
        this.holidayText = (TextView) objects[6];
        this.holidayText.setTag(null);
        this.paytmIcon = (ImageView) objects[7];
        this.paytmIcon.setTag(null);
        this.cashIcon = (ImageView) objects[8];
        this.cashIcon.setTag(null);
        this.creditCardIcon = (ImageView) objects[9];
        this.creditCardIcon.setTag(null);
        this.nameText = (TextView) objects[1];
        this.nameText.setTag(null);
        // setRootTag ties the root view to this binding, so the binding can be found again from
        // that view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The root must carry the fragment_overview layout tag. Any other tag, including null, throws
     * before any view is mapped, so a wrong layout fails here instead of at a cast.
     */
    public static FragmentOverviewBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/fragment_overview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOverviewBinding(bindingComponent, view);
    }
    /**
     * Only fieldId 0, the id a model sends when it reports that all its properties changed, marks
     * the salon dirty and returns true. A change to a single named property returns false here and
     * triggers no rebind.
     */
    private boolean onChangeSalon(SalonModel salon, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Null is accepted here. executeBindings() then falls back to null text, a 0 rating and hidden icons.
     * Variable id 8 must match the case in setVariable(int, Object).
     */
    public void setSalon(SalonModel salon) {
        // Registration comes first, so the previous salon's callbacks are dropped and the new
        // salon's callbacks reach onFieldChange as slot 0. With null, nothing is observed.
        updateRegistration(0, salon);
        this.salon = salon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding itself are told that variable id 8 changed. The views wait for
        // the rebind requested on the next line.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 8 :
                setSalon((SalonModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSalon((SalonModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed in one locked step. A setter that runs during this pass
        // therefore sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String salonHolidayString = null;
        int acIconAndroidVisibility = 0;
        SalonModel salon = this.salon;
        java.lang.String salonServeFor = null;
        int parkingIconAndroidVisibility = 0;
        java.lang.String salonName = null;
        int paytmIconAndroidVisibility = 0;
        int creditCardIconAndroidVisibility = 0;
        java.lang.String salonAboutInfo = null;
        int cashIconAndroidVisibility = 0;
        java.lang.String salonOpeningClosingTime = null;
        int amenitiesLayoutAndroidVisibility = 0;
        float salonRating = 0f;
        java.lang.String salonAddress = null;

        // Every value keeps its default unless bit 0x1 or 0x2 is set. The view writes below use
        // the same mask, so a pass with neither bit writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            List<java.lang.String> salonAmenities = null;
            boolean salonHasCash = false;
            boolean salonHasAc = false;
            boolean salonHasParking = false;
            boolean salonHasPaytm = false;
            boolean salonHasCreditCard = false;

                // The getters run only for a non-null salon. A null or empty amenities list counts
                // as size 0 and hides the amenities layout, while a list of three entries gives
                // size 3 and shows it. Each single icon follows its own has flag instead: VISIBLE
                // for true, GONE for false.
                if (salon != null) {
                    // read salon.holidayString
                    salonHolidayString = salon.getHolidayString();
                    // read salon.amenities
                    salonAmenities = salon.getAmenities();
                    // read salon.hasCash
                    salonHasCash = salon.hasCash();
                    // read salon.hasAc
                    salonHasAc = salon.hasAc();
                    // read salon.serveFor
                    salonServeFor = salon.getServeFor();
                    // read salon.hasParking
                    salonHasParking = salon.hasParking();
                    // read salon.name
                    salonName = salon.getName();
                    // read salon.aboutInfo
                    salonAboutInfo = salon.getAboutInfo();
                    // read salon.hasPaytm
                    salonHasPaytm = salon.hasPaytm();
                    // read salon.openingClosingTime
                    salonOpeningClosingTime = salon.getOpeningClosingTime();
                    // read salon.ratingFloat
                    salonRating = salon.getRatingFloat();
                    // read salon.address
                    salonAddress = salon.getAddress();
                    // read salon.hasCreditCard
                    salonHasCreditCard = salon.hasCreditCard();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(salonHasCash) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(salonHasAc) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(salonHasParking) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(salonHasPaytm) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(salonHasCreditCard) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read salon.amenities.size()
                int salonAmenitiesSize = salonAmenities != null ? salonAmenities.size() : 0;
                // read salon.hasCash() ? View.VISIBLE : View.GONE
                cashIconAndroidVisibility = salonHasCash ? View.VISIBLE : View.GONE;
                // read salon.hasAc() ? View.VISIBLE : View.GONE
                acIconAndroidVisibility = salonHasAc ? View.VISIBLE : View.GONE;
                // read salon.hasParking() ? View.VISIBLE : View.GONE
                parkingIconAndroidVisibility = salonHasParking ? View.VISIBLE : View.GONE;
                // read salon.hasPaytm() ? View.VISIBLE : View.GONE
                paytmIconAndroidVisibility = salonHasPaytm ? View.VISIBLE : View.GONE;
                // read salon.hasCreditCard() ? View.VISIBLE : View.GONE
                creditCardIconAndroidVisibility = salonHasCreditCard ? View.VISIBLE : View.GONE;
                // read salon.amenities.size() == 0
                boolean salonAmenitiesSizeInt0 = (salonAmenitiesSize) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(salonAmenitiesSizeInt0) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read salon.amenities.size() == 0 ? View.GONE : View.VISIBLE
                amenitiesLayoutAndroidVisibility = salonAmenitiesSizeInt0 ? View.GONE : View.VISIBLE;
        }
        // All thirteen views are written together, so a salon change and a forced rebind refresh
        // exactly the same set.
        if ((dirtyFlags & 0x3L) != 0) {
            this.amenitiesLayout.setVisibility(amenitiesLayoutAndroidVisibility);
            this.parkingIcon.setVisibility(parkingIconAndroidVisibility);
            this.acIcon.setVisibility(acIconAndroidVisibility);
            // Text and rating go through the binding adapters rather than direct setters. The
            // adapters skip the write when the view already holds an equal value, which avoids
            // needless relayout.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.serveForText, salonServeFor);
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, salonRating);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, salonAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.aboutText, salonAboutInfo);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timingText, salonOpeningClosingTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.holidayText, salonHolidayString);
            this.paytmIcon.setVisibility(paytmIconAndroidVisibility);
            this.cashIcon.setVisibility(cashIconAndroidVisibility);
            this.creditCardIcon.setVisibility(creditCardIconAndroidVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, salonName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This assigns 0x2 rather than OR-ing it, which drops a pending 0x1. Nothing is lost, because
     * executeBindings() masks with 0x3 and treats 0x2 the same as 0x1.
     */
    public void invalidateAll() {
        // The assignment runs under the same lock as the setters and executeBindings(), so it
        // cannot interleave with their read and update of the flags.
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        // requestRebind schedules the pass instead of running it inside this call.
        requestRebind();
    }
}
