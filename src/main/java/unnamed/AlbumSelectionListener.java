/*
 * Keeps the album's counter and touch layer in step with the gallery's selection. Only position 0
 * leaves the touch layout touchable. The counter shows the one-based position over the list
 * length, so position 2 of a 5-image list shows 3/5.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client2821106.AlbumActivity;

final class AlbumSelectionListener implements android.widget.AdapterView.OnItemSelectedListener {
    private AlbumLayout owner;

    AlbumSelectionListener(AlbumLayout layout, AlbumActivity activity) {
        owner=layout;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        if(position == 0) { //第一张可触摸
            owner.activity.touchLayout.setTouchable(true);
        } else { //其余不可触摸
            owner.activity.touchLayout.setTouchable(false);
        }
        AlbumActivity.getCountView(owner.activity).setText((position + 1) + "/" + AlbumActivity.getPicList(owner.activity).length);
    }

    @Override
    public final void onNothingSelected(AdapterView parent) { }
}
