package com.altarix.android.network.responses;

/**
 * Root of every event posted on the bus. Otto also delivers an event to handlers of its
 * supertypes, so a handler for BaseResult sees them all.
 */
public abstract class BaseResult {
}
