/*
 * Sends the evaluation off the UI thread, either through ApiClient when the request's useApi is
 * set or through HttpClient on a URL built from the view's query parameters. It posts exactly one
 * runnable to the view's handler, for success, failure or a caught exception.
 */
package unnamed;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.view.WeShopEvaluationView;

import java.net.URLEncoder;
import cn.zhui.client2821106.R;

final class SubmitTask
  implements Runnable
{
  final SubmitClickListener owner;
  private String picIds;
  
  SubmitTask(SubmitClickListener owner, String picIds)
  {
	this.owner = owner;
    this.picIds = picIds;
  }
  
  public final void run()
  {
    try
    {
      String message = WeShopEvaluationView.getInputView(owner.evaluationView).getText().toString();
      // With no text but at least one picture, a stock photos-only message is sent in place of an
      // empty one.
      if ((message.equals("")) && (!this.picIds.equals("")))
      {
        message = WeShopEvaluationView.getActivity(owner.evaluationView).getString(R.string.evaluation_photos_only);
      }
      if (owner.request.useApi)
      {
        CommentResult apiResult = ApiClient.postComment(WeShopEvaluationView.getActivity(owner.evaluationView), 0L, message, 0L, 0L, 0L, this.picIds, WeShopEvaluationView.getQueryParams(owner.evaluationView));
        if (apiResult.response.success) {
          WeShopEvaluationView.getHandler(owner.evaluationView).post(new FinishOkRunnable(this));
        } else {
          WeShopEvaluationView.getHandler(owner.evaluationView).post(new ShowCommentFailureRunnable(this, apiResult));
        }
      }
      else
      {
        BaseActivity activity = WeShopEvaluationView.getActivity(owner.evaluationView);
        String queryParams = WeShopEvaluationView.getQueryParams(owner.evaluationView);
        // Only msg and PicIds are URL-encoded here; queryParams and the common parameters are
        // appended as they come.
        String url = ApiParams.getBaseUrl(activity, "") + "/weshop/order/WsOrderFinish." + ApiParams.ext + "?" + queryParams
                + "&msg=" + URLEncoder.encode(message) + "&PicIds=" + URLEncoder.encode(this.picIds) + ApiParams.getCommonParams(activity);
        // Only the StatusInfo object of the response decides success.
        StatusResult result = new StatusResult(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));
        if (result.success)
        {
          WeShopEvaluationView.getHandler(owner.evaluationView).post(new FinishRunnable(this));
        }
        else
        {
          WeShopEvaluationView.getHandler(owner.evaluationView).post(new ShowStatusRunnable(this, result));
        }
      }
    }
    catch (Exception exception)
    {
      // Any exception, including one from the network call, becomes a message on the handler, so a
      // failure is shown rather than ending the thread quietly.
      WeShopEvaluationView.getHandler(owner.evaluationView).post(new ShowExceptionRunnable(this, exception));
    }
  }
}
