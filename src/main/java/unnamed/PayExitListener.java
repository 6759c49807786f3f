/*
 * Dialog button handler that leaves the payment screen without a completed purchase. It sets
 * result 1 and opens BaseActivity with buyok false, the target user id and a ListItem of action
 * type 200003. It then finishes the payment activity.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.WeShopPayActivity;

public final class PayExitListener implements android.content.DialogInterface.OnClickListener
{
  public PayExitListener(PayHost host)
  {
    this.host = host;
  }

  private PayHost host;

  public final void onClick(DialogInterface dialog, int which)
  {
    host.activity.setResult(1);
    Intent intent = new Intent(this.host.activity.getBaseContext(), BaseActivity.class);
    ListItem item = new ListItem();
    item.actionType = 200003;
    intent.putExtra("buyok", false);
    intent.putExtra("toUID", WeShopPayActivity.getToUid(this.host.activity));
    intent.putExtra("ActionItem", item);
    // The launch is requested before finish is called, while the host activity is still running.
    this.host.activity.startActivityForResult(intent, 60234);
    this.host.activity.finish();
  }
}
