/*
 * Installs a mock platform as the message target, sends a code through the redeem check and
 * verifies a toast with level 1 is shown. The saved gift state is then written to a buffer and
 * read back as a slot count followed by one boolean per slot, none of which may be set.
 */
package com.norsatia.tools;

import static org.junit.Assert.assertFalse;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import org.junit.Test;

import com.norsatia.core.message.GMessage;
import com.norsatia.core.message.GMessageInterface;

/** The redeem-code check stays in force: no entered code redeems a gift. */
public class ActiveGiftsRedeemRefusedTest {

	@Test
	public void enteredCodeIsRefusedAndNothingIsMarked() throws IOException {
		GMessageInterface platform = mock(GMessageInterface.class);
		GMessage.setMessage(platform);

		ActiveGiftsData.getActiveGifts("A1B2C3D4");

		verify(platform).showToast("激活码不正确！", 1);
		ByteArrayOutputStream saved = new ByteArrayOutputStream();
		ActiveGiftsData.writeGiftGet(new DataOutputStream(saved));
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(saved.toByteArray()));
		int slots = in.readInt();
		for (int i = 0; i < slots; i++) {
			assertFalse("slot " + i + " marked as redeemed", in.readBoolean());
		}
	}
}
