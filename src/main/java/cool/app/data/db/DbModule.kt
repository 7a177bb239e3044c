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
        // Room's upgrade runs inside the wrapped factory, so OnUpgradeListener is called after
        // Room's migrations in the same upgrade.
        val builder = Room.databaseBuilder(f3App, F3Database::class.java, "f3.db")
                .openHelperFactory(UpgradeAwareOpenHelperFactory(FrameworkSQLiteOpenHelperFactory(), onUpgradeListener))
                .addMigrations(getMigration16To17())
                .addMigrations(getMigration17To18())
                .addMigrations(getMigration18To19())
                .addMigrations(getMigration19To20())
                .addMigrations(getMigration20To21())
                .addMigrations(getMigration21To22())
                .addMigrations(getMigration22To23())
                .addMigrations(getMigration23To24())
                .addMigrations(getMigration24To25())
                .addMigrations(getMigration25To26())
                .addMigrations(getMigration26To27())
                .addMigrations(getMigration27To28())
                .addMigrations(getMigration28To29())
                .addMigrations(getMigration29To30())
                .addMigrations(getMigration30To31())
                .addMigrations(getMigration31To32())
                .addMigrations(getMigration32To33())
                .addMigrations(getMigration33To34())
                .addMigrations(getMigration34To35())
                .addMigrations(getMigration35To36())
                .addMigrations(getMigration36To37())
                .addMigrations(getMigration37To38())
                .addMigrations(getMigration38To39())
                .addMigrations(getMigration39To40())
                .addMigrations(getMigration40To41())
                .addMigrations(getMigration41To42())
                .addMigrations(getMigration42To43())
                .addMigrations(getMigration43To44())
                .addMigrations(getMigration44To45())
                .addMigrations(getMigration45To46())
                .addMigrations(getMigration46To47())
                .addMigrations(getMigration47To48())
                .addMigrations(getMigration48To49())
                .addMigrations(getMigration49To50())
                .addMigrations(getMigration50To51())
                .addMigrations(getMigration51To52())
                .addMigrations(getMigration52To53())
                .addMigrations(getMigration53To54())
                .addMigrations(getMigration54To55())
                .addMigrations(getMigration55To56())
                .addMigrations(getMigration56To57())
                .addMigrations(getMigration57To58())
                .addMigrations(getMigration58To59())
                .addMigrations(getMigration59To60())
                .addMigrations(getMigration60To61())
                .addMigrations(getMigration61To62())
                .addMigrations(getMigration62To63())
                .addMigrations(getMigration63To64())
                .addMigrations(getMigration64To65())
                .addMigrations(getMigration65To66())
                .addMigrations(getMigration66To67())
                .addMigrations(getMigration67To68())
                .addMigrations(getMigration68To69())
                .addMigrations(getMigration69To70())
                .addMigrations(getMigration70To71())
                .addCallback(DbCallback())

        // Building does not open the file. Migrations and the upgrade listener run on first access
        // to the database.
        return builder.build()
    }

    class DbCallback : RoomDatabase.Callback()
}
