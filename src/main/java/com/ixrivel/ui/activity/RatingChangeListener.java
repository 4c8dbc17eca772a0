/*
 * Converts the star view's rate into a 1–5 rating on the comment screen and shows the matching
 * remark text. Rates arrive in half-star steps, so an odd rate is rounded up to the next whole
 * star before halving.
 */
package com.ixrivel.ui.activity;

import com.ixrivel.R;
import com.ixrivel.ui.view.StarRatingView;

class RatingChangeListener implements StarRatingView.OnRateChangeListener {

    final CommentActivity activity;

    RatingChangeListener(CommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRateChanged(int rate) {
        // A rate of zero or less is raised to the minimum: rating 1, with the view redrawn at rate
        // 2, one full star. The remark text is left as it was.
        if (rate <= 0) {
            activity.rating = 1;
            activity.custom_ratingbar.setRate(2);
        } else {
            // For example, rate 3 becomes 4 and gives rating 2, while rate 8 stays 8 and gives
            // rating 4.
            if (rate % 2 == 1) {
                ++rate;
            }
            activity.rating = rate / 2;
            // Only ratings 1 to 5 set a remark; any larger value, such as 6 from rate 11, keeps
            // the previous text.
            if (activity.rating == 1) {
                activity.tv_rate_remark.setText(activity.getString(R.string.travel_rate1));
            } else if (activity.rating == 2) {
                activity.tv_rate_remark.setText(activity.getString(R.string.travel_rate2));
            } else if (activity.rating == 3) {
                activity.tv_rate_remark.setText(activity.getString(R.string.travel_rate3));
            } else if (activity.rating == 4) {
                activity.tv_rate_remark.setText(activity.getString(R.string.travel_rate4));
            } else if (activity.rating == 5) {
                activity.tv_rate_remark.setText(activity.getString(R.string.travel_rate5));
            }
        }
    }
}
