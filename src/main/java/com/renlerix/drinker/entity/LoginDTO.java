/*
 * Declares an empty class with no fields or methods.
 */
package com.renlerix.drinker.entity;

public class LoginDTO {

}
