package unnamed;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2821106.MapCardActivity;
import cn.zhui.client2821106.R;

/**
 * The layout of a map card.
 */
public final class MapCardLayout extends LinearLayout {
    /**
     * Initialises the layout with its UI elements.
     *
     * @param activity The parent map card activity using this layout.
     * @param context The context within which to initialise this layout.
     */
    public MapCardLayout(MapCardActivity activity, Context context) {
        super(context);
        inflate(context, R.layout.mapcard, this);

        // Each view is handed to the activity before initCard, which is called only after all of
        // them are set.
        MapCardActivity.setImageView(activity, (ImageView) findViewById(R.id.cardimage));
        MapCardActivity.setTitleView(activity, (TextView) findViewById(R.id.name));
        MapCardActivity.setAddressView(activity, (TextView) findViewById(R.id.address));
        MapCardActivity.setHoursView(activity, (TextView) findViewById(R.id.hours));
        MapCardActivity.setPhoneView(activity, (TextView) findViewById(R.id.phone));
        MapCardActivity.setCallLayout(activity,
                (RelativeLayout) findViewById(R.id.cardcallbottom));

        MapCardActivity.initCard(activity);
    }
}
