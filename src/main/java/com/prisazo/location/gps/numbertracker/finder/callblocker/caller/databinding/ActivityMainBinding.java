/*
 * Binds the activity_main layout to a Preferences object: four switches and a seek bar mirror its
 * flags and photo size, and the included overlay layout's OverlayBinding receives the same
 * Preferences. Instances come from bind or inflate. setPreferences stores the object, sets a dirty
 * bit and requests a rebind, after which executeBindings pushes the values into the views. Dirty
 * state is a bit mask guarded by synchronizing on the instance. Bit 1 marks a change in the
 * overlay, bit 2 a new Preferences and bit 4 a full invalidate.
 */
package com.prisazo.location.gps.numbertracker.finder.callblocker.caller.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.SeekBarBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Switch;

import com.Preferences;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.BR;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.R;

public class ActivityMainBinding extends ViewDataBinding {
    /**
     * Declares that slot 1 (the content LinearLayout) includes the overlay layout, whose binding
     * lands in slot 7 of the 8 slots.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout content;
    public final OverlayBinding example;
    public final Switch onlyIfPhotoExists;
    public final SeekBar photoSize;
    public final Switch showGroups;
    public final Switch showName;
    public final Switch verticalOrientation;
    /**
     * Starts as all ones; the constructor's invalidateAll then replaces it with 4.
     */
    private long mDirtyFlags = -1L;
    private final ScrollView mboundView0;
    /**
     * May be null, in which case executeBindings binds false and 0 to the widgets.
     */
    private Preferences mPreferences;

    static
    {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"overlay"}, new int[] {7}, new int[] {R.layout.overlay});
        sViewsWithIds = null;
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root)
    {
        // The 1 is the number of observed local fields; field 0 is the included overlay binding,
        // handled in onFieldChange.
        super(bindingComponent, root, 1);
        // mapBindings fills the 8-slot array from the view tree, so the slot indexes used below
        // must match the layout's tagged and included views.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.content = ((LinearLayout)bindings[1]);
        // Binding tags are cleared once the view has been mapped; the root keeps its tag through
        // setRootTag.
        this.content.setTag(null);
        this.example = ((OverlayBinding)bindings[7]);
        this.mboundView0 = ((ScrollView)bindings[0]);
        this.mboundView0.setTag(null);
        this.onlyIfPhotoExists = ((Switch)bindings[5]);
        this.onlyIfPhotoExists.setTag(null);
        this.photoSize = ((SeekBar)bindings[6]);
        this.photoSize.setTag(null);
        this.showGroups = ((Switch)bindings[4]);
        this.showGroups.setTag(null);
        this.showName = ((Switch)bindings[3]);
        this.showName.setTag(null);
        this.verticalOrientation = ((Switch)bindings[2]);
        this.verticalOrientation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityMainBinding bind(View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent)
    {
        // Only a view inflated from activity_main carries this tag, so any other view fails here
        // with its actual tag in the message, before the casts run.
        if (!"layout/activity_main_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityMainBinding(bindingComponent, view);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)
    {
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
    {
        // Inflates with no parent, then goes through bind so that the tag check runs.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        synchronized (this)
        {
            // Copying and resetting the mask under the lock means that bits set while binding runs
            // are kept for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        boolean verticalOrientation = false;
        Preferences preferences = this.mPreferences;
        boolean showName = false;
        boolean onlyIfPhotoExists = false;
        boolean showGroups = false;
        int photoSize = 0;
        // Mask 0x6 covers bit 2 (setPreferences) and bit 4 (invalidateAll). For example, after
        // only setPreferences the flags are 2, and 2 & 6 = 2, so this block runs. With null
        // preferences the defaults false and 0 are bound instead.
        if (((dirtyFlags & 0x6) != 0L) && (preferences != null))
        {
            verticalOrientation = preferences.isVerticalOrientation();
            showName = preferences.isShowName();
            onlyIfPhotoExists = preferences.isOnlyIfPhotoExists();
            showGroups = preferences.isShowGroups();
            photoSize = preferences.getPhotoSize();
        }
        if ((dirtyFlags & 0x6) != 0L)
        {
            // Bit 1 alone, an overlay change, skips this block; widgets are written only for a new
            // Preferences or a full invalidate.
            this.example.setPreferences(preferences);
            CompoundButtonBindingAdapter.setChecked(this.onlyIfPhotoExists, onlyIfPhotoExists);
            SeekBarBindingAdapter.setProgress(this.photoSize, photoSize);
            CompoundButtonBindingAdapter.setChecked(this.showGroups, showGroups);
            CompoundButtonBindingAdapter.setChecked(this.showName, showName);
            CompoundButtonBindingAdapter.setChecked(this.verticalOrientation, verticalOrientation);
        }
        // Runs on every pass, so the overlay's own pending changes apply even when nothing here
        // was dirty.
        this.example.executePendingBindings();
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
            if (this.mDirtyFlags != 0L)
                return true;
        }
        // This binding also counts as pending when the included overlay still has work.
        return this.example.hasPendingBindings();
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns instead of ORing, so 4 alone drives the next pass; the overlay is
            // invalidated separately.
            this.mDirtyFlags = 4L;
        }
        this.example.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        switch (localFieldId)
        {
        case 0:
            // Field 0 is the included overlay; any whole-object change on it sets bit 1.
            return onChangeExample((OverlayBinding)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeExample(OverlayBinding example, int fieldId)
    {
        switch (fieldId)
        {
        // Only BR._all (0) is handled; returning true makes the framework request a rebind.
        case BR._all:
            synchronized (this)
            {
                this.mDirtyFlags |= 1L;
            }
            return true;
        default:
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        switch (variableId)
        {
        // The cast is unchecked, so a value that is not a Preferences throws ClassCastException.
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
            // Bit 2 marks the new object; notifyPropertyChanged then informs observers of this
            // binding, and requestRebind schedules executeBindings.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.preferences);
        super.requestRebind();
    }
}
