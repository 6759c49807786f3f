/*
 * Tracks the show animation of a CategoryPanel. animating is set when the animation starts and
 * cleared, with visible set, when it ends, so show and hide ignore calls in between. On start it
 * also schedules PanelDelayedAction 400 ms later, the duration CategoryPanel gives the show
 * animation.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client2821106.view.WeShopShopHomeView;

/**
 * 监听显示动画播放的处理器
 */
final class PanelAnimationListener implements Animation.AnimationListener {
	/** 关联的CategoryPanel的引用  */
	final CategoryPanel panel;

	/**
	 * 生成一个处理器的实例
	 * @param panel 关联的CategoryPanel的引用
	 */
	PanelAnimationListener(CategoryPanel panel) {
		this.panel = panel;
	}

	/**
	 * 动画开始前执行
	 * @param animation 当前播放的动画的引用
	 */
	@Override
	public final void onAnimationStart(Animation animation) {
		this.panel.animating = true;
		WeShopShopHomeView.getUiHandler(this.panel.owner).postDelayed(new PanelDelayedAction(this), 400L);
	}

	/**
	 * 动画重复播放时执行
	 */
	@Override
	public final void onAnimationRepeat(Animation animation) { }

	/**
	 * 动画播放结束时执行
	 * @param animation 当前播放的动画的引用
	 */
	@Override
	public final void onAnimationEnd(Animation animation) {
		this.panel.visible = true;
		this.panel.animating = false;
	}
}
