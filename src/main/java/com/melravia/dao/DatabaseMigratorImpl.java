/*
 * Upgrades an existing database step by step: each block guarded by from < N brings a file older
 * than version N up to N. The blocks run in ascending order, so an upgrade from 42 runs the 43,
 * 46, 47 and 48 blocks. Some steps go through the repositories' createTable, and the others run
 * raw SQL on the SQLiteDatabase.
 */
package com.melravia.dao;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.j256.ormlite.support.ConnectionSource;
import com.melravia.common.exception.WrappedPaymentException;
import com.melravia.common.repository.CurrentRepository;
import com.melravia.common.repository.GroupedRepository;
import com.melravia.common.repository.KeyedRepository;
import com.melravia.common.repository.NamedEntityRepository;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DatabaseMigratorImpl implements DatabaseMigrator {
    private static  Logger logger = LoggerFactory.getLogger(DatabaseMigratorImpl.class);

    private KeyedRepository balanceStore;
    private CurrentRepository cardStore;
    private NamedEntityRepository profileStore;

    private GroupedRepository settingsStore;

    public DatabaseMigratorImpl(KeyedRepository balanceStore, CurrentRepository cardStore,
                                NamedEntityRepository profileStore, GroupedRepository settingsStore) {
        this.balanceStore = balanceStore;
        this.cardStore = cardStore;
        this.profileStore = profileStore;
        this.settingsStore = settingsStore;
    }

    @Override
    public void migrate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int from, int to) throws WrappedPaymentException {

        // Tables added in version 41; a TableUtils failure surfaces as WrappedPaymentException and
        // aborts the upgrade.
        if (from < 41) {
            balanceStore.createTable();
            cardStore.createTable();
            profileStore.createTable();
        }

        if (from < 43) {
            // Add the new `te` columns, then rebuild `bs` from the rows of `ba`
            execAddColumn(sqLiteDatabase, "ALTER TABLE `te` ADD COLUMN `ay` INTEGER");
            execAddColumn(sqLiteDatabase, "ALTER TABLE `te` ADD COLUMN `st` INTEGER");
            execAddColumn(sqLiteDatabase, "ALTER TABLE `te` ADD COLUMN `invid` INTEGER");
            execAddColumn(sqLiteDatabase, "ALTER TABLE `te` ADD COLUMN `invbid` INTEGER");
            execAddColumn(sqLiteDatabase, "ALTER TABLE `te` ADD COLUMN `invlid` INTEGER");
            execAddColumn(sqLiteDatabase, "ALTER TABLE `te` ADD COLUMN `invfl` INTEGER");

            // The rebuild runs as three statements under one catch, so if the copy from ba fails,
            // bs is left freshly created and empty and the upgrade continues.
            try {
                sqLiteDatabase.execSQL("DROP TABLE IF EXISTS `bs`");
                sqLiteDatabase.execSQL("CREATE TABLE `bs` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `ac` INTEGER, `bi` TEXT, `nt` INTEGER, `ta` INTEGER, `fl` INTEGER)");
                sqLiteDatabase.execSQL("INSERT INTO `bs` (`ac`,`bi`,`nt`,`ta`,`fl`) SELECT `ac`,`bi`,`nt`,`ta`,`fl` FROM `ba`");
            } catch (SQLiteException e) {
                logger.warn("Error adding version 43 balance setting data columns: ", e);
            }

        }

        // Reset `ss` values of 100 and above to 1
        if (from < 46) {
            // Example: a row with ss 150 becomes 1, and a row with ss 99 is unchanged. This step
            // is not guarded, so a SQLiteException here propagates to onUpgrade.
            sqLiteDatabase.execSQL("UPDATE `te` SET `ss` = 1 WHERE `ss` >= 100");
        }

        if (from < 47) {
            settingsStore.createTable();
        }

        if (from < 48) {
            // Also unguarded, unlike the version 43 column additions; if invpid already exists,
            // the exception stops the upgrade.
            sqLiteDatabase.execSQL("ALTER TABLE `te` ADD COLUMN `invpid` INTEGER");
        }
    }

    /**
     * Catches SQLiteException and logs a warning, so one failed ALTER, for example on a column
     * that already exists, does not stop the later ones.
     */
    private void execAddColumn(SQLiteDatabase sqLiteDatabase, String sql) {
        try {
            sqLiteDatabase.execSQL(sql);
        } catch (SQLiteException e) {
            logger.warn("Error adding version 43 balance setting data columns: ", e);
        }
    }
}
