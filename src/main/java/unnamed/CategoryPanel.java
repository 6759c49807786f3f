/*
 * A RelativeLayout panel holding an expandable category list with a header row and a footer. show
 * and hide start the list's animations and are gated by the animating and visible flags.
 * PanelAnimationListener sets animating while the show animation runs and sets visible when it
 * ends; the hide side is left to PanelHideAnimationListener. setCategories gives the list its
 * data, and CategoryGroupClickListener then reaches back into listView, hide and owner.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.WeShopShopHomeView;

import java.util.ArrayList;

/**
 * 显示分类列表的面板
 */
public final class CategoryPanel extends RelativeLayout {
	/**
	 * 该面板所属的那个页容器
	 */
	final WeShopShopHomeView owner;
	
	/**
	 * 是否在播放动画
	 */
	boolean animating = false;
	/**
	 * 是否正在显示
	 */
	boolean visible = false;
	/**
	 * 用于加载分类列表的ListView
	 */
	ExpandableListView listView;
	/**
	 * 底部区域
	 */
	LinearLayout footer;
	/**
	 * ListView所使用的Adapter
	 */
	ExpandableItemAdapter adapter;

	/**
	 * 显示动画
	 */
	private Animation showAnimation;
	/**
	 * 隐藏动画
	 */
	private Animation hideAnimation;
	
	/**
	 * 生成一项实例
	 * @param owner 所属的那个页容器
	 * @param context 上下文引用
	 */
	public CategoryPanel(WeShopShopHomeView owner, Context context) {
		super(context);
		
		this.owner = owner;
		
		// Inflating with this panel as the root attaches the layout's children directly to it, so
		// findViewById on the panel finds list and footer_panel.
		inflate(context, R.layout.category_panel, this);
		
		this.listView = (ExpandableListView)this.findViewById(R.id.list);
		TextView groupHeader = new TextView(context); 
		groupHeader.setBackgroundColor(context.getResources().getColor(R.color.purple_dark1));
		groupHeader.setPadding(20, 15, 5, 5);
		groupHeader.setTextSize(20);
		groupHeader.setTextColor(Resources.getSystem().getColor(android.R.color.white));
		groupHeader.setText(context.getResources().getString(R.string.headerstring));
		// The header is added here, before setCategories sets an adapter; older Android releases
		// reject addHeaderView after setAdapter.
		this.listView.addHeaderView(groupHeader);
		
		this.footer = (LinearLayout)this.findViewById(R.id.footer_panel);
		
		this.hideAnimation = AnimationUtils.loadAnimation(context, R.anim.category_panel_anim_out);
		
		this.showAnimation = AnimationUtils.loadAnimation(context, R.anim.category_panel_anim_in);
		// The 400 ms duration matches the delay PanelAnimationListener uses when it posts
		// PanelDelayedAction at the start of the show animation.
		this.showAnimation.setDuration(400);
		this.showAnimation.setAnimationListener(new PanelAnimationListener(this));
		this.hideAnimation.setAnimationListener(new PanelHideAnimationListener(this));
		
		this.footer.setOnClickListener(new FooterClickListener(this));
		
		groupHeader.setOnClickListener(new HeaderClickListener(this));
	}
	
	/**
	 * 用指定的分类填充
	 * @param activity 当前活动的BaseActivity的引用
	 * @param categories 数据源
	 */
	public final void setCategories(BaseActivity activity, ArrayList categories) {
		// Each call builds a new adapter and a new group-click listener, replacing the previous
		// ones.
		this.adapter = new ExpandableItemAdapter(this, activity, categories);
		this.listView.setAdapter(this.adapter);
		for (int i = 0; i < categories.size(); i++) {
			// Only groups with children start expanded; childless groups act as leaves in
			// CategoryGroupClickListener.
			if (((ShopCategory)categories.get(i)).children.size() != 0) {
				this.listView.expandGroup(i);
			}
		}
		this.listView.setOnGroupClickListener(new CategoryGroupClickListener(this, categories));
	}
	
	/**
	 * 开始显示动画
	 */
	public final void show() {
		// visible turns true only when the show animation ends, so repeated taps during the
		// animation start nothing.
		if ((!this.visible) && (!this.animating)) {
			this.listView.setVisibility(VISIBLE);
			this.listView.startAnimation(this.showAnimation);
		}
	}
	
	/**
	 * 开始隐藏动画
	 */
	public final void hide() {
		if (this.visible && !this.animating) {
			this.footer.setVisibility(GONE);
			this.listView.setVisibility(GONE);
			this.listView.startAnimation(this.hideAnimation);
		}
	}
}
