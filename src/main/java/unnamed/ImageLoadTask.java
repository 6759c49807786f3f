/*
 * Decodes one image in the background from a source picked by a load mode, then puts it in the
 * owner's shared bitmap cache and starts any queued tasks from the owner's pending list.
 * doInBackground hands its parameters to decodeBitmap, which sets imageUrl and loadMode.
 * onPostExecute reads both on the UI thread, so it relies on decodeBitmap having run first. The
 * ImageView is held weakly and is only updated while this task is still the one bound to it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.provider.MediaStore;

import android.widget.ImageView;

import cn.zhui.client2821106.R;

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
  /**
   * This is the cache key and the logged value. For mode 1 it holds the resolved URL, not the one
   * passed in.
   */
  String imageUrl;
  private int loadMode;
  private DownloadCacheHolder owner;
  private final WeakReference viewRef;
  
  public ImageLoadTask(DownloadCacheHolder owner, ImageView imageView)
  {
    this.owner = owner;
    this.viewRef = new WeakReference(imageView);
  }
  
  /**
   * Expects params in this order: context, URL, extra, two sizes, and the load mode at index 5.
   * Modes 4 and 5 read a MediaStore mini thumbnail whose id is the URL text, and mode 6 decodes a
   * local path. Every other mode downloads to a private cache file first.
   */
  private Bitmap decodeBitmap(Object... params)
  {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inDither = false;
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    Context context = (Context)params[0];
    this.imageUrl = ((String)params[1]);
    String extra = (String)params[2];
    int sizeX;
    if (params.length > 2) {
      sizeX = ((Integer)params[3]).intValue();
    }
    int sizeY;
    if (params.length > 3) {
      sizeY = ((Integer)params[4]).intValue();
    }
    this.loadMode = ((Integer)params[5]).intValue();
    // Any URL without this host text and with a mode below 4 is handled as mode 2, a full-size
    // decode.
    if ((this.imageUrl.indexOf("img.imagehost.example") < 0) && (this.loadMode < 4)) {
      this.loadMode = 2;
    }
    if (this.imageUrl.equals("")) {
      return null;
    }
    if (this.loadMode == 1) {
      this.imageUrl = ApiClient.resolveUrl(context, this.imageUrl, extra);
    }
    String cacheFileName;
    Bitmap boundsBitmap;
    try
    {
      switch (this.loadMode)
      {
      case 4: 
      case 5: 
        return MediaStore.Images.Thumbnails.getThumbnail(context.getContentResolver(), Long.parseLong(this.imageUrl), 1, options);
      case 6: 
        return BitmapFactory.decodeFile(this.imageUrl);
      }
      // The name is derived from the URL's hash, and openFileOutput with mode 0 truncates, so each
      // load of the same URL rewrites the same file.
      cacheFileName = "ZHUI_ICONCACHE_" + DisplayUtils.hash(this.imageUrl);
      if (context == null)
      {
        ApiClient.log("ImageDownload ERROR", "UrlMD5FileName = " + cacheFileName);
        ApiClient.log("ImageDownload ERROR", "context = null");
      }
      FileOutputStream out = context.openFileOutput(cacheFileName, 0);
      try
      {
        HttpClient.download(context, this.imageUrl, out);
      }
      catch (Exception e)
      {
        // retry up to three times, then drop the partial cache file
        boolean downloaded = false;
        for (int k = 0; k < 3; k++) {
          try
          {
            ApiClient.log("ImageDownload ERROR", "retry");
            ApiClient.log("ImageDownload ERROR", "retry imageUrl = " + this.imageUrl);
            // each try starts the cache file afresh
            out.close();
            out = context.openFileOutput(cacheFileName, 0);
            HttpClient.download(context, this.imageUrl, out);
            downloaded = true;
            break;
          }
          catch (Exception retryError) {}
        }
        if (!downloaded)
        {
          context.deleteFile(cacheFileName);
          out.close();
        }
      }
      // Mode 2 decodes the whole file. Every other remaining mode goes on to the scaled decode
      // below.
      switch (this.loadMode)
      {
      case 2: 
        return BitmapFactory.decodeFile(context.getFileStreamPath(cacheFileName).getAbsolutePath(), options);
      }
      // read the bounds only, then decode scaled down to about 200px
      options.inJustDecodeBounds = true;
      // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and returns
      // null. So boundsBitmap, which is returned below when the scaled decode fails, is normally
      // null.
      boundsBitmap = BitmapFactory.decodeFile(context.getFileStreamPath(cacheFileName).getAbsolutePath(), options);
    }
    catch (OutOfMemoryError e)
    {
      return null;
    }
    catch (Exception e)
    {
      ApiClient.log("ImageDownload ERROR", "imageUrl = " + this.imageUrl);
      e.printStackTrace();
      return null;
    }
    try
    {
      try
      {
        int width = options.outWidth;
        int height = options.outHeight;
        // The sample size is the larger of width/200 and height/200. An 800x600 image gives 4 and
        // 3, so 4, and decodes at about 200x150. An image under 200 pixels both ways gives 0,
        // which the decoder treats as 1.
        int widthScale = width / 200;
        int sampleSize = height / 200;
        if (widthScale > sampleSize) {
          sampleSize = widthScale;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
      }
      catch (OutOfMemoryError e)
      {
        return boundsBitmap;
      }
      try
      {
        return BitmapFactory.decodeFile(context.getFileStreamPath(cacheFileName).getAbsolutePath(), options);
      }
      catch (OutOfMemoryError e) {}
    }
    catch (Exception e)
    {
      ApiClient.log("ImageDownload ERROR", "imageUrl = " + this.imageUrl);
      e.printStackTrace();
    }
    return boundsBitmap;
  }
  
  protected final Object doInBackground(Object... params)
  {
    return decodeBitmap(params);
  }
  
  protected final void onPostExecute(Object result)
  {
    Bitmap bitmap = (Bitmap)result;
    if (isCancelled()) {
      bitmap = null;
    }
    if (bitmap != null)
    {
      // Mode 4 thumbnails are shown but kept out of the shared cache; mode 5 ones are cached.
      if (this.loadMode != 4)
      {
        synchronized (this.owner.cache)
        {
          this.owner.cache.put(this.imageUrl, bitmap);
        }
      }
      // Starts each queued task that has not begun and removes it from the list. i only advances
      // past skipped entries, because each removal shifts the next entry into slot i. Any
      // exception stops the walk and leaves the rest queued.
      int i = 0;
      while (i < this.owner.pending.size())
      {
        DownloadTaskEntry entry = (DownloadTaskEntry)this.owner.pending.get(i);
        try
        {
          if ((entry.task.getStatus() != AsyncTask.Status.RUNNING) && (entry.task.getStatus() != AsyncTask.Status.FINISHED))
          {
            entry.task.execute(new Object[] { entry.context, entry.imageUrl, entry.extra, Integer.valueOf(entry.sizeX), Integer.valueOf(entry.sizeY), Integer.valueOf(entry.loadMode) });
            this.owner.pending.remove(i);
          }
          else
          {
            i++;
          }
        }
        catch (RejectedExecutionException e)
        {
          e.printStackTrace();
          break;
        }
        catch (IllegalStateException e)
        {
          e.printStackTrace();
          break;
        }
        catch (Exception e)
        {
          e.printStackTrace();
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
        // With no decoded bitmap, the bundled default image is shown instead.
        bitmap = ((BitmapDrawable)this.owner.context.getResources().getDrawable(R.drawable.default_image)).getBitmap();
      }
      catch (OutOfMemoryError e) {}
    }
    if (this.viewRef != null)
    {
      ImageView imageView = (ImageView)this.viewRef.get();
      // A recycled ImageView may now belong to a newer task, so only the bound task may set its
      // image.
      if (this == DownloadCacheHolder.getBoundTask(imageView)) {
        imageView.setImageBitmap(bitmap);
      }
    }
  }
}
