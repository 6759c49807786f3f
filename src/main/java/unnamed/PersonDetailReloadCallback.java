/*
 * Action callback that reloads the person detail page by calling PersonDetailPageView.loadPage
 * with the page and its own activity.
 */
package unnamed;

import cn.zhui.client2821106.view.PersonDetailPageView;

public final class PersonDetailReloadCallback
        implements ActionCallback
{

    private PersonDetailPageView personDetailPageView;

    public PersonDetailReloadCallback(PersonDetailPageView personDetailPageView)
    {
        this.personDetailPageView = personDetailPageView;
    }

    @Override
    public final void handle()
    {
        PersonDetailPageView.loadPage(this.personDetailPageView, PersonDetailPageView.getActivity(this.personDetailPageView));
    }
}
