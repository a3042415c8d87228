/*
 * Loads the bundled font from the assets and turns Arabic letters into their joined presentation
 * forms, so that Arabic text can be shown.
 */
package com.dorrivik.enlihooray2.util;

import android.content.Context;
import android.graphics.Typeface;
import android.icu.text.ArabicShaping;
import android.icu.text.ArabicShapingException;

/**
 * Font and letter shaping for Arabic text.
 */
public class Farsi {

	/** The font asset, a copy of DejaVu Sans, which covers Arabic. */
	private static final String FONT_ASSET = "DejaVuSans.ttf";

	public static Typeface GetFarsiFont(Context context){
		// Each call creates a new Typeface from the asset, so callers that reuse the font should
		// keep the returned object.
		return Typeface.createFromAsset(context.getAssets(), FONT_ASSET);
	}

	/**
	 * Gives the Arabic letters their joined presentation forms; other text is returned unchanged.
	 */
	public static String Convert(String text){
		try {
			// A new shaper is built on every call; if shaping fails, the text comes back as it was
			// passed in.
			return new ArabicShaping(ArabicShaping.LETTERS_SHAPE).shape(text);
		} catch (ArabicShapingException e) {
			return text;
		}
	}
}
