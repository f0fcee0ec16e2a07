package com.renlerix.drinker;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  public static final class permission {
    /**
     * Generated from the manifest, so change the permission there and not in this file.
     */
    public static final String JPUSH_MESSAGE="com.renlerix.drinker.permission.JPUSH_MESSAGE";
  }
}
