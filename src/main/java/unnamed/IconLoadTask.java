/*
 * Background task that loads an icon bitmap for a URL, trying a file cache in app-private storage
 * before the network, and puts it into an ImageView. doInBackground hands the parameters to
 * loadIcon, which reads only the first one as the URL; onPostExecute shows the result, installs
 * IconClickListener when config mode is 0, and marks the icon loaded. The shared icon latch is
 * counted down whether or not a bitmap was obtained, so anything waiting on it is released even on
 * failure.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2821106.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask {

    public IconLoadTask( HtmlModeActivity htmlmodeActivity, Context context, ImageView buttonImage, ArrayList<ListItem> items )
    {
        this.activity = htmlmodeActivity;
        this.context = context;
        this.imageView = buttonImage;
        this.items = items;
    }
    
    final HtmlModeActivity activity;
    private Context context;
    private ImageView imageView;
    ArrayList<ListItem> items;

    private Bitmap loadIcon( String... url ) {
        Bitmap bi = null;
        try
        {
            String u = url[0];
            // The cache name comes from a hash of the URL; a cached file is already scaled and is
            // decoded as is.
            String filename = "ZHUI_ICONCACHE_" + DisplayUtils.hash( u ) + ".png";
            if ( this.activity.getFileStreamPath( filename ).exists() ) {
                bi = BitmapFactory.decodeFile( this.activity.getFileStreamPath( filename ).getAbsolutePath() );
            } else {
                bi = HttpClient.getBitmap( this.context, u );
                int h = bi.getHeight();
                int w = bi.getWidth();
                // Scale to 60% of the display width and keep the aspect ratio: on a 720-pixel
                // display, a 200x100 image becomes 432x216.
                int nw = (this.activity).getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
                int nh = h * nw / w;
                Bitmap b = Bitmap.createScaledBitmap( bi, nw, nh, true );
                bi.recycle();
                bi = b;
                FileOutputStream fos = this.activity.openFileOutput( filename, Context.MODE_PRIVATE );
                try {
                    bi.compress( Bitmap.CompressFormat.PNG, 90, fos );
                } finally {
                    fos.close();
                }
            }
        }
        catch (Exception e)
        {
            // Any failure, including a null download, is printed and the method returns whatever
            // bitmap it held at that point, possibly null.
            e.printStackTrace();
        }
        return bi;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        return this.loadIcon((String[])params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        Bitmap b = (Bitmap)result;
        if ( b != null ) {
            this.imageView.setImageBitmap(b);
            if ( this.activity.config.mode == 0 ) {
                this.imageView.setOnClickListener( new IconClickListener( this) );
            }
            HtmlModeActivity.setIconLoaded( this.activity, true );
        }
        HtmlModeActivity.getIconLatch().countDown();
    }


}
