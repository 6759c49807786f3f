/*
 * Callback for map SDK status reports that logs each report with its code and shows the map_error
 * string as a long toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client2821106.MyApplication;
import cn.zhui.client2821106.R;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener {

    /**
     * 返回网络错误
     * @param iError
     */
    @Override
    public final void onGetNetworkState(int iError)
    {
        ApiClient.log( "MyGeneralListener", "onGetNetworkState error is " + iError );
        // The application singleton supplies the context, as this listener holds none of its own.
        Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString( R.string.map_error ),
                Toast.LENGTH_LONG).show();
    }
	
    @Override
    public final void onGetPermissionState(int iError) {
        ApiClient.log( "MyGeneralListener", "onGetPermissionState error is " + iError );
        // Only code 0 shows the toast and clears the application's mapAuthorized flag; other codes
        // are just logged.
        if (iError == 0) {
            Toast.makeText(MyApplication.instance.getApplicationContext(),
                    MyApplication.instance.getString( R.string.map_error ), Toast.LENGTH_LONG).show();
            MyApplication.instance.mapAuthorized = false;
        }
    }
}
