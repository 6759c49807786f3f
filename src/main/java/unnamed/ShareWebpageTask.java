package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.zhui.client2821106.MyApplication;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.net.URL;

/**
 * Shares a web page to WeChat on a background thread, adding an optional thumbnail fetched from
 * the network.
 */
public final class ShareWebpageTask
  extends AsyncTask
{
  private String description;
  private String pageUrl;
  private String thumbUrl;
  private String title;
  private boolean toTimeline;
  
  public ShareWebpageTask(String paramString1, String paramString2, String paramString3, String paramString4, boolean paramBoolean)
  {
    this.thumbUrl = paramString1;
    this.pageUrl = paramString2;
    this.description = paramString3;
    this.title = paramString4;
    this.toTimeline = paramBoolean;
  }
  
  /**
   * Always returns false, even on success. Any failure, including a network error, is only
   * printed.
   */
  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    try
    {
      int i = 1;
      WXWebpageObject localWXWebpageObject = new WXWebpageObject();
      localWXWebpageObject.webpageUrl = this.pageUrl;
      WXMediaMessage localWXMediaMessage = new WXMediaMessage(localWXWebpageObject);
      localWXMediaMessage.title = this.title;
      localWXMediaMessage.description = this.description;
      // A null or empty thumbnail URL sends the message with no thumbnail.
      if ((this.thumbUrl != null) && (!"".equals(this.thumbUrl)))
      {
        Bitmap localBitmap1 = BitmapFactory.decodeStream(new URL(this.thumbUrl).openStream());
        // The thumbnail is scaled to 100x100 and the source is recycled at once to free its
        // memory.
        Bitmap localBitmap2 = Bitmap.createScaledBitmap(localBitmap1, 100, 100, true);
        localBitmap1.recycle();
        localWXMediaMessage.thumbData = DisplayUtils.toBytes(localBitmap2, true);
      }
      SendMessageToWX.Req localReq = new SendMessageToWX.Req();
      // The timestamp suffix makes each transaction id unique per call.
      localReq.transaction = ("webpage" == null ? String.valueOf(System.currentTimeMillis()) : "webpage" + System.currentTimeMillis());
      localReq.message = localWXMediaMessage;
      // Scene 1 posts to the timeline; scene 0 sends to a chat.
      localReq.scene = (!this.toTimeline ? 0 : i);
      MyApplication.wxApi.sendReq(localReq);
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return Boolean.valueOf(false);
  }
}
