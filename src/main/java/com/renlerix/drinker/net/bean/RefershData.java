/*
 * Declares an empty class with no fields or methods.
 */
package com.renlerix.drinker.net.bean;

public class RefershData {
}
