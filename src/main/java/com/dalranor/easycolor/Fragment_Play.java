package com.dalranor.easycolor;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayDeque;

/**
 * Play screen: a picture to colour and a palette. A swatch picks the fill colour, and a touch on
 * the picture fills the touched area with it, through MainActivity.performClick.
 */
public class Fragment_Play extends Fragment implements View.OnTouchListener, AdapterView.OnItemClickListener {

    ImageView IV_Color;
    GridView GV_Palette;
    //the picture being coloured, one bitmap pixel per view pixel
    Bitmap bitmap;
    //colour that the next touch fills with
    int fillColor = Constants.clrs[1];
    //point of the last touch, where the fill starts
    int touchX, touchY;

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.fragment_color, container, false);
		// Widgets are bound first because loadPicture shows the picture in IV_Color and sizes it.
		bindWidgets(v);
		loadPicture();
		return v;
	}

	private void bindWidgets(View v) {
		IV_Color = v.findViewById(R.id.iv_color);
		IV_Color.setOnTouchListener(this);
		GV_Palette = v.findViewById(R.id.gridView1);
		GV_Palette.setAdapter(new PaletteAdapter());
		GV_Palette.setOnItemClickListener(this);
	}

	/**
	 * Decodes the picture chosen by the arguments into a mutable bitmap as wide as the screen, or
	 * as tall as the screen where that is smaller, and shows it at that size.
	 */
	private void loadPicture() {
		Bundle b = getArguments();
		// The sizes come from the arguments, not from measuring the view.
		int screenWidth = b.getInt("width"), screenHeight = b.getInt("height");
		int image = b.getInt(Constants.BUNDLE_IMAGE);
		int resId = b.getInt(Constants.BUNDLE_OPTION) == Constants.OPTION_HARD ? Constants.hard_images[image] : Constants.simple_images[image];
		Bitmap src = BitmapFactory.decodeResource(getResources(), resId);
		// Fit to the width first, multiplying before dividing to keep integer precision: an
		// 800x1200 picture on a 1080x1920 screen becomes 1080x1620.
		int width = screenWidth, height = src.getHeight() * screenWidth / src.getWidth();
		if (height > screenHeight) {
			height = screenHeight;
			// Too tall, so fit to the height instead: a 600x1200 picture on that screen gives
			// 2160, then 960x1920.
			width = src.getWidth() * screenHeight / src.getHeight();
		}
		// Scaling without filtering adds no blended colours, so each area keeps the exact colours
		// the fill matches. The mutable copy is needed because setPixels throws on an immutable
		// bitmap.
		bitmap = Bitmap.createScaledBitmap(src, width, height, false).copy(Bitmap.Config.ARGB_8888, true);
		IV_Color.setImageBitmap(bitmap);
		// The view is sized to the bitmap so that touch coordinates are bitmap pixels.
		IV_Color.getLayoutParams().width = width;
		IV_Color.getLayoutParams().height = height;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int x = (int) event.getX(), y = (int) event.getY();
		// Only the press counts. The bounds check keeps getPixel from throwing on a touch outside
		// the bitmap.
		if (event.getAction() == MotionEvent.ACTION_DOWN && x >= 0 && y >= 0 && x < bitmap.getWidth() && y < bitmap.getHeight()) {
			touchX = x;
			touchY = y;
			((MainActivity) getActivity()).performClick(bitmap.getPixel(x, y));
		}
		// Consuming the press keeps the rest of the gesture coming here, where it is ignored.
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fillColor = Constants.clrs[position];
	}

	/**
	 * Fills the 4-connected pixels of colour oldcolor around the last touch with the fill colour.
	 */
	public void performClicks(int oldcolor) {
		// A target equal to the fill colour would still match after filling, so neighbours would
		// be queued forever. Returning here also leaves the bitmap untouched.
		if (oldcolor == fillColor) return;
		int w = bitmap.getWidth(), h = bitmap.getHeight();
		int[] pixels = new int[w * h];
		bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
		ArrayDeque<Integer> queue = new ArrayDeque<Integer>();
		// Pixels are indexed row by row: with w 100, a touch at (3, 2) starts at 203.
		queue.add(touchY * w + touchX);
		while (!queue.isEmpty()) {
			int p = queue.poll();
			// A pixel can be queued by several neighbours. Later copies are skipped once it is
			// filled.
			if (pixels[p] != oldcolor) continue;
			pixels[p] = fillColor;
			// The column tests keep a row end from linking to the next row's start, as 99 and 100
			// would when w is 100.
			if (p % w > 0) queue.add(p - 1);
			if (p % w < w - 1) queue.add(p + 1);
			if (p >= w) queue.add(p - w);
			if (p < w * (h - 1)) queue.add(p + w);
		}
		bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
		IV_Color.invalidate();
	}

	/** One square swatch for each colour of Constants.clrs, in order. */
	private class PaletteAdapter extends BaseAdapter {
		public int getCount() {
			return Constants.clrs.length;
		}

		public Object getItem(int position) {
			return Constants.clrs[position];
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			View swatch = convertView != null ? convertView : new View(getActivity());
			// The height is the screen width split by the column count, so swatches are square
			// when the columns span the screen.
			swatch.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getArguments().getInt("width") / GV_Palette.getNumColumns()));
			swatch.setBackgroundColor(Constants.clrs[position]);
			return swatch;
		}
	}
}
