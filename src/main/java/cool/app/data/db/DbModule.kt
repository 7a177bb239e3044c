/*
 * Builds the app's single Room database, stored as f3.db, for Dagger injection. The builder wraps
 * the framework SQLite open helper in UpgradeAwareOpenHelperFactory so that OnUpgradeListener runs
 * whenever the schema is upgraded. It registers one migration per version step from 16 to 71, and
 * allows destructive recreation only for databases older than 16.
 */
package cool.app.data.db

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import cool.app.F3App
import cool.f3.db.F3Database
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Database module
 */
@Module
class DbModule {

    /**
     * Provides a [F3Database] for injection
     */
    @Provides
    @Singleton
    fun provideDatabase(f3App: F3App, onUpgradeListener: OnUpgradeListener): F3Database {
        // Migrations chain by their start and end versions, so a database stored at version 40 is
        // carried through 40_41, then 41_42, and onward in order. IntArray(15) { it + 1 } yields 1
        // through 15. A stored version with no registered path that is outside that range makes
        // Room throw on open rather than drop data.
        val builder = Room.databaseBuilder(f3App, F3Database::class.java, "f3.db")
                .openHelperFactory(UpgradeAwareOpenHelperFactory(FrameworkSQLiteOpenHelperFactory(), onUpgradeListener))
                .addMigrations(MIGRATION_16_17)
                .addMigrations(MIGRATION_17_18)
                .addMigrations(MIGRATION_18_19)
                .addMigrations(MIGRATION_19_20)
                .addMigrations(MIGRATION_20_21)
                .addMigrations(MIGRATION_21_22)
                .addMigrations(MIGRATION_22_23)
                .addMigrations(MIGRATION_23_24)
                .addMigrations(MIGRATION_24_25)
                .addMigrations(MIGRATION_25_26)
                .addMigrations(MIGRATION_26_27)
                .addMigrations(MIGRATION_27_28)
                .addMigrations(MIGRATION_28_29)
                .addMigrations(MIGRATION_29_30)
                .addMigrations(MIGRATION_30_31)
                .addMigrations(MIGRATION_31_32)
                .addMigrations(MIGRATION_32_33)
                .addMigrations(MIGRATION_33_34)
                .addMigrations(MIGRATION_34_35)
                .addMigrations(MIGRATION_35_36)
                .addMigrations(MIGRATION_36_37)
                .addMigrations(MIGRATION_37_38)
                .addMigrations(MIGRATION_38_39)
                .addMigrations(MIGRATION_39_40)
                .addMigrations(MIGRATION_40_41)
                .addMigrations(MIGRATION_41_42)
                .addMigrations(MIGRATION_42_43)
                .addMigrations(MIGRATION_43_44)
                .addMigrations(MIGRATION_44_45)
                .addMigrations(MIGRATION_45_46)
                .addMigrations(MIGRATION_46_47)
                .addMigrations(MIGRATION_47_48)
                .addMigrations(MIGRATION_48_49)
                .addMigrations(MIGRATION_49_50)
                .addMigrations(MIGRATION_50_51)
                .addMigrations(MIGRATION_51_52)
                .addMigrations(MIGRATION_52_53)
                .addMigrations(MIGRATION_53_54)
                .addMigrations(MIGRATION_54_55)
                .addMigrations(MIGRATION_55_56)
                .addMigrations(MIGRATION_56_57)
                .addMigrations(MIGRATION_57_58)
                .addMigrations(MIGRATION_58_59)
                .addMigrations(MIGRATION_59_60)
                .addMigrations(MIGRATION_60_61)
                .addMigrations(MIGRATION_61_62)
                .addMigrations(MIGRATION_62_63)
                .addMigrations(MIGRATION_63_64)
                .addMigrations(MIGRATION_64_65)
                .addMigrations(MIGRATION_65_66)
                .addMigrations(MIGRATION_66_67)
                .addMigrations(MIGRATION_67_68)
                .addMigrations(MIGRATION_68_69)
                .addMigrations(MIGRATION_69_70)
                .addMigrations(MIGRATION_70_71)
                // Versions before 16 have no migration path: their tables are dropped and made anew.
                .fallbackToDestructiveMigrationFrom(*IntArray(15) { it + 1 })
                .addCallback(DbCallback())

        // Room opens the file lazily, so migrations, the destructive fallback and
        // OnUpgradeListener all run on first database access, not at this call.
        return builder.build()
    }

    /**
     * Overrides none of the RoomDatabase.Callback hooks, so registering it adds no create or open
     * behaviour.
     */
    class DbCallback : RoomDatabase.Callback()
}
