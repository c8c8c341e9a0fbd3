package com.galtevia.agencyreceipt.ext

import android.content.Context
import com.elvora.extension.get
import com.elvora.extension.set
import com.elvora.extension.sharedPreferences

/**
 * The signed-in user's details, kept in the "config" preferences with the session.
 */

/** 1 factory (manufacturer), 2 salesperson. */
var Context.user_role: Int
    get() = sharedPreferences.get("user_role", 0)
    set(value) {
        // An unset role reads back as 0, which is neither of the two roles.
        sharedPreferences.set("user_role", value)
    }

var Context.user_name: String
    get() = sharedPreferences.get("user_name", "")
    set(value) {
        // Reads as an empty string until a name has been stored.
        sharedPreferences.set("user_name", value)
    }

var Context.user_image: String
    get() = sharedPreferences.get("user_image", "")
    set(value) {
        sharedPreferences.set("user_image", value)
    }

/** "1" boss, "2" subordinate. */
var Context.ifBoss: String
    get() = sharedPreferences.get("ifBoss", "")
    set(value) {
        // Stored as a string, so compare it with "1" or "2", not with numbers.
        sharedPreferences.set("ifBoss", value)
    }

/** A JSON array of the ids of the IM groups the user has sent orders to or heard from. */
var Context.hasConnectGroupList: String
    get() = sharedPreferences.get("hasConnectGroupList", "")
    set(value) {
        // Each set replaces the whole array, so adding an id means reading, changing and writing
        // it back.
        sharedPreferences.set("hasConnectGroupList", value)
    }
