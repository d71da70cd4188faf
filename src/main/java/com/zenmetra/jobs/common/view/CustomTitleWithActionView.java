/*
 * Builds a title bar from an inflated layout holding a title text and optional left and right
 * icons, where the right icon acts as an action button. The initial text and icon resources come
 * from XML attributes read in setUp. init then inflates the children and updateView applies those
 * values. setType later replaces the stored values and sets visibility, font and alignment for one
 * of the Type presets. The stored text and icon ids are the shared state that every show and set
 * helper reads, and a tap on the right icon reaches the registered IOnActionButtonClicked only
 * while the clickable flag is true.
 */
package com.zenmetra.jobs.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.common.utils.UIUtils;

public class CustomTitleWithActionView extends RelativeLayout {

    private CustomTextView titleTextView;
    private ImageView iconLeft;
    private ImageView iconRight;

    /**
     * Zero means no icon: updateView hides the view, and the set helpers leave the current image
     * in place.
     */
    private int iconLeftResId;
    private int iconRightResId;
    /**
     * Null or empty text leaves the title's current text unchanged.
     */
    private String text;

    private IOnActionButtonClicked onActionButtonClicked;

    /**
     * Checked on every tap; when false, taps are swallowed without calling the listener.
     */
    private boolean isActionButtonClickable = true;

    public interface IOnActionButtonClicked {
        void onActionButtonClick();
    }

    public CustomTitleWithActionView(Context context) {
        super(context);
        // setUp must run before init, because updateView inside init reads the fields setUp fills.
        // Field initializers, including the click listener, have already run once super returns,
        // so init attaches a non-null listener.
        setUp(null);
        init();
    }

    public CustomTitleWithActionView(Context context, final AttributeSet attrs) {
        super(context, attrs);
        setUp(attrs);
        init();
    }

    public CustomTitleWithActionView(Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setUp(attrs);
        init();
    }

    private void setUp(AttributeSet attrs) {
        // The default style attribute and default style resource are both 0, so values come only
        // from the given attribute set and the theme.
        final TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.CustomTitleWithAction, 0, 0);

        try {
            // Attribute indexes: title text, left icon, right icon
            text = a.getString(R.styleable.CustomTitleWithAction_titleText);
            // getResourceId returns the fallback 0 when the attribute is absent, which is the
            // no-icon marker the rest of the class checks.
            iconLeftResId = a.getResourceId(R.styleable.CustomTitleWithAction_titleIconLeft, 0);
            iconRightResId = a.getResourceId(R.styleable.CustomTitleWithAction_titleIconRight, 0);

        } finally {
            // Recycling in finally releases the TypedArray even if a read throws; the array must
            // not be touched after this.
            a.recycle();
        }
    }

    private void init() {
        // Attaching the layout to this view is what lets the findViewById calls below resolve its
        // children.
        inflate(getContext(), R.layout.custom_experience_title, this);

        titleTextView = findViewById(R.id.title_with_action_text);
        iconLeft = findViewById(R.id.title_with_action_icon_left);
        iconRight = findViewById(R.id.title_with_action_icon_right);

        iconRight.setOnClickListener(onClickActionIcon);

        updateView();
    }


    private void updateView() {
        setTitleText();
        // Example: with titleIconLeft unset, iconLeftResId is 0, so the left icon becomes GONE and
        // takes no space; a non-zero id shows it and tints it gray.
        if (iconLeft != null && iconLeftResId != 0) {
            iconLeft.setVisibility(VISIBLE);
            iconLeft.setImageResource(iconLeftResId);
            UIUtils.applyColor(getContext(), iconLeft, R.color.experience_icon_gray);
        } else if (iconLeft != null) {
            iconLeft.setVisibility(GONE);
        }
        if (iconRight != null && iconRightResId != 0) {
            iconRight.setVisibility(VISIBLE);
            iconRight.setImageResource(iconRightResId);
            UIUtils.applyColor(getContext(), iconRight, R.color.experience_icon_gray);
        } else if (iconRight != null) {
            iconRight.setVisibility(GONE);
        }
    }


    /* Public Methods */

    public void setType(final Type type, String text, int iconLeftResource, int iconRightResource) {
        // The values are stored before dispatch because each preset reads them through the set
        // helpers; a null type throws NullPointerException at the switch.
        iconLeftResId = iconLeftResource;
        iconRightResId = iconRightResource;
        this.text = text;
        switch (type) {
            case TITLE_LEFT_ONLY:
                changeTypeTitleLeft();
                break;
            case TITLE_LEFT_WITH_ICON:
                changeTypeTitleLeftWithIcon();
                break;
            case TITLE_LEFT_WITH_ICON_WITH_ACTION:
                changeTypeTitleLeftWithIconWithAction();
                break;
            case TITLE_CENTER_ONLY:
                changeTypeTitleCenter();
                break;
            case TITLE_CENTER_WITH_ACTION:
                changeTypeTitleCenterWithAction();
                break;
            case TITLE_CENTER_ONLY_BOLD:
                changeTypeTitleCenterBold();
                break;
            case TITLE_CENTER_WITH_ACTION_BOLD:
                changeTypeTitleCenterWithActionBold();
                break;
        }
    }

    /**
     * EL título está a la izquierda.
     * No tiene ningún icono a la izquierda.
     * No tiene ningún icono de acción.
     */
    private void changeTypeTitleLeft() {
        hideLeftIcon();
        hideActionIcon();

        setTitleText();

        // Display it to the left of the parent layout
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) titleTextView.getLayoutParams();
        // addRule changes the existing params object, so rules added by earlier setType calls stay
        // on it alongside this one.
        layoutParams.addRule(ALIGN_PARENT_LEFT);

        titleTextView.setFontName("ROBOTO_MEDIUM");
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The params were mutated in place rather than passed to setLayoutParams, so a layout pass
        // has to be requested explicitly.
        titleTextView.requestLayout();
    }

    /**
     * EL título está a la izquierda.
     * Tiene un icono a la izquierda.
     * No tiene ningún icono de acción.
     */
    private void changeTypeTitleLeftWithIcon() {
        showLeftIcon();
        hideActionIcon();

        setTitleText();
        setLeftIcon();

        // Display next to the icon
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) titleTextView.getLayoutParams();
        layoutParams.addRule(RIGHT_OF, R.id.title_with_action_icon_left);

        titleTextView.setFontName("ROBOTO_MEDIUM");
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleTextView.requestLayout();
    }

    /**
     * EL título está a la izquierda.
     * Tiene un icono a la izquierda.
     * Tiene un icono de acción a la derecha.
     */
    private void changeTypeTitleLeftWithIconWithAction() {
        // This call must come first. It hides the action icon, which the next line shows again,
        // and it also adds the RIGHT_OF rule and requests layout.
        changeTypeTitleLeftWithIcon();

        showActionIcon();

        setTitleText();
        setLeftIcon();
        setActionIcon();

        titleTextView.setFontName("ROBOTO_MEDIUM");
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    /**
     * El título está centrado.
     * No tiene ningún icono a la izquierda.
     * No tiene ningún icono de acción.
     */
    private void changeTypeTitleCenter() {
        // No layout rule is added here, so the horizontal placement is whatever the title's params
        // already hold.
        hideLeftIcon();
        hideActionIcon();

        setTitleText();

        titleTextView.setFontName("ROBOTO_MEDIUM");
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    /**
     * El título está centrado.
     * No tiene ningún icono a la izquierda.
     * Tiene un icono de acción a la derecha.
     */
    private void changeTypeTitleCenterWithAction() {
        hideLeftIcon();
        showActionIcon();

        setTitleText();
        setActionIcon();

        titleTextView.setFontName("PT_SANS_REGULAR");
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    /**
     * El título está centrado.
     * No tiene ningún icono a la izquierda.
     * Tiene un icono de acción a la derecha.
     */
    private void changeTypeTitleCenterWithActionBold() {
        // Reuses the regular-font preset, then overrides its PT_SANS_REGULAR font with
        // ROBOTO_MEDIUM.
        changeTypeTitleCenterWithAction();

        titleTextView.setFontName("ROBOTO_MEDIUM");
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    /**
     * El título está centrado.
     * No tiene ningún icono a la izquierda.
     * No tiene ningún icono de acción.
     */
    private void changeTypeTitleCenterBold() {
        changeTypeTitleCenter();

        titleTextView.setFontName("ROBOTO_MEDIUM");
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    private void hideLeftIcon() {
        if (iconLeft != null) {
            iconLeft.setVisibility(GONE);
        }
    }

    private void hideActionIcon() {
        if (iconRight != null) {
            iconRight.setVisibility(GONE);
        }
    }

    private void showLeftIcon() {
        if (iconLeft != null) {
            iconLeft.setVisibility(VISIBLE);
        }
    }

    private void showActionIcon() {
        if (iconRight != null) {
            iconRight.setVisibility(VISIBLE);
        }
    }

    private void setLeftIcon() {
        // With a zero id the previously set image stays; visibility is decided separately by the
        // calling preset.
        if (iconLeft != null && iconLeftResId != 0) {
            iconLeft.setImageResource(iconLeftResId);
        }
    }

    private void setActionIcon() {
        if (iconRight != null && iconRightResId != 0) {
            iconRight.setImageResource(iconRightResId);
        }
    }

    private void setTitleText() {
        if (titleTextView != null && !TextUtils.isEmpty(text)) {
            titleTextView.setText(text);
        }
    }

    public void setOnActionButtonClicked(IOnActionButtonClicked onActionButtonClicked) {
        this.onActionButtonClicked = onActionButtonClicked;
    }

    public boolean isActionButtonClickable() {
        return isActionButtonClickable;
    }

    public void setActionButtonClickable(boolean actionButtonClickable) {
        isActionButtonClickable = actionButtonClickable;
    }

    private View.OnClickListener onClickActionIcon = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A missing listener or a false flag turns the tap into a no-op.
            if (isActionButtonClickable && onActionButtonClicked != null) {
                onActionButtonClicked.onActionButtonClick();
            }
        }
    };

    /**
     * setType dispatches by constant, not by declaration position, so the order here differs from
     * the switch without effect.
     */
    public enum Type {
        TITLE_LEFT_ONLY,
        TITLE_LEFT_WITH_ICON,
        TITLE_CENTER_ONLY,
        TITLE_CENTER_WITH_ACTION,
        TITLE_LEFT_WITH_ICON_WITH_ACTION,
        TITLE_CENTER_ONLY_BOLD,
        TITLE_CENTER_WITH_ACTION_BOLD

    }
}
