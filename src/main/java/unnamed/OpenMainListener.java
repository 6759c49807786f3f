/*
 * Click listener for the home menu row that returns to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client2821106.main;

final class OpenMainListener implements View.OnClickListener {
    
    OpenMainListener(ImageListAdapter ila) {
        this.adapter = ila;
    }
    
    private ImageListAdapter adapter;
    
    @Override
    public final void onClick(View v) {
        Intent i = new Intent(this.adapter.context, main.class);
        // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing main instance and
        // hands it the intent instead of creating another.
        i.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
        i.addFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP );
        this.adapter.context.startActivity(i);
    }
}
