/*
 * A five-star rating bar. The constructor binds the five star images and gives each one a click
 * listener that calls setRating with the star's 1-based position. setRating stores the value and
 * redraws every star. getRating returns the stored value, which starts at 0.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.databinding.CustomRatingViewBinding;

/**
 * Five rating stars: tapping one gives that many stars.
 */
public class CustomRateView extends LinearLayout {
    private final ImageView[] stars;
    private int rating;

    public CustomRateView(Context context) {
        this(context, null);
    }

    public CustomRateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.custom_rating_view, this);
        CustomRatingViewBinding binding = CustomRatingViewBinding.bind(getChildAt(0));
        stars = new ImageView[]{binding.star1, binding.star2, binding.star3, binding.star4, binding.star5};
        for (int i = 0; i < stars.length; i++) {
            // Each star gets its own 1-based value, so tapping the third star sets a rating of 3.
            int starRating = i + 1;
            stars[i].setOnClickListener(star -> setRating(starRating));
        }
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
        for (int i = 0; i < stars.length; i++) {
            // Stars below the rating are lit, so a rating of 3 lights indices 0 to 2. A rating of
            // 0 or less lights none, and 5 or more lights all of them.
            stars[i].setImageResource(i < rating ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
        }
    }
}
