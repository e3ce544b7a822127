package com.games.katarsis;

import com.games.katarsis.component.BodyHolder;

import java.util.Comparator;

// Orders entities by the x position of their body
public class PositionComparator implements Comparator<b.b.a.a.f> {
    private b.b.a.a.b_2<BodyHolder> bodyMapper;
    
    public PositionComparator() {
        bodyMapper = Components.bodies;
    }

    /**
     * Sorts by ascending body x. signum keeps small gaps like 0.3 from truncating to 0. Both
     * entities need a BodyHolder with a body.
     */
    @Override
    public int compare(b.b.a.a.f entity1, b.b.a.a.f entity2) {
        BodyHolder body1 = bodyMapper.a(entity1);
        BodyHolder body2 = bodyMapper.a(entity2);
        
        return (int) Math.signum(body1.body.i().a - body2.body.i().a);
    }
}
