/*
 * Declares an empty class with no fields or methods.
 */
package com.norsatia.tools;

public class GSave {
}
