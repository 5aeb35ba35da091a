/*
 * Shared string status markers, one for success and one for error.
 */
package com.torrovel.starlib;

public class Const {
  public static final String OK = "ok";
  public static final String ERR = "err";
}
