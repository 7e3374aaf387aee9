// Stand-in for PhotoView, which no registry reached here serves: a plain ImageView with the one
// constructor the chart screens call. It shows the chart; pinch-zoom is not rebuilt.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
    }
}
