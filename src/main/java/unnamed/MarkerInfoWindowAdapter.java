/*
 * Supplies a custom info window for map markers: one view, inflated at construction, is reused for
 * every marker, with its name label set to the marker's title in white.
 */
package unnamed;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.CListGMapView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Map marker info window adapter
 */
public final class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
	/**
	 * Info window view
	 */
	private final View infoView;
	
	/**
	 * C'tor
	 * @param view Base view wrapper
	 */
	public MarkerInfoWindowAdapter(CListGMapView view) {
        infoView = view.getLayoutInflater().inflate(R.layout.map_info_window, null);
	}
	
	@Override
	public final View getInfoWindow(Marker marker) {
        // The same view instance is returned on every call, so the label is rewritten each time
        // and a null title clears it.
        final View v = infoView;
        final String title = marker.getTitle();
        final TextView t1 = (TextView) v.findViewById(R.id.item_name);
        
        if (title != null) {
        	SpannableString titleText = new SpannableString(title);
        	titleText.setSpan(new ForegroundColorSpan(Color.WHITE), 0, titleText.length(), 0);
        	t1.setText(titleText);
        	
        } else {
        	t1.setText("");
        }
        return v;
	}

	@Override
	public final View getInfoContents(Marker marker) {
      // The map uses getInfoContents only when getInfoWindow returns null, so this is not
      // consulted while a window view is supplied.
      return null;
	}
}
