/*
 * Builds a reusable block holding a circular photo, a title, a caller-chosen content layout, an
 * optional bottom link and an optional edit icon. Construction inflates the fixed layout and binds
 * its views, reads the block's XML attributes, then adds the content layout and sets the icon's
 * visibility. Callers then set the title and photo URL and call updateView, or pass a bitmap to
 * updateViewWithBitmap; neither setter redraws anything on its own.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmetra.jobs.R;
import com.squareup.picasso.Picasso;

/**
 * Generic block widget with photo, a title and a content specific to each calling activity
 */
public class CustomBlockWithPhotoView extends RelativeLayout  {

    /**
     * Read from XML in setUp and replaceable through setTitle; shown only by the two update
     * methods.
     */
    private String title;
    private String link;
    private String photoUrl;
    private boolean showActionIcon;
    /**
     * Zero means no content layout was given, and the content frame stays empty.
     */
    private int contentLayoutId;

    @BindView(R.id.photo) ParseImageViewCircle photoImageView;
    @BindView(R.id.title) CustomTextView titleTextView;
    @BindView(R.id.content) FrameLayout contentFrame;
    @BindView(R.id.block_with_photo_link_bottom) CustomTextView bottomLink;
    @BindView(R.id.photo_edit) ImageView photoEditIcon;

    /**
     * The order matters: initializeViews needs the views bound by init and the values read by
     * setUp. A null attribute set yields every default, so there is no content, no title, no link
     * and the icon is hidden.
     */
    public CustomBlockWithPhotoView(Context context) {
        super(context);
        init();
        setUp(null);
        initializeViews();
    }

    public CustomBlockWithPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
        setUp(attrs);
        initializeViews();
    }

    public CustomBlockWithPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        setUp(attrs);
        initializeViews();
    }

    private void init() {
        inflate(getContext(), R.layout.custom_block_with_photo, this);  //Add the layout in the root/parent view
        ButterKnife.bind(this);
    }

    private void setUp(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.CustomBlockWithPhotoView, 0, 0);
        try {
            // Attribute indexes: content layout, title, link, show action icon
            contentLayoutId = a.getResourceId(R.styleable.CustomBlockWithPhotoView_blockContentLayout, 0);
            title = a.getString(R.styleable.CustomBlockWithPhotoView_blockTitle);
            link = a.getString(R.styleable.CustomBlockWithPhotoView_blockLink);
            showActionIcon = a.getBoolean(R.styleable.CustomBlockWithPhotoView_blockShowActionIcon, false);
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws.
            a.recycle();
        }
    }

    private void initializeViews() {
        //Add specific content View
        if (contentLayoutId != 0) {
            // Inflated without a parent, so it is not attached until addView places it in the
            // content frame.
            View contentView = inflate(getContext(), contentLayoutId, null);
            contentFrame.addView(contentView);
        }
        if (showActionIcon) {
            photoEditIcon.setVisibility(VISIBLE);
        } else {
            photoEditIcon.setVisibility(GONE);
        }
    }

    /**
     * An empty title leaves the current title text untouched, while an empty link hides the link.
     */
    public void updateView() {
        if(titleTextView != null && !TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }
        if (bottomLink != null && !TextUtils.isEmpty(link)) {
            bottomLink.setVisibility(VISIBLE);
            bottomLink.setText(link);
        } else {
            bottomLink.setVisibility(GONE);
        }
        if (photoImageView != null && !TextUtils.isEmpty(photoUrl)) {
            // The value 0x000000 has zero alpha, so the background becomes fully transparent
            // behind the loaded photo.
            photoImageView.setBackgroundColor(0x000000);
            Picasso.with(getContext())
                    .load(photoUrl)
                    .error(android.R.drawable.screen_background_light)
                    .placeholder(android.R.drawable.screen_background_light)
                    .into(photoImageView);
        } else {
            // With no URL, the gray circle and the centred user placeholder icon stand in for a
            // photo.
            photoImageView.setBackgroundResource(R.drawable.circle_background_gray);
            photoImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            photoImageView.setImageResource(R.drawable.ic_user_placeholder);
        }
    }

    /**
     * A null bitmap keeps the current image. Unlike updateView, this method also reapplies the
     * edit icon's visibility.
     */
    public void updateViewWithBitmap(Bitmap photo) {
        if(titleTextView != null && !TextUtils.isEmpty(title)) {
            titleTextView.setText(title);
        }
        if (bottomLink != null && !TextUtils.isEmpty(link)) {
            bottomLink.setVisibility(VISIBLE);
            bottomLink.setText(link);
        } else {
            bottomLink.setVisibility(GONE);
        }
        if (photo != null && photoImageView != null) {
            photoImageView.setImageBitmap(photo);
        }

        if (showActionIcon) {
            photoEditIcon.setVisibility(VISIBLE);
        } else {
            photoEditIcon.setVisibility(GONE);
        }
    }

    /**
     * Looks up the id among this block and its descendants and does nothing when it is not found.
     * These overloads take a target and do not replace View.setOnClickListener.
     */
    public void setOnClickListener(int viewId, OnClickListener onClickListener) {
        View v;
        if ((v = findViewById(viewId)) != null) {
            setOnClickListener(v, onClickListener);
        }
    }

    public void setOnClickListener(View v, OnClickListener onClickListener) {
        if(v != null) {
            v.setOnClickListener(onClickListener);
        }
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    /**
     * Only stored; it takes effect at the next updateView.
     */
    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
