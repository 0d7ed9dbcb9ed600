// Stand-in for an NFC tag's NDEF read: a mock Tag has no tag service, so the framework's
// Ndef.getNdefMessage throws; this Robolectric shadow returns the message the tag carries
// (Ndef.EXTRA_NDEF_MSG), as a real tag would. Registered in src/test/resources/robolectric.properties.
package stubs

import android.nfc.NdefMessage
import android.nfc.tech.Ndef
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowBasicTagTechnology

@Implements(Ndef::class)
class ShadowNdef : ShadowBasicTagTechnology() {
    @RealObject
    private lateinit var ndef: Ndef

    @Implementation
    protected fun getNdefMessage(): NdefMessage? = ndef.cachedNdefMessage
}
