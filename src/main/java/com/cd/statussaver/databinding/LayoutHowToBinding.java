/*
 * Resolves the how-to layout's container, three step texts and five step images once, in the
 * constructor, and exposes them as final fields. Callers then reach each view directly instead of
 * searching the tree again, and the right-to-left variant inherits the same lookups.
 */
package com.cd.statussaver.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.allinone.video.downloader.allvideodownloader.R;

/**
 * Binding for layout layout_how_to, with the views its screen uses.
 */
public class LayoutHowToBinding extends BaseBinding {
    public final LinearLayout howToContainer;
    public final TextView stepText1;
    public final TextView stepText2;
    public final TextView stepText3;
    public final ImageView stepImage1;
    public final ImageView stepImage2;
    public final ImageView stepImage3;
    public final ImageView stepImage4;
    public final ImageView stepImage5;

    public LayoutHowToBinding(DataBindingComponent component, View root) {
        super(component, root);
        // Each lookup searches below root only; an id absent from the inflated layout leaves its
        // field null instead of throwing.
        howToContainer = root.findViewById(R.id.howToContainer);
        stepText1 = root.findViewById(R.id.stepText1);
        stepText2 = root.findViewById(R.id.stepText2);
        stepText3 = root.findViewById(R.id.stepText3);
        stepImage1 = root.findViewById(R.id.stepImage1);
        stepImage2 = root.findViewById(R.id.stepImage2);
        stepImage3 = root.findViewById(R.id.stepImage3);
        stepImage4 = root.findViewById(R.id.stepImage4);
        stepImage5 = root.findViewById(R.id.stepImage5);
    }
}
