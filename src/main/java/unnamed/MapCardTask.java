/*
 * Fills the map card screen from the activity's card data. It starts loading the card image from a
 * URL built from the card's apiPath and two card parameters, then sets the name, address, hours
 * and phone texts. It also wires the call button to DialClickListener and puts the name in the
 * title bar. Its owner field is how DialClickListener reaches the activity.
 */
package unnamed;

import cn.zhui.client2821106.MapCardActivity;

public final class MapCardTask implements Runnable {
    final MapCardActivity owner;

    public MapCardTask(MapCardActivity activity) {
        owner = activity;
    }

    @Override
    public final void run() {
        owner.imageLoader.loadImage(owner, ApiClient.buildImageUrl(owner,
                MapCardActivity.getCardData(owner).apiPath,
                    MapCardActivity.getCardParam1(owner),
                    MapCardActivity.getCardParam2(owner)),
                        MapCardActivity.getExtraParam(owner),
                        owner.defaultImage,
                        MapCardActivity.getCardParam1(owner),
                        MapCardActivity.getCardParam2(owner), null, 0);

        MapCardActivity.getTitleView(owner).setText(MapCardActivity.getCardData(owner).name);
        MapCardActivity.getAddressView(owner).setText(MapCardActivity.getCardData(owner).address);
        MapCardActivity.getHoursView(owner).setText(MapCardActivity.getCardData(owner).hours);
        MapCardActivity.getPhoneView(owner).setText(MapCardActivity.getCardData(owner).phone);
        MapCardActivity.getCallButton(owner).setOnClickListener(new DialClickListener(this));
        owner.setTitleBar(MapCardActivity.getCardData(owner).name, null);
    }
}
