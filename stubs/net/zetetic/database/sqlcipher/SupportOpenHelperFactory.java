/*
 * Stand-in for SQLCipher for Android's open-helper factory (net.zetetic:sqlcipher-android): its JNI
 * layer is built for Android devices only and cannot load on this host, so the bank SDK's database
 * opens through androidx.sqlite's framework helper instead, unencrypted; the passphrase is kept but
 * not applied. The SQLCipher C library itself (Debian's libsqlcipher) is what Freebank.initialize loads.
 */
package net.zetetic.database.sqlcipher;

import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {
    private final byte[] password;

    public SupportOpenHelperFactory(byte[] password) {
        this.password = password;
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }
}
