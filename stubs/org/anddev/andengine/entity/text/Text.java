// Stand-in for AndEngine GLES1 (no registry serves it): only the members this project calls; draws nothing.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.entity.primitive.BaseRectangle;

/** Only the shape that MUtil aligns; no glyphs are laid out. */
public class Text extends BaseRectangle {
	public Text(float pX, float pY, float pWidth, float pHeight) {
		super(pX, pY, pWidth, pHeight);
	}
}
