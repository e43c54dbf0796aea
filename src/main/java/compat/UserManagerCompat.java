package compat;

import android.content.Context;
import android.os.UserManager;

import user.UserHandle2;

/**
 * The user manager calls the launcher makes about profiles.
 */
public final class UserManagerCompat {
    public final UserManager userManager;

    public UserManagerCompat(Context context) {
        userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
    }

    public long serialNumberForUser(UserHandle2 user) {
        return userManager.getSerialNumberForUser(user.handle);
    }

    /** The user with the given serial number. */
    public UserHandle2 getUserHandle(long serialNumber) {
        return new UserHandle2(userManager.getUserForSerialNumber(serialNumber));
    }

    public boolean isUserUnlocked(UserHandle2 user) {
        return userManager.isUserUnlocked(user.handle);
    }
}
