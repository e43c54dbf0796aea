package datamodule;

import android.content.Context;

import com.dravirio.home.shield.data.database.ShieldDatabase;

/**
 * Provides the Shield database.
 */
public final class DataModule {
    public final int kind;

    public DataModule(int kind) {
        this.kind = kind;
    }

    public ShieldDatabase provideDatabase(Context context) {
        return ShieldDatabase.getInstance(context);
    }
}
