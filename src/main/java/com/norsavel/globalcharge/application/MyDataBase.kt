/*
 * Room database holding the country, carrier, alert-config, USSD-info and config tables. It is
 * reached through one process-wide instance returned by getDatabase.
 */
package com.norsavel.globalcharge.application

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.norsavel.globalcharge.model.dao.CarrierDao
import com.norsavel.globalcharge.model.dao.CarrierUssdInfoDao
import com.norsavel.globalcharge.model.dao.ConfigDao
import com.norsavel.globalcharge.model.dao.CountryAlertConfigDao
import com.norsavel.globalcharge.model.dao.CountryDao
import com.norsavel.globalcharge.model.entities.Carrier
import com.norsavel.globalcharge.model.entities.CarrierUssdInfo
import com.norsavel.globalcharge.model.entities.Config
import com.norsavel.globalcharge.model.entities.Country
import com.norsavel.globalcharge.model.entities.CountryAlertConfig

@Database(
    entities = [
        Country::class, Carrier::class,
        CountryAlertConfig::class,
        CarrierUssdInfo::class, Config::class], version = 16, exportSchema = false
)
abstract class MyDataBase : RoomDatabase() {

    abstract fun countryDao(): CountryDao

    abstract fun carrierDao(): CarrierDao

    abstract fun countryAlertConfigDao(): CountryAlertConfigDao

    abstract fun carrierUssdInfoDao(): CarrierUssdInfoDao

    abstract fun configDao(): ConfigDao

    companion object {

        /**
         * Volatile, so a thread that reads INSTANCE outside the lock sees a reference fully
         * assigned by another thread.
         */
        @Volatile
        private var INSTANCE: MyDataBase? = null

        fun getDatabase(context: Context): MyDataBase {

            // Copied to a local so that the null check and the returned value come from the same
            // read. The lock is taken only when that first read is null.
            var tmpInstance = INSTANCE
            if (tmpInstance == null) {
                synchronized(this) {
                    // If version 16 is raised without a migration, every table is dropped and
                    // recreated, and stored data is lost. DAOs may also be queried on the main
                    // thread without Room's check throwing.
                    val instance =
                        Room.databaseBuilder(
                            context.applicationContext,
                            MyDataBase::class.java,
                            "global_charge"
                        )
                            .fallbackToDestructiveMigration()
                            .allowMainThreadQueries()
                            .build()
                    tmpInstance = instance
                    INSTANCE = instance
                }
            }
            return tmpInstance!!
        }
    }
}
