/*
 * Opens the phone dialer with the map card's phone number; ACTION_DIAL fills in the number but
 * leaves placing the call to the user.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client2821106.MapCardActivity;

final class DialClickListener implements View.OnClickListener {
    private MapCardTask owner;

    DialClickListener(MapCardTask task) {
        this.owner = task;
    }

    @Override
    public final void onClick(View view) {
        Uri uri = Uri.parse("tel:" + MapCardActivity.getCardData(this.owner.owner).phone);
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        this.owner.owner.startActivity(intent);
    }
}
