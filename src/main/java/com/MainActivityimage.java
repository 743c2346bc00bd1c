package com;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.R;
import com.prisazo.location.gps.numbertracker.finder.callblocker.caller.databinding.ActivityMainBinding;

/**
 * Overlay settings: four switches and a photo-size bar, saved in Preferences. The `example`
 * overlay below them shows the result.
 */
public class MainActivityimage extends Activity
        implements CompoundButton.OnCheckedChangeListener, SeekBar.OnSeekBarChangeListener {
    private ActivityMainBinding binding;
    private Preferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        preferences = new Preferences(this);
        binding.setPreferences(preferences);
        // Bound now, so the saved values are in the switches before the listeners are set.
        binding.executePendingBindings();
        binding.example.name.setText(R.string.example_name);
        binding.example.info.setText(R.string.example_groups);

        binding.verticalOrientation.setOnCheckedChangeListener(this);
        binding.showName.setOnCheckedChangeListener(this);
        binding.showGroups.setOnCheckedChangeListener(this);
        binding.onlyIfPhotoExists.setOnCheckedChangeListener(this);
        binding.photoSize.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (button == binding.verticalOrientation)
            preferences.setVerticalOrientation(checked);
        else if (button == binding.showName)
            preferences.setShowName(checked);
        else if (button == binding.showGroups)
            preferences.setShowGroups(checked);
        else
            preferences.setOnlyIfPhotoExists(checked);
        // Rebinds the switches and the example overlay on the next frame.
        binding.setPreferences(preferences);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        preferences.setPhotoSize(progress);
        binding.setPreferences(preferences);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    /** Called by the overlay bindings: makes the photo px wide and px high. */
    public static void setPhotoSize(ImageView view, int px) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = px;
        params.height = px;
        view.requestLayout();
    }
}
