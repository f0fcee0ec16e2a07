/*
 * Declares an empty class whose only information is its type.
 */
package com.renlerix.drinker.event;

public class OrderRefreshEvent {
}
