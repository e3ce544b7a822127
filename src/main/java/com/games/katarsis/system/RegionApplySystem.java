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
		Tile ref = Components.regionRefs.get(entity);
		// Only a set flag triggers a region lookup. Clearing it afterwards applies each change
		// once.
		if (!ref.flipped) {
			return;
		}
		Layout render = Components.sprites.get(entity);
		render.sprite.setRegion(ref.region.findRegion(ref.name));
		ref.flipped = false;
	}
}
