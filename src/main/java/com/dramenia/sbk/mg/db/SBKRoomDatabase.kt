/*
 * Declares the Room database that holds the Sbk, Theme and SbkHistory tables at schema version 3,
 * and hands out one shared instance per process. Callers get the DAOs through getDatabase. When an
 * instance is already cached, getDatabase returns it without taking a lock. It builds a new one
 * under the companion's lock only when none exists yet, registering both migrations on the
 * builder.
 */
package com.dramenia.sbk.mg.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.dramenia.sbk.mg.theme.ThemeDao

@Database(
    entities = [Sbk::class, Theme::class, SbkHistory::class],
    version = 3,
    exportSchema = false
)
abstract class SBKRoomDatabase : RoomDatabase() {

    abstract fun sbkDao(): SbkDao

    abstract fun themeDao(): ThemeDao

    abstract fun historyDao(): SbkHistoryDao

    companion object {
        @Volatile
        private var instance: SBKRoomDatabase? = null

        fun getDatabase(context: Context): SBKRoomDatabase {
            // The volatile field is read once into a local, so the null check and the return see
            // the same value.
            val tempInstance = instance
            if (tempInstance != null) {
                return tempInstance
            }
            synchronized(this) {
                // Another thread may have built the instance while this one waited on the lock,
                // so it is checked again before building.
                instance?.let { return it }
                val dbInstance = Room.databaseBuilder(
                    context.applicationContext,
                    SBKRoomDatabase::class.java as Class<SBKRoomDatabase>,
                    "Sbk_database"
                ).addMigrations(MigrationOne())
                    .addMigrations(MigrationTwo())
                    .fallbackToDestructiveMigrationOnDowngrade()
                    .build()
                instance = dbInstance
                return dbInstance
            }
        }
    }
}
