package cool.f3.start;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's Google Play services for Robolectric (robolectric.properties): present, as on the phones the app is
 * made for, so that PlayServicesHelper's check at the start passes instead of covering every screen with its error
 * dialog. A stand-in for the device, not a test.
 */
@Implements(GoogleApiAvailability.class)
public class ShadowGoogleApiAvailability {

  @Implementation
  protected int isGooglePlayServicesAvailable(Context context) {
    return ConnectionResult.SUCCESS;
  }

  @Implementation
  protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
    return ConnectionResult.SUCCESS;
  }
}
