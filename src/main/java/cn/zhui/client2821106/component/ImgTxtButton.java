/*
 * Stacks a focusable image, sized exactly width by height, over a text that starts in the normal
 * colour. The focus and touch listeners are given this button, so they can restyle it.
 */
package cn.zhui.client2821106.component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client2821106.R;
import unnamed.ImgTxtButtonFocusListener;
import unnamed.ImgTxtButtonTouchListener;

/**
 * A button of an image over a text; the text shows the pressed colour while focused or touched.
 */
public class ImgTxtButton extends LinearLayout {
	public final ImageView image;
	public final TextView text;

	public ImgTxtButton(Context context, int width, int height) {
		super(context);
		setOrientation(VERTICAL);
		setGravity(Gravity.CENTER_HORIZONTAL);
		setFocusable(true);
		image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(image, new LayoutParams(width, height));
		text = new TextView(context);
		// The text is tagged "mText", so it can be found by tag from the button as well as through
		// the public field.
		text.setTag("mText");
		text.setTextColor(getResources().getColor(R.color.img_txt_normal_color));
		addView(text);
		setOnFocusChangeListener(new ImgTxtButtonFocusListener(this));
		setOnTouchListener(new ImgTxtButtonTouchListener(this));
	}
}
