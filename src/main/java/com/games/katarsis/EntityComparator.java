package com.games.katarsis;

/** Orders entities by the x position of their body, as {@link PositionComparator} does. */
public class EntityComparator extends PositionComparator {
}
