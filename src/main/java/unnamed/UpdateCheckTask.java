/*
 * Runnable that asks the server for update information and reports the outcome through the
 * option-list activity's handler. A successful result posts a ShowUpdateTask with a version
 * message and download URL, an unsuccessful one posts a NoUpdateTask, and any exception posts an
 * UpdateErrorTask.
 */
package unnamed;

import cn.zhui.client2821106.OptionListActivity;
import cn.zhui.client2821106.R;

final class UpdateCheckTask implements Runnable {
    
    UpdateCheckTask(CheckUpdateListener by) {
        this.holder = by;
    }
    final CheckUpdateListener holder;
    
    @Override
    public final void run() {
        try {
            OptionListActivity activity = this.holder.adapter.activity;
            // The URL is the base URL, then /utility/Update. with the ApiParams extension, then a
            // query of the common parameters.
            String url = ApiParams.getBaseUrl(activity, "") + "/utility/Update." + ApiParams.ext + "?" + ApiParams.getCommonParams(activity);
            UpdateInfo u = new UpdateInfo(HttpClient.request( activity, url, 0, true, true ));
            // Work that touches the UI is posted to the handler rather than done in this run
            // method.
            if ( u.result.success ) {
                // 有新版
                String message = this.holder.adapter.activity.getString( R.string.current_version ) + "：" + this.holder.adapter.activity.getString( R.string.version ) + "\n" + this.holder.adapter.activity.getString( R.string.new_version ) + "：" + u.version + "\n" + this.holder.adapter.activity.getString( R.string.whats_new ) + "：" + u.whatsNew;
                String downloadUrl = u.url;
                this.holder.adapter.activity.handler.post( new ShowUpdateTask(this, message, downloadUrl) );
            } else {
                // 目前已是最新版本
                this.holder.adapter.activity.handler.post( new NoUpdateTask(this, u));
            }
        } catch ( Exception e ) {
            this.holder.adapter.activity.handler.post( new UpdateErrorTask(this, e) );
        }
    }
}
