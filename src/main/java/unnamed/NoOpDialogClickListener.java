package unnamed;

import android.content.DialogInterface;

import cn.zhui.client2821106.view.WeShopReceiverAddressAddView;

/** 
 * 空操作的对话框响应事件处理器
 */
public final class NoOpDialogClickListener
implements DialogInterface.OnClickListener {
	/** 指定一个可能的上下文视窗 */
	public NoOpDialogClickListener(WeShopReceiverAddressAddView addView) { }
	
	/**
	 * 执行一个空操作
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) { }
}
