/*
 * Holds a CShakeView and starts the shake detector that the view provides when asked.
 */
package unnamed;

import cn.zhui.client2821106.view.CShakeView;

public class CShakeStarter {

    public CShakeStarter(CShakeView _view) {
        view = _view;
    }

    final public CShakeView view;

    public void startShake() {
        CShakeView.getShakeDetector(view).start();
    }
}
