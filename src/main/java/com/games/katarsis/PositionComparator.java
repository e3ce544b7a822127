/*
 * Sorts Ashley entities by their Box2D body's x coordinate, reading each BodyHolder through the
 * shared Components.bodies mapper.
 */
package com.games.katarsis;

import com.games.katarsis.component.BodyHolder;

import java.util.Comparator;
import com.badlogic.ashley.core.ComponentMapper;
import com.badlogic.ashley.core.Entity;

// Orders entities by the x position of their body
public class PositionComparator implements Comparator<Entity> {
    private ComponentMapper<BodyHolder> bodyMapper;
    
    public PositionComparator() {
        bodyMapper = Components.bodies;
    }

    @Override
    public int compare(Entity entity1, Entity entity2) {
        BodyHolder body1 = bodyMapper.get(entity1);
        BodyHolder body2 = bodyMapper.get(entity2);
        
        // signum turns the float gap into -1, 0 or 1 before the cast; e.g. x 2.0 against 2.5 gives
        // -0.5, which a plain cast would make 0. Both entities need a BodyHolder.
        return (int) Math.signum(body1.body.getPosition().x - body2.body.getPosition().x);
    }
}
