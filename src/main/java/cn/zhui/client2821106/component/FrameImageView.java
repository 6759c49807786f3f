package cn.zhui.client2821106.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A frame of up to five image buttons: a wide one on top, then rows of two.
 */
public class FrameImageView extends LinearLayout {
	private int cells;

	public FrameImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/** Adds the next button of the frame, sized for the width of the frame. */
	public ImgTxtButton addCell(int width) {
		// The first cell takes the full width, the rest half; each is half as tall as wide. For
		// width 480: 480x240, then 240x120.
		int cellWidth = cells == 0 ? width : width / 2;
		ImgTxtButton cell = new ImgTxtButton(getContext(), cellWidth, cellWidth / 2);
		// A row starts at the first, second and fourth cells, so the rows hold one, two and two
		// cells.
		if (cells == 0 || cells % 2 == 1) {
			addView(new LinearLayout(getContext()));
		}
		((LinearLayout) getChildAt(getChildCount() - 1)).addView(cell);
		cells++;
		return cell;
	}
}
