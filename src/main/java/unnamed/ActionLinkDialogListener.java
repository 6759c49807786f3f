/*
 * Completes an order's action links and then opens the second one when the dialog button is
 * pressed. It appends any missing itemid and OID to action 1 and any missing toUID to action 0,
 * taking the values from the order held by the owning listener. It then marks action 1 selected
 * and navigates to it. The order needs at least two actions and one product.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.view.WeShopMyOrderView;

final class ActionLinkDialogListener implements DialogInterface.OnClickListener {
    
    private SecondActionClickListener owner;
    
    ActionLinkDialogListener(final SecondActionClickListener owner) {
        super();
        this.owner = owner;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        // indexOf is a plain substring test, so "itemid" anywhere in the text, even inside another
        // name, skips the append. The same test keeps repeated clicks from adding it twice.
        // Example: "a=1" with item id 7 becomes "a=1&itemid=7".
        if (((ListItem)this.owner.item.actions.get(1)).actionParam.indexOf("itemid") < 0) {
            final ListItem listItem = (ListItem)this.owner.item.actions.get(1);
            listItem.actionParam = listItem.actionParam + "&itemid=" + ((OrderProduct)this.owner.item.products.get(0)).itemId;
        }
        if (((ListItem)this.owner.item.actions.get(1)).actionParam.indexOf("OID") < 0) {
            final ListItem listItem2 = (ListItem)this.owner.item.actions.get(1);
            listItem2.actionParam = listItem2.actionParam + "&OID=" + ((OrderProduct)this.owner.item.products.get(0)).orderId;
        }
        // Only action 0 gets toUID, although action 1 is the one opened below; the edit stays on
        // the item, so it is present whenever action 0 is used later.
        if (((ListItem)this.owner.item.actions.get(0)).actionParam.indexOf("toUID") < 0) {
            final ListItem listItem3 = (ListItem)this.owner.item.actions.get(0);
            listItem3.actionParam = listItem3.actionParam + "&toUID=" + this.owner.item.userId;
        }
        ((ListItem)this.owner.item.actions.get(1)).selected = true;
        ActionNavigator.open(this.owner.adapter.activity, (ListItem)this.owner.item.actions.get(1), null);
    }
}
