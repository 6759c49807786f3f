/*
 * Loads a person detail page in the background, guarded by the page's loading flag. It fetches the
 * detail data through ApiClient.loadDetailPage with the page info and stores it on the view. Then
 * it either posts the failed status to the UI handler, or binds the person data and closes the
 * progress dialog. Exceptions clear the flag, close the dialog and post an error dialog that
 * offers retry.
 */
package unnamed;

import cn.zhui.client2821106.view.PersonDetailPageView;

public final class PersonDetailLoadTask
        implements Runnable
{
    final PersonDetailPageView personDetailPageView;

    public PersonDetailLoadTask(PersonDetailPageView personDetailPageView)
    {
        this.personDetailPageView = personDetailPageView;
    }

    @Override
    public final void run()
    {
        // A run that finds the flag set does nothing, so a retry tap during a load starts no
        // second fetch.
        if (!PersonDetailPageView.isLoading(this.personDetailPageView))
        {
            PersonDetailPageView.setLoading(this.personDetailPageView, true);
            ApiClient.log("ClientDebug", "StartLoadingHtml");
            try
            {
                PersonDetailPageView.setDetailData(this.personDetailPageView, ApiClient.loadDetailPage(PersonDetailPageView.getActivity(this.personDetailPageView), PersonDetailPageView.getPageInfo(this.personDetailPageView).zid,
                        PersonDetailPageView.getPageInfo(this.personDetailPageView).actionId, "", PersonDetailPageView.getPageInfo(this.personDetailPageView).actionParam,
                        1, 0, "", "", 200, PersonDetailPageView.getPageInfo(this.personDetailPageView), true));
                ApiClient.log("ClientDebug", "EndLoadingHtml");
                // A failed status only posts the result dialog; this path does not touch the
                // loading flag or the progress dialog.
                if (!PersonDetailPageView.getDetailData(this.personDetailPageView).status.success)
                {
                    StatusResult detailResult = PersonDetailPageView.getDetailData(this.personDetailPageView).status;
                    PersonDetailPageView.getUiHandler(this.personDetailPageView).post(new PersonDetailLoadResultTask(this, detailResult));
                }
                else
                {
                    PersonDetailPageView.bindPersonData(this.personDetailPageView,
                            PersonDetailPageView.getActivity(this.personDetailPageView),
                            PersonDetailPageView.getDetailData(this.personDetailPageView).content.personData);
                    PersonDetailPageView.setLoading(this.personDetailPageView, false);
                    PersonDetailPageView.getProgressDialog(this.personDetailPageView).dismiss();
                }
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
                PersonDetailPageView.setLoading(this.personDetailPageView, false);
                PersonDetailPageView.getProgressDialog(this.personDetailPageView).dismiss();
                PersonDetailPageView.getUiHandler(this.personDetailPageView).post(new PersonDetailErrorDialogTask(this, exception));
            }
        }
    }
}
