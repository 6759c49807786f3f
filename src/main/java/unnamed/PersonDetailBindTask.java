/*
 * Fills a person detail page from loaded data. It binds the profile header with avatar, name,
 * gender icon, subtitle, intro and three statistics, then the primary and secondary buttons, then
 * the item list with its more button. Each part is shown when its data is present and hidden
 * otherwise. Click listeners get this task together with the item they act on. A null data object
 * leaves every view as it was.
 */
package unnamed;

import android.view.View;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.PersonDetailPageView;

public final class PersonDetailBindTask
        implements Runnable
{
    private PersonDetailPageView personDetailPageView;
    private PersonDetailData pageData;
    final BaseActivity activity;

    public PersonDetailBindTask(PersonDetailPageView personDetailPageView, PersonDetailData pageData, BaseActivity baseActivity)
    {
        this.personDetailPageView = personDetailPageView;
        this.pageData = pageData;
        this.activity = baseActivity;
    }

    @Override
    public final void run()
    {
        // A null pageData skips the whole bind, so the views keep their earlier state.
        if (this.pageData != null)
        {
            PersonProfile profile = this.pageData.header.profile;
            // pageData.header must be non-null; only the profile inside it may be null, and a null
            // profile hides the profile layout and also skips both buttons.
            if (profile != null)
            {
                PersonDetailPageView.getProfileLayout(this.personDetailPageView).setVisibility(View.VISIBLE);
                if (profile != null)
                {
                    // Each string field is compared with "" and so must be non-null; an empty
                    // value hides its view.
                    if (!profile.avatarUrl.equals(""))
                    {
                        PersonDetailPageView.getAvatarView(this.personDetailPageView).setVisibility(View.VISIBLE);
                        // The avatar size is 64 dp converted to pixels, used for both width and
                        // height, and the same size goes into the image URL and the loader's
                        // target size.
                        int size = DisplayUtils.dipToPx(this.activity, 64.0F);
                        PersonDetailPageView.getActivity(this.personDetailPageView).imageLoader.loadImage(this.activity,
                                ApiClient.buildImageUrl(this.activity, profile.avatarUrl, size, size),
                                PersonDetailPageView.getAvatarView(this.personDetailPageView),
                                PersonDetailPageView.getActivity(this.personDetailPageView).defaultImage, size, size, null, 0);
                    }
                    else
                    {
                        PersonDetailPageView.getAvatarView(this.personDetailPageView).setVisibility(View.GONE);
                    }
                    if (!profile.nickname.equals(""))
                    {
                        PersonDetailPageView.getNameView(this.personDetailPageView).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getNameView(this.personDetailPageView).setText(profile.nickname);
                    }
                    else
                    {
                        PersonDetailPageView.getNameView(this.personDetailPageView).setVisibility(View.GONE);
                    }
                    // The gender icon is always set: any profile that is not male gets the female
                    // icon.
                    if (profile.isMale)
                        PersonDetailPageView.getGenderView(this.personDetailPageView).setBackgroundResource(R.drawable.gender_male);
                    else
                        PersonDetailPageView.getGenderView(this.personDetailPageView).setBackgroundResource(R.drawable.gender_female);
                    if (!profile.subtitle.equals(""))
                    {
                        PersonDetailPageView.getSubtitleView(this.personDetailPageView).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getSubtitleView(this.personDetailPageView).setText(profile.subtitle);
                    }
                    else
                    {
                        PersonDetailPageView.getSubtitleView(this.personDetailPageView).setVisibility(View.GONE);
                    }
                    if (!profile.intro.equals(""))
                    {
                        PersonDetailPageView.getIntroView(this.personDetailPageView).setVisibility(View.VISIBLE);
                        PersonDetailPageView.getIntroView(this.personDetailPageView).setText(profile.intro);
                    }
                    else
                    {
                        PersonDetailPageView.getIntroView(this.personDetailPageView).setVisibility(View.GONE);
                    }
                    // The three statistic blocks share the screen width
                    PersonDetailPageView.getFirstStatLayout(this.personDetailPageView).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(this.personDetailPageView) / 3 - 10);
                    PersonDetailPageView.getSecondStatLayout(this.personDetailPageView).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(this.personDetailPageView) / 3 - 10);
                    PersonDetailPageView.getThirdStatLayout(this.personDetailPageView).getLayoutParams().width = (PersonDetailPageView.getScreenWidth(this.personDetailPageView) / 3 - 10);
                    // Concatenating with "" turns each count into text for setText.
                    PersonDetailPageView.getFirstCountView(this.personDetailPageView).setText("" + profile.firstStat.count);
                    PersonDetailPageView.getFirstLabelView(this.personDetailPageView).setText(profile.firstStat.label);
                    PersonDetailPageView.getSecondCountView(this.personDetailPageView).setText("" + profile.secondStat.count);
                    PersonDetailPageView.getSecondLabelView(this.personDetailPageView).setText(profile.secondStat.label);
                    PersonDetailPageView.getThirdCountView(this.personDetailPageView).setText("" + profile.thirdStat.count);
                    PersonDetailPageView.getThirdLabelView(this.personDetailPageView).setText(profile.thirdStat.label);
                    // Each statistic block gets its own listener holding this task and the
                    // profile.
                    PersonDetailPageView.getFirstStatLayout(this.personDetailPageView).setOnClickListener(new FirstStatClickListener(this, profile));
                    PersonDetailPageView.getSecondStatLayout(this.personDetailPageView).setOnClickListener(new SecondStatClickListener(this, profile));
                    PersonDetailPageView.getThirdStatLayout(this.personDetailPageView).setOnClickListener(new ThirdStatClickListener(this, profile));
                }
                // The primary button is shown only when the header has one, and its text always
                // comes from the data.
                PersonButton primaryButton = this.pageData.header.primaryButton;
                if (primaryButton != null)
                {
                    PersonDetailPageView.getPrimaryButton(this.personDetailPageView).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getPrimaryButton(this.personDetailPageView).setText(primaryButton.text);
                    if (primaryButton.active)
                    {
                        PersonDetailPageView.getPrimaryButton(this.personDetailPageView).setBackgroundResource(R.drawable.person_button_active);
                        // -1 is the color int for opaque white, used on an active button; an
                        // inactive one takes the button_text_inactive color resource.
                        PersonDetailPageView.getPrimaryButton(this.personDetailPageView).setTextColor(-1);
                    }
                    else
                    {
                        PersonDetailPageView.getPrimaryButton(this.personDetailPageView).setBackgroundResource(R.drawable.person_button_inactive);
                        PersonDetailPageView.getPrimaryButton(this.personDetailPageView).setTextColor(this.personDetailPageView.getResources().getColor(R.color.button_text_inactive));
                    }
                    // A new listener replaces any earlier one on each bind.
                    PersonDetailPageView.getPrimaryButton(this.personDetailPageView).setOnClickListener(new PrimaryButtonClickListener(this, primaryButton));
                }
                else
                {
                    PersonDetailPageView.getPrimaryButton(this.personDetailPageView).setVisibility(View.GONE);
                }
                PersonButton secondaryButton = this.pageData.header.secondaryButton;
                if (secondaryButton != null)
                {
                    PersonDetailPageView.getSecondaryButton(this.personDetailPageView).setVisibility(View.VISIBLE);
                    // An inactive secondary button is disabled with its text. Its listener keeps
                    // whatever an earlier bind set.
                    if (secondaryButton.active)
                    {
                        // Enabling is needed here because an earlier bind may have disabled this
                        // same button.
                        PersonDetailPageView.getSecondaryButton(this.personDetailPageView).setEnabled(true);
                        PersonDetailPageView.getSecondaryButton(this.personDetailPageView).setText(secondaryButton.text);
                        PersonDetailPageView.getSecondaryButton(this.personDetailPageView).setOnClickListener(new SecondaryButtonClickListener(this, secondaryButton));
                    }
                    else
                    {
                        PersonDetailPageView.getSecondaryButton(this.personDetailPageView).setEnabled(false);
                        PersonDetailPageView.getSecondaryButton(this.personDetailPageView).setText(secondaryButton.text);
                    }
                }
                else
                {
                    PersonDetailPageView.getSecondaryButton(this.personDetailPageView).setVisibility(View.GONE);
                }
            }
            else
            {
                PersonDetailPageView.getProfileLayout(this.personDetailPageView).setVisibility(View.GONE);
            }
            // The item list is handled whether or not the profile was present.
            PersonItemList itemList = this.pageData.items;
            if (itemList != null)
            {
                PersonDetailPageView.getListView(this.personDetailPageView).setVisibility(View.VISIBLE);
                // A new adapter over itemList.list is made on each bind, replacing the old one.
                PersonItemAdapter adapter = new PersonItemAdapter(this.personDetailPageView, this.activity, itemList.list);
                PersonDetailPageView.getListView(this.personDetailPageView).setAdapter(adapter);
                // The more button is shown only when the list has a moreAction, and its listener
                // gets the whole list.
                if (itemList.moreAction != null)
                {
                    PersonDetailPageView.getMoreButton(this.personDetailPageView).setVisibility(View.VISIBLE);
                    PersonDetailPageView.getMoreButton(this.personDetailPageView).setOnClickListener(new MoreItemsClickListener(this, itemList));
                }
                else
                {
                    PersonDetailPageView.getMoreButton(this.personDetailPageView).setVisibility(View.GONE);
                }
            }
            else
            {
                // Without items, both the list and the more button are hidden.
                PersonDetailPageView.getListView(this.personDetailPageView).setVisibility(View.GONE);
                PersonDetailPageView.getMoreButton(this.personDetailPageView).setVisibility(View.GONE);
            }
        }
    }
}
