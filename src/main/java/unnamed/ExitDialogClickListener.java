package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2821106.main;

/**
 * Runs the configured exit action once the user confirms. Modes 2 to 5 and unknown modes do
 * nothing.
 */
final class ExitDialogClickListener
  implements DialogInterface.OnClickListener
{
  private ResultRunnable host;
  
  ExitDialogClickListener(ResultRunnable paramResultRunnable)
  {
    this.host = paramResultRunnable;
  }
  
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    if (this.host.result.confirmed) {
      switch (this.host.owner.config.uiControl)
      {
      case 2: 
      case 3: 
      case 4: 
      case 5: 
      default: 
        return;
      case 1: 
        this.host.owner.activity.finish();
        return;
      case 6: 
        // Result code 2 lets the caller tell this exit apart from a normal finish.
        this.host.owner.activity.setResult(2);
        this.host.owner.activity.finish();
        return;
      case 7: 
        Intent localIntent1 = new Intent(this.host.owner.activity, main.class);
        localIntent1.setFlags(67108864);
        localIntent1.addFlags(536870912);
        this.host.owner.activity.startActivity(localIntent1);
        return;
      case 8: 
        Intent localIntent2 = new Intent(this.host.owner.activity, main.class);
        localIntent2.setFlags(67108864);
        // The RELOAD extra asks main to refresh when it is brought back to the front.
        localIntent2.putExtra("RELOAD", true);
        this.host.owner.activity.startActivity(localIntent2);
        return;
      }
    }
  }
}
