/*
 * Action callback that passes the detail data last stored on the person detail page to its
 * activity's refreshData.
 */
package unnamed;

import cn.zhui.client2821106.view.PersonDetailPageView;

public final class PersonDetailRefreshCallback implements ActionCallback {

    private PersonDetailPageView personDetailPageView;

    public PersonDetailRefreshCallback(PersonDetailPageView view) {
        this.personDetailPageView = view;
    }

    @Override
    public final void handle() {
        PersonDetailPageView.getActivity(this.personDetailPageView).refreshData(PersonDetailPageView.getDetailData(this.personDetailPageView));
    }
}
