/*
 * Feeds the management view's receiver list into a ListView, one row per ReceiverInfo. Count and
 * items are read through WeShopReceiverAddressMgtView.getReceiverList on every call, not copied,
 * so a list replaced with setReceiverList shows the next time the view asks for rows. Each bound
 * row gets fresh click listeners: tapping the name returns that address through
 * SelectAddressClickListener, and tapping the phone field hands the position to
 * ReceiverAddressEditClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client2821106.BaseActivity;
import cn.zhui.client2821106.R;
import cn.zhui.client2821106.view.WeShopReceiverAddressMgtView;

/**
 * 收货地址管理列表的适配器
 */
public final class AddressListAdapter
extends BaseAdapter {
	/** 上下文数据的引用 */
	BaseActivity activity;
	
	/** 数据视图 */
	final WeShopReceiverAddressMgtView view;
	
	/** 视图生成器 */
	private LayoutInflater inflater;
	
	/**
	 * 生成一项实例
	 * @param parent 数据视图
	 * @param context 上下文数据
	 */
	public AddressListAdapter(WeShopReceiverAddressMgtView parent, BaseActivity context) {
		super();
		this.view = parent;
		this.activity = context;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return WeShopReceiverAddressMgtView.getReceiverList(this.view).receivers.size();
	}

	@Override
	public final Object getItem(int position) {
		return WeShopReceiverAddressMgtView.getReceiverList(this.view).receivers.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so ids do not stay with an address when the list
		// changes.
		return position;
	}
	
	/**
	 * 获取对应的列表项的视图及相应的数据
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ReceiverAddressViewHolder holder;
		// A row is inflated only when there is no recycled view; its TextViews are looked up once
		// and kept in a holder stored as the view's tag, so recycled rows skip findViewById.
		if (convertView == null) {
			convertView = this.inflater.inflate(R.layout.weshop_receiver_address_select_item, null);
			holder = new ReceiverAddressViewHolder(view);
			holder.nameView = ((TextView)convertView.findViewById(R.id.address_item_realname));
			holder.phoneView = ((TextView)convertView.findViewById(R.id.address_item_phone_number));
			holder.zipCodeView = ((TextView)convertView.findViewById(R.id.address_item_zip_code));
			holder.addressView = ((TextView)convertView.findViewById(R.id.address_item_address));
			holder.defaultView = ((TextView)convertView.findViewById(R.id.address_item_default));
			convertView.setTag(holder);
		} else {
			holder = (ReceiverAddressViewHolder)convertView.getTag();
		}
		ReceiverInfo item = (ReceiverInfo)WeShopReceiverAddressMgtView
				.getReceiverList(this.view).receivers.get(position);
		// Both branches are needed because a recycled row may still show the previous item's
		// marker; GONE also frees the marker's space.
		if (item.isDefault) {
			holder.defaultView.setVisibility(View.VISIBLE);
		} else {
			holder.defaultView.setVisibility(View.GONE);
		}
		holder.zipCodeView.setText(item.fullAddress);
		holder.addressView.setText(item.receiverName);
		// Listeners are replaced on every bind because a recycled row may now show a different
		// position; each captures the current one.
		holder.nameView.setOnClickListener(
				new SelectAddressClickListener(this, position));
		holder.phoneView.setOnClickListener(
				new ReceiverAddressEditClickListener(this, position));
		return convertView;
	}
}
