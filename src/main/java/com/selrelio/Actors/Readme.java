/*
 * Declares an empty class with no fields or methods.
 */
package com.selrelio.Actors;

public class Readme {

}
