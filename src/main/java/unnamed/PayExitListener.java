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

  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    host.activity.setResult(1);
    Intent localIntent = new Intent(this.host.activity.getBaseContext(), BaseActivity.class);
    ListItem localListItem = new ListItem();
    localListItem.actionType = 200003;
    localIntent.putExtra("buyok", false);
    localIntent.putExtra("toUID", WeShopPayActivity.getToUid(this.host.activity));
    localIntent.putExtra("ActionItem", localListItem);
    this.host.activity.startActivityForResult(localIntent, 60234);
    this.host.activity.finish();
  }
}
