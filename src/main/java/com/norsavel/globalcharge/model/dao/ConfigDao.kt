/*
 * Room access to tb_config rows addressed by key: insert, read, update and delete.
 */
package com.norsavel.globalcharge.model.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.norsavel.globalcharge.model.entities.Config

/**
入库  更新操作

 */
@Dao
interface ConfigDao {

    @Insert()
    fun insertConfig(config: Config)

    /**
     * Backquotes mark key as a column name, since KEY is an SQL keyword. Returns null when the key
     * is absent.
     */
    @Query("SELECT * FROM tb_config WHERE `key`=:key")
    fun getConfig(key:String): Config?

    @Query("DELETE  FROM tb_config WHERE  `key`=:key")
    fun deleteConfig(key:String)

    @Update
    fun updateConfig(config: Config)

}
