/*
 * Concrete search controller that uses the base behaviour unchanged.
 */
package com.dravirio.home.allapps;

public final class DefaultSearchController extends SearchController {}
