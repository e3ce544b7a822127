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

/**
 * Shared component mappers. Each field reads the component named in its type argument, not in its
 * name: markers reads TouchTracker, bounds reads Trajectory.
 */
public class Components {
    public static final b.b.a.a.b_2<BodyHolder> bodies =
        b.b.a.a.b_2.b(BodyHolder.class);
    
    public static final b.b.a.a.b_2<TouchTracker> markers =
        b.b.a.a.b_2.b(TouchTracker.class);
    
    public static final b.b.a.a.b_2<ActiveEffects> animations =
        b.b.a.a.b_2.b(ActiveEffects.class);
    
    public static final b.b.a.a.b_2<Label> names =
        b.b.a.a.b_2.b(Label.class);
    
    public static final b.b.a.a.b_2<Layout> sprites =
        b.b.a.a.b_2.b(Layout.class);
    
    public static final b.b.a.a.b_2<Visual> effects =
        b.b.a.a.b_2.b(Visual.class);
    
    public static final b.b.a.a.b_2<Cooldown> lifetimes =
        b.b.a.a.b_2.b(Cooldown.class);
    
    public static final b.b.a.a.b_2<Tile> regionRefs =
        b.b.a.a.b_2.b(Tile.class);
    
    public static final b.b.a.a.b_2<Fade> opacities =
        b.b.a.a.b_2.b(Fade.class);
    
    public static final b.b.a.a.b_2<Aim> paths =
        b.b.a.a.b_2.b(Aim.class);
    
    public static final b.b.a.a.b_2<Ballistics> movements =
        b.b.a.a.b_2.b(Ballistics.class);
    
    public static final b.b.a.a.b_2<Trajectory> bounds =
        b.b.a.a.b_2.b(Trajectory.class);
    
    public static final b.b.a.a.b_2<Flags> trackers =
        b.b.a.a.b_2.b(Flags.class);
    
    public static final b.b.a.a.b_2<Stance> targets =
        b.b.a.a.b_2.b(Stance.class);

    static {
        // The Marker mapper is created when this class initialises even though no field keeps it.
        b.b.a.a.b_2.b(Marker.class);
    }
}
