package com.melravia.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.database.Cursor;

import com.lanberel.pay24.data.DeviceIdProvider;
import com.melravia.model.Details;
import com.melravia.pay24.data.DeviceKeyProtectedCryptographer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * m.db holds one settings row, its values encrypted with the device codec.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsDbHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void settingsRowIsEncryptedAndSyncFlagsChangeOnlyUnderTheMask() throws Exception {
        context.getSharedPreferences("u", Context.MODE_PRIVATE).edit().putString("ui", "DEV-1").commit();
        final DeviceKeyProtectedCryptographer codec = new DeviceKeyProtectedCryptographer(context);
        codec.setKey(DeviceIdProvider.getDeviceKeyBytes(context));
        SettingsDbHelper settings = new SettingsDbHelper(context);
        SettingsDbHelperInjectorFactory.create(() -> context, () -> codec).injectMembers(settings);

        settings.setToken("client-token");
        settings.removeToken("me@example.com");
        Details row = settings.findCurrent();
        assertEquals("DEV-1", row.getCode());
        assertEquals("client-token", row.getLabel());
        assertEquals("me@example.com", settings.getToken());
        Cursor raw = settings.getReadableDatabase().rawQuery("SELECT ct FROM ma", null);
        raw.moveToFirst();
        assertNotEquals("client-token", raw.getString(0));
        raw.close();

        row.setCount(0b1010);
        settings.save(row);
        settings.updateSize(0b0100, 0b0110);
        assertEquals(0b1100, settings.findCurrent().getCount());
    }
}
