package com.games.katarsis.system;

import b.b.a.a.f;
import b.b.a.a.j;
import b.b.a.c.b_2;

import com.games.katarsis.Components;
import com.games.katarsis.component.Layout;
import com.games.katarsis.component.Tile;

public class RegionApplySystem extends b_2 {

	@SuppressWarnings("unchecked")
	public RegionApplySystem() {
		super(j.d(Tile.class, Layout.class)
					.c());
	}

	@Override
	protected void o(f entity, float deltaTime) {
		Tile ref = Components.regionRefs.a(entity);
		// Only a set flag triggers a region lookup. Clearing it afterwards applies each change
		// once.
		if (!ref.flipped) {
			return;
		}
		Layout render = Components.sprites.a(entity);
		render.sprite.m(ref.region.p(ref.name));
		ref.flipped = false;
	}
}
