package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.provider.MediaStore;

import android.widget.ImageView;

import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.RejectedExecutionException;

/**
 * Loads one image off the UI thread and shows it in an ImageView, sharing the owner's bitmap
 * cache and pending-task queue.
 */
final class ImageLoadTask
  extends AsyncTask
{
  String imageUrl;
  private int loadMode;
  private DownloadCacheHolder owner;
  /**
   * Held weakly so a finished load does not keep a discarded view alive.
   */
  private final WeakReference viewRef;
  
  public ImageLoadTask(DownloadCacheHolder paramDownloadCacheHolder, ImageView paramImageView)
  {
    this.owner = paramDownloadCacheHolder;
    this.viewRef = new WeakReference(paramImageView);
  }
  
  /**
   * Arguments are context, URL, extra, two sizes and load mode, in that order. Returns null for an
   * empty URL or any failure.
   */
  private Bitmap decodeBitmap(Object... paramVarArgs)
  {
    BitmapFactory.Options localOptions = new BitmapFactory.Options();
    localOptions.inDither = false;
    localOptions.inPreferredConfig = Bitmap.Config.RGB_565;
    Context localContext = (Context)paramVarArgs[0];
    this.imageUrl = ((String)paramVarArgs[1]);
    String str1 = (String)paramVarArgs[2];
    int i;
    if (paramVarArgs.length > 2) {
      i = ((Integer)paramVarArgs[3]).intValue();
    }
    int j;
    if (paramVarArgs.length > 3) {
      j = ((Integer)paramVarArgs[4]).intValue();
    }
    this.loadMode = ((Integer)paramVarArgs[5]).intValue();
    // URLs without this host string are forced to mode 2, which means a full decode with no
    // downscaling. Modes 4 and up keep their value.
    if ((this.imageUrl.indexOf("img.imagehost.example") < 0) && (this.loadMode < 4)) {
      this.loadMode = 2;
    }
    if (this.imageUrl.equals("")) {
      return null;
    }
    // Only mode 1 rewrites the URL, so the cache key and onPostExecute both see the resolved URL.
    if (this.loadMode == 1) {
      this.imageUrl = ApiClient.resolveUrl(localContext, this.imageUrl, str1);
    }
    String str2;
    Bitmap localBitmap;
    try
    {
      switch (this.loadMode)
      {
      case 4: 
      case 5: 
        // In modes 4 and 5 the URL field holds a numeric media id. Any other text makes parseLong
        // throw, and the catch below returns null.
        return MediaStore.Images.Thumbnails.getThumbnail(localContext.getContentResolver(), Long.parseLong(this.imageUrl), 1, localOptions);
      case 6: 
        return BitmapFactory.decodeFile(this.imageUrl);
      }
      // The cache file name comes from a hash of the URL, so the same URL reuses the same private
      // file.
      str2 = "ZHUI_ICONCACHE_" + DisplayUtils.hash(this.imageUrl);
      if (localContext == null)
      {
        ApiClient.log("ImageDownload ERROR", "UrlMD5FileName = " + str2);
        ApiClient.log("ImageDownload ERROR", "context = null");
      }
      FileOutputStream localFileOutputStream = localContext.openFileOutput(str2, 0);
      try
      {
        HttpClient.download(localContext, this.imageUrl, localFileOutputStream);
      }
      catch (Exception localException2)
      {
        // retry up to three times, then drop the partial cache file
        boolean bool1 = false;
        for (int k = 0; k < 3; k++) {
          try
          {
            ApiClient.log("ImageDownload ERROR", "retry");
            ApiClient.log("ImageDownload ERROR", "retry imageUrl = " + this.imageUrl);
            // each try starts the cache file afresh
            localFileOutputStream.close();
            localFileOutputStream = localContext.openFileOutput(str2, 0);
            HttpClient.download(localContext, this.imageUrl, localFileOutputStream);
            bool1 = true;
            break;
          }
          catch (Exception localException1) {}
        }
        if (!bool1)
        {
          localContext.deleteFile(str2);
          localFileOutputStream.close();
        }
      }
      // Mode 2 decodes at full size. Every other network mode falls through to the two-pass
      // downscaled decode.
      switch (this.loadMode)
      {
      case 2: 
        return BitmapFactory.decodeFile(localContext.getFileStreamPath(str2).getAbsolutePath(), localOptions);
      }
      // read the bounds only, then decode scaled down to about 200px
      localOptions.inJustDecodeBounds = true;
      localBitmap = BitmapFactory.decodeFile(localContext.getFileStreamPath(str2).getAbsolutePath(), localOptions);
    }
    catch (OutOfMemoryError localOutOfMemoryError1)
    {
      return null;
    }
    catch (Exception localException3)
    {
      ApiClient.log("ImageDownload ERROR", "imageUrl = " + this.imageUrl);
      localException3.printStackTrace();
      return null;
    }
    try
    {
      try
      {
        // Example: a 1000x600 image gives 5 and 3, so inSampleSize becomes 5. An image under 200px
        // on both sides gives 0, which the decoder treats as no scaling.
        int l = localOptions.outWidth;
        int i1 = localOptions.outHeight;
        int i2 = l / 200;
        int i3 = i1 / 200;
        if (i2 > i3) {
          i3 = i2;
        }
        localOptions.inSampleSize = i3;
        localOptions.inJustDecodeBounds = false;
      }
      catch (OutOfMemoryError localOutOfMemoryError2)
      {
        // After a bounds-only pass this is normally null.
        return localBitmap;
      }
      try
      {
        Bitmap localBitmap2 = BitmapFactory.decodeFile(localContext.getFileStreamPath(str2).getAbsolutePath(), localOptions);
        return localBitmap2;
      }
      catch (OutOfMemoryError localOutOfMemoryError3) {}
    }
    catch (Exception localException4)
    {
      ApiClient.log("ImageDownload ERROR", "imageUrl = " + this.imageUrl);
      localException4.printStackTrace();
    }
    return localBitmap;
  }
  
  protected final Object doInBackground(Object... paramVarArgs)
  {
    return decodeBitmap(paramVarArgs);
  }
  
  /**
   * A cancelled task is treated like a failed load, so it shows the fallback image.
   */
  protected final void onPostExecute(Object paramObject)
  {
    Bitmap localBitmap1 = (Bitmap)paramObject;
    if (isCancelled()) {
      localBitmap1 = null;
    }
    if (localBitmap1 != null)
    {
      // Mode 4 results are not cached.
      if (this.loadMode != 4)
      {
        synchronized (this.owner.cache)
        {
          this.owner.cache.put(this.imageUrl, localBitmap1);
        }
      }
      int i = 0;
      // The index is not advanced after remove, so the list does not skip an entry. Tasks that are
      // already running or finished stay queued. Any exception stops the drain for this call.
      while (i < this.owner.pending.size())
      {
        DownloadTaskEntry localDownloadTaskEntry = (DownloadTaskEntry)this.owner.pending.get(i);
        try
        {
          if ((localDownloadTaskEntry.task.getStatus() != AsyncTask.Status.RUNNING) && (localDownloadTaskEntry.task.getStatus() != AsyncTask.Status.FINISHED))
          {
            localDownloadTaskEntry.task.execute(new Object[] { localDownloadTaskEntry.context, localDownloadTaskEntry.imageUrl, localDownloadTaskEntry.extra, Integer.valueOf(localDownloadTaskEntry.sizeX), Integer.valueOf(localDownloadTaskEntry.sizeY), Integer.valueOf(localDownloadTaskEntry.loadMode) });
            this.owner.pending.remove(i);
          }
          else
          {
            i++;
          }
        }
        catch (RejectedExecutionException localRejectedExecutionException)
        {
          localRejectedExecutionException.printStackTrace();
          break;
        }
        catch (IllegalStateException localIllegalStateException)
        {
          localIllegalStateException.printStackTrace();
          break;
        }
        catch (Exception localException)
        {
          localException.printStackTrace();
          break;
        }
      }
    }
    else
    {
      ApiClient.log("ImageDownload ERROR", "bitmap = null");
      ApiClient.log("ImageDownload ERROR", "bitmapURL =" + this.imageUrl);
      try
      {
        // On failure, the bundled drawable is used so the view still gets a bitmap.
        localBitmap1 = ((BitmapDrawable)this.owner.context.getResources().getDrawable(2130837656)).getBitmap();
      }
      catch (OutOfMemoryError localOutOfMemoryError) {}
    }
    if (this.viewRef != null)
    {
      ImageView localImageView = (ImageView)this.viewRef.get();
      // The bitmap is set only if the view is still bound to this task. A recycled view may have
      // been given a newer load.
      if (this == DownloadCacheHolder.getBoundTask(localImageView)) {
        localImageView.setImageBitmap(localBitmap1);
      }
    }
  }
}
