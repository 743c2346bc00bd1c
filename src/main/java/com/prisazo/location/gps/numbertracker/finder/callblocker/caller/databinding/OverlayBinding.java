/*
 * Binds the overlay layout to a Preferences object. The constructor collects fourteen views from
 * the inflated layout. A new preferences object or a full invalidation sets a dirty bit and
 * requests a rebind. executeBindings then reads orientation, name and group visibility, and photo
 * size, and applies them to the name, info, separator, container and photo views. mDirtyFlags is
 * shared by the setters and the binding pass and is guarded by synchronizing on the instance.
 */
package com.prisazo.location.gps.numbertracker.finder.callblocker.caller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.MainActivityimage;
import com.Preferences;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.BR;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.R;

public class OverlayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slots 6 to 13 are found by id,
        // while slots 0 to 5 come from binding tags in the layout, which is why only those views
        // have their tag cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlay, 6);
        sViewsWithIds.put(R.id.closeimage, 7);
        sViewsWithIds.put(R.id.privider_image_new, 8);
        sViewsWithIds.put(R.id.privider_new, 9);
        sViewsWithIds.put(R.id.location_new, 10);
        sViewsWithIds.put(R.id.call_image, 11);
        sViewsWithIds.put(R.id.msg_image, 12);
        sViewsWithIds.put(R.id.block_image, 13);
    }
    // views
    public final ImageView blockImage;
    public final ImageView callImage;
    public final ImageView closeimage;
    public final TextView info;
    public final LinearLayout infoContainer;
    public final TextView locationNew;
    public final ImageView msgImage;
    public final TextView name;
    public final LinearLayout overlay;
    public final ImageView photo;
    public final ImageView prividerImageNew;
    public final TextView prividerNew;
    private final View separator;
    public final FrameLayout totallayout;
    // variables
    private Preferences mPreferences;
    /**
     * Bit 0x1 marks a new Preferences object and 0x2 a full invalidation. Starting at -1 sets
     * every bit, so a pending binding is reported until the constructor's invalidateAll replaces
     * the value with 0x2.
     */
    private long mDirtyFlags = -1L;
    public OverlayBinding(DataBindingComponent bindingComponent, View root) {
        // The trailing 0 tells the base class that no local fields are observed, which agrees with
        // onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // Fills a 14-slot array from the view tree using the id map; each field below is cast from
        // its fixed slot, for example slot 13 is the block image.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.blockImage = (ImageView) bindings[13];
        this.callImage = (ImageView) bindings[11];
        this.closeimage = (ImageView) bindings[7];
        this.info = (TextView) bindings[4];
        this.info.setTag(null);
        this.infoContainer = (LinearLayout) bindings[2];
        this.infoContainer.setTag(null);
        this.locationNew = (TextView) bindings[10];
        this.separator = (View) bindings[5];
        this.separator.setTag(null);
        this.msgImage = (ImageView) bindings[12];
        this.name = (TextView) bindings[3];
        this.name.setTag(null);
        this.overlay = (LinearLayout) bindings[6];
        this.photo = (ImageView) bindings[1];
        this.photo.setTag(null);
        this.prividerImageNew = (ImageView) bindings[8];
        this.prividerNew = (TextView) bindings[9];
        this.totallayout = (FrameLayout) bindings[0];
        this.totallayout.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings pass to apply every expression, even before any
        // preferences are set.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so a pending 0x1 is replaced; 0x2 alone still
                // passes the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for any id other than BR.preferences, so the caller knows the variable
        // does not belong to this layout.
        boolean variableSet = true;
        switch (variableId) {
            case BR.preferences :
                setPreferences((Preferences) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }
    public void setPreferences(Preferences preferences) {
        this.mPreferences = preferences;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.preferences);
        // notifyPropertyChanged informs observers of the new variable; requestRebind schedules
        // executeBindings instead of running it now.
        super.requestRebind();
    }
    public Preferences getPreferences() {
        return mPreferences;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setPreferences that arrives
            // during this pass sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean preferencesVerticalOrientation = false;
        boolean preferencesShowName = false;
        boolean preferencesShowGroups = false;
        int preferencesPhotoSize = 0;
        int infoContainerVisibility = 0;
        // Read once into a local, so the whole pass uses one object even if the field is replaced
        // meanwhile.
        Preferences preferences = mPreferences;
        int gravity = 0;
        int nameVisibility = 0;
        int photoSizePx = 0;
        int infoVisibility = 0;
        boolean showInfo = false;

        // Either input bit triggers a full recompute. With null preferences every input keeps its
        // default of false or 0, which gives CENTER_VERTICAL gravity, all optional views GONE and
        // a photo exactly min_photo_size wide.
        if ((dirtyFlags & 0x3L) != 0) {

                if (preferences != null) {
                    // read preferences.verticalOrientation
                    preferencesVerticalOrientation = preferences.isVerticalOrientation();
                    // read preferences.showName
                    preferencesShowName = preferences.isShowName();
                    // read preferences.showGroups
                    preferencesShowGroups = preferences.isShowGroups();
                    // read preferences.photoSize
                    preferencesPhotoSize = preferences.getPhotoSize();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if (preferencesVerticalOrientation) {
                        // These higher bits record which side of each condition was taken in this
                        // pass; the values computed below do not depend on them.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (preferencesShowName) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (preferencesShowGroups) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read preferences.verticalOrientation ? Gravity.CENTER : Gravity.CENTER_VERTICAL
                gravity = ((preferencesVerticalOrientation) ? (Gravity.CENTER) : (Gravity.CENTER_VERTICAL));
                // read preferences.showName ? View.VISIBLE : View.GONE
                nameVisibility = ((preferencesShowName) ? (View.VISIBLE) : (View.GONE));
                // read preferences.showGroups ? View.VISIBLE : View.GONE
                infoVisibility = ((preferencesShowGroups) ? (View.VISIBLE) : (View.GONE));
                // read (int) (preferences.photoSize * photo.resources.getDimension(R.dimen.photo_size_mul)) + (int) photo.resources.getDimension(R.dimen.min_photo_size)
                photoSizePx = ((int) (preferencesPhotoSize * photo.getResources().getDimension(R.dimen.photo_size_mul))) + ((int) photo.getResources().getDimension(R.dimen.min_photo_size));
        }
        // showInfo is showName OR showGroups; for example, showName false with showGroups true
        // still makes the container and separator visible.
        if ((dirtyFlags & 0x3L) != 0) {

                // read preferences.showName || preferences.showGroups
                showInfo = ((preferencesShowName) ? (true) : (preferencesShowGroups));
            if ((dirtyFlags & 0x3L) != 0) {
                if (showInfo) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read preferences.showName || preferences.showGroups ? View.VISIBLE : View.GONE
                infoContainerVisibility = ((showInfo) ? (View.VISIBLE) : (View.GONE));
        }
        // All six views are updated together and only when an input bit was set; the separator
        // always takes the container's visibility.
        if ((dirtyFlags & 0x3L) != 0) {

            this.info.setVisibility(infoVisibility);
            this.infoContainer.setGravity(gravity);
            this.infoContainer.setVisibility(infoContainerVisibility);
            this.separator.setVisibility(infoContainerVisibility);
            this.name.setVisibility(nameVisibility);
            // The steps are scaled before the cast, so a fractional step is not truncated. For
            // example, photoSize 3 with photo_size_mul 12.5px and min_photo_size 48px gives
            // (int) 37.5 + 48 = 85px.
            MainActivityimage.setPhotoSize(this.photo, photoSizePx);
        }
    }
    public static OverlayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static OverlayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.overlay into root, attaching it only when attachToRoot
        // is true.
        return DataBindingUtil.inflate(inflater, R.layout.overlay, root, attachToRoot, bindingComponent);
    }
    public static OverlayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static OverlayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the result through bind.
        return bind(inflater.inflate(R.layout.overlay, null, false), bindingComponent);
    }
    public static OverlayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static OverlayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying the tag generated for this layout is accepted; any other view,
        // including one with a null tag, raises a RuntimeException that names the tag found.
        if (!"layout/overlay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new OverlayBinding(bindingComponent, view);
    }
}
