/*
 * Holds the generated integer resource id for the app name string.
 */
package com.talrario.gdtfit;

public final class R$string {
  public static final int app_name = 0x7f0e0064;

  private R$string() {  }
}
