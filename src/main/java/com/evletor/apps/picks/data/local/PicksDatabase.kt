/*
 * Provides one shared Room database, stored as picks_db, that exposes the teams DAO.
 */
package com.evletor.apps.picks.data.local

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class PicksDatabase: RoomDatabase() {

    abstract fun teamsDao(): TeamsDao

    companion object {
        @Volatile private var INSTANCE: PicksDatabase? = null

        /**
         * The volatile field is read without the lock and checked again inside it, so only one
         * builder runs. The destructive fallback drops the tables when the schema version changes
         * without a migration.
         */
        fun getInstance(context: Context) =
            INSTANCE ?: synchronized(this) { INSTANCE ?: Room.databaseBuilder(
                context,
                PicksDatabase::class.java,
                "picks_db"
            )
                .fallbackToDestructiveMigration()
                .build()
                .also { INSTANCE = it }
            }
    }
}
