package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;

/**
 * The layout container for list items.
 */
public final class ListItemLayout extends LinearLayout {

    public View bodyView;
    public TextView titleView;

    /**
     * Initialise the layout for a list item.
     * @param owningActivity The parent activity owning this layout.
     * @param context The context within which to initialise the layout.
     */
    public ListItemLayout(BaseActivity owningActivity, Context context) {
        super(context);
        // Inflates listitem into this layout. The body and title views are exposed for callers to
        // fill. owningActivity is not used.
        inflate(context, R.layout.listitem, this);
        bodyView = findViewById(R.id.content);
        titleView = (TextView) findViewById(R.id.title);
    }
}
