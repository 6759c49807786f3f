package unnamed;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class SubmitTask
  implements Runnable
{
  final SubmitClickListener owner;
  private String text;
  
  SubmitTask(SubmitClickListener owner, String givenText)
  {
	this.owner = owner;
    this.text = givenText;
  }
  
  public final void run()
  {
    try
    {
      StatusResult statusResult;
      String status = WeShopEvaluationView.getInputView(owner.evaluationView).getText().toString();
      // Empty text with pictures attached is replaced by a default string.
      if ((status.equals("")) && (!this.text.equals("")))
      {
        status = WeShopEvaluationView.getActivity(owner.evaluationView).getString(2131165316);
      }
      // Two submit paths: the API call or a direct order-finish request whose status field decides
      // success.
      if (owner.request.useApi)
      {
        CommentResult apiResult = ApiClient.postComment(WeShopEvaluationView.getActivity(owner.evaluationView), 0L, status, 0L, 0L, 0L, this.text, WeShopEvaluationView.getQueryParams(owner.evaluationView));
        if (apiResult.response.success) {
          WeShopEvaluationView.getHandler(owner.evaluationView).post(new FinishOkRunnable(this));
        } else {
          WeShopEvaluationView.getHandler(owner.evaluationView).post(new ShowCommentFailureRunnable(this, apiResult));
        }
      }
      else
      {
        BaseActivity activity = WeShopEvaluationView.getActivity(owner.evaluationView);
        String userId = WeShopEvaluationView.getQueryParams(owner.evaluationView);
        String images = this.text;
        // Message and picture ids are URL-encoded; the query params are appended as given.
        String url = ApiParams.getBaseUrl(activity, "") + "/weshop/order/WsOrderFinish." + ApiParams.ext + "?" + userId
                + "&msg=" + URLEncoder.encode(status) + "&PicIds=" + URLEncoder.encode(images) + ApiParams.getCommonParams(activity);
        StatusResult detailPage2 = new StatusResult(HttpClient.request(activity, url, 0, true, false).getObject("StatusInfo"));
        if (detailPage2.success)
        {
          WeShopEvaluationView.getHandler(owner.evaluationView).post(new FinishRunnable(this));
        }
        else
        {
          statusResult = detailPage2;
          WeShopEvaluationView.getHandler(owner.evaluationView).post(new ShowStatusRunnable(this, statusResult));
        }
      }
    }
    catch (Exception exception)
    {
      // Any failure, including network errors, ends up as a message on the UI thread.
      WeShopEvaluationView.getHandler(owner.evaluationView).post(new ShowExceptionRunnable(this, exception));
    }
  }
}
