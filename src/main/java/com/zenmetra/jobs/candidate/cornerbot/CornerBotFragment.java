/*
 * Renders the CornerBot conversation and forwards user actions to a presenter, acting as its
 * CornerBotView. Arguments built by newInstance carry the first bot message and related id, and
 * prepareView creates the presenter and starts it only when a message is present. The presenter
 * pushes bot and user bubbles, option sets and toasts back through the view methods. The list
 * adapter reports when a bubble's text has been set, so the presenter hears when each bubble
 * finishes. Option taps pass the CJOption stored in the tapped bubble's tag.
 */
package com.zenmetra.jobs.candidate.cornerbot;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragment;
import com.zenmetra.jobs.candidate.cornerbot.viewmodel.CornerBotBubble;
import com.zenmetra.jobs.common.model.cornerbot.CJCornerBotMessage;
import com.zenmetra.jobs.common.model.cornerbot.CJOption;
import com.zenmetra.jobs.common.utils.AnalyticsUtils;
import com.zenmetra.jobs.common.view.CustomChatBubble;

import java.util.ArrayList;
import java.util.List;

public class CornerBotFragment extends BaseFragment implements CornerBotView {

    public static final String BUNDLE_KEY_CJ_MESSAGE = "cjMessage";
    public static final String BUNDLE_KEY_RELATED_ID = "relatedId";


    @BindView(R.id.rv_cornerbot_chat) RecyclerView rvChat;
    @BindView(R.id.ll_cornerbot_options_container) LinearLayout llOptionsContainer;

    /**
     * An option's order is its index in this list, so valid orders are 0 to 3.
     */
    @BindViews({
        R.id.b_cornerbot_options_first,
        R.id.b_cornerbot_options_second,
        R.id.b_cornerbot_options_third,
        R.id.b_cornerbot_options_fourth
    })
    List<CustomChatBubble> optionBubbles;

    private CornerBotPresenter presenter;


    /**
     * Null values are left out of the bundle, but the bundle itself is always attached, so
     * getArguments() is non-null in prepareView.
     */
    public static CornerBotFragment newInstance(@Nullable CJCornerBotMessage message, @Nullable String relatedId) {
        CornerBotFragment newInstance = new CornerBotFragment();
        Bundle bundle = new Bundle();
        if (message != null) bundle.putParcelable(BUNDLE_KEY_CJ_MESSAGE, message);
        if (relatedId != null) bundle.putString(BUNDLE_KEY_RELATED_ID, relatedId);
        newInstance.setArguments(bundle);
        return newInstance;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_corner_bot;
    }

    @Override
    public String getFragmentTag() {
        return CornerBotFragment.class.getSimpleName();
    }

    @Override
    protected void initialize() {
        AnalyticsUtils.sendAnalyticsScreen(activity, "CornerBot");
    }

    @Override
    protected void prepareView(View view) {
        super.prepareView(view);
        // Without a first message the presenter is still built but initPresenterData is never
        // called.
        presenter = new CornerBotPresenterImpl(this);
        CJCornerBotMessage firstMessage = this.getArguments().getParcelable(BUNDLE_KEY_CJ_MESSAGE);
        String relatedId = this.getArguments().getString(BUNDLE_KEY_RELATED_ID);
        if (firstMessage != null) {
            presenter.initPresenterData(firstMessage, relatedId);
        }
    }

    @Override
    public void onDestroy() {
        // Relies on prepareView having already set the presenter.
        presenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public Context context() {
        return getContext();
    }

    @Override
    public void finishView() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void showToastView(int duration, String strToast) {
        // Any duration other than Toast.LENGTH_LONG, including LENGTH_SHORT or an unknown value,
        // gives a short toast.
        if (duration == Toast.LENGTH_LONG) {
            showLongToast(strToast);
        } else {
            showShortToast(strToast);
        }
    }

    @Override
    public void showOptions(@NonNull ArrayList<CJOption> options) {
        llOptionsContainer.setVisibility(View.VISIBLE);
        // Each option is written into the bubble at its order and tagged with itself; an order
        // outside 0 to 3 throws IndexOutOfBoundsException. Bubbles tagged by an earlier call keep
        // their tag unless hideOptions cleared them in between.
        for (CJOption option : options) {
            CustomChatBubble currentBubble = optionBubbles.get(option.getOrder());
            currentBubble.setText(option.getValue());
            currentBubble.setTag(option);
        }
        // Untagged bubbles are hidden first, so the animation loop below shows and slides in only
        // the bubbles that received an option.
        hideUnnecessaryOptions();
        startOptionAnimation();
    }

    @Override
    public void hideOptions() {
        cleanOptions();
        llOptionsContainer.setVisibility(View.INVISIBLE);
    }

    @Override
    public void addBotBubble(@NonNull CJCornerBotMessage message) {
        // The first bubble ever added creates the adapter with that bubble as its only item, and
        // later ones are appended. A bot bubble passes its message time as the text delay, while
        // user bubbles use 0.
        if (rvChat.getAdapter() == null) {
            initChatRecyclerView(new CornerBotBubble(CornerBotListAdapter.BUBBLE_TYPE_FROM_BOT, message.getMessage(), message.getTime()));
        } else {
            addBubble(message.getMessage(), message.getTime(), CornerBotListAdapter.BUBBLE_TYPE_FROM_BOT);
        }
    }

    @Override
    public void addUserBubble(@NonNull String message) {
        if (rvChat.getAdapter() == null) {
            initChatRecyclerView(new CornerBotBubble(CornerBotListAdapter.BUBBLE_TYPE_FROM_USER, message, 0));
        } else {
            addBubble(message, 0, CornerBotListAdapter.BUBBLE_TYPE_FROM_USER);
        }
    }

    @Override
    public void scrollListToBottom() {
        if (rvChat.getAdapter() != null) {
            final RecyclerView.Adapter adapter = rvChat.getAdapter();
            // The scroll is posted so it runs after pending layout, when the newest item can be
            // reached.
            rvChat.post(new Runnable() {
                public void run() {
                    rvChat.smoothScrollToPosition(adapter.getItemCount() - 1);
                }
            });
        }
    }

    @OnClick({R.id.b_cornerbot_options_first, R.id.b_cornerbot_options_second, R.id.b_cornerbot_options_third, R.id.b_cornerbot_options_fourth})
    public void onOptionButtonClick(View view) {
        // Tags hold a CJOption only between showOptions and the next cleanOptions; a tap on an
        // untagged bubble is reported as a finished bot bubble instead.
        if (view.getTag() instanceof CJOption) {
            presenter.onOptionSelected((CJOption) view.getTag());
        } else {
            presenter.onBotBubbleAnimationFinished();
        }
    }

    private void initChatRecyclerView(@NonNull CornerBotBubble message) {
        ArrayList<CornerBotBubble> items = new ArrayList<>();
        items.add(message);
        final CornerBotListAdapter adapter = new CornerBotListAdapter(items);

        rvChat.setHasFixedSize(false);
        rvChat.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Change animations are off because addItem calls notifyItemChanged on the previous bubble
        // for each append, which would otherwise cross-fade that bubble. The null check covers a
        // list whose animator was removed.
        SimpleItemAnimator animator = (SimpleItemAnimator) rvChat.getItemAnimator();
        if (animator != null) animator.setSupportsChangeAnimations(false);

        // Each painted callback is forwarded to the presenter's matching animation-finished
        // method.
        adapter.setChatReadyListener(new CornerBotListAdapter.ChatViewReadyListener() {
            @Override
            public void onBotBubblePainted() {
                handleBotBubblePainted();
            }

            @Override
            public void onAnswerBubblePainted() {
                handleAnswerBubblePainted();
            }
        });
        rvChat.setAdapter(adapter);
    }

    private void handleBotBubblePainted() {
        presenter.onBotBubbleAnimationFinished();
    }

    private void handleAnswerBubblePainted() {
        presenter.onAnswerBubbleAnimationFinished();
    }

    private void addBubble(@NonNull String message, int delay, int bubbleType) {
        // Returns quietly when the views are unbound or the list has no adapter yet, so nothing is
        // added.
        if (rvChat == null) return;
        final CornerBotListAdapter adapter = (CornerBotListAdapter)rvChat.getAdapter();
        if (adapter == null) return;
        adapter.addItem(new CornerBotBubble(bubbleType, message, delay));
        // Scrolls to the new last index after 50 ms, giving the insertion time to be laid out
        // first.
        rvChat.postDelayed(new Runnable() {
            public void run() {
                rvChat.smoothScrollToPosition(adapter.getItemCount() - 1);
            }
        }, 50);
    }

    private void cleanOptions() {
        // Clearing every tag is what makes a later tap on an option bubble route away from
        // onOptionSelected.
        for (CustomChatBubble button : optionBubbles) {
            button.setVisibility(View.GONE);
            button.setTag(null);
        }
    }

    private void hideUnnecessaryOptions() {
        for (CustomChatBubble button : optionBubbles) {
            if (button.getTag() == null) button.setVisibility(View.GONE);
        }
    }

    private void startOptionAnimation() {
        for (int i = 0; i < optionBubbles.size(); i++) {
            CustomChatBubble currentBubble = optionBubbles.get(i);
            if (currentBubble.getTag() != null) {
                currentBubble.setVisibility(View.VISIBLE);
                currentBubble.startAnimation(getBubbleAnimation(i));
            }
        }
    }

    private Animation getBubbleAnimation(int pos) {
        // The slide is vertical only: it starts one full parent height below the bubble's place
        // and ends at its laid-out position, with x unchanged.
        TranslateAnimation anim = new TranslateAnimation(
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, 0,
                Animation.RELATIVE_TO_PARENT, 1,
                Animation.RELATIVE_TO_SELF, 0);
        anim.setDuration(800);
        // Staggers the bubbles by index at 0, 65, 130 and 195 ms for the four slots, each running
        // 800 ms with a mild overshoot.
        anim.setStartOffset(pos*65);
        anim.setInterpolator(new OvershootInterpolator(0.8f));
        return anim;
    }

}
