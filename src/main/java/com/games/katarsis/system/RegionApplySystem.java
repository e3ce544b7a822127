/*
 * For each Tile and Layout entity whose tile is flagged, looks up the named region in the tile's
 * atlas and puts it on the sprite. Clearing the flag afterwards makes each change apply once
 * rather than every frame.
 */
package com.games.katarsis.system;

import com.badlogic.ashley.core.Entity;
import com.badlogic.ashley.core.Family;
import com.badlogic.ashley.systems.IteratingSystem;

import com.games.katarsis.Components;
import com.games.katarsis.component.Layout;
import com.games.katarsis.component.Tile;

public class RegionApplySystem extends IteratingSystem {

	@SuppressWarnings("unchecked")
	public RegionApplySystem() {
		super(Family.all(Tile.class, Layout.class)
					.get());
	}

	@Override
	protected void processEntity(Entity entity, float deltaTime) {
		Tile tile = Components.regionRefs.get(entity);
		if (!tile.regionChanged) {
			return;
		}
		Layout layout = Components.sprites.get(entity);
		layout.sprite.setRegion(tile.atlas.findRegion(tile.name));
		tile.regionChanged = false;
	}
}
