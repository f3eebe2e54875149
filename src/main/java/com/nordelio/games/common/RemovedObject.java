/*
 * Records one scene item with its layer: each constructor fills just the fields for its kind, a
 * shape with a name, or a sprite or text with its scene, and leaves the rest null, so a reader
 * tells the kinds apart by which field is set.
 */
package com.nordelio.games.common;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;

public class RemovedObject {
	
	public int _layer = 0 ; 
	public Sprite _sprite = null ;
	public Text _text = null ;
	public Scene _scene = null ;
	public IShape _ishape = null ;
	public String _name ;
	
	public RemovedObject(IShape pRectShape, int layer, String name) {
		_ishape = pRectShape ;
		_layer = layer ;
		_name = name ;
	}

	public RemovedObject(Sprite object, Scene scene, int layer) {
		_layer = layer ;
		_scene = scene ; 
		_sprite = object ;
	}

	public RemovedObject(Text object, Scene scene, int layer) {
		_layer = layer ;
		_scene = scene ; 
		_text = object ;
	}
}
