package com.zenmetra.jobs.common;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseActivity;
import com.zenmetra.jobs.base.BaseFragment;

/**
 * A picture over the whole screen: the one at the "imageUrl" extra, else the placeholder.
 */
public class FullScreenImageViewActivity extends BaseActivity {

    @Override
    protected int getActivityLayout() {
        return R.layout.activity_fullscreen_image;
    }

    @Override
    protected BaseFragment getInitialFragment() {
        return null;
    }

    @Override
    protected void prepareView() {
        super.prepareView();
        ImageView image = findViewById(R.id.iv_fullscreen_image);
        String url = getIntent().getStringExtra("imageUrl");
        if (url != null) {
            Picasso.with(this).load(url).placeholder(R.drawable.placeholder_big).error(R.drawable.placeholder_big).into(image);
        } else {
            image.setImageResource(R.drawable.placeholder_big);
        }
    }
}
