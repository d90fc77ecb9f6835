/*
 * Draws a button as a blurred rounded outline with centered bold text, both in the color given at
 * construction, over the supplied background drawable. The constructor converts fixed dp sizes to
 * pixels once. onDraw recomputes the text position only on resize and rebuilds the outline each
 * frame with one shared Paint.
 */
package ar.com.rr.xsb.common.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.Button;

public class FxButton extends Button {

	private BlurMaskFilter border;
	private BlurMaskFilter fontFilter;
	private Paint paint;
	private Path path;
	private int color = 0;

	private int oWidth;
	private int oHeight;

	private int textY;
	private int textX;

	private int width;
	private int height;

	public FxButton(Context context, int color, int buttonDrawable,
			boolean largeMode) {
		super(context);

		this.color = color;

		final Resources r = this.getResources();
		final DisplayMetrics display = r.getDisplayMetrics();

		int stroke;
		int textSize;
		int borderBlur;
		int fontBlur;
		// Large mode also sets a minimum size of 288 dp (6 × 48) wide and 80 dp tall. Both modes
		// use a 7 dp stroke.
		if (largeMode) {
			stroke = 7;
			textSize = 40;
			borderBlur = 3;
			fontBlur = 2;

			// Min width
			int w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
					6 * 48, display);
			this.setMinWidth(w);
			w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
					80, display);
			this.setMinHeight(w);
		} else {
			stroke = 7;
			textSize = 23;
			borderBlur = 1;
			fontBlur = 1;
		}

		// dp values become whole pixels by truncation, so at density 2.0 the 7 dp stroke is 14 px.
		stroke = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				stroke, display);
		textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				textSize, display);
		borderBlur = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderBlur,
				display);
		fontBlur = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, fontBlur,
				display);

		this.paint = new Paint();
		this.paint.setStrokeWidth(stroke);
		this.paint.setAntiAlias(true);
		this.paint.setTypeface(Typeface.DEFAULT_BOLD);
		this.paint.setTextSize(textSize);

		// Truncation can reach zero at low density (1 dp × 0.75 = 0 px), so each blur radius is
		// raised to at least 1.
		borderBlur = (borderBlur < 1) ? 1 : borderBlur;
		fontBlur = (fontBlur < 1) ? 1 : fontBlur;
		this.border = new BlurMaskFilter(borderBlur, BlurMaskFilter.Blur.NORMAL);
		this.fontFilter = new BlurMaskFilter(fontBlur, BlurMaskFilter.Blur.NORMAL);

		this.paint.setTextAlign(Paint.Align.CENTER);

		this.setBackgroundResource(buttonDrawable);

		this.path = new Path();
	}

	@Override
	protected void onDraw(Canvas canvas) {

		// Si cambió el ancho fijo los desplazamientos
		int nwidth = this.getWidth();
		int nheight = this.getHeight();
		// For a 200 × 80 view this gives width 195, height 79, textX 97 and a baseline textY of 39
		// + 19 = 58.
		if (nwidth != oWidth || nheight != oHeight) {
			oWidth = nwidth;
			oHeight = nheight;
			width = nwidth - 5;
			height = nheight - 1;

			textX = width / 2;
			textY = height / 2 + (height / 4);
		}


		this.paint.setColor(this.color);
		this.paint.setMaskFilter(border);

		final int width = this.width;
		final int height = this.height;

		this.path.reset();
		// Corners use a fixed 20 px that is not scaled by density, with each quadTo control point
		// at the rectangle corner.
		this.path.moveTo(1, 20);
		this.path.quadTo(1, 1, 20, 1);
		this.path.lineTo(width - 20, 1);
		this.path.quadTo(width, 1, width, 20);
		this.path.lineTo(width, height - 20);
		this.path.quadTo(width, height, width - 20, height);
		this.path.lineTo(20, height);
		this.path.quadTo(1, height, 1, height - 20);
		this.path.lineTo(1, 20);

		this.paint.setStyle(Paint.Style.STROKE);
		canvas.drawPath(path, this.paint);
		// super.onDraw is never called, so the only label drawn is the filled text below.
		this.paint.setStyle(Paint.Style.FILL);
		
		final String text = this.getText().toString();
		this.paint.setMaskFilter(fontFilter);
		canvas.drawText(text, textX, textY, this.paint);
	}

}
