package com.evletor.apps.picks;

import android.content.Context;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's part: the device has Google Play services installed and up to date. (The
 * shadows-playservices module stops at Robolectric 4.13, which 4.18.1 cannot load.)
 */
@Implements(GoogleApiAvailability.class)
public class PlayServicesShadow {
  @Implementation
  protected int isGooglePlayServicesAvailable(Context context) {
    return ConnectionResult.SUCCESS;
  }
}
