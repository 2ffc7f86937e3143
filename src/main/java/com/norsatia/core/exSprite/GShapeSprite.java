package com.norsatia.core.exSprite;

import com.selrelio.Actors.ActorShapeSprite;

/**
 * One primitive (line, rectangle, circle) drawn with a ShapeRenderer, in coordinates relative to
 * this actor's position. ActorShapeSprite already does this; the colour goes to the shape.
 */
public class GShapeSprite extends ActorShapeSprite {
}
