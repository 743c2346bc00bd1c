/*
 * Binds the dummy layout to a Preferences object and derives view visibility, gravity and photo
 * size from its flags. setPreferences stores the object and sets dirty bit 1, and invalidateAll
 * sets bit 2. executeBindings treats either bit (mask 0x3) as a signal to recompute every derived
 * value and push it into the views. Views found through sViewsWithIds are only located, never
 * given bound values; the tagged photo, name, info, info container and an untyped View are the
 * ones updated. Unlike ActivityMainBinding, no fields are observed, so onFieldChange always
 * returns false.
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

public class DummyBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final ImageView blockImage;
    public final ImageView callImage;
    public final ImageView closeimage;
    public final TextView info;
    public final LinearLayout infoContainer;
    public final TextView locationNew;
    /**
     * All ones at construction; the constructor's invalidateAll resets it to 2. Bits 4 and above
     * are set only on the local copy in executeBindings and are never stored here.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    private final View mboundView5;
    private Preferences mPreferences;
    public final ImageView msgImage;
    public final TextView name;
    public final LinearLayout overlay;
    public final ImageView photo;
    public final ImageView prividerImageNew;
    public final TextView prividerNew;

    static
    {
        sIncludes = null;
        // These ids fill slots 6 to 13 of the 14-slot bindings array; slots 0 to 5 come from
        // tagged views.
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

    public DummyBinding(DataBindingComponent bindingComponent, View root)
    {
        // 0 means no local fields are observed.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.blockImage = ((ImageView)bindings[13]);
        this.callImage = ((ImageView)bindings[11]);
        this.closeimage = ((ImageView)bindings[7]);
        this.info = ((TextView)bindings[4]);
        this.info.setTag(null);
        this.infoContainer = ((LinearLayout)bindings[2]);
        this.infoContainer.setTag(null);
        this.locationNew = ((TextView)bindings[10]);
        this.mboundView0 = ((FrameLayout)bindings[0]);
        this.mboundView0.setTag(null);
        this.mboundView5 = ((View)bindings[5]);
        this.mboundView5.setTag(null);
        this.msgImage = ((ImageView)bindings[12]);
        this.name = ((TextView)bindings[3]);
        this.name.setTag(null);
        this.overlay = ((LinearLayout)bindings[6]);
        this.photo = ((ImageView)bindings[1]);
        this.photo.setTag(null);
        this.prividerImageNew = ((ImageView)bindings[8]);
        this.prividerNew = ((TextView)bindings[9]);
        setRootTag(root);
        invalidateAll();
    }

    public static DummyBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DummyBinding bind(View view, DataBindingComponent bindingComponent)
    {
        if (!"layout/dummy_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new DummyBinding(bindingComponent, view);
    }

    public static DummyBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DummyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DummyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)
    {
        return DataBindingUtil.inflate(inflater, R.layout.dummy, root, attachToRoot, bindingComponent);
    }

    public static DummyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
    {
        return bind(inflater.inflate(R.layout.dummy, null, false), bindingComponent);
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int infoContainerVisibility = 0;
        int photoSizePx = 0;
        boolean verticalOrientation = false;
        Preferences preferences = this.mPreferences;
        int nameVisibility = 0;
        boolean showName = false;
        int gravity = 0;
        int infoVisibility = 0;
        boolean showGroups = false;
        int photoSize = 0;
        // Entered on bit 1 (setPreferences) or bit 2 (invalidateAll); with null preferences every
        // flag stays false and photoSize stays 0.
        if ((dirtyFlags & 0x3) != 0L)
        {
            if (preferences != null)
            {
                verticalOrientation = preferences.isVerticalOrientation();
                showName = preferences.isShowName();
                showGroups = preferences.isShowGroups();
                photoSize = preferences.getPhotoSize();
            }
            // Each choice below records its branch in the local flags only: vertical 512 or 256,
            // name 32|128 or 16|64, groups 2048 or 1024.
            if ((dirtyFlags & 0x3) != 0L)
            {
                if (verticalOrientation)
                    dirtyFlags |= 512L;
                else
                    dirtyFlags |= 256L;
            }
            if ((dirtyFlags & 0x3) != 0L)
            {
                if (showName)
                    dirtyFlags = dirtyFlags | 32L | 128L;
                else
                    dirtyFlags = dirtyFlags | 16L | 64L;
            }
            if ((dirtyFlags & 0x3) != 0L)
            {
                if (showGroups)
                    dirtyFlags |= 2048L;
                else
                    dirtyFlags |= 1024L;
            }
            // A vertical layout centres the info block on both axes; otherwise it is centred
            // vertically only.
            if (verticalOrientation)
                gravity = Gravity.CENTER;
            else
                gravity = Gravity.CENTER_VERTICAL;
            if (showName)
                nameVisibility = View.VISIBLE;
            else
                nameVisibility = View.GONE;
            if (showGroups)
                infoVisibility = View.VISIBLE;
            else
                infoVisibility = View.GONE;
            // The pixel size is min_photo_size plus the preference value times photo_size_mul,
            // truncating at each cast. For example, photoSize 3 with a multiplier of 10.5 gives
            // 31.5, cast to 31, and a minimum of 40 then yields 71.
            int scaledPhotoSize = (int)(photoSize * this.photo.getResources().getDimension(R.dimen.photo_size_mul));
            photoSizePx = (int)this.photo.getResources().getDimension(R.dimen.min_photo_size) + scaledPhotoSize;
        }
        // A second pass that uses showName and showGroups from the block above, so the container
        // shows when either is on. For example, showName false and showGroups true give showInfo
        // true, so the container and mboundView5 are VISIBLE while name is GONE.
        if ((dirtyFlags & 0x3) != 0L)
        {
            boolean showInfo;
            if (showName)
                showInfo = true;
            else
                showInfo = showGroups;
            if ((dirtyFlags & 0x3) != 0L)
            {
                if (showInfo)
                    dirtyFlags |= 8L;
                else
                    dirtyFlags |= 4L;
            }
            if (showInfo)
                infoContainerVisibility = View.VISIBLE;
            else
                infoContainerVisibility = View.GONE;
        }
        // All view writes happen here, and only when a dirty bit was set; mboundView5 always takes
        // the container's visibility.
        if ((dirtyFlags & 0x3) != 0L)
        {
            this.info.setVisibility(infoVisibility);
            this.infoContainer.setGravity(gravity);
            this.infoContainer.setVisibility(infoContainerVisibility);
            this.mboundView5.setVisibility(infoContainerVisibility);
            this.name.setVisibility(nameVisibility);
            // The static MainActivityimage.setPhotoSize applies the computed pixel size to the
            // photo view.
            MainActivityimage.setPhotoSize(this.photo, photoSizePx);
        }
    }

    public Preferences getPreferences()
    {
        return this.mPreferences;
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // There are no included bindings, so only the local flags count.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Bit 2 makes the next pass run every 0x3 branch even if no Preferences has been set.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        switch (variableId)
        {
        case BR.preferences:
            setPreferences((Preferences)variable);
            return true;
        default:
            return false;
        }
    }

    public void setPreferences(Preferences preferences)
    {
        this.mPreferences = preferences;
        synchronized (this)
        {
            // Bit 1 marks the new object; notifyPropertyChanged informs listeners on this binding,
            // and requestRebind schedules executeBindings.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.preferences);
        super.requestRebind();
    }
}
