package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.utils.DeviceUtils;

/**
 * A tip that points at an anchor view, above it (GRAVITY_TOP) or below it (GRAVITY_BOTTOM).
 * Margins and padding are given in dp. A tap on the tip closes it.
 */
public class CustomPopOver {

    public enum PopOverGravity {GRAVITY_TOP, GRAVITY_BOTTOM}

    private final View rootView;
    private int titleText;
    private int messageText;
    private boolean touchOutsideDismiss;
    private boolean matchParent;
    private int marginLeft, marginRight, marginTop, marginBottom;
    private int padding;
    private PopOverGravity gravity = PopOverGravity.GRAVITY_BOTTOM;
    private View anchorView;

    public CustomPopOver(View rootView) {
        this.rootView = rootView;
    }

    public CustomPopOver setTitleText(int titleText) {
        this.titleText = titleText;
        return this;
    }

    public CustomPopOver setMessageText(int messageText) {
        this.messageText = messageText;
        return this;
    }

    public CustomPopOver setTouchOutsideDismiss(boolean touchOutsideDismiss) {
        this.touchOutsideDismiss = touchOutsideDismiss;
        return this;
    }

    public CustomPopOver setMatchParent(boolean matchParent) {
        this.matchParent = matchParent;
        return this;
    }

    public CustomPopOver setMarginLeftAndRight(int left, int right) {
        marginLeft = left;
        marginRight = right;
        return this;
    }

    public CustomPopOver setMarginTopAndBottom(int top, int bottom) {
        marginTop = top;
        marginBottom = bottom;
        return this;
    }

    public CustomPopOver setPadding(int padding) {
        this.padding = padding;
        return this;
    }

    public CustomPopOver setGravity(PopOverGravity gravity) {
        this.gravity = gravity;
        return this;
    }

    public CustomPopOver setAnchorView(View anchorView) {
        this.anchorView = anchorView;
        return this;
    }

    public PopupWindow show() {
        Context context = rootView.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup popOver = (ViewGroup) inflater.inflate(R.layout.layout_dialog_popover, null, false);
        ViewGroup content = popOver.findViewById(R.id.llContent);
        View triangle = popOver.findViewById(R.id.ivTriangle);
        View tip = inflater.inflate(R.layout.layout_tip_text_popover, content, true);

        TextView title = tip.findViewById(R.id.popover_title);
        title.setVisibility(titleText == 0 ? View.GONE : View.VISIBLE);
        if (titleText != 0) {
            title.setText(titleText);
        }
        TextView message = tip.findViewById(R.id.popover_message);
        if (messageText != 0) {
            message.setText(messageText);
        }
        int paddingPx = dp(context, padding);
        content.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
        content.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_brown));
        title.setTextColor(ContextCompat.getColor(context, R.color.white));
        message.setTextColor(ContextCompat.getColor(context, R.color.white));

        int[] anchorLocation = new int[2];
        anchorView.getLocationInWindow(anchorLocation);
        int triangleSize = dp(context, 12);
        RelativeLayout.LayoutParams triangleParams = new RelativeLayout.LayoutParams(triangleSize, triangleSize);
        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) content.getLayoutParams();
        if (gravity == PopOverGravity.GRAVITY_TOP) {
            triangleParams.addRule(RelativeLayout.BELOW, R.id.llContent);
        } else {
            contentParams.addRule(RelativeLayout.BELOW, R.id.ivTriangle);
        }
        int popOverLeft = matchParent ? 0 : dp(context, marginLeft);
        triangleParams.leftMargin = Math.max(0, anchorLocation[0] + anchorView.getWidth() / 2 - popOverLeft - triangleSize / 2);
        triangle.setLayoutParams(triangleParams);
        triangle.setBackgroundColor(ContextCompat.getColor(context, R.color.dark_brown));

        int width = matchParent ? rootView.getWidth() : rootView.getWidth() - popOverLeft - dp(context, marginRight);
        PopupWindow popupWindow = new PopupWindow(popOver,
                matchParent ? ViewGroup.LayoutParams.MATCH_PARENT : width, ViewGroup.LayoutParams.WRAP_CONTENT, touchOutsideDismiss);
        popupWindow.setOutsideTouchable(touchOutsideDismiss);
        content.setOnClickListener(view -> popupWindow.dismiss());

        popOver.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int y = gravity == PopOverGravity.GRAVITY_TOP
                ? anchorLocation[1] - popOver.getMeasuredHeight() - dp(context, marginBottom)
                : anchorLocation[1] + anchorView.getHeight() + dp(context, marginTop);
        popupWindow.showAtLocation(rootView, Gravity.NO_GRAVITY, popOverLeft, y);
        return popupWindow;
    }

    private static int dp(Context context, int dp) {
        return (int) DeviceUtils.dpToPx(context, dp);
    }
}
