/*
 * Swaps the image held by an existing texture: each method drops the texture's current sources and
 * loads one new one, from an asset name or a texture source, at x, y; a null texture is ignored.
 */
package com.nordelio.games.common;

import android.content.Context;

import org.anddev.andengine.opengl.texture.Texture;
import org.anddev.andengine.opengl.texture.region.TextureRegionFactory;
import org.anddev.andengine.opengl.texture.source.ITextureSource;

public class TextureOperate
{
	public static void changeTextureAsset( Texture t , Context c , String name , int x , int y  ){
		if( t != null ){
			t.clearTextureSources();
			TextureRegionFactory.createFromAsset(t, c, name, x, y);
		}
	}
	
	public static void changeTextureSource( Texture t , ITextureSource ts , int x , int y  ){
		if( t != null ){
			t.clearTextureSources();
			TextureRegionFactory.createFromSource(t, ts, x, y);
		}
	}
		
}
