package user;

import android.os.Process;
import android.os.UserHandle;

/**
 * A user (profile) of the device, as the launcher keys apps and shortcuts by it.
 */
public final class UserHandle2 {
    private static final UserHandle2 CURRENT = new UserHandle2(Process.myUserHandle());

    public final UserHandle handle;

    public UserHandle2(UserHandle handle) {
        this.handle = handle;
    }

    public static UserHandle2 current() {
        return CURRENT;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UserHandle2 && handle.equals(((UserHandle2) o).handle);
    }

    @Override
    public int hashCode() {
        return handle.hashCode();
    }

    @Override
    public String toString() {
        return handle.toString();
    }
}
