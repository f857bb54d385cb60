/*
 * Holds the package-scoped C2D_MESSAGE permission name as a string constant.
 */
package com.pelnotix.hulk.avengers;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.pelnotix.hulk.avengers.permission.C2D_MESSAGE";
  }
}
