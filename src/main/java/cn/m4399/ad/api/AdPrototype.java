/*
 * AdLoader only loads prototypes that are AdArchetype; both setters return a prototype for
 * chaining.
 */
package cn.m4399.ad.api;

/**
 * What to load: the ad unit and the request it goes out with.
 */
public interface AdPrototype {
    AdPrototype withUnitId(String unitId);

    AdPrototype withRequest(AdRequest request);
}
