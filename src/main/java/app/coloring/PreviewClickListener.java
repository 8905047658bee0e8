/*
 * Binds a view's click to the settings fragment's preview handler, passing the clicked view
 * through unchanged.
 */
package app.coloring;

import android.view.View;

import com.evdeto.vas.ui.service.coloring.ColoringSettingFragment;

/**
 * Click on the coloring settings screen: ColoringSettingFragment.onPreviewClicked.
 */
public final class PreviewClickListener implements View.OnClickListener {
    public final ColoringSettingFragment fragment;

    public PreviewClickListener(ColoringSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The fragment is captured at construction, so this listener must not outlive it.
        fragment.onPreviewClicked(view);
    }
}
