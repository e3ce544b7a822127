/*
 * Holds one static Ashley ComponentMapper per component type, built when the class initializes, so
 * systems can fetch a component from an entity by type without looking the type up each time.
 * Several field names differ from the types they map, such as names for Label, sprites for Layout,
 * effects for Visual, regionRefs for Tile, opacities for Fade and paths for Aim, so pick a mapper
 * by its type argument.
 */
package com.games.katarsis;

import com.games.katarsis.component.ActiveEffects;
import com.games.katarsis.component.Aim;
import com.games.katarsis.component.Ballistics;
import com.games.katarsis.component.BodyHolder;
import com.games.katarsis.component.Cooldown;
import com.games.katarsis.component.Fade;
import com.games.katarsis.component.Flags;
import com.games.katarsis.component.Label;
import com.games.katarsis.component.Layout;
import com.games.katarsis.component.Marker;
import com.games.katarsis.component.Stance;
import com.games.katarsis.component.Tile;
import com.games.katarsis.component.TouchTracker;
import com.games.katarsis.component.Trajectory;
import com.games.katarsis.component.Visual;
import com.badlogic.ashley.core.ComponentMapper;

/**
 * Shared component mappers, one per component type.
 */
public class Components {
    /**
     * A mapper's get returns the entity's component of that type, or null when the entity has
     * none, so callers that may see entities without that component must check for null.
     */
    public static final ComponentMapper<BodyHolder> bodies =
        ComponentMapper.getFor(BodyHolder.class);
    
    public static final ComponentMapper<TouchTracker> touchTrackers =
        ComponentMapper.getFor(TouchTracker.class);
    
    public static final ComponentMapper<ActiveEffects> activeEffects =
        ComponentMapper.getFor(ActiveEffects.class);
    
    public static final ComponentMapper<Label> names =
        ComponentMapper.getFor(Label.class);
    
    public static final ComponentMapper<Layout> sprites =
        ComponentMapper.getFor(Layout.class);
    
    public static final ComponentMapper<Visual> effects =
        ComponentMapper.getFor(Visual.class);
    
    public static final ComponentMapper<Cooldown> cooldowns =
        ComponentMapper.getFor(Cooldown.class);
    
    public static final ComponentMapper<Tile> regionRefs =
        ComponentMapper.getFor(Tile.class);
    
    public static final ComponentMapper<Fade> opacities =
        ComponentMapper.getFor(Fade.class);
    
    public static final ComponentMapper<Aim> paths =
        ComponentMapper.getFor(Aim.class);
    
    public static final ComponentMapper<Ballistics> ballistics =
        ComponentMapper.getFor(Ballistics.class);
    
    public static final ComponentMapper<Trajectory> trajectories =
        ComponentMapper.getFor(Trajectory.class);
    
    public static final ComponentMapper<Flags> flags =
        ComponentMapper.getFor(Flags.class);
    
    public static final ComponentMapper<Stance> stances =
        ComponentMapper.getFor(Stance.class);

    static {
        // The returned mapper is discarded, so the only lasting effect of this call is that Marker
        // gets its component type index while this class initializes.
        ComponentMapper.getFor(Marker.class);
    }
}
