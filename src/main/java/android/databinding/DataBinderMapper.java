package android.databinding;

import android.view.View;

import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.R;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.databinding.ActivityMainBinding;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.databinding.DummyBinding;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.databinding.OverlayBinding;

/**
 * Stand-in for the mapper the data binding compiler generates per app. DataBindingUtil creates it
 * and asks it which binding class belongs to a layout id or to a root tag "layout/<name>_0".
 */
public class DataBinderMapper {
    // At 14 and above ViewDataBinding keeps the binding under R.id.dataBinding, not the root's tag.
    public static final int TARGET_MIN_SDK = 19;
    private static final String[] BR_NAMES = {"_all", "preferences"};

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.overlay:
                return OverlayBinding.bind(view, bindingComponent);
            case R.layout.dummy:
                return DummyBinding.bind(view, bindingComponent);
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
        }
        return null;
    }

    // Only layouts with a merge root bind several views; the app has none.
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    public int getLayoutId(String tag) {
        if ("layout/overlay_0".equals(tag))
            return R.layout.overlay;
        if ("layout/dummy_0".equals(tag))
            return R.layout.dummy;
        if ("layout/activity_main_0".equals(tag))
            return R.layout.activity_main;
        return 0;
    }

    public String convertBrIdToString(int id) {
        return id < 0 || id >= BR_NAMES.length ? null : BR_NAMES[id];
    }
}
