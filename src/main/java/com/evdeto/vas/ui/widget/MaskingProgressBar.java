/*
 * Shows progress by laying a mask image over a progress image and setting the mask's width from a
 * 0-to-1 fraction. The constructor inflates both images and applies two optional backgrounds from
 * attributes. setProgress defers the resize to the next global layout, when the bar's own width is
 * known.
 */
package com.evdeto.vas.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.resources.ResourceIdGroups;
import app.util.DimensionUtils;

import com.galtanor.vas.R;

public class MaskingProgressBar extends RelativeLayout {

    private final ImageView progressView;
    private final ImageView maskView;

    private final int maskOffset;
    private int progressWidth;

    public MaskingProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaskingProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.layout_masking_progressbar, this);

        progressView = (ImageView) findViewById(R.id.progress);
        maskView = (ImageView) findViewById(R.id.masking);

        // Subtracted from the bar width before the mask width is computed.
        maskOffset = (int) DimensionUtils.dpToPx(context.getResources(), 5);

        TypedArray typedArray;
        int index;
        int value;

        typedArray = context.obtainStyledAttributes(attrs, ResourceIdGroups.sizeIds);
        index = 0;

        while (index < typedArray.getIndexCount()) {
            value = typedArray.getIndex(index);
            // Index 0 of ResourceIdGroups.sizeIds sets this layout's background and index 1 the
            // progress image's; any other index is ignored.
            switch (value) {
                case 0: {
                    setBackground(typedArray.getDrawable(value));
                    break;
                }
                case 1: {
                    progressView.setBackground(typedArray.getDrawable(value));
                    break;
                }
            }
            ++index;
        }

        typedArray.recycle();

    }

    public void setProgress(final float progress) {

        ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {

                // The mask covers the unfilled share: a 305px bar with a 5px offset and progress
                // 0.25 gives progressWidth 300 and a mask of 300 - 75 = 225px, while progress 1
                // gives 0. Each listener removes itself after its first run.
                progressWidth = MaskingProgressBar.this.getWidth() - maskOffset;

                ViewGroup.LayoutParams params;

                params = maskView.getLayoutParams();
                params.width = (int) (progressWidth - progressWidth * progress);

                maskView.setLayoutParams(params);

                getViewTreeObserver().removeOnGlobalLayoutListener(this);

            }

        });
        // A bar already laid out needs a new pass for the listener to run.
        requestLayout();

    }
}
