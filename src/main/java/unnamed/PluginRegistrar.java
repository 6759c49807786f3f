/*
 * Initializes the app's web view first, because the plugin manager is reached through that view.
 * It then registers the PhoneGapZhuiPlugin service by class name.
 */
package unnamed;

import cn.zhui.client2821106.PhoneGap;

final class PluginRegistrar
    implements Runnable {

	private SplashState state;
	
	PluginRegistrar(SplashState splashState) {
		super();
		state = splashState;
	}

	public final void run()
    {
		PhoneGap.initAppView(state.gap);
		PhoneGap.getAppView(state.gap).getPluginManager().addService("PhoneGapZhuiPlugin","cn.zhui.client2821106.PhoneGapZhuiPlugin");
    }
}
