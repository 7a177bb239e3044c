/*
 * Wraps a SQLiteOpenHelper factory so that OnUpgradeListener also runs during schema upgrades.
 * create rebuilds the configuration Room passes in, swapping only its callback for
 * UpgradeAwareCallback, and hands it to the delegate factory. Every other callback method forwards
 * unchanged.
 */
package cool.app.data.db

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

// Wraps the open helper callback so the listener is called after every upgrade
class UpgradeAwareOpenHelperFactory(
    private val delegate: SupportSQLiteOpenHelper.Factory,
    private val onUpgradeListener: OnUpgradeListener
) : SupportSQLiteOpenHelper.Factory {
    override fun create(config: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        // The name, data-loss-on-recovery and no-backup settings are copied so the delegate opens
        // the same file the same way.
        val newConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
            .name(config.name)
            .callback(UpgradeAwareCallback(config.callback, onUpgradeListener))
            .allowDataLossOnRecovery(config.allowDataLossOnRecovery)
            .noBackupDirectory(config.useNoBackupDirectory)
            .build()

        return delegate.create(newConfig)
    }

    /**
     * Passing delegate.version keeps the target version identical, so onUpgrade fires exactly when
     * the wrapped callback expects it.
     */
    class UpgradeAwareCallback(
        private val delegate: SupportSQLiteOpenHelper.Callback,
        private val onUpgradeListener: OnUpgradeListener
    ) : SupportSQLiteOpenHelper.Callback(delegate.version) {
        override fun onConfigure(db: SupportSQLiteDatabase) {
            delegate.onConfigure(db)
        }

        override fun onCreate(db: SupportSQLiteDatabase) {
            delegate.onCreate(db)
        }

        override fun onCorruption(db: SupportSQLiteDatabase) {
            delegate.onCorruption(db)
        }

        override fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
            delegate.onDowngrade(db, oldVersion, newVersion)
        }

        override fun onOpen(db: SupportSQLiteDatabase) {
            delegate.onOpen(db)
        }

        override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
            delegate.onUpgrade(db, oldVersion, newVersion)
            // Runs after the delegate returns, so the listener sees the migrated schema; if the
            // delegate throws, the listener is skipped.
            onUpgradeListener.onUpgrade(db, oldVersion, newVersion)
        }

    }
}
