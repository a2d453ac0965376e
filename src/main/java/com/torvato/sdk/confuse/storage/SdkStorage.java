/*
 * Saves the current game role's attributes as strings in the private SharedPreferences file
 * "sdk_storage", one key per attribute. It also reads the game key from the application's manifest
 * meta-data. Every setter goes through save, so all role values share that one file, and each call
 * overwrites the earlier value for its key.
 */
package com.torvato.sdk.confuse.storage;

import android.content.Context;
import android.content.pm.PackageManager;

public class SdkStorage {

    private static void save(Context context, String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // no success or failure is reported to the caller.
        context.getSharedPreferences("sdk_storage", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public static void setRoleId(Context context, String value) {
        save(context, "role_id", value);
    }

    public static void setRoleName(Context context, String value) {
        save(context, "role_name", value);
    }

    public static void setRoleLevel(Context context, String value) {
        save(context, "role_level", value);
    }

    public static void setRoleServerId(Context context, String value) {
        save(context, "role_server_id", value);
    }

    public static void setRoleServerName(Context context, String value) {
        save(context, "role_server_name", value);
    }

    public static void setRoleVip(Context context, String value) {
        save(context, "role_vip", value);
    }

    public static void setRolePartyName(Context context, String value) {
        save(context, "role_party_name", value);
    }

    public static void setRoleBalance(Context context, String value) {
        save(context, "role_balance", value);
    }

    public static void setRoleExtra(Context context, String value) {
        save(context, "role_extra", value);
    }

    public static String getGameKey(Context context) {
        try {
            // Returns null when the package lookup fails, when the manifest has no meta-data (the
            // resulting NullPointerException is caught too) or when there is no game_key entry.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.getString("game_key");
        } catch (Exception e) {
            return null;
        }
    }
}
