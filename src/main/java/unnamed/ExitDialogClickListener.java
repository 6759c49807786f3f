/*
 * Acts on a dialog button press according to the host's uiControl setting, but only when
 * host.result.confirmed is true; otherwise the click does nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client2821106.main;

final class ExitDialogClickListener
  implements DialogInterface.OnClickListener
{
  private ResultRunnable host;
  
  ExitDialogClickListener(ResultRunnable host)
  {
    this.host = host;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
    if (this.host.result.confirmed) {
      // Values 2 to 5 and any unlisted value leave the activity alone. Value 1 closes it, and 6
      // closes it with result code 2. Value 7 brings main to the front, reusing a running instance
      // through CLEAR_TOP and SINGLE_TOP. Value 8 lacks SINGLE_TOP, so in standard launch mode
      // main is started afresh with RELOAD true.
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
        this.host.owner.activity.setResult(2);
        this.host.owner.activity.finish();
        return;
      case 7: 
        Intent intent = new Intent(this.host.owner.activity, main.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        this.host.owner.activity.startActivity(intent);
        return;
      case 8: 
        Intent reloadIntent = new Intent(this.host.owner.activity, main.class);
        reloadIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        reloadIntent.putExtra("RELOAD", true);
        this.host.owner.activity.startActivity(reloadIntent);
        return;
      }
    }
  }
}
