/*
 * Shows the post-sign-up welcome screen. It greets the current Parse user by first name and shows
 * their profile photo and three highlighted messages. A new picture is saved straight onto the
 * current user. The host activity supplies collaborators: an ExperienceActivity provides the
 * analytics sender on attach and takes back-press routing on resume, while a host implementing the
 * cancel interface receives skip requests. One button replaces this fragment with the experiences
 * tutorial, and the bottom link or Back skips it.
 */
package com.zenmetra.jobs.candidate.signup;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmetra.jobs.R;
import com.zenmetra.jobs.base.BaseFragmentActivity;
import com.zenmetra.jobs.base.BaseSelectImageFragment;
import com.zenmetra.jobs.candidate.experience.ExperienceActivity;
import com.zenmetra.jobs.candidate.experience.IGAnalyticsEventSender;
import com.zenmetra.jobs.candidate.experience.IOnWelcomeTutorialCancel;
import com.zenmetra.jobs.candidate.experience.WelcomeExperiencesFragment;
import com.zenmetra.jobs.common.utils.AnalyticsUtils;
import com.zenmetra.jobs.common.utils.UserUtils;
import com.zenmetra.jobs.common.view.CustomBlockWithPhotoView;
import com.zenmetra.jobs.common.view.CustomStyledTextView;
import com.zenmetra.jobs.common.view.callback.IOnBackPressed;
import com.parse.ParseFile;
import com.parse.ParseUser;

public class WelcomeFragment extends BaseSelectImageFragment implements IOnBackPressed {

    @BindView(R.id.block_with_photo)
    CustomBlockWithPhotoView blockWithPhotoView;
    @BindView(R.id.welcome_text_1)
    CustomStyledTextView welcomeText1;
    @BindView(R.id.welcome_text_2)
    CustomStyledTextView welcomeText2;
    @BindView(R.id.welcome_text_3)
    CustomStyledTextView welcomeText3;

    private IGAnalyticsEventSender analyticsEventSender;
    private IOnWelcomeTutorialCancel onTutorialCancel;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only an ExperienceActivity host provides the sender. Under any other host it stays null,
        // and picture changes send no event.
        if (context instanceof ExperienceActivity) {
            analyticsEventSender = (IGAnalyticsEventSender) context;
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_welcome_1;
    }

    @Override
    public String getFragmentTag() {
        return WelcomeFragment.class.getSimpleName();
    }

    @Override
    protected void initialize() {
        // Without a host implementing the cancel interface, Back and the skip link only send
        // analytics.
        if (activity instanceof IOnWelcomeTutorialCancel) {
            onTutorialCancel = (IOnWelcomeTutorialCancel) activity;
        }
    }

    @Override
    public void onBackPressed() {
        AnalyticsUtils.sendAnalyticsWelcomeEvent(activity, "Skip", "back_button");
        if (onTutorialCancel != null) {
            onTutorialCancel.onCancelTutorial();
        }
    }

    @Override
    protected void updateViewWithBitmap(String requestCode, Bitmap bitmap) {
        if (bitmap != null) {
            blockWithPhotoView.updateViewWithBitmap(bitmap);
        }
    }

    @Override
    public void onParseFilesCreated(String identifier, ParseFile parseFile, ParseFile parseFileThumb) {
        ParseUser currentUser = ParseUser.getCurrentUser();
        if (currentUser != null) {
            if (parseFile != null) {
                currentUser.put("profilePic", parseFile);
            }
            if (parseFileThumb != null) {
                currentUser.put("profilePicThumbnail", parseFileThumb);
            }
            currentUser.saveInBackground();
            if (analyticsEventSender != null) {
                analyticsEventSender.sendGAEvent("", "Change picture");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this fragment again on every resume, so Back reaches it whenever it is visible
        // in an ExperienceActivity.
        if (null != activity && activity instanceof ExperienceActivity) {
            ((ExperienceActivity) activity).setOnBackPressed(this);
        }
    }

    @Override
    protected void loadData() {
        super.loadData();
        updateView();
    }

    @Override
    protected void prepareView(View rootView) {
        super.prepareView(rootView);
        AnalyticsUtils.sendAnalyticsScreen(getActivity(), getString(R.string.welcome_post_signup));
    }

    @Override
    protected void updateView() {
        super.updateView();
        hideLoading();
        ParseUser currentUser = ParseUser.getCurrentUser();
        setUpGreetingText(currentUser);
        setUpUserPhoto();
        setUpMessages();
    }

    private void setUpUserPhoto() {
        if (blockWithPhotoView != null) {
            blockWithPhotoView.setPhotoUrl(UserUtils.getUserProfilePic());
            blockWithPhotoView.updateView();
        }
    }

    /**
     * With no user, or no firstName key, the title is left as it was. An empty name is formatted
     * in as "", and any " !" left behind is collapsed to "!", so a template with a space before
     * "!" does not end in a stray space.
     */
    private void setUpGreetingText(ParseUser currentUser) {
        String greetingText;
        if (currentUser != null && currentUser.containsKey("firstName")) {
            String firstName = currentUser.getString("firstName");
            if (!TextUtils.isEmpty(firstName)) {
                greetingText = getString(R.string.welcome_title, firstName);
            } else {
                greetingText = getString(R.string.welcome_title, "");
                greetingText = greetingText.replace(" !", "!");
            }
            if (blockWithPhotoView != null) {
                blockWithPhotoView.setTitle(greetingText);
            }
        }
    }

    private void setUpMessages() {
        // One format, with a bold font name, the logo blue colour and size 17, is shared by all
        // three messages. Each message is paired with its own highlight string resource.
        CustomStyledTextView.RichTextFormat richTextFormat =
                new CustomStyledTextView.RichTextFormat("PT_SANS_BOLD",
                        getResources().getColor(R.color.logo_blue),
                        17);
        welcomeText1.setRichText(richTextFormat, R.string.welcome_message_1, R.string.welcome_message_1_hightlight);
        welcomeText2.setRichText(richTextFormat, R.string.welcome_message_2, R.string.welcome_message_2_highlight);
        welcomeText3.setRichText(richTextFormat, R.string.welcome_message_3, R.string.welcome_message_3_highlight);
    }

    @OnClick({R.id.photo, R.id.photo_edit})
    void onClickPhoto() {
        openImageIntent(2, 2, false);
    }

    @OnClick(R.id.welcome_lets_do_it_button)
    void onLetsDoItButtonClick() {
        AnalyticsUtils.sendAnalyticsWelcomeEvent(activity, "Go to tutorial");
        // Hosts that are not a BaseFragmentActivity only record the analytics event, and the
        // screen stays as it is.
        if (activity instanceof BaseFragmentActivity) {
            WelcomeExperiencesFragment fragment = WelcomeExperiencesFragment.newInstance();
            ((BaseFragmentActivity) activity).replaceFragment(R.id.container, fragment,
                    fragment.getFragmentTag(), true, true);
        }
    }

    @OnClick(R.id.block_with_photo_link_bottom)
    void onLinkBottomClick() {
        AnalyticsUtils.sendAnalyticsWelcomeEvent(activity, "Skip");
        if (onTutorialCancel != null) {
            onTutorialCancel.onCancelTutorial();
        }
    }
}
