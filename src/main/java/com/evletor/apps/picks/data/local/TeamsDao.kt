package com.evletor.apps.picks.data.local

import androidx.room.Dao

/**
 * Teams of the local database; nothing reads or writes it yet.
 */
@Dao
interface TeamsDao
