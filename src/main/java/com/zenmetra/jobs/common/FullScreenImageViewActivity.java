package com.zenmetra.jobs.common;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Shows one picture (extra "imageUrl") over the whole screen; with no picture it shows nothing.
 */
public class FullScreenImageViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        // FIT_CENTER shows the whole picture and keeps its proportions.
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(image);
        String url = getIntent().getStringExtra("imageUrl");
        if (url != null) {
            // Picasso loads the picture in the background and sets it on the view when it arrives.
            Picasso.with(this).load(url).into(image);
        }
    }
}
