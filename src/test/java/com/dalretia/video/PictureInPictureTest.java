/*
 * Checks the picture-in-picture button on iDEAPlayerTests with the device feature off and then on,
 * expecting the click to enter picture-in-picture mode exactly when the feature is present.
 */
package com.dalretia.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.dalretia.adonaitv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The picture-in-picture button of iDEAPlayerTests, on devices with and without the feature. */
@RunWith(RobolectricTestRunner.class)
public class PictureInPictureTest {
    @Test
    public void buttonEntersPictureInPictureOnlyWhereTheDeviceHasIt() {
        // A new activity is built on each pass, so a mode entered on the first pass can't carry
        // into the second.
        for (boolean feature : new boolean[] {false, true}) {
            iDEAPlayerTests activity = Robolectric.buildActivity(iDEAPlayerTests.class).setup().get();
            shadowOf(activity.getPackageManager())
                    .setSystemFeature("android.software.picture_in_picture", feature);
            activity.findViewById(R.id.exo_pip).performClick();
            assertEquals(feature, activity.isInPictureInPictureMode());
        }
    }
}
