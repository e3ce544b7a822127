// Stand-in for Ashley's Component: marker interface for entity components.
package com.badlogic.ashley.core;

public interface Component {
}
