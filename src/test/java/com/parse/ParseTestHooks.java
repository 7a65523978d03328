package com.parse;

/** Test-only access to Parse's package-private tear-down, so each test starts with a fresh Parse. */
public final class ParseTestHooks {
  private ParseTestHooks() {}

  public static void reset() {
    Parse.destroy();
  }
}
