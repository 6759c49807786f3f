package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client2821106.PhoneGap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public final class PhoneGapIconLoadTask extends AsyncTask
{

	private Context context;
	private ImageView imageView;
	ArrayList items;
	final PhoneGap gap;

	protected final Object doInBackground(Object aobj[])
	{
		return loadIcon((String[] )aobj);
	}

	protected final void onPostExecute(Object obj)
	{
		Bitmap bitmap = (Bitmap)obj;
		if(bitmap != null)
		{
			imageView.setImageBitmap(bitmap);
			if(gap.splashConfig.mode == 0)
				imageView.setOnClickListener(new PhoneGapIconClickListener(this));
			PhoneGap.setImageShown(gap, true);
		}
		PhoneGap.getImageLatch().countDown();
	}

	public PhoneGapIconLoadTask(PhoneGap phoneGap, Context ctx, ImageView view,
			ArrayList arraylist)
	{
		super();
		gap = phoneGap;
		context = ctx;
		imageView = view;
		items = arraylist;
	}

	// Loads the image from the local cache file, or downloads, scales and caches it.
	private Bitmap loadIcon(String as[])
	{
		Bitmap bitmap = null;
		try {
			String s = as[0];
			String s1 = (new StringBuilder("ZHUI_ICONCACHE_")).append(DisplayUtils.hash(s)).append(".png").toString();
			File file = gap.getFileStreamPath(s1);
			if(file.exists())
			{
				bitmap = BitmapFactory.decodeFile(gap.getFileStreamPath(s1).getAbsolutePath());
			} else {
				Bitmap bitmap1 = HttpClient.getBitmap(context, s);
				int i = bitmap1.getHeight();
				int j = bitmap1.getWidth();
				int k = gap.getWindowManager().getDefaultDisplay().getWidth();
				k = k * 60 / 100;
				int l = i * k / j;
				bitmap = Bitmap.createScaledBitmap(bitmap1, k, l, true);
				bitmap1.recycle();
				FileOutputStream fileoutputstream = gap.openFileOutput(s1, 0);
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, fileoutputstream);
				fileoutputstream.close();
			}
		} catch(Exception exception) {
			exception.printStackTrace();
		}
		return bitmap;
	}

}
