/*
 * Builds a webpage share request and sends it through the WX SDK's shared API object. This runs
 * off the UI thread because the thumbnail is fetched over the network. The task always returns
 * false. Any exception is printed, and no request is sent if it is thrown before sendReq.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.zhui.client2821106.MyApplication;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.net.URL;

public final class ShareWebpageTask
  extends AsyncTask
{
  private String description;
  private String pageUrl;
  private String thumbUrl;
  private String title;
  private boolean toTimeline;
  
  public ShareWebpageTask(String thumbUrl, String pageUrl, String description, String title, boolean toTimeline)
  {
    this.thumbUrl = thumbUrl;
    this.pageUrl = pageUrl;
    this.description = description;
    this.title = title;
    this.toTimeline = toTimeline;
  }
  
  protected final Object doInBackground(Object[] params)
  {
    try
    {
      WXWebpageObject webpage = new WXWebpageObject();
      webpage.webpageUrl = this.pageUrl;
      WXMediaMessage message = new WXMediaMessage(webpage);
      message.title = this.title;
      message.description = this.description;
      if ((this.thumbUrl != null) && (!"".equals(this.thumbUrl)))
      {
        Bitmap bitmap = BitmapFactory.decodeStream(new URL(this.thumbUrl).openStream());
        // The thumbnail is forced to 100x100 whatever the aspect ratio. The full-size bitmap is
        // recycled once the scaled copy exists.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
        bitmap.recycle();
        message.thumbData = DisplayUtils.toBytes(thumb, true);
      }
      SendMessageToWX.Req request = new SendMessageToWX.Req();
      // Appending the current time in milliseconds gives each request its own transaction id.
      request.transaction = "webpage" + System.currentTimeMillis();
      request.message = message;
      // Scene 1 is used when toTimeline is set, otherwise 0.
      request.scene = (!this.toTimeline ? 0 : 1);
      MyApplication.wxApi.sendReq(request);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return Boolean.valueOf(false);
  }
}
