/*
 * Builds a device identifier and returns it as an uppercase MD5 hex string. The hashed text is a
 * one-digit-or-two prefix from the board and ABI string lengths, followed by the first usable
 * serial. That serial comes from system properties, then the Build.SERIAL field, then ANDROID_ID.
 * If all of those fail, a random UUID is used, and then each call gives a different ID.
 */
package com.dalnobex.uniquid;

import android.os.Build;
import android.provider.Settings;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.UUID;

@BA.Author("Sample-Author")
@BA.Version(2.5f)
@BA.ShortName("PersianUniqueID")
public class DeviceUtils {
    public DeviceUtils() {
    }

    public String GetUniqueID() {
        // prefix derived from the lengths of the board name and the ABI list
        String id = String.valueOf(Build.BOARD.length() % 10 + getABI().length() % 10);
        String serial = getSerialNumber();

        if (serial == null)
            try {
                // Reading SERIAL by reflection only runs when getSerialNumber returned null. Any
                // failure is logged and leaves serial null for the next fallback.
                serial = Build.class.getField("SERIAL").get(null).toString();
            } catch (Exception e) {
                BA.LogError("GetUniqueID err:" + e.getMessage());
            }

        if (serial == null || serial.equals("unknown"))
            serial = Settings.Secure.getString(BA.applicationContext.getContentResolver(), Settings.Secure.ANDROID_ID);

        if (serial == null || serial.equals("unknown"))
            serial = UUID.randomUUID().toString();

        return encode(id + serial);
    }

    private String getSerialNumber() {
        String serialnum = null;
        try {
            // android.os.SystemProperties is reached by reflection. Its static get returns "" for
            // an unset key, so each key is tried in turn until one is non-empty. Build.SERIAL is
            // the last resort.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            serialnum = (String) (get.invoke(c, "gsm.sn1"));
            if (serialnum.equals(""))
                serialnum = (String) (get.invoke(c, "ril.serialnumber"));
            if (serialnum.equals(""))
                serialnum = (String) (get.invoke(c, "ro.serialno"));
            if (serialnum.equals(""))
                serialnum = (String) (get.invoke(c, "sys.serialnumber"));
            if (serialnum.equals(""))
                serialnum = Build.SERIAL;
        } catch (Exception e) {
            // On any exception, whatever was read so far is returned, possibly null.
            BA.LogError(e.getMessage());
        }
        return serialnum;
    }

    private String encode(String id) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(id.getBytes(), 0, id.length());
            // The 32-digit zero-padded format keeps leading zero nibbles, so the result is always
            // 32 hex characters, uppercased. It is null only if hashing throws.
            return String.format("%032x", new BigInteger(1, digest.digest())).trim().toUpperCase();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private String getABI() {
        try {
            String[] supportedABI = new String[]{};
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                supportedABI = Build.SUPPORTED_ABIS;
            }
            String cpu_abis = null;
            // Before Lollipop the list is empty, so cpu_abis stays null and Build.CPU_ABI is
            // returned.
            for (String abi : supportedABI) {
                cpu_abis += abi;
            }
            if (cpu_abis != null)
                return cpu_abis;
            return Build.CPU_ABI;
        } catch (Exception e) {
            return Build.CPU_ABI;
        }

    }

}
